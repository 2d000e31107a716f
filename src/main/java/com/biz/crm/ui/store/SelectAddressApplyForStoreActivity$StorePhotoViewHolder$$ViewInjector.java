/*
 * Binds the ten view fields of a StorePhotoViewHolder to views found by id under a source, and can
 * clear them again. inject runs once per holder, from ButterKnife.inject in the holder's
 * constructor. For each field it looks up the view with findRequiredView, then casts it to the
 * field's type with castView. reset sets the same ten fields back to null, so the holder stops
 * holding the row's views.
 */
package com.biz.crm.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class SelectAddressApplyForStoreActivity$StorePhotoViewHolder$$ViewInjector<T extends SelectAddressApplyForStoreActivity.StorePhotoViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // A single local is reused for every lookup, because each found view is stored in its field
    // before the next lookup.
    View view;
    // The quoted field name is only used in the error that findRequiredView raises when the layout
    // has no view with this id.
    view = (View) finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = (TextView) finder.castView(view, R.id.text, "field 'mText'");
    view = (View) finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = (TextView) finder.castView(view, R.id.text1, "field 'mText1'");
    view = (View) finder.findRequiredView(source, R.id.photoLayout, "field 'mPhotoLayout'");
    target.mPhotoLayout = (LinearLayout) finder.castView(view, R.id.photoLayout, "field 'mPhotoLayout'");
    view = (View) finder.findRequiredView(source, R.id.text2, "field 'mText2'");
    target.mText2 = (TextView) finder.castView(view, R.id.text2, "field 'mText2'");
    view = (View) finder.findRequiredView(source, R.id.text3, "field 'mText3'");
    target.mText3 = (TextView) finder.castView(view, R.id.text3, "field 'mText3'");
    view = (View) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
    target.mIvVideo = (ImageView) finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
    view = (View) finder.findRequiredView(source, R.id.img_delete, "field 'mImgDelete'");
    target.mImgDelete = (ImageView) finder.castView(view, R.id.img_delete, "field 'mImgDelete'");
    view = (View) finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = (RelativeLayout) finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    // The id is tv_remark, but the view is cast to EditText, so the row layout must declare an
    // editable field here or the cast fails.
    target.mTvRemark = (EditText) finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
  }

  @Override
  public void reset(T target) {
    // Clears the same fields, in the same order, that inject filled.
    target.mText = null;
    target.mText1 = null;
    target.mPhotoLayout = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mIvVideo = null;
    target.mImgDelete = null;
    target.mRlVideo = null;
    target.mTvRemark = null;
    target.mTvType = null;
  }
}
