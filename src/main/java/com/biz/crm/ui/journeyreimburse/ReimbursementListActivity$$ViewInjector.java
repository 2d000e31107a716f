/*
 * Binds ReimbursementListActivity's views to its fields by resource ID and clears them again.
 * inject looks up each ID in source, casts the view to the field's type and stores it on target.
 * reset sets the same four fields back to null, so inject must run before the activity touches
 * them.
 */
package com.biz.crm.ui.journeyreimburse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class ReimbursementListActivity$$ViewInjector<T extends ReimbursementListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops inject with an error naming the quoted field when the ID is
        // absent, so all four views must exist in the layout.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.layout, "field 'searchLayout'");
        target.searchLayout = finder.castView(view, R.id.layout, "field 'searchLayout'");
        view = finder.findRequiredView(source, R.id.search_line, "field 'line'");
        target.line = view;
    }

    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.swipeToLoadLayout = null;
        target.searchLayout = null;
        target.line = null;
    }
}
