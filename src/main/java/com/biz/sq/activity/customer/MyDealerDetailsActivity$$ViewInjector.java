/*
 * Binds the dealer details screen's recycler view field to the view with id list when ButterKnife
 * injects the activity, failing if that view is missing, and nulls the field again on reset.
 */
package com.biz.sq.activity.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class MyDealerDetailsActivity$$ViewInjector<T extends MyDealerDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
