/*
 * Binds the activity's attendance views by resource id into its fields and routes taps on the four
 * period tabs to its onViewClick method. The activity calls inject once after setting its layout,
 * and reset drops every reference again. Views that are missing from the layout make
 * findRequiredView fail, and views the activity only toggles are stored without a cast.
 */
package com.biz.crm.ui.staffattendance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.biz.crm.R;

/**
 * DESC :我的出勤
 */
public class MyAttendanceActivity$$ViewInjector<T extends MyAttendanceActivity> implements ButterKnife.Injector<T> {
  /**
   * Finds each view in source, casts it to the target field's type, and fills the field. The
   * quoted strings name the field and method so that a failed lookup or cast can report which
   * binding went wrong.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'onViewClick'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    // Each of the four tab labels gets its own debounced listener, so a rapid repeat tap is
    // dropped rather than triggering a second tab switch and fetch. All four listeners forward to
    // the same onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_this_month, "field 'mTvThisMonth' and method 'onViewClick'");
    target.mTvThisMonth = finder.castView(view, R.id.tv_this_month, "field 'mTvThisMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last_month, "field 'mTvLastMonth' and method 'onViewClick'");
    target.mTvLastMonth = finder.castView(view, R.id.tv_last_month, "field 'mTvLastMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer' and method 'onViewClick'");
    target.mTvCustomer = finder.castView(view, R.id.tv_customer, "field 'mTvCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.underline_today, "field 'lineToday'");
    // The underlines and the search button are used only through View methods, so they are
    // assigned as found, without castView.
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
    view = finder.findRequiredView(source, R.id.btn_search, "field 'timeSearchTV'");
    target.timeSearchTV = view;
    view = finder.findRequiredView(source, R.id.tab_head, "field 'tabHead'");
    target.tabHead = finder.castView(view, R.id.tab_head, "field 'tabHead'");
  }

  /**
   * Sets to null each field that inject filled, so the injector keeps no views alive through the
   * target once it is torn down.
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
    target.tabHead = null;
  }
}
