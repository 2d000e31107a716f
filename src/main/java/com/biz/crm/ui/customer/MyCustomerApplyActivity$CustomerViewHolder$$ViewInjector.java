/*
 * Binds the five TextViews of one customer row in MyCustomerApplyActivity's list: inject finds
 * each required id in the row view passed as source and stores it in the matching
 * CustomerViewHolder field, and reset clears all five. The holder's constructor runs this binding
 * for each holder it creates.
 */
package com.biz.crm.ui.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * Works only on CustomerViewHolder and its subtypes. A missing id makes findRequiredView fail, and
 * the description string names the field involved.
 */
public class MyCustomerApplyActivity$CustomerViewHolder$$ViewInjector<T extends MyCustomerApplyActivity.CustomerViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_terminal_name, "field 'mTvTerminalName'");
    target.mTvTerminalName = (TextView) finder.castView(view, R.id.tv_terminal_name, "field 'mTvTerminalName'");
    view = (View) finder.findRequiredView(source, R.id.tv_terminal_type, "field 'mTvTerminalType'");
    target.mTvTerminalType = (TextView) finder.castView(view, R.id.tv_terminal_type, "field 'mTvTerminalType'");
    view = (View) finder.findRequiredView(source, R.id.tv_dealer, "field 'mTvDealer'");
    target.mTvDealer = (TextView) finder.castView(view, R.id.tv_dealer, "field 'mTvDealer'");
    view = (View) finder.findRequiredView(source, R.id.tv_approver, "field 'mTvApprover'");
    target.mTvApprover = (TextView) finder.castView(view, R.id.tv_approver, "field 'mTvApprover'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
  }

  /**
   * Nulls every bound TextView so the holder keeps no view references.
   */
  @Override public void reset(T target) {
    target.mTvTerminalName = null;
    target.mTvTerminalType = null;
    target.mTvDealer = null;
    target.mTvApprover = null;
    target.mTvStatus = null;
  }
}
