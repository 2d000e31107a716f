/*
 * Binds the three header TextViews of MainAdapter.MainTitleHolder from a view tree and clears them
 * again. inject looks up each id in source, where findRequiredView fails if the view is absent,
 * then casts it into the holder field. reset nulls the same fields so the holder drops its view
 * references.
 */
package com.biz.core.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class MainAdapter$MainTitleHolder$$ViewInjector<T extends MainAdapter.MainTitleHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_plan, "field 'tvPlan'");
        target.tvPlan = finder.castView(view, R.id.tv_plan, "field 'tvPlan'");
        view = finder.findRequiredView(source, R.id.tv_finshed, "field 'tvFinished'");
        target.tvFinished = finder.castView(view, R.id.tv_finshed, "field 'tvFinished'");
        view = finder.findRequiredView(source, R.id.tv_finsh_rate, "field 'tvFinishedRate'");
        target.tvFinishedRate = finder.castView(view, R.id.tv_finsh_rate, "field 'tvFinishedRate'");
    }

    @Override
    public void reset(T target) {
        target.tvPlan = null;
        target.tvFinished = null;
        target.tvFinishedRate = null;
    }
}
