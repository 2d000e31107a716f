/*
 * Binds the single EditText field edit of CommunicateApprovalDetailFragment from the inflated
 * layout on inject, and sets it back to null on reset, which the fragment calls in onDestroyView.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CommunicateApprovalDetailFragment$$ViewInjector<T extends CommunicateApprovalDetailFragment> implements ButterKnife.Injector<T>  {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override
  public void reset(final T target) {
    target.edit = null;
  }

}
