/*
 * Fills the five TextViews of one list row (title, submitter, time, address and receiver) by
 * looking up each id under the row's root view, and nulls them on reset. The holder's constructor
 * starts this binding, so every row layout must contain all five ids or binding throws before
 * convert ever runs.
 */
package com.biz.crm.ui.enemyaction;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class EnemyactionListActivity$EnmeyactionViewHolder$$ViewInjector<T extends EnemyactionListActivity.EnmeyactionViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_submit_person, "field 'mTvSubmitPerson'");
    target.mTvSubmitPerson = finder.castView(view, R.id.tv_submit_person, "field 'mTvSubmitPerson'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_send_person, "field 'mTvSendPerson'");
    target.mTvSendPerson = finder.castView(view, R.id.tv_send_person, "field 'mTvSendPerson'");
  }

  @Override
  public void reset(T target) {
    // Clears the row's view references so the holder no longer points at its views.
    target.mTvTitle = null;
    target.mTvSubmitPerson = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvSendPerson = null;
  }
}
