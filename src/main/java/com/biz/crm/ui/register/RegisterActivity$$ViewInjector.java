/*
 * Connects RegisterActivity to its layout: inject looks up each view by id in the given source,
 * casts it to the type of the matching field and assigns it, and reset clears those same fields
 * again. The button with id btnLogin also gets a click listener that calls the activity's
 * onViewClicked, so registration starts from here. Both methods cover the same fourteen fields, so
 * adding a field to one should mean adding it to the other.
 */
package com.biz.crm.ui.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.biz.crm.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the passed description when an id is absent, so every layout id
   * listed here must exist in the inflated layout or injection stops at that field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etFullName, "field 'etFullName'");
    target.etFullName = finder.castView(view, R.id.etFullName, "field 'etFullName'");
    view = finder.findRequiredView(source, R.id.icon_delete, "field 'iconDelete'");
    target.iconDelete = finder.castView(view, R.id.icon_delete, "field 'iconDelete'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.etPwd2, "field 'etPwd2'");
    target.etPwd2 = finder.castView(view, R.id.etPwd2, "field 'etPwd2'");
    view = finder.findRequiredView(source, R.id.icon2, "field 'icon2'");
    target.icon2 = finder.castView(view, R.id.icon2, "field 'icon2'");
    view = finder.findRequiredView(source, R.id.etBusinessLicense, "field 'etBusinessLicense'");
    target.etBusinessLicense = finder.castView(view, R.id.etBusinessLicense, "field 'etBusinessLicense'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap starts only
    // one onViewClicked call and one registration request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.etEmail, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.etEmail, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.btnSendVerify, "field 'mBtnSendVerify'");
    target.mBtnSendVerify = finder.castView(view, R.id.btnSendVerify, "field 'mBtnSendVerify'");
    view = finder.findRequiredView(source, R.id.etVerfyCode, "field 'mEtVerfyCode'");
    target.mEtVerfyCode = finder.castView(view, R.id.etVerfyCode, "field 'mEtVerfyCode'");
  }

  /**
   * Nulls every injected field so the target holds no further view references; the button's click
   * listener is not removed here.
   */
  @Override public void reset(T target) {
    target.etPhone = null;
    target.etFullName = null;
    target.iconDelete = null;
    target.etPwd = null;
    target.icon = null;
    target.etPwd2 = null;
    target.icon2 = null;
    target.etBusinessLicense = null;
    target.tvType = null;
    target.type = null;
    target.btnLogin = null;
    target.mEtEmail = null;
    target.mBtnSendVerify = null;
    target.mEtVerfyCode = null;
  }
}
