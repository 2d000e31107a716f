/*
 * Binds five views of the dealer list screen by id into the activity's fields, each through
 * findRequiredView followed by a cast to the field's declared type, and nulls all five on reset.
 */
package com.biz.crm.ui.workexecute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class VisitDealerListActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.VisitDealerListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The recycler list lives under swipe_target, the id SwipeToLoadLayout expects for its content
    // child, so mRecyclerView is taken from that id rather than from a list id.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    // The search button is the ll_search layout, so it is cast to LinearLayout and the activity's
    // click handling applies to that whole row.
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
    target.mBtnSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.layout = null;
    target.swipeToLoadLayout = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
  }
}
