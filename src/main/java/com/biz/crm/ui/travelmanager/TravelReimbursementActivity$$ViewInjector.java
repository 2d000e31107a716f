/*
 * Binds the activity's list, search field and search-row fields to their views by resource id and
 * casts each view to its field's type. `findRequiredView` fails when an id is missing from
 * `source`. `reset` clears the same three fields to null.
 */
package com.biz.crm.ui.travelmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class TravelReimbursementActivity$$ViewInjector<T extends com.biz.crm.ui.travelmanager.TravelReimbursementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    // The search "button" field is the `ll_search` layout itself, so the activity treats the whole
    // row as the click target.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.ll_search, "field 'mBtnSearch'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
  }
}
