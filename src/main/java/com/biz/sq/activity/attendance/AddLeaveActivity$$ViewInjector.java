/*
 * Binds the five views of the leave form onto the package-visible fields of AddLeaveActivity by
 * resource id, and clears those fields again on reset.
 */
package com.biz.sq.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * Injects the views of AddLeaveActivity annotated with @InjectView
 */
public class AddLeaveActivity$$ViewInjector<T extends com.biz.sq.activity.attendance.AddLeaveActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the layout, and
    // castView then checks that the view has the expected widget type.
    view = finder.findRequiredView(source, R.id.tvLeaveType, "field 'tvLeaveType'");
    target.tvLeaveType = (TextView) finder.castView(view, R.id.tvLeaveType, "field 'tvLeaveType'");
    view = finder.findRequiredView(source, R.id.etLeaveReason, "field 'etLeaveReason'");
    target.etLeaveReason = (EditText) finder.castView(view, R.id.etLeaveReason, "field 'etLeaveReason'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The ids tvStartDate and tvEndDate go to fields named startTime and endTime, and the error
    // texts use the field names.
    view = finder.findRequiredView(source, R.id.tvStartDate, "field 'startTime'");
    target.startTime = (TextView) finder.castView(view, R.id.tvStartDate, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.tvEndDate, "field 'endTime'");
    target.endTime = (TextView) finder.castView(view, R.id.tvEndDate, "field 'endTime'");
  }

  @Override
  public void reset(T target) {
    // Nulls all five references so the activity no longer holds its views after reset.
    target.tvLeaveType = null;
    target.etLeaveReason = null;
    target.btnSubmit = null;
    target.startTime = null;
    target.endTime = null;
  }
}
