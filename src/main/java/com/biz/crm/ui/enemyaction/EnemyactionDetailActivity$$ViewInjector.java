/*
 * Binds the views of the enemy-situation detail screen to the fields of an
 * EnemyactionDetailActivity. inject finds each required view by resource id in the source, casts
 * it to the field's type and assigns it; reset sets those fields back to null.
 */
package com.biz.crm.ui.enemyaction;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class EnemyactionDetailActivity$$ViewInjector<T extends EnemyactionDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * The ids repeat those of the report form, but tv_name and the contact views are bound as
   * TextView here. Every lookup is required, so a layout that lacks one of them fails at inject.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
    target.mTvLinkman = (TextView) finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
    view = finder.findRequiredView(source, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
    target.mTvLinkmanPhone = (TextView) finder.castView(view, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.viewPhoto, "field 'mViewPhoto'");
    target.mViewPhoto = (LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'mViewPhoto'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvReceiver = (TextView) finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
    // The submitter and location views exist only on this screen. They are filled from the
    // report's creator name and GPS address.
    view = finder.findRequiredView(source, R.id.tv_submit_person, "field 'tvSubmitPerson'");
    target.tvSubmitPerson = (TextView) finder.castView(view, R.id.tv_submit_person, "field 'tvSubmitPerson'");
    view = finder.findRequiredView(source, R.id.tv_submit_location, "field 'tvSubmitLocation'");
    target.tvSubmitLocation = (TextView) finder.castView(view, R.id.tv_submit_location, "field 'tvSubmitLocation'");
  }

  /**
   * Sets to null the same nine fields that inject assigned, so the target drops its references to
   * the view tree.
   */
  @Override public void reset(T target) {
    target.mTvName = null;
    target.mTvLinkman = null;
    target.mTvLinkmanPhone = null;
    target.mTvTime = null;
    target.mViewPhoto = null;
    target.mEtContent = null;
    target.mTvReceiver = null;
    target.tvSubmitPerson = null;
    target.tvSubmitLocation = null;
  }
}
