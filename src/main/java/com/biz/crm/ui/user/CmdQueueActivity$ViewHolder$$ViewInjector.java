/*
 * Binds a queue row's title, name and status text views into `CmdQueueActivity.ViewHolder`. All
 * three ids are required in the row layout, and each view is cast to `TextView`. `reset` sets all
 * three fields back to null.
 */
package com.biz.crm.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CmdQueueActivity$ViewHolder$$ViewInjector<T extends com.biz.crm.ui.user.CmdQueueActivity.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.name = null;
    target.status = null;
  }
}
