/*
 * Inflates the data header layout and exposes its eleven views as public fields for callers to
 * fill. Binding happens in the constructor through ButterKnife.
 */
package com.biz.crm.ui.fragment.main.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class MainDataHeaderViewHolder extends BaseViewHolder {
    @InjectView(R.id.tvHeader)
    public TextView mTvHeader;
    @InjectView(R.id.tv_today_count)
    public TextView mTvTodayCount;
    @InjectView(R.id.tv_today_money)
    public TextView mTvTodayMoney;
    @InjectView(R.id.tv_month_count)
    public TextView mTvMonthCount;
    @InjectView(R.id.tv_month_money)
    public TextView mTvMonthMoney;
    @InjectView(R.id.tv_plan)
    public TextView mTvPlan;
    @InjectView(R.id.tv_finshed)
    public TextView  mTvFinshed;
    @InjectView(R.id.tv_finsh_rate)
    public TextView mTvFinshRate;
    @InjectView(R.id.tv_last_finsh_rate)
    public TextView  mTvLastFinshRate;
    @InjectView(R.id.ll_title)
    public LinearLayout mLlTitle;
    @InjectView(R.id.ll_data_header_all_details)
    public LinearLayout llDataHeaderAllDetails;
    /**
     * Unlike the other holders here, this constructor is public, so a caller may pass an already
     * inflated view. That view must contain all eleven ids, or construction throws.
     */
    public MainDataHeaderViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }

    /**
     * Factory path: inflate main_data_header_layout with the given context, then construct, which
     * binds.
     */
    public static MainDataHeaderViewHolder createMainDataHeaderViewHolder(Context mContext) {
        MainDataHeaderViewHolder holder = new MainDataHeaderViewHolder(
                Utils.inflaterWithContext(mContext, R.layout.main_data_header_layout));
        return holder;
    }
}
