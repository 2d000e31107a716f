/*
 * Binds the view with id list, looked up through ButterKnife's Finder as a required view, into the
 * activity's mRecyclerView field. reset sets that field back to null.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class VisitRecordActivity$$ViewInjector<T extends VisitRecordActivity> implements ButterKnife.Injector<T> {


  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }


  @Override
  public void reset(T target) {
    target.mRecyclerView = null;

  }
}
