/*
 * Binds the one recycler view of WorkExecuteManagerActivity from R.id.list, failing with the
 * quoted field name if it is absent, and nulls it in reset.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class WorkExecuteManagerActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.WorkExecuteManagerActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // init R.id.list
        View list_id_list = (View) finder.findRequiredView(source, R.id.list,
                "field 'mRecyclerView'");
        target.mRecyclerView = (SuperRecyclerView) finder.castView(list_id_list, R.id.list, "field 'mRecyclerView'");
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
    }
}
