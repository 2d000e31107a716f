/*
 * Binds the eight views of ActShowImageViewHolder: two text views, the photo container, two radio
 * buttons with their group, a description field and a checkbox. As in the other injectors, every
 * id is required and is cast to its field's declared type, and reset clears exactly these eight
 * fields.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ActShowImageViewHolder$$ViewInjector<T extends ActShowImageViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.photoLayout, "field 'mPhotoLayout'");
    target.mPhotoLayout = finder.castView(view, R.id.photoLayout, "field 'mPhotoLayout'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1'");
    target.mRb1 = finder.castView(view, R.id.rb1, "field 'mRb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'mRb2'");
    target.mRb2 = finder.castView(view, R.id.rb2, "field 'mRb2'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // The holder declares etDescription as a TextView, so the cast succeeds whatever TextView
    // subclass the layout uses for this id.
    view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
    // The id cb_has_adv fills the field hasAdvCB; the id name and the field name differ, so search
    // by the id when changing the layout.
    view = finder.findRequiredView(source, R.id.cb_has_adv, "field 'hasAdvCB'");
    target.hasAdvCB = finder.castView(view, R.id.cb_has_adv, "field 'hasAdvCB'");
  }

  /**
   * Keep this in step with inject when fields are added or removed.
   */
  @Override public void reset(T target) {
    target.mText = null;
    target.mText1 = null;
    target.mPhotoLayout = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRadioGroup = null;
    target.etDescription = null;
    target.hasAdvCB = null;
  }
}
