/*
 * Binds the six header views of ActCheckHeadViewHolder from a source by resource id, and clears
 * them again. inject asks the ButterKnife Finder for each id, then casts the found view to the
 * type of the field it fills. The description string names the field, so a missing view or a wrong
 * type fails with a message that points at that field. reset nulls the same six fields, so the
 * holder stops referring to views it no longer shows.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ActCheckHeadViewHolder$$ViewInjector<T extends ActCheckHeadViewHolder> implements ButterKnife.Injector<T> {

  /**
   * The one local view is reused for every lookup, so each cast must come straight after its own
   * lookup, before the next lookup overwrites it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_localtion, "field 'mTvLocaltion'");
    target.mTvLocaltion = finder.castView(view, R.id.tv_localtion, "field 'mTvLocaltion'");
    view = finder.findRequiredView(source, R.id.ll_localtion, "field 'mLlLocaltion'");
    target.mLlLocaltion = finder.castView(view, R.id.ll_localtion, "field 'mLlLocaltion'");
    view = finder.findRequiredView(source, R.id.tv_activity_type, "field 'mTvActivityType'");
    target.mTvActivityType = finder.castView(view, R.id.tv_activity_type, "field 'mTvActivityType'");
    view = finder.findRequiredView(source, R.id.ll_activity_num, "field 'mLlActivityNum'");
    target.mLlActivityNum = finder.castView(view, R.id.ll_activity_num, "field 'mLlActivityNum'");
    view = finder.findRequiredView(source, R.id.tv_train_times_num, "field 'mTvTrainTimesNum'");
    target.mTvTrainTimesNum = finder.castView(view, R.id.tv_train_times_num, "field 'mTvTrainTimesNum'");
    view = finder.findRequiredView(source, R.id.tv_train_bt_num, "field 'mTvTrainBtNum'");
    target.mTvTrainBtNum = finder.castView(view, R.id.tv_train_bt_num, "field 'mTvTrainBtNum'");
  }

  /**
   * Must clear exactly the fields that inject sets; any field left out here would keep its old
   * view after reset.
   */
  @Override public void reset(T target) {
    target.mTvLocaltion = null;
    target.mLlLocaltion = null;
    target.mTvActivityType = null;
    target.mLlActivityNum = null;
    target.mTvTrainTimesNum = null;
    target.mTvTrainBtNum = null;
  }
}
