/*
 * Binds the view with id list from the given source into the activity's mRecyclerView field,
 * casting it to the field's type, and reset clears that field again; a missing view stops
 * injection instead of leaving the field null.
 */
package com.biz.sq.activity.attendance;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AttendanceManagementActivity$$ViewInjector<T extends com.biz.sq.activity.attendance.AttendanceManagementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
