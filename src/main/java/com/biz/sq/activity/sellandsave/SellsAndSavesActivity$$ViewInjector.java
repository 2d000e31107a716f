/*
 * Binds the search field, the search button and the result list into SellsAndSavesActivity's
 * fields, so inject fails if any of the three ids is missing. Reset nulls all three so the
 * activity drops its view references.
 */
package com.biz.sq.activity.sellandsave;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class SellsAndSavesActivity$$ViewInjector<T extends com.biz.sq.activity.sellandsave.SellsAndSavesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.editSearch = null;
    target.btnSearch = null;
    target.mRecyclerView = null;
  }
}
