/*
 * Binds mEditProblem and mBtnSubmit of VisitProblemActivity to the required views R.id.edit and
 * R.id.btnSubmit, failing with the field name if either is missing; reset sets both fields back to
 * null.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class VisitProblemActivity$$ViewInjector<T extends VisitProblemActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'mEditProblem'");
    target.mEditProblem = finder.castView(view, R.id.edit, "field 'mEditProblem'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
  }

  @Override public void reset(T target) {
    target.mEditProblem = null;
    target.mBtnSubmit = null;
  }
}
