/*
 * Fills the six TextView fields of a list row holder on the stage-task search screen from its item
 * view, and clears them on reset. Each id is required, so a row layout without one of them fails
 * during injection, and the error names the quoted field. inject runs once per holder, when
 * SectionTaskSearchActivity.ViewHolder's constructor calls ButterKnife.inject, and the adapter's
 * convert then only writes text into the bound fields.
 */
package com.biz.crm.ui.salereport;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class SectionTaskSearchActivity$ViewHolder$$ViewInjector<T extends SectionTaskSearchActivity.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.tv_task_num, "field 'mTvTaskNum'");
        target.mTvTaskNum = finder.castView(view, R.id.tv_task_num, "field 'mTvTaskNum'");
        view = finder.findRequiredView(source, R.id.tv_task_amount, "field 'mTvTaskAmount'");
        target.mTvTaskAmount = finder.castView(view, R.id.tv_task_amount, "field 'mTvTaskAmount'");
        view = finder.findRequiredView(source, R.id.tv_actual_num, "field 'mTvActualNum'");
        target.mTvActualNum = finder.castView(view, R.id.tv_actual_num, "field 'mTvActualNum'");
        view = finder.findRequiredView(source, R.id.tv_actual_amount, "field 'mTvActualAmount'");
        target.mTvActualAmount = finder.castView(view, R.id.tv_actual_amount, "field 'mTvActualAmount'");
        view = finder.findRequiredView(source, R.id.tv_finsh_rate, "field 'mTvFinshRate'");
        target.mTvFinshRate = finder.castView(view, R.id.tv_finsh_rate, "field 'mTvFinshRate'");
    }

    /**
     * Nulls exactly the six fields that inject set, so adding a bound view means updating both
     * methods.
     */
    @Override
    public void reset(T target) {
        target.mTvType = null;
        target.mTvTaskNum = null;
        target.mTvTaskAmount = null;
        target.mTvActualNum = null;
        target.mTvActualAmount = null;
        target.mTvFinshRate = null;
    }
}
