/*
 * Binds the list, the button, the filter row and the date label of a
 * SalerReportSelectPeopleActivity to its fields by looking each id up through the ButterKnife
 * Finder and casting to the field's type, and nulls them again in reset.
 */
package com.biz.crm.ui.salereport;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class SalerReportSelectPeopleActivity$$ViewInjector<T extends com.biz.crm.ui.salereport.SalerReportSelectPeopleActivity> implements butterknife.ButterKnife.Injector<T> {
    @Override

    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
        target.mBtn = (Button) finder.castView(view, R.id.btn, "field 'mBtn'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'");
        target.mLlFilter = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'mLlFilter'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    }

    @Override
    public void reset(T target) {
        // Clears the same four fields that inject sets, in the same order.
        target.mRecyclerView = null;
        target.mBtn = null;
        target.mLlFilter = null;
        target.mTvDate = null;
    }
}
