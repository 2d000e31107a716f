/*
 * Binds the balance list's single recycler view by id onto the activity and clears it again on
 * reset. The lookup fails if the layout has no such id.
 */
package com.biz.crm.ui.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class BalaceListActivity$$ViewInjector<T extends BalaceListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
