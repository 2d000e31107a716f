/*
 * View holder for a bill header view that exposes its seven TextViews as public fields for callers
 * to fill. The static factory inflates view_bill_header_layout with the given Context and wraps
 * it, and the constructor binds the fields at once.
 */
package com.biz.crm.ui.journeyreimburse.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class BillViewHolder extends BaseViewHolder {
    @InjectView(R.id.tv_journey)
    public TextView mTvJourney;
    @InjectView(R.id.tv_totla_amount)
    public TextView mTvTotlaAmount;
    @InjectView(R.id.tv_total_count)
    public TextView mTvTotalCount;
    @InjectView(R.id.tv_long_traffic)
    public TextView mTvLongTraffic;
    @InjectView(R.id.tv_traffic)
    public TextView mTvTraffic;
    @InjectView(R.id.tv_repast)
    public TextView mTvRepast;
    @InjectView(R.id.tv_other)
    public TextView mTvOther;


    public BillViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }

    /**
     * The returned holder's fields are already bound, so callers can set text on them right away.
     */
    public static BillViewHolder creatBillViewHolder(Context mContext) {
        View view = Utils.inflaterWithContext(mContext, R.layout.view_bill_header_layout);
        return new BillViewHolder(view);
    }
}
