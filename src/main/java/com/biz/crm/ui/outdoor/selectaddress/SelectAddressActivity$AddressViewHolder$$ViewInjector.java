/*
 * Binds the eight view fields of one list row's AddressViewHolder and clears them again. The
 * holder's constructor calls ButterKnife.inject(this, view), which reaches inject with the row
 * view as the source. Each id is looked up as a required view, cast to its field's type and
 * stored. reset then sets the same eight fields to null.
 */
package com.biz.crm.ui.outdoor.selectaddress;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class SelectAddressActivity$AddressViewHolder$$ViewInjector<T extends SelectAddressActivity.AddressViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.ll_recall, "field 'mLlRecall'");
    target.mLlRecall = finder.castView(view, R.id.ll_recall, "field 'mLlRecall'");
    // The id textView5 is stored in statusTag, so the id and the field name differ. A rename in
    // the layout or the holder must keep this pairing.
    view = finder.findRequiredView(source, R.id.textView5, "field 'statusTag'");
    target.statusTag = finder.castView(view, R.id.textView5, "field 'statusTag'");
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'taskNameTV'");
    target.taskNameTV = finder.castView(view, R.id.tv_task_name, "field 'taskNameTV'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Nulls every field that inject set, so a reset holder keeps no references to the row's views.
   */
  @Override public void reset(T target) {
    target.mTvDate = null;
    target.mTvAddress = null;
    target.mTvOrderNum = null;
    target.mTvStatus = null;
    target.mLlRecall = null;
    target.statusTag = null;
    target.taskNameTV = null;
    target.container = null;
  }
}
