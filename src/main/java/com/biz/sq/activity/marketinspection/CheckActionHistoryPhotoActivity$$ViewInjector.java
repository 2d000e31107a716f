/*
 * Binds the activity's single list view: inject finds the required view with id list, casts it and
 * stores it in mSuperRecyclerView, and reset sets that field back to null so the activity stops
 * holding the view.
 */
package com.biz.sq.activity.marketinspection;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class CheckActionHistoryPhotoActivity$$ViewInjector<T extends com
        .biz.sq.activity.marketinspection.CheckActionHistoryPhotoActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mSuperRecyclerView'");
        target.mSuperRecyclerView = finder.castView(view, R.id.list, "field 'mSuperRecyclerView'");
    }

    @Override
    public void reset(T target) {
        target.mSuperRecyclerView = null;
    }
}
