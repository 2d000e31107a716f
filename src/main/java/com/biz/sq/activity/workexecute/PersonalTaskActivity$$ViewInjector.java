/*
 * Binds the activity's form widgets to their fields by resource id, and unbinds them again. inject
 * looks up sixteen numbered text inputs, three count inputs and the submit button, casts each one,
 * and stores it on the target activity. reset sets the same twenty fields back to null. Calling
 * inject before the fields are read and reset when the views go away keeps the activity from
 * holding on to stale widgets.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * The type bound means it only injects into PersonalTaskActivity or a subclass, so it can write
 * that activity's package-private view fields directly.
 */
public class PersonalTaskActivity$$ViewInjector<T extends PersonalTaskActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup goes through the Finder, so one body serves whatever kind of source object the
   * Finder can search. The view variable is reused for every id, and each field is assigned as
   * soon as its view is found.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, reporting the quoted field description, when the id is missing from
    // the source. castView does the same when the view is not of the declared type, so a layout
    // mismatch shows up when injection runs.
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = (EditText) finder.castView(view, R.id.text1, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'mText2'");
    target.mText2 = (EditText) finder.castView(view, R.id.text2, "field 'mText2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'mText3'");
    target.mText3 = (EditText) finder.castView(view, R.id.text3, "field 'mText3'");
    view = finder.findRequiredView(source, R.id.text4, "field 'mText4'");
    target.mText4 = (EditText) finder.castView(view, R.id.text4, "field 'mText4'");
    view = finder.findRequiredView(source, R.id.text5, "field 'mText5'");
    target.mText5 = (EditText) finder.castView(view, R.id.text5, "field 'mText5'");
    view = finder.findRequiredView(source, R.id.text6, "field 'mText6'");
    target.mText6 = (EditText) finder.castView(view, R.id.text6, "field 'mText6'");
    view = finder.findRequiredView(source, R.id.text7, "field 'mText7'");
    target.mText7 = (EditText) finder.castView(view, R.id.text7, "field 'mText7'");
    view = finder.findRequiredView(source, R.id.text8, "field 'mText8'");
    target.mText8 = (EditText) finder.castView(view, R.id.text8, "field 'mText8'");
    view = finder.findRequiredView(source, R.id.text9, "field 'mText9'");
    target.mText9 = (EditText) finder.castView(view, R.id.text9, "field 'mText9'");
    view = finder.findRequiredView(source, R.id.text10, "field 'mText10'");
    target.mText10 = (EditText) finder.castView(view, R.id.text10, "field 'mText10'");
    view = finder.findRequiredView(source, R.id.text11, "field 'mText11'");
    target.mText11 = (EditText) finder.castView(view, R.id.text11, "field 'mText11'");
    view = finder.findRequiredView(source, R.id.text12, "field 'mText12'");
    target.mText12 = (EditText) finder.castView(view, R.id.text12, "field 'mText12'");
    view = finder.findRequiredView(source, R.id.text13, "field 'mText13'");
    target.mText13 = (EditText) finder.castView(view, R.id.text13, "field 'mText13'");
    view = finder.findRequiredView(source, R.id.text14, "field 'mText14'");
    target.mText14 = (EditText) finder.castView(view, R.id.text14, "field 'mText14'");
    view = finder.findRequiredView(source, R.id.text15, "field 'mText15'");
    target.mText15 = (EditText) finder.castView(view, R.id.text15, "field 'mText15'");
    view = finder.findRequiredView(source, R.id.text16, "field 'mText16'");
    target.mText16 = (EditText) finder.castView(view, R.id.text16, "field 'mText16'");
    // The id btn is bound to mSubmitBtn, so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = (Button) finder.castView(view, R.id.btn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.et_target, "field 'etTarget'");
    target.etTarget = (EditText) finder.castView(view, R.id.et_target, "field 'etTarget'");
    view = finder.findRequiredView(source, R.id.et_perform_session, "field 'etPerformSession'");
    target.etPerformSession = (EditText) finder.castView(view, R.id.et_perform_session, "field 'etPerformSession'");
    view = finder.findRequiredView(source, R.id.et_month_total, "field 'etMonthTotal'");
    target.etMonthTotal = (EditText) finder.castView(view, R.id.et_month_total, "field 'etMonthTotal'");
  }

  /**
   * Clears every field that inject assigned, twenty in all, so the activity drops its references
   * to the views; any new view field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mText4 = null;
    target.mText5 = null;
    target.mText6 = null;
    target.mText7 = null;
    target.mText8 = null;
    target.mText9 = null;
    target.mText10 = null;
    target.mText11 = null;
    target.mText12 = null;
    target.mText13 = null;
    target.mText14 = null;
    target.mText15 = null;
    target.mText16 = null;
    target.mSubmitBtn = null;
    target.etTarget = null;
    target.etPerformSession = null;
    target.etMonthTotal = null;
  }
}
