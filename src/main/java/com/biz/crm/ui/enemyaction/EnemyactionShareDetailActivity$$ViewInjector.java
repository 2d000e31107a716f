package com.biz.crm.ui.enemyaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class EnemyactionShareDetailActivity$$ViewInjector<T extends EnemyactionShareDetailActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
    target.mTvLinkman = finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
    view = finder.findRequiredView(source, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
    target.mTvLinkmanPhone = finder.castView(view, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.viewPhoto, "field 'mViewPhoto'");
    target.mViewPhoto = finder.castView(view, R.id.viewPhoto, "field 'mViewPhoto'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvReceiver = finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
    view = finder.findRequiredView(source, R.id.ll_receiver, "field 'mLlReceiver'");
    target.mLlReceiver = finder.castView(view, R.id.ll_receiver, "field 'mLlReceiver'");
    view = finder.findRequiredView(source, R.id.tv_submit_person, "field 'tvSubmitPerson'");
    target.tvSubmitPerson = finder.castView(view, R.id.tv_submit_person, "field 'tvSubmitPerson'");
    view = finder.findRequiredView(source, R.id.tv_share_person, "field 'tvSharePerson'");
    target.tvSharePerson = finder.castView(view, R.id.tv_share_person, "field 'tvSharePerson'");
    view = finder.findRequiredView(source, R.id.tv_submit_location, "field 'tvSubmitLocation'");
    target.tvSubmitLocation = finder.castView(view, R.id.tv_submit_location, "field 'tvSubmitLocation'");
  }

  @Override
  public void reset(T target) {
    // Nulls all twelve bound fields so no view reference is kept after reset; a field added to
    // inject must be cleared here too.
    target.mBtnSubmit = null;
    target.mTvName = null;
    target.mTvLinkman = null;
    target.mTvLinkmanPhone = null;
    target.mTvTime = null;
    target.mViewPhoto = null;
    target.mEtContent = null;
    target.mTvReceiver = null;
    target.mLlReceiver = null;
    target.tvSubmitPerson = null;
    target.tvSharePerson = null;
    target.tvSubmitLocation = null;
  }
}
