/*
 * Binds the three action buttons of the OA password screen onto the activity's fields and clears
 * them again. inject looks up each id in the source and casts it to Button, and reset sets the
 * same fields back to null, so the fields hold views only between the two calls.
 */
package com.biz.crm.ui.oa;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class OAPasswordHandleActivity$$ViewInjector<T extends OAPasswordHandleActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a missing button stops injection instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.btn_oa_password_handle_random, "field 'btnOaPasswordHandleRandom'");
    target.btnOaPasswordHandleRandom = (Button) finder.castView(view, R.id.btn_oa_password_handle_random, "field 'btnOaPasswordHandleRandom'");
    view = (View) finder.findRequiredView(source, R.id.btn_oa_password_handle_default, "field 'btnOaPasswordHandleDefault'");
    target.btnOaPasswordHandleDefault = (Button) finder.castView(view, R.id.btn_oa_password_handle_default, "field 'btnOaPasswordHandleDefault'");
    view = (View) finder.findRequiredView(source, R.id.btn_oa_password_handle_unlock, "field 'btnOaPasswordHandleUnlock'");
    target.btnOaPasswordHandleUnlock = (Button) finder.castView(view, R.id.btn_oa_password_handle_unlock, "field 'btnOaPasswordHandleUnlock'");
  }

  @Override public void reset(T target) {
    target.btnOaPasswordHandleRandom = null;
    target.btnOaPasswordHandleDefault = null;
    target.btnOaPasswordHandleUnlock = null;
  }
}
