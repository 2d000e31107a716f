/*
 * Binds the activity's list field to the view with id list found in the given source, failing if
 * it is absent, and clears the field again on reset.
 */
package com.biz.sq.activity.temporary;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class TemporaryCollectionActivity$$ViewInjector<T extends TemporaryCollectionActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void reset(T target) {
    target.list = null;
  }
}
