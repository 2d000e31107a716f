/*
 * Binds the recycler view with id list into FillAndCheckActivity's mRecyclerView on inject and
 * clears the field on reset, so the activity stops holding the view once reset runs.
 */
package com.biz.sq.activity.sellandsave;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class FillAndCheckActivity$$ViewInjector<T extends com.biz.sq.activity.sellandsave.FillAndCheckActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the layout has no view with this id, so a missing list
    // fails right at inject time.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
