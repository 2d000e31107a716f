/*
 * Binds the six text views of one reimbursement row into a `ReimbViewHolder`, finding each view by
 * id in `source` and casting it to `TextView`. Every id is required, so a row layout lacking any
 * of them fails during injection. `reset` nulls all six fields.
 */
package com.biz.crm.ui.travelmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class TravelReimbursementActivity$ReimbViewHolder$$ViewInjector<T extends com.biz.crm.ui.travelmanager.TravelReimbursementActivity.ReimbViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // `mTvType` is bound to the `tv_address` id, so the expense type appears in the layout's
    // address slot.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_address, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_ammount, "field 'mTvAmmount'");
    target.mTvAmmount = finder.castView(view, R.id.tv_ammount, "field 'mTvAmmount'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
    target.mTvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
    view = finder.findRequiredView(source, R.id.tv_apply_name, "field 'mTvApplyName'");
    target.mTvApplyName = finder.castView(view, R.id.tv_apply_name, "field 'mTvApplyName'");
    view = finder.findRequiredView(source, R.id.tv_apply_status, "field 'mTvApplyStatus'");
    target.mTvApplyStatus = finder.castView(view, R.id.tv_apply_status, "field 'mTvApplyStatus'");
  }

  @Override public void reset(T target) {
    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvAmmount = null;
    target.mTvApplyDate = null;
    target.mTvApplyName = null;
    target.mTvApplyStatus = null;
  }
}
