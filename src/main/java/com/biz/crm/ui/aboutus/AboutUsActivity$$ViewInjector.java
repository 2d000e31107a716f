/*
 * Binds the phone-number and version text views of AboutUsActivity by resource id. It fails with
 * the quoted field name if either view is missing or of another type.
 */
package com.biz.crm.ui.aboutus;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AboutUsActivity$$ViewInjector<T extends com.biz.crm.ui.aboutus.AboutUsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.phoneNumber, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phoneNumber, "field 'phone'");
    view = (View) finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = (TextView) finder.castView(view, R.id.version, "field 'version'");
  }

  /**
   * Clears both references after unbinding.
   */
  @Override public void reset(T target) {
    target.phone = null;
    target.version = null;
  }
}
