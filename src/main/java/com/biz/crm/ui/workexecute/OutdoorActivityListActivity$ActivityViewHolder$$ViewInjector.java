/*
 * Binds the nine view fields of one outdoor activity list row to the views inside that row, and
 * clears them again. Here the source is the row's item view, which the view holder passes in its
 * constructor. Several fields take ids with other names: mTvActNum binds tv_title, mLlNavigation
 * binds ll_recall, mTvBroadHeading binds tv_ammount, and mTvSubclass binds tv_apply_date.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * Typed to the nested ActivityViewHolder, so it writes that holder's fields rather than the
 * activity's.
 */
public class OutdoorActivityListActivity$ActivityViewHolder$$ViewInjector<T extends OutdoorActivityListActivity.ActivityViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so the row layout must contain all nine ids with matching view types,
   * or injection fails with a message naming the field. The casts follow the field types: one
   * ImageView, one LinearLayout and seven TextViews.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvActNum'");
    target.mTvActNum = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvActNum'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.ll_recall, "field 'mLlNavigation'");
    target.mLlNavigation = (LinearLayout) finder.castView(view, R.id.ll_recall, "field 'mLlNavigation'");
    view = finder.findRequiredView(source, R.id.tv_ammount, "field 'mTvBroadHeading'");
    target.mTvBroadHeading = (TextView) finder.castView(view, R.id.tv_ammount, "field 'mTvBroadHeading'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvSubclass'");
    target.mTvSubclass = (TextView) finder.castView(view, R.id.tv_apply_date, "field 'mTvSubclass'");
    view = finder.findRequiredView(source, R.id.tv_apply_msg, "field 'mTvApplyMsg'");
    target.mTvApplyMsg = (TextView) finder.castView(view, R.id.tv_apply_msg, "field 'mTvApplyMsg'");
    view = finder.findRequiredView(source, R.id.tv_address_long, "field 'mTvAddressLong'");
    target.mTvAddressLong = (TextView) finder.castView(view, R.id.tv_address_long, "field 'mTvAddressLong'");
  }

  /**
   * Nulls the same nine holder fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.mTvActNum = null;
    target.mTvAddress = null;
    target.mImageView = null;
    target.mTvDistance = null;
    target.mLlNavigation = null;
    target.mTvBroadHeading = null;
    target.mTvSubclass = null;
    target.mTvApplyMsg = null;
    target.mTvAddressLong = null;
  }
}
