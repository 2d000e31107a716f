/*
 * Binds every view field of MyVisitActivity from a finder and source, and unbinds them again.
 * inject looks up each view by its resource id, casts it where the field has a narrower type than
 * View, and stores it on the target. For the four tab labels it also installs a click listener
 * that forwards to target.onViewClick. reset sets all fifteen fields back to null. inject must run
 * after the activity's content view is set, or the lookups fail.
 */
package com.biz.crm.ui.visit;

import android.view.View;

/**
 * Keyed by target type, so it works for MyVisitActivity and any subclass of it.
 */
public class MyVisitActivity$$ViewInjector<T extends com.biz.crm.ui.visit.MyVisitActivity> implements butterknife.ButterKnife.Injector<T> {

    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the id is absent from the source. The quoted description names the field in
        // that error message.
        view = finder.findRequiredView(source, com.biz.crm.R.id.swipe_target, "field 'recyclerView'");
        // Casts to the field's declared type, RecyclerView here, so a layout view of the wrong
        // class fails at bind time rather than at first use.
        target.recyclerView = finder.castView(view, com.biz.crm.R.id.swipe_target, "field 'recyclerView'");
        view = finder.findRequiredView(source, com.biz.crm.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, com.biz.crm.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, com.biz.crm.R.id.tv_today, "field 'mTvToday' and method 'onViewClick'");
        target.mTvToday = finder.castView(view, com.biz.crm.R.id.tv_today, "field 'mTvToday'");
        // Debouncing drops a rapid second click while the first is still being handled, so a
        // double tap switches the tab once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // All four tab labels share this one handler, which tells them apart by
                        // the clicked view's id.
                        target.onViewClick(p0);
                    }
                });
        view = finder.findRequiredView(source, com.biz.crm.R.id.tv_this_month, "field 'mTvThisMonth' and method 'onViewClick'");
        target.mTvThisMonth = finder.castView(view, com.biz.crm.R.id.tv_this_month, "field 'mTvThisMonth'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClick(p0);
                    }
                });
        view = finder.findRequiredView(source, com.biz.crm.R.id.tv_last_month, "field 'mTvLastMonth' and method 'onViewClick'");
        target.mTvLastMonth = finder.castView(view, com.biz.crm.R.id.tv_last_month, "field 'mTvLastMonth'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClick(p0);
                    }
                });
        view = finder.findRequiredView(source, com.biz.crm.R.id.tv_customer, "field 'mTvCustomer' and method 'onViewClick'");
        target.mTvCustomer = finder.castView(view, com.biz.crm.R.id.tv_customer, "field 'mTvCustomer'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClick(p0);
                    }
                });
        // The four underline fields and timeSearchTV are declared as plain View, so the found view
        // is stored without a cast.
        view = finder.findRequiredView(source, com.biz.crm.R.id.underline_today, "field 'lineToday'");
        target.lineToday = view;
        view = finder.findRequiredView(source, com.biz.crm.R.id.underline_this_month, "field 'lineThisMonth'");
        target.lineThisMonth = view;
        view = finder.findRequiredView(source, com.biz.crm.R.id.underline_last_month, "field 'lineLastMonth'");
        target.lineLastMonth = view;
        view = finder.findRequiredView(source, com.biz.crm.R.id.underline_customer, "field 'lineCustomer'");
        target.lineCustomer = view;
        view = finder.findRequiredView(source, com.biz.crm.R.id.layout, "field 'timeLayout'");
        target.timeLayout = finder.castView(view, com.biz.crm.R.id.layout, "field 'timeLayout'");
        view = finder.findRequiredView(source, com.biz.crm.R.id.time1, "field 'time1TV'");
        target.time1TV = finder.castView(view, com.biz.crm.R.id.time1, "field 'time1TV'");
        view = finder.findRequiredView(source, com.biz.crm.R.id.time2, "field 'time2TV'");
        target.time2TV = finder.castView(view, com.biz.crm.R.id.time2, "field 'time2TV'");
        view = finder.findRequiredView(source, com.biz.crm.R.id.btn_search, "field 'timeSearchTV'");
        target.timeSearchTV = view;
        view = finder.findRequiredView(source, com.biz.crm.R.id.tab_head, "field 'tabHead'");
        target.tabHead = finder.castView(view, com.biz.crm.R.id.tab_head, "field 'tabHead'");
    }

    /**
     * Lets the activity drop its view references; any field read after this returns null.
     */
    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.swipeToLoadLayout = null;
        target.mTvToday = null;
        target.mTvThisMonth = null;
        target.mTvLastMonth = null;
        target.mTvCustomer = null;
        target.lineToday = null;
        target.lineThisMonth = null;
        target.lineLastMonth = null;
        target.lineCustomer = null;
        target.timeLayout = null;
        target.time1TV = null;
        target.time2TV = null;
        target.timeSearchTV = null;
        target.tabHead = null;
    }
}
