/*
 * Binds TravelMangeActivity's list view through ButterKnife: inject finds the required view with
 * id list and casts it into mRecyclerView, and reset clears that field.
 */
package com.biz.crm.ui.travelmanager;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class TravelMangeActivity$$ViewInjector<T extends TravelMangeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
    }
}
