/*
 * Binds the activity's SuperRecyclerView field to the view with id list during injection and
 * clears that field on reset; the lookup is required, so injection fails when the layout lacks
 * that view.
 */
package com.biz.crm.ui.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class MyStoreDetailsActivity$$ViewInjector<T extends com.biz.crm.ui.customer.MyStoreDetailsActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
