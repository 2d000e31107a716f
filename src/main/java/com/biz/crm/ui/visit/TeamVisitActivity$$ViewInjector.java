/*
 * Binds the team visit screen's views to the fields of a TeamVisitActivity and routes taps on its
 * four tab labels to the activity. inject finds each required view by id through the Finder, casts
 * it to the field's declared type and stores it on the target. reset clears every field that
 * inject assigned. A field added to one method must be added to the other, or a stale view
 * reference would outlive the layout.
 */
package com.biz.crm.ui.visit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class TeamVisitActivity$$ViewInjector<T extends TeamVisitActivity> implements ButterKnife.Injector<T> {
  /**
   * The string passed with each lookup names the field or method being bound, so a missing or
   * wrongly typed view can be reported by name instead of by bare id.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // swipe_target is the list inside the swipe layout, so the same view ends up in the field
    // recyclerView.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'onViewClick'");
    target.mTvToday = (TextView) finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    // Each of the four tab labels gets its own debouncing listener. All four call the same
    // onViewClick, which tells the tabs apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_this_month, "field 'mTvThisMonth' and method 'onViewClick'");
    target.mTvThisMonth = (TextView) finder.castView(view, R.id.tv_this_month, "field 'mTvThisMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_last_month, "field 'mTvLastMonth' and method 'onViewClick'");
    target.mTvLastMonth = (TextView) finder.castView(view, R.id.tv_last_month, "field 'mTvLastMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer' and method 'onViewClick'");
    target.mTvCustomer = (TextView) finder.castView(view, R.id.tv_customer, "field 'mTvCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // The underline views are stored as plain View, so they need no cast.
    view = (View) finder.findRequiredView(source, R.id.underline_today, "field 'lineToday'");
    target.lineToday = view;
    view = (View) finder.findRequiredView(source, R.id.underline_this_month, "field 'lineThisMonth'");
    target.lineThisMonth = view;
    view = (View) finder.findRequiredView(source, R.id.underline_last_month, "field 'lineLastMonth'");
    target.lineLastMonth = view;
    view = (View) finder.findRequiredView(source, R.id.underline_customer, "field 'lineCustomer'");
    target.lineCustomer = view;
    // The id layout holds the two date labels and the search button, which the activity shows only
    // for the tv_customer tab.
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'timeLayout'");
    target.timeLayout = (LinearLayout) finder.castView(view, R.id.layout, "field 'timeLayout'");
    view = (View) finder.findRequiredView(source, R.id.time1, "field 'time1TV'");
    target.time1TV = (TextView) finder.castView(view, R.id.time1, "field 'time1TV'");
    view = (View) finder.findRequiredView(source, R.id.time2, "field 'time2TV'");
    target.time2TV = (TextView) finder.castView(view, R.id.time2, "field 'time2TV'");
    // btn_search is kept as a plain View with no listener here. The activity wires its clicks
    // itself.
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'timeSearchTV'");
    target.timeSearchTV = view;
  }

  /**
   * Nulls the same 14 fields that inject set, so nothing holds views after the binding is
   * released.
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
