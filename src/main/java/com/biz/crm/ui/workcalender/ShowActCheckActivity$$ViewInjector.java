/*
 * Binds the SuperRecyclerView with id list to the mRecyclerView field of a ShowActCheckActivity,
 * and reset sets that field back to null.
 */
package com.biz.crm.ui.workcalender;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class ShowActCheckActivity$$ViewInjector<T extends ShowActCheckActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes the lookup fail when the layout has no view with id list.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
