/*
 * Binds and clears the mRecyclerView field of a WorkCustomerListActivity. inject requires a
 * SuperRecyclerView under R.id.list in the source, and reset sets the field back to null.
 */
package com.biz.sq.activity.workcalender;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class WorkCustomerListActivity$$ViewInjector<T extends WorkCustomerListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
