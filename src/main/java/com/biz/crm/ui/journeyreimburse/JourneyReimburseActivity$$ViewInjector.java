/*
 * Looks up the required list view by id, assigns it to the activity's mRecyclerView field, and
 * nulls that field on reset; a layout without that id fails at inject.
 */
package com.biz.crm.ui.journeyreimburse;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class JourneyReimburseActivity$$ViewInjector<T extends JourneyReimburseActivity> implements ButterKnife.Injector<T> {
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
