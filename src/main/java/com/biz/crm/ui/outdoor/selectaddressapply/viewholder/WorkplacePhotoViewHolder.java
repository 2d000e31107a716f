/*
 * Holder for the workplace photo section: binds its views, then creates a PhotoView for the
 * activity and the given flag and adds it to mPhotoLayout.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.photo.PhotoView;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class WorkplacePhotoViewHolder extends BaseViewHolder {

    @InjectView(R.id.text)
    public TextView mText;
    @InjectView(R.id.text1)
    public TextView mText1;
    @InjectView(R.id.photoLayout)
    public LinearLayout mPhotoLayout;
    public PhotoView mPhotoView;

    public WorkplacePhotoViewHolder(NewPhotoActivity mBaseActivity,View itemView,int mAdapterUniqueFlag) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // Created after inject so that mPhotoLayout is non-null; the base activity passes 888 as
        // the flag.
        mPhotoView=new PhotoView(mBaseActivity,3,3,mAdapterUniqueFlag);
        mPhotoLayout.addView(mPhotoView);
    }
}
