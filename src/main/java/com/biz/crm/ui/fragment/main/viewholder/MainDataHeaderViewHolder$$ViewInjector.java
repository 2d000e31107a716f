/*
 * Binds eleven views of a MainDataHeaderViewHolder, nine TextView fields and two LinearLayout
 * fields, and clears the same eleven in reset. Each is a required lookup in the source view
 * followed by a cast to the field's type.
 */
package com.biz.crm.ui.fragment.main.viewholder;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class MainDataHeaderViewHolder$$ViewInjector<T extends MainDataHeaderViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each field is set independently, so order matters only because the first failing lookup
        // throws and leaves every later field unset.
        target.mTvHeader = finder.castView(finder.findRequiredView(source, R.id.tvHeader, "field 'mTvHeader'"), R.id.tvHeader, "field 'mTvHeader'");
        target.mTvTodayCount = finder.castView(finder.findRequiredView(source, R.id.tv_today_count, "field 'mTvTodayCount'"), R.id.tv_today_count, "field 'mTvTodayCount'");
        target.mTvTodayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_today_money, "field 'mTvTodayMoney'"), R.id.tv_today_money, "field 'mTvTodayMoney'");
        target.mTvMonthCount = finder.castView(finder.findRequiredView(source, R.id.tv_month_count, "field 'mTvMonthCount'"), R.id.tv_month_count, "field 'mTvMonthCount'");
        target.mTvMonthMoney = finder.castView(finder.findRequiredView(source, R.id.tv_month_money, "field 'mTvMonthMoney'"), R.id.tv_month_money, "field 'mTvMonthMoney'");
        target.mTvPlan = finder.castView(finder.findRequiredView(source, R.id.tv_plan, "field 'mTvPlan'"), R.id.tv_plan, "field 'mTvPlan'");
        target.mTvFinshed = finder.castView(finder.findRequiredView(source, R.id.tv_finshed, "field 'mTvFinshed'"), R.id.tv_finshed, "field 'mTvFinshed'");
        target.mTvFinshRate = finder.castView(finder.findRequiredView(source, R.id.tv_finsh_rate, "field 'mTvFinshRate'"), R.id.tv_finsh_rate, "field 'mTvFinshRate'");
        target.mTvLastFinshRate = finder.castView(finder.findRequiredView(source, R.id.tv_last_finsh_rate, "field 'mTvLastFinshRate'"), R.id.tv_last_finsh_rate, "field 'mTvLastFinshRate'");
        // castView here targets LinearLayout, so ll_title must name a LinearLayout, or a subclass,
        // in the layout, or binding throws.
        target.mLlTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'");
        // The same rule holds for the details container. Both layouts are bound after all the text
        // views, so a text-view failure leaves them null.
        target.llDataHeaderAllDetails = finder.castView(finder.findRequiredView(source, R.id.ll_data_header_all_details, "field 'llDataHeaderAllDetails'"), R.id.ll_data_header_all_details, "field 'llDataHeaderAllDetails'");
    }

    @Override
    public void reset(T target) {
        // reset must clear every field that inject set, all eleven, so no view of a discarded
        // layout stays referenced through this holder.
        target.mTvHeader = null;
        target.mTvTodayCount = null;
        target.mTvTodayMoney = null;
        target.mTvMonthCount = null;
        target.mTvMonthMoney = null;
        target.mTvPlan = null;
        target.mTvFinshed = null;
        target.mTvFinshRate = null;
        target.mTvLastFinshRate = null;
        target.mLlTitle = null;
        target.llDataHeaderAllDetails = null;
    }
}
