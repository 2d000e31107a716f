/*
 * Shows one activity application passed in through the intent under "activity_key", lets the user
 * approve or reject it with a written comment, and shows up to three earlier audit records.
 * initView binds the views, reads the bean and fills the history rows depending on whether the
 * bean is editable. It then either closes on a missing bean, or wires the two buttons and fills
 * the detail fields through initData. Both buttons need a non-empty comment and a confirmation in
 * a dialog before saveTtActDoorAudit posts the decision. On an effective response the screen
 * returns RESULT_OK and closes.
 */
package com.biz.crm.ui.activitymanager;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.ActApproveBean;
import com.biz.crm.utils.DialogUtilExt;
import com.biz.crm.widget.CustomerDialog;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ActivityApproveActivity extends BaseTitleActivity {

    @InjectView(R.id.tv_activity_name)
    TextView mTvActivityName;
    @InjectView(R.id.tv_activity_type)
    TextView mTvActivityType;
    @InjectView(R.id.tv_num)
    TextView mTvNum;
    @InjectView(R.id.tv_amount)
    TextView mTvAmount;
    @InjectView(R.id.tv_fund_amount)
    TextView mTvFundAmount;
    @InjectView(R.id.tv_baoxiao_amount)
    TextView mTvBaoxiaoAmount;
    @InjectView(R.id.tv_start_time)
    TextView mTvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView mTvEndTime;
    @InjectView(R.id.leave_reason_text)
    EditText mLeaveReasonText;
    @InjectView(R.id.scrollview)
    ScrollView mScrollview;
    @InjectView(R.id.leave_btnReject)
    Button mBtnReject;
    @InjectView(R.id.leave_btnOk)
    Button mBtnOk;

    @InjectView(R.id.ll_submit)
    LinearLayout submitLayout;

    @InjectView(R.id.crm_marks)
    TextView crmMarks;
    @InjectView(R.id.sys_bao_xiao_amount)
    TextView sysBaoXiaoAmount;
    @InjectView(R.id.expected_cost)
    TextView expectedCost;
    @InjectView(R.id.tv_audit_person1)
    TextView tvAuditPerson1;
    @InjectView(R.id.leave_reason_text1)
    TextView mLeaveReasonText1;
    @InjectView(R.id.ll_his_audit1)
    LinearLayout llHisAudit1;
    @InjectView(R.id.tv_audit_person2)
    TextView tvAuditPerson2;
    @InjectView(R.id.leave_reason_text2)
    TextView mLeaveReasonText2;
    @InjectView(R.id.ll_his_audit2)
    LinearLayout llHisAudit2;
    @InjectView(R.id.tv_audit_person)
    TextView tvAuditPerson; // 第三条审批记录的审批人
    @InjectView(R.id.ll_his_audit)
    LinearLayout llHisAudit; // 第三条审批记录

    /**
     * Bean received from the intent. Null means the screen cannot work, and the confirm handlers
     * read its id when sending a decision.
     */
    ActApproveBean mApproveBean;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.inject, because inject looks up every
        // annotated view and fails if one is absent.
        setContentView(R.layout.activity_detail_activity);
        ButterKnife.inject(this);

        mApproveBean = getIntent().getParcelableExtra("activity_key");

        setToolbarTitle("门头审批");

        // Read-only mode hides the submit buttons and disables the comment box. The box is then
        // reused to show the third audit record's comment.
        if(mApproveBean != null && !mApproveBean.canEdit){
            submitLayout.setVisibility(View.GONE);
            mLeaveReasonText.setEnabled(false);
            // If the history is null or empty, no row visibility is changed here, so the layout's
            // own defaults apply.
            if(Lists.isNotEmpty(mApproveBean.auditHistory)){
                List<ActApproveBean.AuditHistory> auditHistories=mApproveBean.auditHistory;
                // Rows are filled from the last one down. With a list of size 2, the third row is
                // hidden, row 2 shows index 1 and row 1 shows index 0. Each text is passed through
                // Utils.replaceNull first.
                if(mApproveBean.auditHistory.size()>=3){//第三条审批记录
                    mLeaveReasonText.setText(Utils.replaceNull(auditHistories.get(2).auditComment));
                    tvAuditPerson.setVisibility(View.VISIBLE);
                    tvAuditPerson.setText("审批人：" + Utils.replaceNull(auditHistories.get(2).auditUserName));
                    llHisAudit.setVisibility(View.VISIBLE);
                }   else{
                    llHisAudit.setVisibility(View.GONE);
                }
                if(mApproveBean.auditHistory.size()>=2){//第二条审批记录
                    mLeaveReasonText2.setText(Utils.replaceNull(auditHistories.get(1).auditComment));
                    tvAuditPerson2.setText("审批人：" + Utils.replaceNull(auditHistories.get(1).auditUserName));
                    llHisAudit2.setVisibility(View.VISIBLE);
                }   else{
                    llHisAudit2.setVisibility(View.GONE);
                }
                if(mApproveBean.auditHistory.size()>=1){//第一条审批记录
                    mLeaveReasonText1.setText(Utils.replaceNull(auditHistories.get(0).auditComment));
                    tvAuditPerson1.setText("审批人：" + Utils.replaceNull(auditHistories.get(0).auditUserName));
                    llHisAudit1.setVisibility(View.VISIBLE);
                }   else{
                    llHisAudit1.setVisibility(View.GONE);
                }

            }
        }   else if (mApproveBean != null) {
            // Editable mode renders only the first two records and leaves the comment box for the
            // user's input. A null list hides both rows.
            List<ActApproveBean.AuditHistory> auditHistories=mApproveBean.auditHistory;
            if(auditHistories != null && auditHistories.size()>=2){//第二条审批记录
                mLeaveReasonText2.setText(Utils.replaceNull(auditHistories.get(1).auditComment));
                tvAuditPerson2.setText("审批人：" + Utils.replaceNull(auditHistories.get(1).auditUserName));
                llHisAudit2.setVisibility(View.VISIBLE);
            }   else{
                llHisAudit2.setVisibility(View.GONE);
            }
            if(auditHistories != null && auditHistories.size()>=1){//第一条审批记录
                mLeaveReasonText1.setText(Utils.replaceNull(auditHistories.get(0).auditComment));
                tvAuditPerson1.setText("审批人：" + Utils.replaceNull(auditHistories.get(0).auditUserName));
                llHisAudit1.setVisibility(View.VISIBLE);
            }   else{
                llHisAudit1.setVisibility(View.GONE);
            }

        }

        // This null check runs after the history code, which skips itself on a null bean. A
        // missing bean therefore only shows a toast and closes, without wiring the buttons.
        if (mApproveBean == null) {
            showToast("数据异常");
            finish();
        } else {
            RxUtil.clickQuick(mBtnReject).subscribe(mO -> {
                // An empty comment stops the action with a toast. Otherwise the decision is sent
                // only once the user confirms in the dialog, and cancelling does nothing.
                if (TextUtils.isEmpty(getText(mLeaveReasonText))) {
                    showToast("请输入审批意见");
                    return;
                }

                CustomerDialog createCustomerDialog = DialogUtilExt.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                    @Override
                    public void onNoClick(View v) {

                    }

                    @Override
                    public void onYesClick(View v) {
                        // "0" marks a rejection. The comment is read when the user confirms, not
                        // when the button was clicked.
                        saveTtActDoorAudit(mApproveBean.id, "0",
                                getText(mLeaveReasonText));
                    }
                }, "提示", "确认驳回该条申请？", "取消", "确定");
                createCustomerDialog.show();
            });
            RxUtil.clickQuick(mBtnOk).subscribe(mO -> {
                if (TextUtils.isEmpty(getText(mLeaveReasonText))) {

                    showToast("请输入审批意见");
                    return;
                }
                CustomerDialog createCustomerDialog = DialogUtilExt.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                    @Override
                    public void onNoClick(View v) {

                    }

                    @Override
                    public void onYesClick(View v) {
                        // "1" marks an approval; the rest of the request matches the rejection
                        // path.
                        saveTtActDoorAudit(mApproveBean.id, "1",
                                getText(mLeaveReasonText));
                    }
                }, "提示", "确认通过该条申请？", "取消", "确定");
                createCustomerDialog.show();
            });
            initData(mApproveBean);
        }

    }

    /**
     * Copies the bean's display values into the detail fields. Numeric balances and the applied
     * amount are turned into text with String.valueOf.
     */
    private void initData(ActApproveBean mBean) {
        setText(mTvActivityName, mBean.actName);
        setText(mTvActivityType, mBean.actTypeName);
        setText(mTvNum, mBean.doorNum);
        setText(mTvFundAmount, String.valueOf(mBean.fundBalance));
        setText(mTvBaoxiaoAmount, String.valueOf(mBean.otherBalance));
        setText(crmMarks, String.valueOf(mBean.crmsBlance));
        setText(sysBaoXiaoAmount, String.valueOf(mBean.eblance));
        setText(expectedCost, String.valueOf(mBean.applyAmount));
        setText(mTvStartTime, mBean.startDateStr);
        setText(mTvEndTime, mBean.endDateStr);
    }

    /**
     * The bean's id is sent under the key doorId together with the audit type and the comment.
     */
    private void saveTtActDoorAudit(String doorId,String auditType,String auditComment) {
        // The progress view stays up until the request ends. Both the error handler and the
        // completion action, the last subscribe argument, dismiss it.
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsDealerActApplyController:saveTtActDoorAudit").actionType(ActionType.myCustomers)
                .addBody("doorId", doorId)
                .addBody("auditType", auditType)
                .addBody("auditComment", auditComment)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // isEffective decides the outcome. On success the server message is shown,
                    // RESULT_OK is set for the caller and the screen closes. Otherwise only the
                    // message is shown and the screen stays open for another attempt.
                    if (b.isEffective()) {
                        showToast(b.getMsg());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // Request or parsing failures arrive here. The progress view is dismissed
                    // explicitly because the completion action is not called after an error.
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

}
