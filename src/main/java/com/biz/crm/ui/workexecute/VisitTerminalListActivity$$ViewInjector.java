/*
 * Binds the terminal list screen's five view fields. For each field, inject looks up its id in
 * source and casts the view to the field's type. reset sets the same five fields back to null so
 * the screen stops holding the views.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class VisitTerminalListActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.VisitTerminalListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from source, so every one of these ids must
        // exist in the inflated layout. The quoted field name only appears in that error message.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
        target.mBtnSearch = finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields that inject assigned.
        target.mRecyclerView = null;
        target.layout = null;
        target.swipeToLoadLayout = null;
        target.mEditSearch = null;
        target.mBtnSearch = null;
    }
}
