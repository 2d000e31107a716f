/*
 * Binds MobileApprovalActivity's mRecyclerView to the view with id list when inject runs, and
 * reset sets it back to null; if the view is missing, findRequiredView fails and reports the
 * quoted field text.
 */
package com.biz.sq.activity.mobileapproval;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class MobileApprovalActivity$$ViewInjector<T extends MobileApprovalActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
