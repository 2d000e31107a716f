/*
 * Holds the views for one store-show info row and builds its photo and video area. The constructor
 * first lets ButterKnife fill the annotated fields from the item view. It then adds a PhotoView
 * into mPhotoLayout with its add-image control hidden, and inflates a video item into the same
 * container. It stores that item's title, description, play and image views in public fields for
 * the adapter to fill.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.photo.PhotoView;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActStoreShowInfoViewHolder extends BaseViewHolder {
    @InjectView(R.id.tv_localtion)
    public TextView mTvLocaltion;
    @InjectView(R.id.ll_localtion)
    public LinearLayout mLlLocaltion;
    @InjectView(R.id.tv_activity_num)
    public TextView mTvActivityNum;
    @InjectView(R.id.tv_terminal_name)
    public TextView mTvTerminalName;
    @InjectView(R.id.ll_terminal_name)
    public LinearLayout mLlTerminalName;
    @InjectView(R.id.tv_examine_person)
    public TextView mTvExaminePerson;
    @InjectView(R.id.tv_depart_name)
    public TextView mTvDepartName;
    @InjectView(R.id.viewPhoto)
    public LinearLayout mPhotoLayout;
    @InjectView(R.id.tv_remarks)
    public TextView mTvRemarks;
    @InjectView(R.id.ll_contract)
    public LinearLayout mLlContract;
    @InjectView(R.id.tv_contract_num)
    public TextView mTvContractNum;

    @InjectView(R.id.cb_show_store_status_1)
    public CheckBox cbShowStoreStatus1;
    @InjectView(R.id.cb_show_store_status_2)
    public CheckBox cbShowStoreStatus2;
    @InjectView(R.id.cb_show_store_status_3)
    public CheckBox cbShowStoreStatus3;
    @InjectView(R.id.cb_show_store_status_4)
    public CheckBox cbShowStoreStatus4;
    @InjectView(R.id.cb_show_store_status_5)
    public CheckBox cbShowStoreStatus5;
    @InjectView(R.id.cb_show_store_status_6)
    public CheckBox cbShowStoreStatus6;
    @InjectView(R.id.cb_show_store_status_7)
    public CheckBox cbShowStoreStatus7;

    /**
     * Created in the constructor and added to mPhotoLayout, so it is non-null for any holder built
     * through this constructor.
     */
    public PhotoView mPhotoView;

    /**
     * mBaseActivity supplies the context for both the PhotoView and the layout inflater.
     */
    public ActStoreShowInfoViewHolder(NewPhotoActivity mBaseActivity, View view) {
        super(view);
        // Must come before the lines below, because mPhotoLayout is null until injection assigns
        // it.
        ButterKnife.inject(this, view);
        mPhotoView = new PhotoView(mBaseActivity, 3, 3,0);
        // Hiding the add-image control leaves the photo grid only for display.
        mPhotoView.setIsShowAddImage(false);
        // Added before the video view, so inside the LinearLayout the photos come first and the
        // video item follows.
        mPhotoLayout.addView(mPhotoView);

        // attachToRoot is false, so the inflated view gets mPhotoLayout's layout params but is not
        // attached yet. The explicit addView on the next line attaches it. Passing true as well
        // would try to add it a second time.
        View videoView = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_check_ad_video, mPhotoLayout, false);
        mPhotoLayout.addView(videoView);

        // These four fields are declared below the constructor. Java field order does not matter,
        // and they are set here from inside the video item, not by injection.
        tvVideoViewName = (TextView) videoView.findViewById(R.id.tv_check_ad_video_title);
        tvVideoViewDesc = (TextView) videoView.findViewById(R.id.tv_check_ad_video_desc);
        ivVideoViewPlay = (ImageView) videoView.findViewById(R.id.iv_check_ad_video_play);
        ivVideoViewImage = (ImageView) videoView.findViewById(R.id.iv_check_ad_video_image);

        // The title reads "surroundings" and the description "(short video: 3-10 seconds)". Both
        // are fixed for every row.
        tvVideoViewName.setText("周边环境");
        tvVideoViewDesc.setText("(小视频:3-10秒)");
    }

    public TextView tvVideoViewName;
    public TextView tvVideoViewDesc;
    public ImageView ivVideoViewPlay;
    public ImageView ivVideoViewImage;
}
