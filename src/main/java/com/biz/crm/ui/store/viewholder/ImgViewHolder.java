/*
 * Wraps the photo section added by addPhotoViewHolder, exposing two text views and a LinearLayout
 * that ButterKnife.inject fills in the constructor.
 */
package com.biz.crm.ui.store.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class ImgViewHolder extends BaseViewHolder {
    /**
     * Bound to id text4 although named mText1, and mText2 below to text5.
     */
    @InjectView(R.id.text4)
    public TextView mText1;

    @InjectView(R.id.text5)
    public TextView mText2;

    @InjectView(R.id.photoLayout2)
    public LinearLayout mPhotoLayout;

    public ImgViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }

}
