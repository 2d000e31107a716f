/*
 * Binds the same two views, list and super_list, for OrderRowDetailActivity, which uses the same
 * activity_vertical_recyclerview layout as the order header screen.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class OrderRowDetailActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.OrderRowDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the required lookup fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.super_list, "field 'mSuperList'");
    target.mSuperList = finder.castView(view, R.id.super_list, "field 'mSuperList'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mSuperList = null;
  }
}
