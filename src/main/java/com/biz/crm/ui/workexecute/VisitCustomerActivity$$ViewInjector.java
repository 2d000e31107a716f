/*
 * Looks up the required list view in the source, casts it to SuperRecyclerView and stores it in
 * the activity's mRecyclerView. reset sets that field back to null.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class VisitCustomerActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.VisitCustomerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
