/*
 * Binds the title, time and status text views of one list row to a CustomerSupportViewHolder and
 * nulls them on reset. The holder's constructor calls ButterKnife.inject(this, view) with the row
 * view as source, so each id is looked up inside that row.
 */
package com.biz.crm.ui.customersupport;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CustomerSupportListActivity$CustomerSupportViewHolder$$ViewInjector<T extends CustomerSupportListActivity.CustomerSupportViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
  }

  /**
   * Mirrors inject field for field; a field added there needs a line here too.
   */
  @Override public void reset(T target) {
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
