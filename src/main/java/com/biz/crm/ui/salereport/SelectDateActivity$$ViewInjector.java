package com.biz.crm.ui.salereport;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

/**
 * Binds the single list view. findRequiredView throws, naming mRecyclerView, if activity_list
 * lacks R.id.list.
 */
public class SelectDateActivity$$ViewInjector<T extends SelectDateActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
    }
}
