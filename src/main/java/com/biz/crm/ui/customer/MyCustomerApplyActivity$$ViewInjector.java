/*
 * Binds the views of MyCustomerApplyActivity: inject finds the required list, edit_search and
 * btn_search views in the source, casts them to SuperRecyclerView, EditText and ImageView, and
 * stores them in the activity's fields; reset sets the three fields back to null.
 */
package com.biz.crm.ui.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class MyCustomerApplyActivity$$ViewInjector<T extends MyCustomerApplyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = (ImageView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
  }

  /**
   * Drops the view references held by the target once the binding is released.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
  }
}
