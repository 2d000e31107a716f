/*
 * Binds each view of one store row layout into the matching StoreViewHolder field, and clears
 * those fields again. inject looks up each id in the given source with findRequiredView, then
 * castView casts it to the field's declared type. Both calls get a quoted field description, which
 * ends up in the failure message. reset sets all seventeen fields back to null, so the holder no
 * longer refers to the row's views. StoreViewHolder's constructor calls ButterKnife.inject, which
 * in ButterKnife resolves to this injector by its generated name.
 */
package com.biz.crm.ui.store.showaddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * Generic over T, so the same binding serves StoreViewHolder and any subclass. It assigns the
 * holder's package-private fields directly, so it must stay in the holder's package.
 */
public class ShowAddressForStoreActivity$StoreViewHolder$$ViewInjector<T extends ShowAddressForStoreActivity.StoreViewHolder> implements ButterKnife.Injector<T> {
   /**
    * Runs the lookups in layout-id order, one pair of calls per field, writing each result
    * straight into target.
    */
   @Override
   public void inject(ButterKnife.Finder finder, T target, Object source) {
      // Each lookup is required: if source has no view with this id, ButterKnife's finder fails
      // with the quoted field name instead of leaving the field null.
      View mTvTypeView = (View)finder.findRequiredView(source, R.id.tv_type, "field \'mTvType\'");
      target.mTvType = (TextView)finder.castView(mTvTypeView, R.id.tv_type, "field \'mTvType\'");
      View mTextView = (View)finder.findRequiredView(source, R.id.text, "field \'mText\'");
      target.mText = (TextView)finder.castView(mTextView, R.id.text, "field \'mText\'");
      View mText1View = (View)finder.findRequiredView(source, R.id.text1, "field \'mText1\'");
      target.mText1 = (TextView)finder.castView(mText1View, R.id.text1, "field \'mText1\'");
      View mPhotoLayoutView = (View)finder.findRequiredView(source, R.id.photoLayout, "field \'mPhotoLayout\'");
      target.mPhotoLayout = (LinearLayout)finder.castView(mPhotoLayoutView, R.id.photoLayout, "field \'mPhotoLayout\'");
      View mText2View = (View)finder.findRequiredView(source, R.id.text2, "field \'mText2\'");
      target.mText2 = (TextView)finder.castView(mText2View, R.id.text2, "field \'mText2\'");
      View mText3View = (View)finder.findRequiredView(source, R.id.text3, "field \'mText3\'");
      target.mText3 = (TextView)finder.castView(mText3View, R.id.text3, "field \'mText3\'");
      View mIvVideoView = (View)finder.findRequiredView(source, R.id.iv_video, "field \'mIvVideo\'");
      target.mIvVideo = (ImageView)finder.castView(mIvVideoView, R.id.iv_video, "field \'mIvVideo\'");
      View mImgDeleteView = (View)finder.findRequiredView(source, R.id.img_delete, "field \'mImgDelete\'");
      target.mImgDelete = (ImageView)finder.castView(mImgDeleteView, R.id.img_delete, "field \'mImgDelete\'");
      View mRlVideoView = (View)finder.findRequiredView(source, R.id.rl_video, "field \'mRlVideo\'");
      target.mRlVideo = (RelativeLayout)finder.castView(mRlVideoView, R.id.rl_video, "field \'mRlVideo\'");
      View mTvRemarkView = (View)finder.findRequiredView(source, R.id.tv_remark, "field \'mTvRemark\'");
      target.mTvRemark = (TextView)finder.castView(mTvRemarkView, R.id.tv_remark, "field \'mTvRemark\'");
      View mText4View = (View)finder.findRequiredView(source, R.id.text4, "field \'mText4\'");
      target.mText4 = (TextView)finder.castView(mText4View, R.id.text4, "field \'mText4\'");
      View mText5View = (View)finder.findRequiredView(source, R.id.text5, "field \'mText5\'");
      target.mText5 = (TextView)finder.castView(mText5View, R.id.text5, "field \'mText5\'");
      View mPhotoLayout2View = (View)finder.findRequiredView(source, R.id.photoLayout2, "field \'mPhotoLayout2\'");
      target.mPhotoLayout2 = (LinearLayout)finder.castView(mPhotoLayout2View, R.id.photoLayout2, "field \'mPhotoLayout2\'");
      View mRlPhoto2View = (View)finder.findRequiredView(source, R.id.rl_photo2, "field \'mRlPhoto2\'");
      target.mRlPhoto2 = (RelativeLayout)finder.castView(mRlPhoto2View, R.id.rl_photo2, "field \'mRlPhoto2\'");
      View mLlVideoUploadView = (View)finder.findRequiredView(source, R.id.ll_video_upload, "field \'mLlVideoUpload\'");
      target.mLlVideoUpload = (LinearLayout)finder.castView(mLlVideoUploadView, R.id.ll_video_upload, "field \'mLlVideoUpload\'");
      View mIvVideoUploadView = (View)finder.findRequiredView(source, R.id.iv_video_upload, "field \'mIvVideoUpload\'");
      target.mIvVideoUpload = (ImageView)finder.castView(mIvVideoUploadView, R.id.iv_video_upload, "field \'mIvVideoUpload\'");
      // The id here is video_delete while the field is mIvVideoDelete, so renaming either one
      // means editing this pair of lines by hand.
      View mIvVideoDeleteView = (View)finder.findRequiredView(source, R.id.video_delete, "field \'mIvVideoDelete\'");
      target.mIvVideoDelete = (ImageView)finder.castView(mIvVideoDeleteView, R.id.video_delete, "field \'mIvVideoDelete\'");
   }

   /**
    * Undoes inject field for field, in the same order, so that after reset no field keeps a view
    * from the bound source.
    */
   @Override
   public void reset(T target) {
      target.mTvType = null;
      target.mText = null;
      target.mText1 = null;
      target.mPhotoLayout = null;
      target.mText2 = null;
      target.mText3 = null;
      target.mIvVideo = null;
      target.mImgDelete = null;
      target.mRlVideo = null;
      target.mTvRemark = null;
      target.mText4 = null;
      target.mText5 = null;
      target.mPhotoLayout2 = null;
      target.mRlPhoto2 = null;
      target.mLlVideoUpload = null;
      target.mIvVideoUpload = null;
      target.mIvVideoDelete = null;
   }
}
