/*
 * Binds the fragment's SuperRecyclerView and FloatingActionButton fields to the views with ids
 * list and fab, using the field names in the messages for a view that is missing, and reset clears
 * both fields again.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class HandProcessBaseInfo3Fragment$$ViewInjector<T extends HandProcessBaseInfo3Fragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
  }

  /**
   * Nulls both fields so the fragment keeps no views after ButterKnife.reset runs in
   * onDestroyView.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.fab = null;
  }
}
