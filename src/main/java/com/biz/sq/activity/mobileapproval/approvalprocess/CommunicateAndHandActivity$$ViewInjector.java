/*
 * Binds CommunicateAndHandActivity's comment box, reply-wait checkbox and submit button by id when
 * ButterKnife.inject(this) runs after setContentView, casting each found view to its field's type.
 * reset sets all three fields back to null. A missing id makes findRequiredView fail rather than
 * leave a field null.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CommunicateAndHandActivity$$ViewInjector<T extends CommunicateAndHandActivity> implements ButterKnife.Injector<T>  {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  @Override
  public void reset(final T target) {
    target.edit = null;
    target.checkBox = null;
    target.btnSubmit = null;
  }

}
