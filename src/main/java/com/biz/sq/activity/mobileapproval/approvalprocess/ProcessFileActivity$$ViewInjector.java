/*
 * Binds the list view into the target activity's mRecyclerView field by resource id, failing if
 * R.id.list is missing, and nulls it on reset.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class ProcessFileActivity$$ViewInjector<T extends com.biz.sq.activity.mobileapproval.approvalprocess.ProcessFileActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    }

    @Override
    public void reset(T target) {

        // Releases the view reference; inject must run again before the list is used.
        target.mRecyclerView = null;
    }

}
