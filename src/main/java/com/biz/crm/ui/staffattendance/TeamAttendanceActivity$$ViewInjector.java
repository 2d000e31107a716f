/*
 * Binds the activity's annotated view fields and its tab click handler, and clears them again.
 * inject finds each of the fourteen views by id in source, casts the typed ones to their field
 * types and stores them on target. The four tab labels also get a click listener that forwards to
 * target.onViewClick. reset nulls the same fourteen fields so the activity stops holding the views
 * after it is unbound.
 */
package com.biz.crm.ui.staffattendance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.biz.crm.R;

public class TeamAttendanceActivity$$ViewInjector<T extends TeamAttendanceActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * instead of leaving a field null. The quoted strings only name the field and method in that
   * failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'onViewClick'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // re-enables it after the previous one, so a quick double tap on a tab calls onViewClick only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_this_month, "field 'mTvThisMonth' and method 'onViewClick'");
    target.mTvThisMonth = finder.castView(view, R.id.tv_this_month, "field 'mTvThisMonth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_last_month, "field 'mTvLastMonth' and method 'onViewClick'");
    target.mTvLastMonth = finder.castView(view, R.id.tv_last_month, "field 'mTvLastMonth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer' and method 'onViewClick'");
    target.mTvCustomer = finder.castView(view, R.id.tv_customer, "field 'mTvCustomer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // The underlines and the search button are held as plain View fields, so they are assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.underline_today, "field 'lineToday'");
    target.lineToday = view;
    view = finder.findRequiredView(source, R.id.underline_this_month, "field 'lineThisMonth'");
    target.lineThisMonth = view;
    view = finder.findRequiredView(source, R.id.underline_last_month, "field 'lineLastMonth'");
    target.lineLastMonth = view;
    view = finder.findRequiredView(source, R.id.underline_customer, "field 'lineCustomer'");
    target.lineCustomer = view;
    view = finder.findRequiredView(source, R.id.layout, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.layout, "field 'timeLayout'");
    view = finder.findRequiredView(source, R.id.time1, "field 'time1TV'");
    target.time1TV = finder.castView(view, R.id.time1, "field 'time1TV'");
    view = finder.findRequiredView(source, R.id.time2, "field 'time2TV'");
    target.time2TV = finder.castView(view, R.id.time2, "field 'time2TV'");
    // No click listener is set here for the search button; the activity subscribes to its clicks
    // itself in initRecyclerView.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'timeSearchTV'");
    target.timeSearchTV = view;
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.mTvToday = null;
    target.mTvThisMonth = null;
    target.mTvLastMonth = null;
    target.mTvCustomer = null;
    target.lineToday = null;
    target.lineThisMonth = null;
    target.lineLastMonth = null;
    target.lineCustomer = null;
    target.timeLayout = null;
    target.time1TV = null;
    target.time2TV = null;
    target.timeSearchTV = null;
  }
}
