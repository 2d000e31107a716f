/*
 * Binds the title text, mTvMust text and next icon of a VisitAdapter row by id, and nulls them in
 * reset. VisitAdapter.ViewHolder injects with the inflated item_visit row as source, so all three
 * ids must exist in that layout.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class VisitAdapter$ViewHolder$$ViewInjector<T extends VisitAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // mTvMust is bound as a required view, although VisitAdapter's onBindViewHolder only writes
    // the title.
    view = finder.findRequiredView(source, R.id.tv_must, "field 'mTvMust'");
    target.mTvMust = finder.castView(view, R.id.tv_must, "field 'mTvMust'");
    view = finder.findRequiredView(source, R.id.icon_next, "field 'mIconNext'");
    target.mIconNext = finder.castView(view, R.id.icon_next, "field 'mIconNext'");
  }

  @Override public void reset(T target) {
    target.mTvTitle = null;
    target.mTvMust = null;
    target.mIconNext = null;
  }
}
