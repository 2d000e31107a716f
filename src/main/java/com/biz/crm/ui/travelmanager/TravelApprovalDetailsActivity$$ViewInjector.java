/*
 * Binds the approval screen's confirm and reject buttons to their fields by id on inject and nulls
 * both on reset; if either id is missing from the layout, injection fails.
 */
package com.biz.crm.ui.travelmanager;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class TravelApprovalDetailsActivity$$ViewInjector<T extends com.biz.crm.ui.travelmanager.TravelApprovalDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnOk, "field 'mBtnOk'");
    target.mBtnOk = (Button) finder.castView(view, R.id.btnOk, "field 'mBtnOk'");
    view = finder.findRequiredView(source, R.id.btnReject, "field 'mBtnReject'");
    target.mBtnReject = (Button) finder.castView(view, R.id.btnReject, "field 'mBtnReject'");
  }

  @Override public void reset(T target) {
    target.mBtnOk = null;
    target.mBtnReject = null;
  }
}
