/*
 * Binds the four TextViews of one visit-log row to views found by id in that row, and clears them
 * on reset. Each field is looked up as a required view and cast to TextView, with the field name
 * passed for the error text.
 */
package com.biz.crm.ui.workcalender;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

// Generated code from Butter Knife. Do not modify!
public class CustomerVisitLogActivity$CustomerVisitLogViewHolder$$ViewInjector<T extends CustomerVisitLogActivity.CustomerVisitLogViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_visit_type, "field 'mTvVisitType'");
    target.mTvVisitType = (TextView) finder.castView(view, R.id.tv_visit_type, "field 'mTvVisitType'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
  }

  /**
   * Drops the four references, so the holder no longer keeps the row's text views.
   */
  @Override public void reset(T target) {
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvVisitType = null;
    target.mTvStatus = null;
  }
}
