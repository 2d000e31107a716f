/*
 * Binds the approval screen's layout views to fields of ActivityApproveActivity and later clears
 * them. inject looks up each view by its resource id in the given source, casts it to the field's
 * declared type and stores it on the target. reset sets the same fields back to null. inject needs
 * the layout to be in place already, since every lookup requires its view to exist; the activity
 * triggers it through ButterKnife.inject right after setContentView.
 */
package com.biz.crm.ui.activitymanager;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * The type parameter is bounded by ActivityApproveActivity, so the injector can assign that
 * screen's package-visible fields on it or on any subclass.
 */
public class ActivityApproveActivity$$ViewInjector<T extends ActivityApproveActivity> implements ButterKnife.Injector<T>{
  /**
   * Each step is a pair of calls. findRequiredView fails with the quoted field description when
   * the id is missing from source. castView then converts the found View to the field's type and
   * fails with the same description on a type mismatch. The local view is only reused between
   * pairs.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'mTvActivityName'");
    target.mTvActivityName = finder.castView(view, R.id.tv_activity_name, "field 'mTvActivityName'");
    view = finder.findRequiredView(source, R.id.tv_activity_type, "field 'mTvActivityType'");
    target.mTvActivityType = finder.castView(view, R.id.tv_activity_type, "field 'mTvActivityType'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tv_fund_amount, "field 'mTvFundAmount'");
    target.mTvFundAmount = finder.castView(view, R.id.tv_fund_amount, "field 'mTvFundAmount'");
    view = finder.findRequiredView(source, R.id.tv_baoxiao_amount, "field 'mTvBaoxiaoAmount'");
    target.mTvBaoxiaoAmount = finder.castView(view, R.id.tv_baoxiao_amount, "field 'mTvBaoxiaoAmount'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.leave_reason_text, "field 'mLeaveReasonText'");
    target.mLeaveReasonText = finder.castView(view, R.id.leave_reason_text, "field 'mLeaveReasonText'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    // The two button ids carry a leave_ prefix while the fields are named for rejecting and
    // approving. Binding goes by id alone, so a renamed layout id has to match both here and in
    // the activity's annotation.
    view = finder.findRequiredView(source, R.id.leave_btnReject, "field 'mBtnReject'");
    target.mBtnReject = finder.castView(view, R.id.leave_btnReject, "field 'mBtnReject'");
    view = finder.findRequiredView(source, R.id.leave_btnOk, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.leave_btnOk, "field 'mBtnOk'");
    // ll_submit is the container holding both buttons, and the activity hides it as a whole for
    // read-only requests.
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'submitLayout'");
    target.submitLayout = finder.castView(view, R.id.ll_submit, "field 'submitLayout'");
    view = finder.findRequiredView(source, R.id.crm_marks, "field 'crmMarks'");
    target.crmMarks = finder.castView(view, R.id.crm_marks, "field 'crmMarks'");
    view = finder.findRequiredView(source, R.id.sys_bao_xiao_amount, "field 'sysBaoXiaoAmount'");
    target.sysBaoXiaoAmount = finder.castView(view, R.id.sys_bao_xiao_amount, "field 'sysBaoXiaoAmount'");
    view = finder.findRequiredView(source, R.id.expected_cost, "field 'expectedCost'");
    target.expectedCost = finder.castView(view, R.id.expected_cost, "field 'expectedCost'");
    // Each history row is bound as an approver label, a comment text and a wrapping layout. Rows 1
    // and 2 use suffixed ids. The third row uses the unsuffixed tv_audit_person and ll_his_audit,
    // and its comment goes into the editable leave_reason_text bound above.
    view = finder.findRequiredView(source, R.id.tv_audit_person1, "field 'tvAuditPerson1'");
    target.tvAuditPerson1 = finder.castView(view, R.id.tv_audit_person1, "field 'tvAuditPerson1'");
    view = finder.findRequiredView(source, R.id.leave_reason_text1, "field 'mLeaveReasonText1'");
    target.mLeaveReasonText1 = finder.castView(view, R.id.leave_reason_text1, "field 'mLeaveReasonText1'");
    view = finder.findRequiredView(source, R.id.ll_his_audit1, "field 'llHisAudit1'");
    target.llHisAudit1 = finder.castView(view, R.id.ll_his_audit1, "field 'llHisAudit1'");
    view = finder.findRequiredView(source, R.id.tv_audit_person2, "field 'tvAuditPerson2'");
    target.tvAuditPerson2 = finder.castView(view, R.id.tv_audit_person2, "field 'tvAuditPerson2'");
    view = finder.findRequiredView(source, R.id.leave_reason_text2, "field 'mLeaveReasonText2'");
    target.mLeaveReasonText2 = finder.castView(view, R.id.leave_reason_text2, "field 'mLeaveReasonText2'");
    view = finder.findRequiredView(source, R.id.ll_his_audit2, "field 'llHisAudit2'");
    target.llHisAudit2 = finder.castView(view, R.id.ll_his_audit2, "field 'llHisAudit2'");
    view = finder.findRequiredView(source, R.id.tv_audit_person, "field 'tvAuditPerson'");
    target.tvAuditPerson = finder.castView(view, R.id.tv_audit_person, "field 'tvAuditPerson'");
    view = finder.findRequiredView(source, R.id.ll_his_audit, "field 'llHisAudit'");
    target.llHisAudit = finder.castView(view, R.id.ll_his_audit, "field 'llHisAudit'");
  }

  /**
   * Drops every reference taken by inject so the target no longer holds views after reset. The
   * fields cleared here must match inject's fields one for one.
   */
  @Override public void reset(T target) {
    target.mTvActivityName = null;
    target.mTvActivityType = null;
    target.mTvNum = null;
    target.mTvAmount = null;
    target.mTvFundAmount = null;
    target.mTvBaoxiaoAmount = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLeaveReasonText = null;
    target.mScrollview = null;
    target.mBtnReject = null;
    target.mBtnOk = null;
    target.submitLayout = null;
    target.crmMarks = null;
    target.sysBaoXiaoAmount = null;
    target.expectedCost = null;
    target.tvAuditPerson1 = null;
    target.mLeaveReasonText1 = null;
    target.llHisAudit1 = null;
    target.tvAuditPerson2 = null;
    target.mLeaveReasonText2 = null;
    target.llHisAudit2 = null;
    target.tvAuditPerson = null;
    target.llHisAudit = null;
  }
}
