/*
 * Binds the three views of ActionListActivity for ButterKnife: inject looks up the search box,
 * search button and list by id and assigns them to the target's fields, failing when a required
 * view is absent, and reset clears those same fields back to null.
 */
package com.biz.sq.activity.marketinspection;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ActionListActivity$$ViewInjector<T extends com.biz.sq.activity.marketinspection.ActionListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void reset(T target) {
    target.editSearch = null;
    target.btnSearch = null;
    target.list = null;
  }
}
