/*
 * Binds four views from the list layout to the activity's fields: the recycler, the search field,
 * the search button container and the wrapping layout. The required lookups come before any field
 * use, and reset nulls the same four fields so the activity keeps no view references after
 * teardown.
 */
package com.biz.sq.activity.doorcheck;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class DoorListActivity$$ViewInjector <T extends DoorListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  /**
   * Clears exactly the fields set in inject, in the same order.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.mLayout = null;
  }
}
