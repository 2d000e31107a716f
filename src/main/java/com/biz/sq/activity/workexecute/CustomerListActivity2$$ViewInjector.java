/*
 * Connects CustomerListActivity2's recycler list, search box and search button to the activity's
 * fields. inject finds each view by its resource id through the ButterKnife finder and casts it to
 * the field's declared type. reset nulls the same three fields so the activity drops its view
 * references.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CustomerListActivity2$$ViewInjector<T extends com.biz.sq.activity.workexecute.CustomerListActivity2> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ============= Field view for resource id: `list`
        view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = (com.biz.crm.widget.recycler.SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");


        // ============= Field view for resource id: `edit_search`
        view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = (android.widget.EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");


        // ============= Field view for resource id: `btn_search`
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
        target.mBtnSearch = (android.support.v7.widget.AppCompatImageView) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");

    }

    @Override
    public void reset(final T target) {
        target.mRecyclerView = null;

        target.mEditSearch = null;

        target.mBtnSearch = null;

    }
}
