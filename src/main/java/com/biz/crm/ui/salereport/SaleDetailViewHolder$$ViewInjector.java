/*
 * Fills SaleDetailViewHolder's public mCustomName, mTotalNum and mTotalsLimit from the required
 * views with ids customName, totalNum and totalsLimit, in that order. If any of them is missing,
 * injection fails with an error naming that field. reset sets all three fields back to null.
 */
package com.biz.crm.ui.salereport;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.biz.crm.R;

public class SaleDetailViewHolder$$ViewInjector<T extends SaleDetailViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customName, "field 'mCustomName'");
    target.mCustomName = finder.castView(view, R.id.customName, "field 'mCustomName'");
    view = finder.findRequiredView(source, R.id.totalNum, "field 'mTotalNum'");
    target.mTotalNum = finder.castView(view, R.id.totalNum, "field 'mTotalNum'");
    view = finder.findRequiredView(source, R.id.totalsLimit, "field 'mTotalsLimit'");
    target.mTotalsLimit = finder.castView(view, R.id.totalsLimit, "field 'mTotalsLimit'");
  }

  @Override public void reset(T target) {
    target.mCustomName = null;
    target.mTotalNum = null;
    target.mTotalsLimit = null;
  }
}
