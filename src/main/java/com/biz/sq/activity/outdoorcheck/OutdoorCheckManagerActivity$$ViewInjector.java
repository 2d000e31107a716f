/*
 * Binds the view with id list to the activity's mRecyclerView field through ButterKnife's Finder
 * and sets the field back to null in reset.
 */
package com.biz.sq.activity.outdoorcheck;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class OutdoorCheckManagerActivity$$ViewInjector<T extends OutdoorCheckManagerActivity> implements ButterKnife.Injector<T>{
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // Required lookup: ButterKnife reports the field description if the layout has no view with
      // this id.
      view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
      target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    }

    @Override public void reset(T target) {
      target.mRecyclerView = null;
    }
  }
