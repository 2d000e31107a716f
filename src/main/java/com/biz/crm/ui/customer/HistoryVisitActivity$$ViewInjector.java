/*
 * Binds the views of HistoryVisitActivity: inject looks up the required swipe_target and
 * swipeToLoadLayout views in the source and casts them into the activity's list and swipe-layout
 * fields, and reset nulls both fields again.
 */
package com.biz.crm.ui.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class HistoryVisitActivity$$ViewInjector<T extends HistoryVisitActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
  }

  /**
   * Clears both references so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
