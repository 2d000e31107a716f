/*
 * Binds SaleDetailActivity's mList to the required view with id list and casts it to the field's
 * type. reset sets the field back to null.
 */
package com.biz.crm.ui.salereport;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.biz.crm.R;

public class SaleDetailActivity$$ViewInjector<T extends SaleDetailActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mList = null;
  }
}
