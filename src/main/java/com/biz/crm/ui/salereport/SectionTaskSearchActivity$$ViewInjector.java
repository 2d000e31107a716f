/*
 * Binds the four views of the stage-task search screen into the activity's fields and clears them
 * again. inject looks up each required id in the source, casts it to the field's type and assigns
 * it; reset sets the same four fields back to null.
 */
package com.biz.crm.ui.salereport;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class SectionTaskSearchActivity$$ViewInjector<T extends SectionTaskSearchActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout has no view with
        // this id, so a layout change shows up here rather than as a later null field.
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'");
        target.mLlFilter = finder.castView(view, R.id.ll_filter, "field 'mLlFilter'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
        target.mBtn = null;
        target.mLlFilter = null;
        target.mTvDate = null;
    }
}
