/*
 * Binds BillActivity's list: inject looks up the required recyclerView id in the given source and
 * stores it, cast to RecyclerView, in mRecyclerView, and reset clears that field again.
 */
package com.biz.crm.ui.journeyreimburse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class BillActivity$$ViewInjector<T extends BillActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
      target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

  @Override public void reset(T target) {
    target.mRecyclerView = null;

  }
}
