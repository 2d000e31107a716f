/*
 * Binds the views of the enemy-situation report form to the fields of an AddEnemyactionActivity.
 * inject finds each required view by its resource id in the given source, casts it to the field's
 * widget type and assigns it. reset sets the same fields back to null, so the target holds no
 * views after unbinding.
 */
package com.biz.crm.ui.enemyaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AddEnemyactionActivity$$ViewInjector<T extends AddEnemyactionActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here instead of
   * leaving a null field. The string passed along names the field in that failure's message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
    // castView checks the found view against the field's type. For example, tv_name must be an
    // EditText here, while the detail screen binds the same id as a TextView.
    target.mBtnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.reflush, "field 'mReflush'");
    target.mReflush = (TextView) finder.castView(view, R.id.reflush, "field 'mReflush'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = (TextView) finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (EditText) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
    target.mTvLinkman = (EditText) finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
    view = finder.findRequiredView(source, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
    target.mTvLinkmanPhone = (EditText) finder.castView(view, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.viewPhoto, "field 'mViewPhoto'");
    target.mViewPhoto = (LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'mViewPhoto'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvReceiver = (TextView) finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
    view = finder.findRequiredView(source, R.id.ll_receiver, "field 'mLlReceiver'");
    target.mLlReceiver = (LinearLayout) finder.castView(view, R.id.ll_receiver, "field 'mLlReceiver'");
    view = finder.findRequiredView(source, R.id.ll_enemy_type, "field 'mLlEnemyType'");
    target.mLlEnemyType = (LinearLayout) finder.castView(view, R.id.ll_enemy_type, "field 'mLlEnemyType'");
    // The tv_type view is stored in enemyType, the label that the type picker writes the chosen
    // type name into.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'enemyType'");
    target.enemyType = (TextView) finder.castView(view, R.id.tv_type, "field 'enemyType'");
  }

  /**
   * Clears every field that inject set, one for one, so the target keeps no references to the old
   * view tree.
   */
  @Override public void reset(T target) {
    target.mBtnSubmit = null;
    target.mReflush = null;
    target.mAddress = null;
    target.mTvName = null;
    target.mTvLinkman = null;
    target.mTvLinkmanPhone = null;
    target.mTvTime = null;
    target.mViewPhoto = null;
    target.mEtContent = null;
    target.mTvReceiver = null;
    target.mLlReceiver = null;
    target.mLlEnemyType = null;
    target.enemyType = null;
  }
}
