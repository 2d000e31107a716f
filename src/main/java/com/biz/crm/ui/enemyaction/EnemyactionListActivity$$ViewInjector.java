/*
 * Binds the list screen's recycler view, outer layout, pull-to-refresh container, search box and
 * search button from the given source into the activity's fields, and sets them back to null on
 * reset. Each lookup is required, so if the layout lacks any of these ids, inject throws instead
 * of leaving a field null. The quoted field name is used only in that error message.
 */
package com.biz.crm.ui.enemyaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class EnemyactionListActivity$$ViewInjector<T extends EnemyactionListActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    // castView casts to the field's declared type, here LinearLayout, so an id that points at
    // another kind of widget fails at this point.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
  }

  @Override
  public void reset(T target) {
    // Clearing every field lets the activity drop its view references after unbinding.
    target.mRecyclerView = null;
    target.layout = null;
    target.swipeToLoadLayout = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
  }
}
