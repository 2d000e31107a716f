/*
 * Binds the five views of the competitor customer list screen to AgentListActivity fields by
 * resource id, and clears them again. inject looks up each id in source with findRequiredView,
 * then casts the view to the field's declared type. The quoted field names label the error if a
 * lookup or cast fails, so the layout must hold every id with a matching view class. reset sets
 * the same five fields back to null.
 */
package com.biz.crm.ui.workexecute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class AgentListActivity$$ViewInjector<T extends AgentListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The RecyclerView is found under R.id.swipe_target, so the id and the field name
        // mRecyclerView differ.
        View view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
        view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        // The search "button" is the LinearLayout ll_search, which the activity makes clickable.
        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
        target.mBtnSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
        target.layout = null;
        target.swipeToLoadLayout = null;
        target.mEditSearch = null;
        target.mBtnSearch = null;
    }
}
