/*
 * Binds the fragment's list and floating button fields to views from an inflated layout and clears
 * them again. inject finds each required id in the source and casts it to the field type, and
 * reset sets both fields back to null.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class HandProcessBaseInfo4Fragment$$ViewInjector<T extends HandProcessBaseInfo4Fragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.fab, "field 'fab'");
        target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
    }

    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.fab = null;
    }
}
