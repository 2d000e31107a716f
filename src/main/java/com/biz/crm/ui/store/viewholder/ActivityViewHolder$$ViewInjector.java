/*
 * Points each field of an ActivityViewHolder at the child view with the matching id under the
 * given source, and later clears those fields. inject repeats one pair of calls per field:
 * findRequiredView looks the id up under source, then castView converts the result to the field's
 * declared type and assigns it. reset nulls the same seventeen fields so the holder no longer
 * references the views. The two methods must list the same fields, or a reset holder keeps a stale
 * view or a bound field is never cleared.
 */
package com.biz.crm.ui.store.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ActivityViewHolder$$ViewInjector<T extends com.biz.crm.ui.store.viewholder.ActivityViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent, so
    // every id below must exist in the inflated item layout. The quoted text names the field so
    // that error points at it.
    view = (View) finder.findRequiredView(source, R.id.tv_activity_num, "field 'mTvActivityNum'");
    target.mTvActivityNum = finder.castView(view, R.id.tv_activity_num, "field 'mTvActivityNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = (View) finder.findRequiredView(source, R.id.ll_activity_num, "field 'mLlActivityNum'");
    target.mLlActivityNum = finder.castView(view, R.id.ll_activity_num, "field 'mLlActivityNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_localtion, "field 'mTvLocaltion'");
    target.mTvLocaltion = finder.castView(view, R.id.tv_localtion, "field 'mTvLocaltion'");
    view = (View) finder.findRequiredView(source, R.id.ll_localtion, "field 'mLlLocaltion'");
    target.mLlLocaltion = finder.castView(view, R.id.ll_localtion, "field 'mLlLocaltion'");
    // The minus and add image views are bound like the rest; no click handling is attached here.
    view = (View) finder.findRequiredView(source, R.id.iv_minus, "field 'mIvMinus'");
    target.mIvMinus = finder.castView(view, R.id.iv_minus, "field 'mIvMinus'");
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = (View) finder.findRequiredView(source, R.id.tv_store, "field 'mTvStore'");
    target.mTvStore = finder.castView(view, R.id.tv_store, "field 'mTvStore'");
    view = (View) finder.findRequiredView(source, R.id.iv_ad1, "field 'mIvAd1'");
    target.mIvAd1 = finder.castView(view, R.id.iv_ad1, "field 'mIvAd1'");
    view = (View) finder.findRequiredView(source, R.id.iv_ad, "field 'mIvAd'");
    target.mIvAd = finder.castView(view, R.id.iv_ad, "field 'mIvAd'");
    view = (View) finder.findRequiredView(source, R.id.tv_activity_type, "field 'mTvActivityType'");
    target.mTvActivityType = finder.castView(view, R.id.tv_activity_type, "field 'mTvActivityType'");
    view = (View) finder.findRequiredView(source, R.id.iv_activity_type, "field 'mIvActivityType'");
    target.mIvActivityType = finder.castView(view, R.id.iv_activity_type, "field 'mIvActivityType'");
    view = (View) finder.findRequiredView(source, R.id.ll_activity_type, "field 'mLlActivityType'");
    target.mLlActivityType = finder.castView(view, R.id.ll_activity_type, "field 'mLlActivityType'");
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_door_message, "field 'mLlDoorMessage'");
    target.mLlDoorMessage = finder.castView(view, R.id.ll_door_message, "field 'mLlDoorMessage'");
    // The last two ids do not follow the field names, for example ll_activity_my_location goes to
    // llMyLocation, which is why the error text names the field and not the id.
    view = (View) finder.findRequiredView(source, R.id.ll_activity_my_location, "field 'llMyLocation'");
    target.llMyLocation = finder.castView(view, R.id.ll_activity_my_location, "field 'llMyLocation'");
    view = (View) finder.findRequiredView(source, R.id.tv_activity_my_location, "field 'tvMyLocation'");
    target.tvMyLocation = finder.castView(view, R.id.tv_activity_my_location, "field 'tvMyLocation'");
  }

  /**
   * Nulling every field lets the item views be collected even while the holder object is still
   * referenced.
   */
  @Override public void reset(T target) {
    target.mTvActivityNum = null;
    target.mTvCompany = null;
    target.mLlActivityNum = null;
    target.mTvLocaltion = null;
    target.mLlLocaltion = null;
    target.mIvMinus = null;
    target.mIvAdd = null;
    target.mTvStore = null;
    target.mIvAd1 = null;
    target.mIvAd = null;
    target.mTvActivityType = null;
    target.mIvActivityType = null;
    target.mLlActivityType = null;
    target.mTvNum = null;
    target.mLlDoorMessage = null;
    target.llMyLocation = null;
    target.tvMyLocation = null;
  }
}
