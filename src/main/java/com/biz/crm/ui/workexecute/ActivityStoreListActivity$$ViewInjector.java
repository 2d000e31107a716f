/*
 * Binds ActivityStoreListActivity's search box, search button container, outer layout, recycler
 * list and list wrapper by resource id. inject fails if any of the five views is missing or has a
 * different widget type, and reset nulls the same five fields so the activity drops its references
 * to the views.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class ActivityStoreListActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.ActivityStoreListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
        view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
        // Both list and super_list are required. The activity uses only mRecyclerView, but a
        // layout without super_list still fails here.
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.super_list, "field 'mSuperList'");
        target.mSuperList = finder.castView(view, R.id.super_list, "field 'mSuperList'");
    }

    /**
     * Must null exactly the fields that inject assigned above.
     */
    @Override
    public void reset(T target) {
        target.mEditSearch = null;
        target.mLlSearch = null;
        target.mLayout = null;
        target.mRecyclerView = null;
        target.mSuperList = null;
    }
}
