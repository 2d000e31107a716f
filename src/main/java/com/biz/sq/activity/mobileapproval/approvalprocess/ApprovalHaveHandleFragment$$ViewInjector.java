/*
 * Finds the five views ApprovalHaveHandleFragment needs inside the given source view: the list,
 * the name, title and person inputs, and submit. It casts each view to its field's type and
 * assigns it, and reset sets all five back to null. If a view is missing from the layout,
 * findRequiredView fails and reports the quoted field text.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ApprovalHaveHandleFragment$$ViewInjector<T extends ApprovalHaveHandleFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.name = null;
    target.title = null;
    target.person = null;
    target.submit = null;
  }
}
