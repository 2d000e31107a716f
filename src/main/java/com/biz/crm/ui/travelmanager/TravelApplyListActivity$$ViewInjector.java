/*
 * Binds the list activity's SuperRecyclerView field to the view with id list on inject, and nulls
 * it on reset.
 */
package com.biz.crm.ui.travelmanager;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class TravelApplyListActivity$$ViewInjector<T extends com.biz.crm.ui.travelmanager.TravelApplyListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without this id makes injection fail with a message
    // naming mRecyclerView.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
