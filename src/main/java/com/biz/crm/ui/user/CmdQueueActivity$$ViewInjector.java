/*
 * Binds the offline-queue screen's single `ListView` to `mListView`; `reset` clears it to null
 * again.
 */
package com.biz.crm.ui.user;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CmdQueueActivity$$ViewInjector<T extends com.biz.crm.ui.user.CmdQueueActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
  }
}
