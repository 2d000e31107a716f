/*
 * Binds the three division buttons, the list, the search field and the search button of
 * AdministrativeDivisionFragment's inflated view into its fields, and nulls them again on reset.
 * The source passed to inject is the fragment's root view, and each lookup is required, so a
 * layout missing any of these ids fails at injection rather than on first use.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AdministrativeDivisionFragment$$ViewInjector<T extends AdministrativeDivisionFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn1, "field 'mBtn1'");
    target.mBtn1 = finder.castView(view, R.id.btn1, "field 'mBtn1'");
    view = (View) finder.findRequiredView(source, R.id.btn2, "field 'mBtn2'");
    target.mBtn2 = finder.castView(view, R.id.btn2, "field 'mBtn2'");
    view = (View) finder.findRequiredView(source, R.id.btn3, "field 'mBtn3'");
    target.mBtn3 = finder.castView(view, R.id.btn3, "field 'mBtn3'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
  }

  /**
   * Clearing all six fields drops the fragment's hold on views of a destroyed view hierarchy.
   */
  @Override
  public void reset(T target) {
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
  }
}
