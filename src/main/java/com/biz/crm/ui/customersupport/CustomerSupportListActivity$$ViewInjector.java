/*
 * Binds the five views of the CustomerSupportListActivity screen to that activity's fields by
 * resource id, and clears them again. inject looks up each view with findRequiredView, which fails
 * with the given field description if the id is absent. It then casts the view to the field's type
 * with castView. reset sets the same fields back to null.
 */
package com.biz.crm.ui.customersupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class CustomerSupportListActivity$$ViewInjector<T extends CustomerSupportListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (LinearLayout) finder.castView(view, R.id.layout, "field 'mLayout'");
    // The RecyclerView is bound under the swipe_target id, not an id named after the field.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Must clear exactly the fields inject sets, so both methods change together when a binding is
   * added.
   */
  @Override public void reset(T target) {
    target.mEditSearch = null;
    target.mLlSearch = null;
    target.mLayout = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
  }
}
