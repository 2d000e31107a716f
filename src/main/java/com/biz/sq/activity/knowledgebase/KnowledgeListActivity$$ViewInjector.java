/*
 * Binds the result list, search field and search button of a KnowledgeListActivity by id. inject
 * requires each view to be present in the source and casts it to the field's type. reset sets all
 * three fields to null.
 */
package com.biz.sq.activity.knowledgebase;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class KnowledgeListActivity$$ViewInjector<T extends KnowledgeListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;

  }
}
