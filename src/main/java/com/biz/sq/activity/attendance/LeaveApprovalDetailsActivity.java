/*
 * Shows one leave request passed in the intent under KEY and lets the user reject or accept it
 * with an opinion. approvalIsBySubmit sends status 2 from the reject button or 1 from the ok
 * button to saveLeaveApproval, together with the item id and the entered text. On success it posts
 * LeavelApprovalEvent, which makes AttendanceManagementActivity fetch its approval count again,
 * and then closes. When the item's status is 0, the submit area is hidden and the opinion field is
 * read-only.
 */
package com.biz.sq.activity.attendance;

import android.content.Intent;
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
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.LeaveApprovalListInfo;
import com.biz.sq.event.LeavelApprovalEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

/**
 * 审批详情
 */
public class LeaveApprovalDetailsActivity extends BaseTitleActivity {
    /**
     * Intent extra key under which the caller passes the LeaveApprovalListInfo as a Parcelable.
     */
    public static final String KEY = "key";

    LeaveApprovalListInfo mInfo;
    @InjectView(R.id.leave_people_text)
    TextView leave_people_text;
    @InjectView(R.id.leave_date_text)
    TextView leave_date_text;
    @InjectView(R.id.leave_type_text)
    TextView leave_type_text;
    @InjectView(R.id.leave_tvTime)
    TextView leave_tvTime;
    @InjectView(R.id.leave_tvLeaveCause)
    TextView leave_tvLeaveCause;
    @InjectView(R.id.leave_reason_text)
    EditText leave_reason_text;
    @InjectView(R.id.leave_btnReject)
    Button leave_btnReject;
    @InjectView(R.id.leave_btnOk)
    Button leave_btnOk;
    @InjectView(R.id.scrollview)
    ScrollView mScrollView;
    @InjectView(R.id.ll_submit)
    LinearLayout submitLayout;


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Read before the layout is set; the item's values are filled in only after injection has
        // bound the views.
        mInfo = intent.getParcelableExtra(KEY);
        setToolbarTitle(getString(R.string.approval_details));
        setContentView(R.layout.activity_leave_approval_details);
        ButterKnife.inject(this);
        mScrollView.smoothScrollTo(0, 0);
        if (mInfo != null) {
            leave_type_text.setText(Utils.getText(mInfo.getLeaveType()));
            leave_people_text.setText(Utils.getText(mInfo.getRealName()));
            leave_date_text.setText(Utils.getText(mInfo.getApplyDate()));
            leave_tvTime.setText(Utils.getText(mInfo.getLeaveDate()));
            leave_tvLeaveCause.setText(Utils.getText(mInfo.getLeaveReson()));
            // The opinion box starts with any existing approval opinion, and that text is what
            // gets submitted if the user leaves it unchanged.
            leave_reason_text.setText(Utils.getText(mInfo.getApprovalOpinion()));
        } else {
            // An empty info lets the status check and the submit handlers below use mInfo without
            // a null check.
            mInfo = new LeaveApprovalListInfo();
        }
        addViewClick(leave_btnReject, v -> approvalIsBySubmit("2"));
        addViewClick(leave_btnOk, v -> approvalIsBySubmit("1"));

        // Status 0 hides the submit buttons and locks the opinion field. Any other status leaves
        // both usable.
        if (mInfo.getStatus() == 0) {
            submitLayout.setVisibility(View.GONE);
            leave_reason_text.setEnabled(false);
        }
    }

    private void approvalIsBySubmit(String status) {
        String refuseReson = leave_reason_text.getText().toString();
        // An empty opinion is refused for both buttons, so every request sent from here carries
        // text.
        if (TextUtils.isEmpty(refuseReson)) {
            ToastUtil.showToast(getActivity(), "请审批意见...");
        } else {
            showProgressView(R.string.add_loading);
            Request.builder()
                    .method("tsTravelLeaveController:saveLeaveApproval")
                    .actionType(ActionType.attendance_management)
                    .addBody("id", mInfo.getId())
                    .addBody("approvalStatus", status)
                    .addBody("approvalOpinion", refuseReson)
                    .toJsonType(new TypeToken<GsonResponseBean>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(getActivity())
                    .subscribe(value -> {
                        if (value.isEffective()) {
                            ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                            // The event is posted before finish, so the attendance screen
                            // refreshes its approval count while this screen closes.
                            EventBus.getDefault().post(new LeavelApprovalEvent());
                            finish();
                        } else {
                            showToast(value.getMsg());
                        }
                    }, throwable -> {
                        // On error the screen stays open with its progress view dismissed, so the
                        // user can submit again.
                        dissmissProgressView();
                        showToast(throwable);
                    }, () -> dissmissProgressView());
        }
    }
}
