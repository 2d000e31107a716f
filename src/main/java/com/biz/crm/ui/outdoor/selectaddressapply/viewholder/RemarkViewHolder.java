/*
 * Holder for the remark section; ButterKnife fills mTvRemark once the parent constructor has
 * stored the row view.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class RemarkViewHolder extends BaseViewHolder {
    @InjectView(R.id.tv_remark)
    public TextView mTvRemark;

    public RemarkViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
