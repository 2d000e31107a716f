/*
 * Binds the three text views of one terminal list row to CustomerViewHolder's fields, and clears
 * them on reset. The adapter decides which data each field shows.
 */
package com.biz.crm.ui.store;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class SelectCustomerActivity$CustomerViewHolder$$ViewInjector<T extends com.biz.crm.ui.store.SelectCustomerActivity.CustomerViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_terminal_name, "field 'mTvTerminalName'");
    target.mTvTerminalName = (TextView) finder.castView(view, R.id.tv_terminal_name, "field 'mTvTerminalName'");
    view = finder.findRequiredView(source, R.id.tv_terminal_type, "field 'mTvTerminalType'");
    target.mTvTerminalType = (TextView) finder.castView(view, R.id.tv_terminal_type, "field 'mTvTerminalType'");
    // The id and the field name differ: the view with id tv_dealer is stored in mTvAddress.
    view = finder.findRequiredView(source, R.id.tv_dealer, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_dealer, "field 'mTvAddress'");

  }

  @Override
  public void reset(T target) {
    // reset nulls the same three fields inject set, so the two lists must stay in step.
    target.mTvTerminalName = null;
    target.mTvTerminalType = null;
    target.mTvAddress = null;
  }
}
