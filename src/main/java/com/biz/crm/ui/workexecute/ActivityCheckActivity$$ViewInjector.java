/*
 * Binds the SuperRecyclerView with id list into ActivityCheckActivity.mRecyclerView, failing at
 * inject if the view is missing or of another type, and nulls it again on reset.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class ActivityCheckActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.ActivityCheckActivity> implements ButterKnife.Injector<T> {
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
