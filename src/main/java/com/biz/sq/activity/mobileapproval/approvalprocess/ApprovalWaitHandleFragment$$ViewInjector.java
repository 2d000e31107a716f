/*
 * Binds the three views ApprovalWaitHandleFragment uses. inject looks up the search box, the
 * search button and the list by id in the inflated layout and casts each one to its field's type.
 * reset sets the same three fields back to null. ButterKnife.inject(this, view) in the fragment's
 * onCreateView is what runs inject.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class ApprovalWaitHandleFragment$$ViewInjector<T extends ApprovalWaitHandleFragment> implements ButterKnife.Injector<T>  {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override
  public void reset(final T target) {
    target.editSearch = null;
    target.btnSearch = null;
    target.mRecyclerView = null;
  }

}
