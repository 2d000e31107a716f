/*
 * Binds the balance query screen's views for ButterKnife. inject looks up each required view by
 * its layout id in the source, casts it to the type of the target's field and assigns it. reset
 * clears those same fields to null. The quoted field name passed with each lookup is what the
 * finder reports when a view is missing or of the wrong type. inject has to run after the layout
 * is in place, and reset drops the references again.
 */
package com.biz.crm.ui.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class BalaceSearchActivity$$ViewInjector<T extends com.biz.crm.ui.balance.BalaceSearchActivity> implements ButterKnife.Injector<T>{

  /**
   * Every lookup here is required, so each id must exist in the inflated layout; ButterKnife's
   * findRequiredView reports a missing id instead of returning null. castView turns the plain View
   * into the field's declared type, for example Button for mBtn or LinearLayout for mLlBalance.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, R.id.tv_select, "field 'mTvSelect'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'mBtn1'");
    target.mBtn1 = finder.castView(view, R.id.btn1, "field 'mBtn1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'mBtn2'");
    target.mBtn2 = finder.castView(view, R.id.btn2, "field 'mBtn2'");
    view = finder.findRequiredView(source, R.id.btn3, "field 'mBtn3'");
    target.mBtn3 = finder.castView(view, R.id.btn3, "field 'mBtn3'");
    view = finder.findRequiredView(source, R.id.btn4, "field 'mBtn4'");
    target.mBtn4 = finder.castView(view, R.id.btn4, "field 'mBtn4'");
    view = finder.findRequiredView(source, R.id.btn5, "field 'mBtn5'");
    target.mBtn5 = finder.castView(view, R.id.btn5, "field 'mBtn5'");
    view = finder.findRequiredView(source, R.id.gxpBalance, "field 'mGxpBalance'");
    target.mGxpBalance = finder.castView(view, R.id.gxpBalance, "field 'mGxpBalance'");
    view = finder.findRequiredView(source, R.id.bigBattery, "field 'mBigBattery'");
    target.mBigBattery = finder.castView(view, R.id.bigBattery, "field 'mBigBattery'");
    view = finder.findRequiredView(source, R.id.litterBattery, "field 'mLitterBattery'");
    target.mLitterBattery = finder.castView(view, R.id.litterBattery, "field 'mLitterBattery'");
    view = finder.findRequiredView(source, R.id.saledTotalPoint, "field 'mSaledTotalPoint'");
    target.mSaledTotalPoint = finder.castView(view, R.id.saledTotalPoint, "field 'mSaledTotalPoint'");
    view = finder.findRequiredView(source, R.id.tv_balance_all, "field 'mTvBalanceAll'");
    target.mTvBalanceAll = finder.castView(view, R.id.tv_balance_all, "field 'mTvBalanceAll'");
    view = finder.findRequiredView(source, R.id.ll_balance, "field 'mLlBalance'");
    target.mLlBalance = finder.castView(view, R.id.ll_balance, "field 'mLlBalance'");
    view = finder.findRequiredView(source, R.id.ll_balance_container, "field 'mLlBalanceContainer'");
    target.mLlBalanceContainer = finder.castView(view, R.id.ll_balance_container, "field 'mLlBalanceContainer'");
  }

  /**
   * Sets to null exactly the fourteen fields that inject assigned, so the activity keeps no
   * reference to its views afterwards.
   */
  @Override public void reset(T target) {
    target.mTvSelect = null;
    target.mBtn = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtn4 = null;
    target.mBtn5 = null;
    target.mGxpBalance = null;
    target.mBigBattery = null;
    target.mLitterBattery = null;
    target.mSaledTotalPoint = null;
    target.mTvBalanceAll = null;
    target.mLlBalance = null;
    target.mLlBalanceContainer = null;
  }
}
