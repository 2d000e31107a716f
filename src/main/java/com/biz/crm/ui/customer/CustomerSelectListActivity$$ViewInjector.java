/*
 * Binds the customer picker's list, search box, pull-to-refresh layout and search row to their
 * fields. inject looks each one up by id in the source and casts it to the field's type. reset
 * clears all four fields.
 */
package com.biz.crm.ui.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class CustomerSelectListActivity$$ViewInjector<T extends CustomerSelectListActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        View viewIgnore;

        // Each lookup is required: a missing id stops injection with an error naming the field,
        // before any later field is set.
        viewIgnore = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(viewIgnore, R.id.swipe_target,
                        "field 'mRecyclerView'");

        viewIgnore = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = (EditText) finder.castView(viewIgnore, R.id.edit_search, "field 'mEditSearch'");

        viewIgnore = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout,
                        "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(viewIgnore,
                        R.id.swipeToLoadLayout,
                        "field 'swipeToLoadLayout'");

        // mLlSearch is the row the activity makes clickable to start a refresh.
        viewIgnore = (View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        target.mLlSearch = (LinearLayout) finder.castView(viewIgnore, R.id.ll_search, "field 'mLlSearch'");
    }

    @Override
    public void reset(T target) {

        target.mRecyclerView = null;
        target.mEditSearch = null;
        target.swipeToLoadLayout = null;
        target.mLlSearch = null;
    }
}
