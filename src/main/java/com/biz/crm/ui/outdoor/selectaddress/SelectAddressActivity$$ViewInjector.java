/*
 * Binds the four view fields of SelectAddressActivity to views found by id in the source, and
 * clears them again. inject looks up each id as a required view, casts it to the field's type and
 * stores it. reset nulls the same fields so that the activity no longer holds those views.
 */
package com.biz.crm.ui.outdoor.selectaddress;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class SelectAddressActivity$$ViewInjector<T extends SelectAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the field, so ButterKnife's error for a missing or wrongly typed
    // view points at the field.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.mLayout = null;
  }
}
