/*
 * Binds the four annotated views of an EnvironmentViewHolder with the same required lookup and
 * cast, and reset nulls those four fields. mPhotoView is not touched here; the holder's
 * constructor creates it after binding.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class EnvironmentViewHolder$$ViewInjector<T extends EnvironmentViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // viewPhoto has to be bound before the holder adds its PhotoView into it, which is why the
        // constructor injects first.
        view = (View) finder.findRequiredView(source, R.id.viewPhoto, "field 'mViewPhoto'");
        target.mViewPhoto = (LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'mViewPhoto'");
        view = (View) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
        target.mIvVideo = (ImageView) finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
        view = (View) finder.findRequiredView(source, R.id.img_delete, "field 'mImgDelete'");
        target.mImgDelete = (ImageView) finder.castView(view, R.id.img_delete, "field 'mImgDelete'");
        view = (View) finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
        target.mRlVideo = (RelativeLayout) finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    }

    @Override
    public void reset(T target) {
        target.mViewPhoto = null;
        target.mIvVideo = null;
        target.mImgDelete = null;
        target.mRlVideo = null;
    }
}
