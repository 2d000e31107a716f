/*
 * Binds the two views a WorkDeptUserListActivity needs: the IndexableLayout under
 * R.id.indexableLayout and the ViewGroup under R.id.layout. inject fails if either id is missing
 * from the source, and reset sets both fields back to null.
 */
package com.biz.sq.activity.workcalender;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.biz.crm.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class WorkDeptUserListActivity$$ViewInjector<T extends WorkDeptUserListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indexableLayout, "field 'mIndexableLayout'");
    target.mIndexableLayout = finder.castView(view, R.id.indexableLayout, "field 'mIndexableLayout'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  @Override public void reset(T target) {
    target.mIndexableLayout = null;
    target.mLayout = null;
  }
}
