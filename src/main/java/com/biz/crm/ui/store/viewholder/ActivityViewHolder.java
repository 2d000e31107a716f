/*
 * Holds the widgets of one activity item view as public fields so code such as
 * addActivityViewHolder's callers can fill them directly. The constructor passes the view to
 * BaseViewHolder, then ButterKnife.inject fills every @InjectView field below by id from that same
 * view.
 */
package com.biz.crm.ui.store.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActivityViewHolder extends BaseViewHolder {

    @InjectView(R.id.tv_activity_num)
    public TextView mTvActivityNum;

    @InjectView(R.id.tv_company)
    public TextView mTvCompany;

    @InjectView(R.id.ll_activity_num)
    public LinearLayout mLlActivityNum;


    @InjectView(R.id.tv_localtion)
    public TextView mTvLocaltion;

    @InjectView(R.id.ll_localtion)
    public LinearLayout mLlLocaltion;


    @InjectView(R.id.iv_minus)
    public ImageView mIvMinus;

    @InjectView(R.id.iv_add)
    public ImageView mIvAdd;

    @InjectView(R.id.tv_store)
    public TextView mTvStore;

    @InjectView(R.id.iv_ad1)
    public ImageView mIvAd1;

    @InjectView(R.id.iv_ad)
    public ImageView mIvAd;


    @InjectView(R.id.tv_activity_type)
    public TextView mTvActivityType;

    @InjectView(R.id.iv_activity_type)
    public ImageView mIvActivityType;

    @InjectView(R.id.ll_activity_type)
    public LinearLayout mLlActivityType;


    @InjectView(R.id.tv_num)
    public TextView mTvNum;

    @InjectView(R.id.ll_door_message)
    public LinearLayout mLlDoorMessage;

    @InjectView(R.id.ll_activity_my_location)
    public LinearLayout llMyLocation;

    @InjectView(R.id.tv_activity_my_location)
    public TextView tvMyLocation;


    /**
     * The fields are null until ButterKnife.inject returns. The view passed in must contain every
     * annotated id, or inject throws before the holder is usable.
     */
    public ActivityViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }
}
