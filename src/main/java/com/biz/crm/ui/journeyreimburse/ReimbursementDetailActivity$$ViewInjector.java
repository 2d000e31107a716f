/*
 * Binds the activity's RecyclerView field to the view with id recyclerView, failing if that view
 * is absent, and reset clears the field again.
 */
package com.biz.crm.ui.journeyreimburse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class  ReimbursementDetailActivity$$ViewInjector<T extends ReimbursementDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
