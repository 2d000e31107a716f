/*
 * Binds the search screen's views (the list, the search box, the search button, a container layout
 * and the pull-to-refresh wrapper) onto SelectActivityOutdoorActivity's fields, and nulls them
 * again in reset. Each lookup is required, so a layout lacking any of these ids fails at inject
 * time rather than leaving a null field.
 */
package com.biz.crm.ui.outdoor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class SelectActivityOutdoorActivity$$ViewInjector<T extends SelectActivityOutdoorActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The RecyclerView is found under swipe_target, the id SwipeToLoadLayout expects for its
    // scrolling child.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = (ImageView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Runs when ButterKnife unbinds the activity, and after it the activity must not touch these
   * views.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.layout = null;
    target.swipeToLoadLayout = null;
  }
}
