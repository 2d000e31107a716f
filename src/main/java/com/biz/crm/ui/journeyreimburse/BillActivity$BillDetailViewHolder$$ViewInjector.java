/*
 * Binds the four text columns of one bill row. inject finds each required id in the source view
 * and casts it into the matching TextView field of the holder, and reset nulls all four fields.
 */
package com.biz.crm.ui.journeyreimburse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class BillActivity$BillDetailViewHolder$$ViewInjector<T extends BillActivity.BillDetailViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      // findRequiredView throws instead of returning null when an id is absent, so any view passed
      // in must contain all four ids; the quoted field name only labels that failure.
      view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
      target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
      view = (View) finder.findRequiredView(source, R.id.tv_traffic_type, "field 'mTvTrafficType'");
      target.mTvTrafficType = (TextView) finder.castView(view, R.id.tv_traffic_type, "field 'mTvTrafficType'");
      view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
      target.mTvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
      view = (View) finder.findRequiredView(source, R.id.tv_invoice_num, "field 'mTvInvoiceNum'");
      target.mTvInvoiceNum = (TextView) finder.castView(view, R.id.tv_invoice_num, "field 'mTvInvoiceNum'");
    }

  @Override public void reset(T target) {
    target.mTvDate = null;
    target.mTvTrafficType = null;
    target.mTvMoney = null;
    target.mTvInvoiceNum = null;

  }
}
