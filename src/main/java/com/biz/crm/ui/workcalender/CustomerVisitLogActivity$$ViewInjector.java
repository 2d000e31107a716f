/*
 * Binds the five view fields of a CustomerVisitLogActivity to views found by id in the given
 * source, and clears them again. inject looks up each id with findRequiredView, then casts the
 * view to the field's type with castView. Each call passes a text naming the field, for use when
 * the lookup or cast fails. reset sets all five fields back to null, so the target no longer holds
 * the views.
 */
package com.biz.crm.ui.workcalender;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

// Generated code from Butter Knife. Do not modify!
public class CustomerVisitLogActivity$$ViewInjector<T extends CustomerVisitLogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field and id names do not always match: mRecyclerView maps to swipe_target and mBtnSearch
    // maps to ll_search.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
    target.mBtnSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.layout = null;
    target.swipeToLoadLayout = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
  }
}
