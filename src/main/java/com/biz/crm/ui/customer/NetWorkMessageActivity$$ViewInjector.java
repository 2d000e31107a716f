/*
 * Binds the four views that NetWorkMessageActivity uses into its package-visible fields, and
 * clears them again. inject looks up each id in source and casts the view to the field's type.
 * reset nulls the same four fields.
 */
package com.biz.crm.ui.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class NetWorkMessageActivity$$ViewInjector<T extends NetWorkMessageActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if swipe_target is absent from the layout, and its message names
        // the field, so a renamed or removed id fails at bind time.
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        target.mLlSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    }

    @Override
    public void reset(T target) {
        // Dropping these references lets the views be released once the activity is unbound.
        target.mRecyclerView = null;
        target.mEditSearch = null;
        target.swipeToLoadLayout = null;
        target.mLlSearch = null;
    }
}
