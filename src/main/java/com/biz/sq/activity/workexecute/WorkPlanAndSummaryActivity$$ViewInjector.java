/*
 * Binds the five views of the work plan and summary screen (four edit fields and the submit
 * button) onto the activity's fields, and clears them again. ButterKnife calls inject when the
 * activity binds itself and calls reset when it unbinds.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class WorkPlanAndSummaryActivity$$ViewInjector<T extends WorkPlanAndSummaryActivity> implements ButterKnife.Injector<T>{
  /**
   * Each field takes two steps: findRequiredView looks the id up in source, then castView converts
   * the view to the field's type. The quoted field name is only used to describe the field in the
   * error ButterKnife raises when the view is absent or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_line_1_left, "field 'mTextline1left'");
    target.mTextline1left = (EditText) finder.castView(view, R.id.text_line_1_left, "field 'mTextline1left'");
    view = finder.findRequiredView(source, R.id.text_line_2_left, "field 'mTextline2left'");
    target.mTextline2left = (EditText) finder.castView(view, R.id.text_line_2_left, "field 'mTextline2left'");
    view = finder.findRequiredView(source, R.id.text_line_3_left, "field 'mTextline3left'");
    target.mTextline3left = (EditText) finder.castView(view, R.id.text_line_3_left, "field 'mTextline3left'");
    view = finder.findRequiredView(source, R.id.text_line_4_left, "field 'mTextline4left'");
    target.mTextline4left = (EditText) finder.castView(view, R.id.text_line_4_left, "field 'mTextline4left'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
    target.mBtnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
  }

  /**
   * Sets every bound field back to null, so the target stops holding view references after reset.
   */
  @Override public void reset(T target) {
    target.mTextline1left = null;
    target.mTextline2left = null;
    target.mTextline3left = null;
    target.mTextline4left = null;
    target.mBtnSubmit = null;
  }
}
