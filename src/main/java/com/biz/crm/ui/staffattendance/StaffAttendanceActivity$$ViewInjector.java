/*
 * Binds the five annotated view fields of StaffAttendanceActivity to their layout views through a
 * ButterKnife Finder, and clears them again on reset.
 */
package com.biz.crm.ui.staffattendance;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class StaffAttendanceActivity$$ViewInjector<T extends StaffAttendanceActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up as required, so a missing id stops injection with the quoted field name
   * in the message. castView then casts the view to the field's type and names the same field if
   * the cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
    target.time1 = (TextView) finder.castView(view, R.id.time1, "field 'time1'");
    view = finder.findRequiredView(source, R.id.time2, "field 'time2'");
    target.time2 = (TextView) finder.castView(view, R.id.time2, "field 'time2'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = (AppCompatImageView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
  }

  /**
   * Nulls every field that inject set, so the target keeps no reference to the views once it is
   * reset.
   */
  @Override public void reset(T target) {
    target.time1 = null;
    target.time2 = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.mBtnSearch = null;
  }
}
