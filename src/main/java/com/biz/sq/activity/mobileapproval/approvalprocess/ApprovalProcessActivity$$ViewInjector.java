/*
 * Binds ApprovalProcessActivity's tab and viewpager fields to the views with ids tab and
 * viewpager, casting each to its field's type, and reset sets both to null; if an id is missing,
 * findRequiredView fails and reports the quoted field text.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ApprovalProcessActivity$$ViewInjector<T extends ApprovalProcessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void reset(T target) {
    target.tab = null;
    target.viewpager = null;
  }
}
