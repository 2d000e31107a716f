/*
 * Binds the view with id list in the activity's layout to CustomerInfoActivity's mRecyclerView
 * field on inject, failing if that view is missing, and sets the field back to null on reset.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class CustomerInfoActivity$$ViewInjector<T extends CustomerInfoActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
      target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    }

    @Override public void reset(T target) {
      target.mRecyclerView = null;
    }
}
