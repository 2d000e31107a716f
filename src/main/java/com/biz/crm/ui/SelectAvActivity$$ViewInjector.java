/*
 * Binds the four views that SelectAvActivity reads, looking each one up by resource id in the
 * given source and casting it into the matching activity field. The quoted field name labels any
 * error about that view, and reset clears the same four fields.
 */
package com.biz.crm.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class SelectAvActivity$$ViewInjector<T extends com.biz.crm.ui.SelectAvActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout. castView reports the same
    // field name if the view has another type.
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
    target.mBtnSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (LinearLayout) finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  /**
   * Drops every view reference so the target no longer holds views after unbinding.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.mLayout = null;
  }
}
