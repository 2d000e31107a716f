/*
 * Fills the five text fields of one reimbursement row holder from the row's view, so the adapter
 * can write address, money, invoice, day and amount values into them. Each view is looked up by id
 * and cast, and every lookup is required, so a layout missing any of these ids fails injection.
 */
package com.biz.crm.ui.journeyreimburse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class  ReimbursementDetailActivity$ReimbursementDetailViewHolder$$ViewInjector<T extends ReimbursementDetailActivity.ReimbursementDetailViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'mTvInvoice'");
    target.mTvInvoice = finder.castView(view, R.id.tv_invoice, "field 'mTvInvoice'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
  }

  /**
   * Clearing every bound field drops the holder's references to the row's views once it is reset.
   */
  @Override public void reset(T target) {
    target.mTvAddress = null;
    target.mTvMoney = null;
    target.mTvInvoice = null;
    target.mTvDay = null;
    target.mTvAmount = null;
  }
}
