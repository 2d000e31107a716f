/*
 * Binds the six views that WaitTrainActivityListActivity reads into its fields, and clears them
 * again in reset. The views are the search box, the search icon, the search row, the outer layout,
 * the recycler list and the list's container. inject must run after the content view is set,
 * because each lookup uses findRequiredView. That call fails, quoting the field description, when
 * the id is missing. castView then casts the found view to the field's declared type. reset nulls
 * the same six fields so the activity no longer holds the views.
 */
package com.biz.crm.ui.workexecute;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class WaitTrainActivityListActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.WaitTrainActivityListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // init R.id.edit_search
        View edit_search_id_edit_search = (View) finder.findRequiredView(source, R.id.edit_search,
                "field 'mEditSearch'");
        // If the view at R.id.edit_search is not an EditText, castView fails here and again names
        // mEditSearch.
        target.mEditSearch = (EditText) finder.castView(edit_search_id_edit_search, R.id.edit_search, "field 'mEditSearch'");
        // init R.id.btn_search
        View btn_search_id_btn_search = (View) finder.findRequiredView(source, R.id.btn_search,
                "field 'mBtnSearch'");
        target.mBtnSearch = (AppCompatImageView) finder.castView(btn_search_id_btn_search, R.id.btn_search, "field 'mBtnSearch'");
        // init R.id.ll_search
        View ll_search_id_ll_search = (View) finder.findRequiredView(source, R.id.ll_search,
                "field 'mLlSearch'");
        target.mLlSearch = (LinearLayout) finder.castView(ll_search_id_ll_search, R.id.ll_search, "field 'mLlSearch'");
        // init R.id.layout
        View layout_id_layout = (View) finder.findRequiredView(source, R.id.layout,
                "field 'mLayout'");
        target.mLayout = (LinearLayout) finder.castView(layout_id_layout, R.id.layout, "field 'mLayout'");
        // init R.id.list
        View list_id_list = (View) finder.findRequiredView(source, R.id.list,
                "field 'mRecyclerView'");
        // R.id.list must be a SuperRecyclerView, because the activity calls its layout-manager and
        // decoration methods right after injection.
        target.mRecyclerView = (SuperRecyclerView) finder.castView(list_id_list, R.id.list, "field 'mRecyclerView'");
        // init R.id.super_list
        View super_list_id_super_list = (View) finder.findRequiredView(source, R.id.super_list,
                "field 'mSuperList'");
        target.mSuperList = (RelativeLayout) finder.castView(super_list_id_super_list, R.id.super_list, "field 'mSuperList'");
    }

    @Override
    public void reset(T target) {
        target.mEditSearch = null;
        target.mBtnSearch = null;
        target.mLlSearch = null;
        target.mLayout = null;
        target.mRecyclerView = null;
        target.mSuperList = null;
    }
}
