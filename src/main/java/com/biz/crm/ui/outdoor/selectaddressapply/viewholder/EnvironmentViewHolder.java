/*
 * Holder for the environment section: binds its views, then builds a PhotoView for the given
 * activity and flag and places it inside mViewPhoto.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.photo.PhotoView;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class EnvironmentViewHolder extends BaseViewHolder {
    @InjectView(R.id.img_delete)
    public ImageView mImgDelete;
    @InjectView(R.id.iv_video)
    public ImageView mIvVideo;
    @InjectView(R.id.rl_video)
    public RelativeLayout mRlVideo;

    public PhotoView mPhotoView;
    @InjectView(R.id.viewPhoto)
    public LinearLayout mViewPhoto;

    public EnvironmentViewHolder(NewPhotoActivity mBaseActivity,View itemView,int mAdapterUniqueFlag) {
        super(itemView);
        // Binding first gives mViewPhoto a value; the addView below would fail on a null field
        // otherwise.
        ButterKnife.inject(this, itemView);
        mPhotoView=new PhotoView(mBaseActivity,3,3,mAdapterUniqueFlag);
        mViewPhoto.addView(mPhotoView);
    }
}
