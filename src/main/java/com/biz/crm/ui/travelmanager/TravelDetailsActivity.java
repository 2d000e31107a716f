/*
 * One screen serves two cases, chosen by which intent extra is present. A TravelApplyListInfo
 * under KEY shows the user's own application read-only and, for some statuses, puts edit text on
 * the right toolbar button. Otherwise a TravelApprovalListInfo under "activity_key" shows an
 * approval form with an editable opinion and reject and approve buttons. Each button needs a
 * non-empty opinion and a confirmation, then saveTsTravelApplyAudit sends status "4" or "3"; on
 * success it posts TravelApprovalListEvent, which reloads the approval list and the management
 * count, and closes. Any TravelApplyListEvent also closes the screen.
 */
package com.biz.crm.ui.travelmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.TravelApplyListInfo;
import com.biz.sq.bean.TravelApprovalListInfo;
import com.biz.sq.event.TravelApplyListEvent;
import com.biz.sq.event.TravelApprovalListEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

/**
 * Activity description:出差审批详情和我的申请的详情
 */
public class TravelDetailsActivity extends BaseTitleActivity {


    @InjectView(R.id.applyName)
    TextView mApplyName;
    @InjectView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    @InjectView(R.id.travel_reason)
    TextView mLeaveReason;
    @InjectView(R.id.tv_start_time)
    TextView mTvStartTime;
    @InjectView(R.id.travel_transport)
    TextView mTravelTransport;
    @InjectView(R.id.travel_destination)
    TextView mTravelDestination;
    @InjectView(R.id.isLive)
    TextView isLive;
    @InjectView(R.id.tv_opinion)
    EditText mTvOpinion;
    @InjectView(R.id.btnReject)
    Button mBtnReject;
    @InjectView(R.id.btnOk)
    Button mBtnOk;
    @InjectView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @InjectView(R.id.ll_opinion)
    LinearLayout mLlOpinion;
    @InjectView(R.id.ll_travel_details_location)
    LinearLayout llTravelDetailsLocation;

    /**
     * Set only in own-application mode; when both extras are present, this one wins and the
     * approval record is ignored.
     */
    TravelApplyListInfo mInfo;
    /**
     * Used only when mInfo is null; saveTsTravelApplyAudit reads its id, which is safe to do
     * because the buttons are wired only in that branch.
     */
    TravelApprovalListInfo mApprovalListInfo;
    public static final String KEY = "key";

    @Override
    protected void initView() {

        // Both extras may be absent; the screen then shows the empty layout with no title change
        // and no button handlers.
        mInfo = getIntent().getParcelableExtra(KEY);
        mApprovalListInfo = getIntent().getParcelableExtra("activity_key");

        setContentView(R.layout.activity_travel_details);
        // Must run before initData or initData2, which write into the injected views.
        ButterKnife.inject(this);


        if (mInfo != null) {
            initData(mInfo);
            setToolbarTitle("出差详情");
            // Only statuses 1, 3, 4 and 5 get the "修改" text; for example, status 2 leaves the
            // right toolbar text unset.
            if (mInfo.getBpmStatus() == 1 || mInfo.getBpmStatus() == 4 || mInfo.getBpmStatus() == 5
                    || mInfo.getBpmStatus() == 3) {
                setToolBarRightText("修改");
            }
        } else if (mApprovalListInfo != null) {
            setToolbarTitle(getString(R.string.approval_details));
            initData2(mApprovalListInfo);

            RxUtil.clickQuick(mBtnReject).subscribe(mO -> {
                // An empty opinion stops here with a centred toast, and no dialog or request
                // follows.
                if (TextUtils.isEmpty(getText(mTvOpinion))) {
                    ToastUtil.showToastAtCenter(getActivity(), "审批意见不能为空");
                } else {
                    DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                        @Override
                        public void onYesClick(View v) {
                            // Confirming sends "4", the reject code.
                            saveTsTravelApplyAudit("4");
                        }

                        @Override
                        public void onNoClick(View v) {

                        }
                    }, "提示", "确定驳回本条出差数据", "取消", "确定").show();
                }
            });

