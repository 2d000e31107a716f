/*
 * Header holder whose four public TextViews are bound from itemView in the constructor, so code
 * outside the package can fill them.
 */
package com.biz.crm.ui.workexecute.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class TrainADHeadViewHolder extends BaseViewHolder {
    @InjectView(R.id.trainNum)
    public TextView mTrainNum;
    @InjectView(R.id.trainBtNum)
    public TextView mTrainBtNum; 
    @InjectView(R.id.act_name)
    public TextView mActName;
    @InjectView(R.id.act_type)
    public TextView mActType;

    public TrainADHeadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this,itemView);
    }
}
