/*
 * Holds the header row of an activity check: a location label and its container, an activity type,
 * and two numeric text fields inside a count container.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActCheckHeadViewHolder extends BaseViewHolder {

    @InjectView(R.id.tv_localtion)
    public TextView mTvLocaltion;
    @InjectView(R.id.ll_localtion)
    public LinearLayout mLlLocaltion;
    @InjectView(R.id.tv_activity_type)
    public TextView mTvActivityType;
    @InjectView(R.id.ll_activity_num)
    public LinearLayout mLlActivityNum;
    @InjectView(R.id.tv_train_times_num)
    public TextView mTvTrainTimesNum;
    @InjectView(R.id.tv_train_bt_num)
    public TextView mTvTrainBtNum;

    public ActCheckHeadViewHolder(View view) {
        super(view);
        // Runs the matching injector, so every field above is non-null once the constructor
        // returns; a layout lacking any of these ids fails here.
        ButterKnife.inject(this, view);
    }
}
