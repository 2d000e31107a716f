/*
 * Binds the five views that MyCustomerApprovalActivity needs to its fields and releases them
 * again. inject finds each view by resource id in the source through the finder, which fails when
 * a view is absent, and casts it to the field's type: the list, the search box, the search icon,
 * and the approve and reject buttons. reset nulls all five fields.
 */
package com.biz.sq.activity.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class MyCustomerApprovalActivity$$ViewInjector<T extends com.biz.sq.activity.customer.MyCustomerApprovalActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.btnOk, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.btnOk, "field 'mBtnOk'");
    view = finder.findRequiredView(source, R.id.btnReject, "field 'mBtnReject'");
    target.mBtnReject = finder.castView(view, R.id.btnReject, "field 'mBtnReject'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.mBtnOk = null;
    target.mBtnReject = null;
  }
}
