/*
 * Binds the five view fields of the order search screen to their layout views, and clears them
 * again. inject looks up each required view by resource id and casts it to the field's type. reset
 * sets the same five fields back to null.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

/**
 * Injector typed to OrderSearchActivity or a subclass, so it can assign the target's
 * package-visible view fields directly.
 */
public class OrderSearchActivity$$ViewInjector<T extends OrderSearchActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView/castView pair fails for a missing or wrongly typed view, and the quoted
   * field name is used in that failure's message. Ids and fields pair as written, for example
   * btnLogin into mBtnLogin.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin'");
    target.mBtnLogin = (Button) finder.castView(view, R.id.btnLogin, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.super_list, "field 'mSuperList'");
    target.mSuperList = (RelativeLayout) finder.castView(view, R.id.super_list, "field 'mSuperList'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer'");
    target.mTvCustomer = (TextView) finder.castView(view, R.id.tv_customer, "field 'mTvCustomer'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = (EditText) finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
  }

  /**
   * Drops the references to the same five fields that inject set, so the target no longer holds
   * its views.
   */
  @Override public void reset(T target) {
    target.mBtnLogin = null;
    target.mRecyclerView = null;
    target.mSuperList = null;
    target.mTvCustomer = null;
    target.mTvOrderNum = null;
  }
}
