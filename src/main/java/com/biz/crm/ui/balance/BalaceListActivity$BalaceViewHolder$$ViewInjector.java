/*
 * Fills the balance row holder's six views by id from the row view, casting each one to its
 * field's type, and nulls them all in reset. Five are text views for the date, the code, the first
 * label and two amounts. The sixth is the container of the second amount, which the list adapter
 * shows only for some detail types.
 */
package com.biz.crm.ui.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class BalaceListActivity$BalaceViewHolder$$ViewInjector<T extends BalaceListActivity.BalaceViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so the row layout must hold all six ids or injection stops at the
   * first missing one.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");

    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");

    view = finder.findRequiredView(source, R.id.title1, "field 'mTitle1'");
    target.mTitle1 = finder.castView(view, R.id.title1, "field 'mTitle1'");

    view = finder.findRequiredView(source, R.id.tv_money1, "field 'mTvMoney1'");
    target.mTvMoney1 = finder.castView(view, R.id.tv_money1, "field 'mTvMoney1'");

    view = finder.findRequiredView(source, R.id.tv_money2, "field 'mTvMoney2'");
    target.mTvMoney2 = finder.castView(view, R.id.tv_money2, "field 'mTvMoney2'");

    view = finder.findRequiredView(source, R.id.ll_money2, "field 'mLlMoney2'");
    target.mLlMoney2 = finder.castView(view, R.id.ll_money2, "field 'mLlMoney2'");
  }

  @Override public void reset(T target) {
    target.mTvDate = null;
    target.mTvCode = null;
    target.mTitle1 = null;
    target.mTvMoney1 = null;
    target.mTvMoney2 = null;
    target.mLlMoney2 = null;
  }
}
