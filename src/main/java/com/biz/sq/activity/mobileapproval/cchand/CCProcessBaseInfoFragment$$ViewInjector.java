/*
 * Binds the base-info fragment's three views. inject finds the list, the submit button and the
 * floating action button by id in the source view, fails naming the field if one is missing, and
 * stores each cast view on the target. reset nulls all three so the fragment keeps no view after
 * its view is destroyed.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class CCProcessBaseInfoFragment$$ViewInjector<T extends CCProcessBaseInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.btnSubmit = null;
    target.fab = null;
  }
}
