/*
 * Binds the view with id list in LeaveDetailsActivity to its mRecyclerView field as a
 * SuperRecyclerView when inject runs, and sets that field back to null in reset.
 */
package com.biz.sq.activity.attendance;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

/**
 * Injector for com.biz.sq.activity.attendance.LeaveDetailsActivity
 */
public class LeaveDetailsActivity$$ViewInjector<T extends com.biz.sq.activity.attendance.LeaveDetailsActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message if no view with this id exists.
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override
  public void reset(T target) {
    target.mRecyclerView = null;
  }
}
