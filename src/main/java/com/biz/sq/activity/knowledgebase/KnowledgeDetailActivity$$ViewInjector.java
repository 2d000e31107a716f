/*
 * Binds the title, date and content text views and the attachment list of a
 * KnowledgeDetailActivity. Each view is looked up by id as a required view and cast to the field's
 * type.
 */
package com.biz.sq.activity.knowledgebase;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class KnowledgeDetailActivity$$ViewInjector<T extends KnowledgeDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_line_1_left, "field 'mTextline1left'");
    target.mTextline1left = finder.castView(view, R.id.text_line_1_left, "field 'mTextline1left'");
    view = finder.findRequiredView(source, R.id.text_line_2_right, "field 'mTextline2right'");
    target.mTextline2right = finder.castView(view, R.id.text_line_2_right, "field 'mTextline2right'");
    view = finder.findRequiredView(source, R.id.text_line_3_left, "field 'mTextline3left'");
    target.mTextline3left = finder.castView(view, R.id.text_line_3_left, "field 'mTextline3left'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  /**
   * Sets the same four fields that inject fills back to null.
   */
  @Override public void reset(T target) {
    target.mTextline1left = null;
    target.mTextline2right = null;
    target.mTextline3left = null;
    target.mRecyclerView = null;

  }
}
