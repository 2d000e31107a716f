/*
 * Binds the seven views of BusinessUnitFragment's layout to its fields and releases them again.
 * inject looks up each id in the source with findRequiredView, then casts the view to the field's
 * type with castView. reset nulls the same seven fields so the fragment no longer holds views from
 * a destroyed layout.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class BusinessUnitFragment$$ViewInjector<T extends com.biz.sq.activity.workexecute.BusinessUnitFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required; the quoted field label goes into the library's error when the view is
    // missing or has the wrong type, so a layout change fails here instead of leaving a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.btn1, "field 'mBtn1'");
    target.mBtn1 = (Button) finder.castView(view, R.id.btn1, "field 'mBtn1'");
    view = (View) finder.findRequiredView(source, R.id.btn2, "field 'mBtn2'");
    target.mBtn2 = (Button) finder.castView(view, R.id.btn2, "field 'mBtn2'");
    view = (View) finder.findRequiredView(source, R.id.btn3, "field 'mBtn3'");
    target.mBtn3 = (Button) finder.castView(view, R.id.btn3, "field 'mBtn3'");
    view = (View) finder.findRequiredView(source, R.id.btn4, "field 'mBtn4'");
    target.mBtn4 = (Button) finder.castView(view, R.id.btn4, "field 'mBtn4'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = (ImageView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
  }

  /**
   * Must clear exactly the fields that inject sets; a field added to inject but not here would
   * keep its view alive.
   */
  @Override public void reset(T target) {
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtn4 = null;
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
  }
}
