/*
 * Binds the title and content edit fields of AddCustomerSupportActivity by id; findRequiredView
 * throws if either is absent. reset clears both, so the activity no longer holds the views.
 */
package com.biz.crm.ui.customersupport;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AddCustomerSupportActivity$$ViewInjector<T extends AddCustomerSupportActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = (EditText) finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
  }

  @Override public void reset(T target) {
    target.mEtTitle = null;
    target.mEtContent = null;
  }
}
