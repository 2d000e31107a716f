/*
 * Binds the approval list screen's views. inject looks up each required view by its resource id in
 * the source, casts it to the field's type and stores it on the target activity. reset clears
 * those same fields. The list, its swipe container, the search box and the search button all come
 * from the layout the activity sets before it injects.
 */
package com.biz.crm.ui.activitymanager;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ActivityApproveListActivity$$ViewInjector<T extends ActivityApproveListActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");

    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");

    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");

    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");

    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
  }

  /**
   * Nulling every field lets the views be released once the target no longer holds them.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.layout = null;
    target.swipeToLoadLayout = null;
    target.mEditSearch = null;
    target.llSearch = null;
  }
}
