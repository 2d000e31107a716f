/*
 * Binds the four views of AddVisitActivity's layout into its fields by resource id, and clears
 * them again; inject must run after the layout is set, because every lookup here is a required
 * one.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AddVisitActivity$$ViewInjector<T extends AddVisitActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused: each view is looked up, cast to the field's type and assigned.
    View view;
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn, "field 'mBtnSubmit'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding.
   */
  @Override
  public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.mBtnSubmit = null;
  }
}
