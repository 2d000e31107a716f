/*
 * Binds the EditText with id edit into HandleApprovalDetailFragment's edit field and casts it, and
 * sets that field back to null on reset.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class HandleApprovalDetailFragment$$ViewInjector<T extends HandleApprovalDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (EditText) finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override public void reset(T target) {
    target.edit = null;
  }
}
