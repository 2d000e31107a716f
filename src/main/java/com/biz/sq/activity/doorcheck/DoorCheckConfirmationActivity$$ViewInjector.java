/*
 * Wires the activity's recycler view field to the view with id list on inject and sets it back to
 * null on reset, so the field is only usable between the two calls.
 */
package com.biz.sq.activity.doorcheck;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class DoorCheckConfirmationActivity$$ViewInjector <T extends DoorCheckConfirmationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
