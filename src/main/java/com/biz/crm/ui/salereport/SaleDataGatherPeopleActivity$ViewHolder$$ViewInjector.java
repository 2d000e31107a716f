/*
 * Fills the three TextView fields of SaleDataGatherPeopleActivity.ViewHolder from the required
 * views with ids prodModel, num and totals, in that order. If one of these views is missing,
 * injection stops with an error naming that field. reset clears all three fields to null.
 */
package com.biz.crm.ui.salereport;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.biz.crm.R;

public class SaleDataGatherPeopleActivity$ViewHolder$$ViewInjector<T extends SaleDataGatherPeopleActivity.ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prodModel, "field 'mProdModel'");
    target.mProdModel = finder.castView(view, R.id.prodModel, "field 'mProdModel'");
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = finder.castView(view, R.id.num, "field 'mNum'");
    view = finder.findRequiredView(source, R.id.totals, "field 'mTotals'");
    target.mTotals = finder.castView(view, R.id.totals, "field 'mTotals'");
  }

  @Override public void reset(T target) {
    target.mProdModel = null;
    target.mNum = null;
    target.mTotals = null;
  }
}
