/*
 * Binds the competitor-customer form's views for ButterKnife. inject finds each required view by
 * id, casts it to its field's type and assigns it, and reset sets the same seven fields back to
 * null.
 */
package com.biz.crm.ui.comagent;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AddComAgentActivity$$ViewInjector<T extends com.biz.crm.ui.comagent.AddComAgentActivity> implements ButterKnife.Injector<T>{

  /**
   * tv_linkman and tv_linkman_phone are cast to EditText and viewPhoto to LinearLayout, matching
   * the activity's field types. If the layout has another view type at one of these ids, the cast
   * fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.reflush, "field 'mReflush'");
    target.mReflush = finder.castView(view, R.id.reflush, "field 'mReflush'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
    target.viewPhoto = finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
    target.mTvLinkman = finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
    view = finder.findRequiredView(source, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
    target.mTvLinkmanPhone = finder.castView(view, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
  }

  /**
   * Clears the seven fields assigned in inject, once the views are no longer needed.
   */
  @Override public void reset(T target) {
    target.mBtnSubmit = null;
    target.mReflush = null;
    target.mAddress = null;
    target.mTvName = null;
    target.viewPhoto = null;
    target.mTvLinkman = null;
    target.mTvLinkmanPhone = null;
  }
}
