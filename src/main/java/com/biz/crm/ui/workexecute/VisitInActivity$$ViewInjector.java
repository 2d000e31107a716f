/*
 * Binds the eight VisitInActivity view fields to their layout views by id, and clears them again.
 * inject looks up each id with findRequiredView and casts the view to the field's declared type.
 * The description string names the target field for the error raised when a view is missing or has
 * the wrong type. reset nulls the same eight fields so the activity stops holding its views once
 * it is unbound.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class VisitInActivity$$ViewInjector<T extends com.biz.crm.ui.workexecute.VisitInActivity> implements ButterKnife.Injector<T> {
  /**
   * Must run after the layout is inflated, because every lookup is required. The field named in
   * the description can differ from the id: for example, ll_last_summary fills mLlLastSummary.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
    target.viewPhoto = finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
    view = finder.findRequiredView(source, R.id.reflush, "field 'reflush'");
    target.reflush = finder.castView(view, R.id.reflush, "field 'reflush'");
    view = finder.findRequiredView(source, R.id.last_summary, "field 'mLastSummary'");
    target.mLastSummary = finder.castView(view, R.id.last_summary, "field 'mLastSummary'");
    view = finder.findRequiredView(source, R.id.ll_last_summary, "field 'mLlLastSummary'");
    target.mLlLastSummary = finder.castView(view, R.id.ll_last_summary, "field 'mLlLastSummary'");
    view = finder.findRequiredView(source, R.id.tv_last_summary_time, "field 'mTvLastSummaryTime'");
    target.mTvLastSummaryTime = finder.castView(view, R.id.tv_last_summary_time, "field 'mTvLastSummaryTime'");
  }

  /**
   * Must clear exactly the fields that inject sets.
   */
  @Override public void reset(T target) {
    target.etDescription = null;
    target.address = null;
    target.btnSubmit = null;
    target.viewPhoto = null;
    target.reflush = null;
    target.mLastSummary = null;
    target.mLlLastSummary = null;
    target.mTvLastSummaryTime = null;
  }
}
