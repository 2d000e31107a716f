/*
 * A read-only row for a recorded video with its answers. The constructor binds the views, then
 * disables both radio buttons and the checkbox so their states only display. It also resizes the
 * video container to a square that takes one third of the screen width, less a fixed margin.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActShowVideoViewHolder extends BaseViewHolder {
    @InjectView(R.id.iv_video)
    public ImageView mIvVideo;
    @InjectView(R.id.text)
    public TextView mText;
    @InjectView(R.id.text1)
    public TextView mText1;
    @InjectView(R.id.img_delete)
    public ImageView mImgDelete;
    @InjectView(R.id.rb1)
    public RadioButton mRb1;
    @InjectView(R.id.rb2)
    public RadioButton mRb2;
    @InjectView(R.id.radioGroup)
    public RadioGroup mRadioGroup;
    @InjectView(R.id.rl_video)
    public RelativeLayout mRlVideo;
    @InjectView(R.id.etDescription)
    public TextView etDescription;
    @InjectView(R.id.cb_has_adv)
    public CheckBox hasAdvCB;

    public ActShowVideoViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
        // The radio buttons and the checkbox only show the stored answers, so they are disabled.
        mRb1.setEnabled(false);
        mRb2.setEnabled(false);
        hasAdvCB.setEnabled(false);
        // This edits the params object the container already has, so the container needs layout
        // params at this point, as it gets from being inflated into a parent.
        ViewGroup.LayoutParams layoutParams = mRlVideo.getLayoutParams();
        // The width is the screen width minus 20dp in pixels, divided by 3 with integer division.
        // For example, on a 720px screen at density 2, (720 - 40) / 3 = 226, rounded down from
        // 226.67.
        layoutParams.width = (App.getScreenWidth() - Utils.dip2px(20.0F)) / 3;
        // Setting the height to the same value makes the container square, so three of them fit
        // across one row.
        layoutParams.height = (App.getScreenWidth() - Utils.dip2px(20.0F)) / 3;
    }
}
