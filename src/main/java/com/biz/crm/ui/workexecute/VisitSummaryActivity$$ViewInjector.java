/*
 * Binds VisitSummaryActivity's description EditText and submit Button through required, cast
 * lookups, and reset nulls both fields; the btnSubmit id fills the field named mBtnSubmit.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class VisitSummaryActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.VisitSummaryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
  }

  /**
   * Clears exactly the two fields that inject sets.
   */
  @Override public void reset(T target) {
    target.etDescription = null;
    target.mBtnSubmit = null;
  }
}
