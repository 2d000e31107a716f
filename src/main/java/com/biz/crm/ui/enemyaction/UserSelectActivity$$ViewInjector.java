/*
 * Binds the six view fields of UserSelectActivity to the views in its inflated layout, and clears
 * them again. inject looks up each view by id in the source and casts it to the field's type. The
 * quoted field name only appears in the error reported when a view is missing or has the wrong
 * type. reset sets every bound field back to null, so the activity stops holding those views.
 */
package com.biz.crm.ui.enemyaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class UserSelectActivity$$ViewInjector<T extends com.biz.crm.ui.enemyaction.UserSelectActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null, so the layout must contain every one
        // of these ids before inject runs.
        view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        target.mLlSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
        view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLayout = (LinearLayout) finder.castView(view, R.id.layout, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'submitBtn'");
        target.submitBtn = (Button) finder.castView(view, R.id.btnSubmit, "field 'submitBtn'");
    }

    @Override public void reset(T target) {
        target.mEditSearch = null;
        target.mLlSearch = null;
        target.mLayout = null;
        target.mRecyclerView = null;
        target.swipeToLoadLayout = null;
        target.submitBtn = null;
    }
}
