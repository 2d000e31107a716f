/*
 * Binds the address text, refresh control, submit button and photo container of
 * TrainADCheckActivity by id, and clears all four in reset. Each lookup is required, and the
 * activity injects after setContentView(activity_train_adcheck), so that layout must contain every
 * id.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class TrainADCheckActivity$$ViewInjector<T extends TrainADCheckActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.text_address, "field 'mAddress'");
    // R.id.btn fills mBtnRefresh, which the activity declares as a TextView, so the view only has
    // to be castable to TextView.
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtnRefresh'");
    target.mBtnRefresh = finder.castView(view, R.id.btn, "field 'mBtnRefresh'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
    target.viewPhoto = finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
  }

  @Override public void reset(T target) {
    target.mAddress = null;
    target.mBtnRefresh = null;
    target.btnSubmit = null;
    target.viewPhoto = null;
  }
}
