/*
 * Generated ButterKnife binder for HandleProcessBaseInfoFragment: inject looks up the list and
 * floating button by id in the inflated layout and casts them into the fragment's fields, and
 * reset nulls both fields again when ButterKnife.reset runs in onDestroyView.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class HandleProcessBaseInfoFragment$$ViewInjector<T extends com.biz.sq.activity.mobileapproval.approvalprocess.HandleProcessBaseInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes a field description that ButterKnife puts in its error when the id is
    // absent, so a layout without R.id.list or R.id.fab stops the injection here.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.fab = null;
  }
}
