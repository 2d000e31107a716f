/*
 * Looks up ten views by id in the given source and assigns each to the matching field of
 * LeaveApprovalDetailsActivity, cast to the field's declared type. reset sets all ten back to
 * null. Every lookup is required, so a layout missing any of these ids stops injection at that
 * view.
 */
package com.biz.sq.activity.attendance;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class LeaveApprovalDetailsActivity$$ViewInjector<T extends com.biz.sq.activity.attendance.LeaveApprovalDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leave_people_text, "field 'leave_people_text'");
    target.leave_people_text = finder.castView(view, R.id.leave_people_text, "field 'leave_people_text'");
    view = finder.findRequiredView(source, R.id.leave_date_text, "field 'leave_date_text'");
    target.leave_date_text = finder.castView(view, R.id.leave_date_text, "field 'leave_date_text'");
    view = finder.findRequiredView(source, R.id.leave_type_text, "field 'leave_type_text'");
    target.leave_type_text = finder.castView(view, R.id.leave_type_text, "field 'leave_type_text'");
    view = finder.findRequiredView(source, R.id.leave_tvTime, "field 'leave_tvTime'");
    target.leave_tvTime = finder.castView(view, R.id.leave_tvTime, "field 'leave_tvTime'");
    view = finder.findRequiredView(source, R.id.leave_tvLeaveCause, "field 'leave_tvLeaveCause'");
    target.leave_tvLeaveCause = finder.castView(view, R.id.leave_tvLeaveCause, "field 'leave_tvLeaveCause'");
    // The field is declared as an EditText, and castView casts to whatever type the field
    // declares, so a view of another type fails here.
    view = finder.findRequiredView(source, R.id.leave_reason_text, "field 'leave_reason_text'");
    target.leave_reason_text = finder.castView(view, R.id.leave_reason_text, "field 'leave_reason_text'");
    view = finder.findRequiredView(source, R.id.leave_btnReject, "field 'leave_btnReject'");
    target.leave_btnReject = finder.castView(view, R.id.leave_btnReject, "field 'leave_btnReject'");
    view = finder.findRequiredView(source, R.id.leave_btnOk, "field 'leave_btnOk'");
    target.leave_btnOk = finder.castView(view, R.id.leave_btnOk, "field 'leave_btnOk'");
    // Field names differ from the ids here: scrollview goes into mScrollView and ll_submit into
    // submitLayout, so a rename must change the id, the annotation and these lines together.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'submitLayout'");
    target.submitLayout = finder.castView(view, R.id.ll_submit, "field 'submitLayout'");
  }

  /**
   * Clears every field that inject set, in the same order, so the activity keeps no view
   * references after reset.
   */
  @Override public void reset(T target) {
    target.leave_people_text = null;
    target.leave_date_text = null;
    target.leave_type_text = null;
    target.leave_tvTime = null;
    target.leave_tvLeaveCause = null;
    target.leave_reason_text = null;
    target.leave_btnReject = null;
    target.leave_btnOk = null;
    target.mScrollView = null;
    target.submitLayout = null;
  }
}
