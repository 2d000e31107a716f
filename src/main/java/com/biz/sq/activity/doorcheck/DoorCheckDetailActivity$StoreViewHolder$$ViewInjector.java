/*
 * Binds the views of a DoorCheckDetailActivity.StoreViewHolder row to its fields, and later clears
 * them. inject looks up seventeen view ids in the source through the ButterKnife Finder and casts
 * each view into the matching holder field. reset sets those same fields back to null.
 * ButterKnife.inject in the holder's constructor is what calls inject, so the ids and fields here
 * have to stay in step with the holder's @InjectView annotations.
 */
package com.biz.sq.activity.doorcheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * The generic bound T lets one injector serve the holder or any subclass of it. The fields it
 * writes are package-private, so this class has to stay in the holder's package.
 */
public class DoorCheckDetailActivity$StoreViewHolder$$ViewInjector<T extends DoorCheckDetailActivity.StoreViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, final Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
        view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
        target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
        view = finder.findRequiredView(source, R.id.photoLayout, "field 'mPhotoLayout'");
        target.mPhotoLayout = finder.castView(view, R.id.photoLayout, "field 'mPhotoLayout'");
        view = finder.findRequiredView(source, R.id.text2, "field 'mText2'");
        target.mText2 = finder.castView(view, R.id.text2, "field 'mText2'");
        view = finder.findRequiredView(source, R.id.text3, "field 'mText3'");
        target.mText3 = finder.castView(view, R.id.text3, "field 'mText3'");
        view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
        target.mIvVideo = finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'mImgDelete'");
        target.mImgDelete = finder.castView(view, R.id.img_delete, "field 'mImgDelete'");
        view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
        target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
        view = finder.findRequiredView(source, R.id.text4, "field 'mText4'");
        target.mText4 = finder.castView(view, R.id.text4, "field 'mText4'");
        view = finder.findRequiredView(source, R.id.text5, "field 'mText5'");
        target.mText5 = finder.castView(view, R.id.text5, "field 'mText5'");
        view = finder.findRequiredView(source, R.id.photoLayout2, "field 'mPhotoLayout2'");
        target.mPhotoLayout2 = finder.castView(view, R.id.photoLayout2, "field 'mPhotoLayout2'");
        view = finder.findRequiredView(source, R.id.rl_photo2, "field 'mRlPhoto2'");
        target.mRlPhoto2 = finder.castView(view, R.id.rl_photo2, "field 'mRlPhoto2'");
        view = finder.findRequiredView(source, R.id.ll_video_upload, "field 'mLlVideoUpload'");
        target.mLlVideoUpload = finder.castView(view, R.id.ll_video_upload, "field 'mLlVideoUpload'");
        view = finder.findRequiredView(source, R.id.iv_video_upload, "field 'mIvVideoUpload'");
        target.mIvVideoUpload = finder.castView(view, R.id.iv_video_upload, "field 'mIvVideoUpload'");
        // The id video_delete does not share the field's name, so renaming either side means
        // changing both the id string here and the annotation on the holder.
        view = finder.findRequiredView(source, R.id.video_delete, "field 'mIvVideoDelete'");
        target.mIvVideoDelete = finder.castView(view, R.id.video_delete, "field 'mIvVideoDelete'");
    }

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
