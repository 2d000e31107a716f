/*
 * Binds JourneyChooseListActivity's views. inject finds the required swipe_target id and stores it
 * as the RecyclerView mRecyclerView, then finds swipeToLoadLayout and stores it as
 * mSwipeToLoadLayout. reset nulls both fields.
 */
package com.biz.crm.ui.journeyreimburse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class JourneyChooseListActivity$$ViewInjector<T extends JourneyChooseListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      // The list uses the swipe_target id, which is the id SwipeToLoadLayout looks for as its
      // scrolling child.
      view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
      target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
      view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
      target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;

  }
}
