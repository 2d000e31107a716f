/*
 * Binds ContractSelectActivity's two view fields. inject finds each required view by id in the
 * source, casts it to the field's type and assigns it. reset sets both fields back to null.
 */
package com.biz.crm.ui.workexecute;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class ContractSelectActivity$$ViewInjector<T extends ContractSelectActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The text names the field, so ButterKnife's error message says which binding failed if
        // the id is not in the layout.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
