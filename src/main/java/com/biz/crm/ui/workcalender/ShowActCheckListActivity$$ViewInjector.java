/*
 * Binds the six view fields that ShowActCheckListActivity declares to views found by id in its
 * layout, and clears them again. inject runs once the layout is in place and fills every field.
 * reset sets the same six fields back to null. The label string passed with each lookup names the
 * field it fills.
 */
package com.biz.crm.ui.workcalender;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class ShowActCheckListActivity$$ViewInjector<T extends ShowActCheckListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by id and then cast to the field's type. A missing id or a view of a
   * different type stops the binding there, and the error message names that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = (AppCompatImageView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (LinearLayout) finder.castView(view, R.id.layout, "field 'mLayout'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.super_list, "field 'mSuperList'");
    target.mSuperList = (RelativeLayout) finder.castView(view, R.id.super_list, "field 'mSuperList'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds references to its views
   * once they are released.
   */
  @Override public void reset(T target) {
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.mLlSearch = null;
    target.mLayout = null;
    target.mRecyclerView = null;
    target.mSuperList = null;
  }
}
