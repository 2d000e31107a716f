/*
 * Binds the ReimbursementManagerActivity list to its mRecyclerView field. inject looks up the
 * required view with id list and casts it into the field, and reset sets the field back to null.
 */
package com.biz.crm.ui.reimbursement;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.biz.crm.R;

public class ReimbursementManagerActivity$$ViewInjector<T extends ReimbursementManagerActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the error message if no view with id list exists.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
