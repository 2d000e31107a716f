/*
 * Binds the list view of a KnowledgeBaseActivity: inject looks up the required view with id list
 * in the source and casts it into mRecyclerView, and reset sets that field back to null.
 */
package com.biz.sq.activity.knowledgebase;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class KnowledgeBaseActivity$$ViewInjector<T extends KnowledgeBaseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;

  }
}
