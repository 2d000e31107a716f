/*
 * Holder for the company section: the constructor passes the row view to the BaseViewHolder
 * parent, then ButterKnife fills the ten public annotated fields from it, so the activity can read
 * or set those views directly.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyViewHolder extends BaseViewHolder {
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
    @InjectView(R.id.tv_activity_type)
    public TextView mTvActivityType;
    @InjectView(R.id.iv_activity_type)
    public ImageView mIvActivityType;
    @InjectView(R.id.ll_activity_type)
    public LinearLayout mLlActivityType;
    @InjectView(R.id.iv_contract_search)
    public ImageView mIvcontractSearch;
    @InjectView(R.id.tv_contract_num)
    public TextView mTvContractNum;

    public CompanyViewHolder(View itemView) {
        super(itemView);
        // Must follow super(itemView); if any annotated id is absent from itemView, construction
        // fails here.
        ButterKnife.inject(this, itemView);
    }
}
