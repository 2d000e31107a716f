/*
 * Binds the list, search box and search button of CustomerListActivity by resource id, casting
 * each view to its field's type; reset clears them again.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CustomerListActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.CustomerListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the activity_list_search layout must contain list, edit_search
    // and ll_search or binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
  }

  /**
   * Undoes inject by nulling the same three fields.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
  }
}
