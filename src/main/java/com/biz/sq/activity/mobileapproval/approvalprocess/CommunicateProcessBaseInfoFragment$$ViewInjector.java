/*
 * Binds the two views of CommunicateProcessBaseInfoFragment, the list and the floating button, by
 * id from the inflated source and casts each to its field type. reset sets both fields back to
 * null.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class CommunicateProcessBaseInfoFragment$$ViewInjector<T extends CommunicateProcessBaseInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field text
    // labels that failure.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.fab = null;
  }
}