            RxUtil.clickQuick(mBtnOk).subscribe(mO -> {
                if (TextUtils.isEmpty(getText(mTvOpinion))) {
                    ToastUtil.showToastAtCenter(getActivity(), "审批意见不能为空");
                } else {
                    DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                        @Override
                        public void onYesClick(View v) {
                            // Confirming sends "3", the approve code.
                            saveTsTravelApplyAudit("3");
                        }

                        @Override
                        public void onNoClick(View v) {

                        }
                    }, "提示", "确定通过本条出差数据", "取消", "确定").show();
                }
            });
        }
    }

    /**
     * Any non-null TravelApplyListEvent closes this screen, whichever mode it is in.
     */
    public void onEventMainThread(TravelApplyListEvent b) {
        if (b != null) {
            finish();
        }
    }

    /**
     * Opens AddTravelActivity with the application record under "activity_key"; in approval mode
     * mInfo is null, so a null parcelable is put.
     */
    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        Bundle bundle = new Bundle();
        bundle.putParcelable("activity_key", mInfo);
        startActivity(AddTravelActivity.class, bundle);
    }

    /**
     * Own-application mode hides the location row and never fills mTvAddress, then hides the
     * approval controls.
     */
    private void initData(TravelApplyListInfo mInfo) {
        setText(mApplyName, mInfo.getApplyName());
        setText(mTvApplyTime, mInfo.getApplyDate());
        llTravelDetailsLocation.setVisibility(View.GONE);
        setText(mLeaveReason, mInfo.getTravelReason());
        setText(mTvStartTime, mInfo.getStartDate());
        setText(mTravelTransport, mInfo.getTravelTransport());
        setText(mTravelDestination, mInfo.getTravelDestination());
        // An isLive value of 1 shows "是"; any other value, such as 0 or 2, shows "否".
        setText(isLive, mInfo.getIsLive() == 1 ? "是" : "否");
        isApproval(false);
    }

    /**
     * Approval mode also fills the GPS address and leaves the location row visible.
     */
    private void initData2(TravelApprovalListInfo mInfo) {
        setText(mApplyName, mInfo.getApplyName());
        setText(mTvApplyTime, mInfo.getApplyDate());
        setText(mTvAddress, mInfo.getGpsAddress());
        setText(mLeaveReason, mInfo.getTravelReason());
        setText(mTvStartTime, mInfo.getStartDate());
        setText(mTravelTransport, mInfo.getTravelTransport());
        setText(mTravelDestination, mInfo.getTravelDestination());
        setText(isLive, mInfo.getIsLive() == 1 ? "是" : "否");
        isApproval(true);
    }

    /**
     * 是否是审批的情况
     */
    private void isApproval(boolean isApproval) {
        // Approval mode shows both the button bar and the opinion field, and the field stays
        // editable.
        if (isApproval) {
            mBottomLayout.setVisibility(View.VISIBLE);
            mLlOpinion.setVisibility(View.VISIBLE);
        } else {
            mBottomLayout.setVisibility(View.GONE);
            //如果审批意见为空
            if (TextUtils.isEmpty(mInfo.getAuditComment())) {
                mLlOpinion.setVisibility(View.GONE);
            } else {
                //如果有值，显示且不可编辑
                mLlOpinion.setVisibility(View.VISIBLE);
                setText(mTvOpinion, mInfo.getAuditComment());
                // Turning off the cursor and focus makes the EditText a read-only display of the
                // earlier audit comment.
                mTvOpinion.setCursorVisible(false);
                mTvOpinion.setFocusable(false);
                mTvOpinion.setFocusableInTouchMode(false);
            }
        }
    }

    /*
     * 保存出差审批
     */
    private void saveTsTravelApplyAudit(String status) {
        // The progress view is closed in the error or completion callback, whichever ends the
        // request.
        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tsTravelApplyAuditController:saveTsTravelApplyAudit")
                .addBody("id", mApprovalListInfo.getId())
                .addBody("bpmStatus", status)//状态 3：通过 4：驳回
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("auditUserId", getUserInfoEntity().getUserName())
                .addBody("auditComment", getText(mTvOpinion))
                .actionType(ActionType.attendance_management)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // On failure the screen stays open with the server's message and the typed
                    // opinion kept, so the user can submit again.
                    if (b.isEffective()) {
                        ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                        // TravelApprovalListActivity reloads its list and TravelMangeActivity
                        // refetches its approval count when they receive this event.
                        EventBus.getDefault().post(new TravelApprovalListEvent());
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // Dismissed here because the completion action does not run after an error.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

}
