/*
 * A list row that shows photos read-only under a single line of text. The constructor binds the
 * views, hides the second text line, and puts a PhotoView into the photo container with its
 * add-image entry turned off.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.photo.PhotoView;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActShowImageOnlyViewHolder extends BaseViewHolder {
    @InjectView(R.id.text)
    public TextView mText;
    @InjectView(R.id.text1)
    public TextView mText1;
    @InjectView(R.id.photoLayout)
    public LinearLayout mPhotoLayout;
    /**
     * Not injected; it is created in the constructor, so callers fill it with images after the
     * holder exists.
     */
    public PhotoView mPhotoView;

    public ActShowImageOnlyViewHolder(NewPhotoActivity mBaseActivity, View view) {
        super(view);
        ButterKnife.inject(this, view);
        // Only mText stays visible in this row; text1 exists in the layout but is hidden here.
        mText1.setVisibility(View.GONE);
        mPhotoView = new PhotoView(mBaseActivity, 3, 3, 0);
        // Turning off the add-image entry keeps the grid display-only, so users cannot add photos
        // from this row.
        mPhotoView.setIsShowAddImage(false);
        mPhotoLayout.addView(mPhotoView);
    }
}
