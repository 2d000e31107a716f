/*
 * Holds the header shown above the sales lists, with three public text views for customer name,
 * total quantity and total amount, bound by ButterKnife in the constructor.
 * newSaleDetailViewHolder inflates view_sale_detail_header against the given parent and wraps it.
 * The sales activities then add its itemView to their adapter as a header and write the texts
 * directly.
 */
package com.biz.crm.ui.salereport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class SaleDetailViewHolder extends BaseViewHolder {
    @InjectView(R.id.customName) public TextView mCustomName;
    @InjectView(R.id.totalNum) public TextView mTotalNum;
    @InjectView(R.id.totalsLimit) public TextView mTotalsLimit;

    public SaleDetailViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }

    public static SaleDetailViewHolder newSaleDetailViewHolder(ViewGroup mView) {
        return new SaleDetailViewHolder(Utils.inflater(mView,
                R.layout.view_sale_detail_header));
    }
}
