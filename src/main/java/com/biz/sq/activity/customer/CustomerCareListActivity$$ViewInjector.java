/*
 * Binds CustomerCareListActivity's search list, search box, search button and type spinner from
 * the layout ids into the activity's fields. findRequiredView fails if an id is missing. reset
 * sets the same four fields back to null.
 */
package com.biz.sq.activity.customer;

import android.view.View;

import butterknife.ButterKnife;

public class CustomerCareListActivity$$ViewInjector<T extends com.biz.sq.activity.customer.CustomerCareListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.biz.crm.R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, com.biz.crm.R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, com.biz.crm.R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, com.biz.crm.R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, com.biz.crm.R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, com.biz.crm.R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, com.biz.crm.R.id.spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, com.biz.crm.R.id.spinner, "field 'mSpinner'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.mSpinner = null;
  }
}
