/*
 * Fills the row holder's four text fields for one approval entry, looking each up by id in the row
 * view and casting it to its field type.
 */
package com.biz.crm.ui.activitymanager;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ActivityApproveListActivity$ActivityViewHolder$$ViewInjector<T extends ActivityApproveListActivity.ActivityViewHolder>
    implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so injection fails with the quoted field description if the row
   * layout lacks any of these ids; the item layout and this list must change together.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");

    view = finder.findRequiredView(source, R.id.tv_dealer, "field 'mTvDealer'");
    target.mTvDealer = finder.castView(view, R.id.tv_dealer, "field 'mTvDealer'");

    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");

    view = finder.findRequiredView(source, R.id.tv_approval_person, "field 'mTvApprovalPerson'");
    target.mTvApprovalPerson = finder.castView(view, R.id.tv_approval_person, "field 'mTvApprovalPerson'");
  }

  @Override public void reset(T target) {
    target.mTvTitle = null;
    target.mTvDealer = null;
    target.mTvStatus = null;
    target.mTvApprovalPerson = null;
  }
}
