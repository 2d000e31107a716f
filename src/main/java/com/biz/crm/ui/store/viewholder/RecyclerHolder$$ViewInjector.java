/*
 * Points the single RecyclerView field of a RecyclerHolder at the child with id recyclerView and
 * nulls it on reset. If that id is missing, findRequiredView throws instead of leaving the field
 * null.
 */
package com.biz.crm.ui.store.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class RecyclerHolder$$ViewInjector<T extends com.biz.crm.ui.store.viewholder.RecyclerHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
