/*
 * Binds CustomerManagementActivity's list field from R.id.list, failing if that view is missing,
 * and reset sets it back to null.
 */
package com.biz.sq.activity.customer;

import android.view.View;

import butterknife.ButterKnife;

public class CustomerManagementActivity$$ViewInjector<T extends com.biz.sq.activity.customer.CustomerManagementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.biz.crm.R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, com.biz.crm.R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
