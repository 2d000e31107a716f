/*
 * Binds the photo container and the two text views of ActShowImageOnlyViewHolder by id, then nulls
 * them on reset. Each lookup is required, so the row layout must contain photoLayout, text and
 * text1.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ActShowImageOnlyViewHolder$$ViewInjector<T extends ActShowImageOnlyViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Both text1 and text are bound, even though the holder later hides text1.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoLayout, "field 'mPhotoLayout'");
    target.mPhotoLayout = finder.castView(view, R.id.photoLayout, "field 'mPhotoLayout'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
  }

  /**
   * Mirrors inject field for field.
   */
  @Override public void reset(T target) {
    target.mPhotoLayout = null;
    target.mText = null;
    target.mText1 = null;
  }
}
