/*
 * Binds the ten views of ActShowVideoViewHolder: a video thumbnail, a delete icon, the video's
 * container, two text views, two radio buttons with their group, a description field and a
 * checkbox. Every id is required, so the row layout must define all ten ids, and each view is cast
 * to its field's type. reset nulls the same ten fields.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ActShowVideoViewHolder$$ViewInjector<T extends ActShowVideoViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Lookups run in a fixed order, and the first missing id stops the binding, leaving the fields
   * after it unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
    target.mIvVideo = finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'mImgDelete'");
    target.mImgDelete = finder.castView(view, R.id.img_delete, "field 'mImgDelete'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1'");
    target.mRb1 = finder.castView(view, R.id.rb1, "field 'mRb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'mRb2'");
    target.mRb2 = finder.castView(view, R.id.rb2, "field 'mRb2'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // rl_video must resolve to a RelativeLayout, because the holder declares mRlVideo with that
    // type and later resizes it.
    view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.cb_has_adv, "field 'hasAdvCB'");
    target.hasAdvCB = finder.castView(view, R.id.cb_has_adv, "field 'hasAdvCB'");
  }

  /**
   * Clears all ten fields that inject set, matching it field for field.
   */
  @Override public void reset(T target) {
    target.mIvVideo = null;
    target.mText = null;
    target.mText1 = null;
    target.mImgDelete = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRadioGroup = null;
    target.mRlVideo = null;
    target.etDescription = null;
    target.hasAdvCB = null;
  }
}
