/*
 * Lets an approver accept or reject one travel request and send the decision to the server.
 * initView reads the request from the intent, binds the two buttons and wires each one to
 * SubmitData with its own status code. A successful submit posts a TravelApprovalListEvent and
 * closes the screen.
 */
package com.biz.crm.ui.travelmanager;

import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.TravelApprovalListInfo;
import com.biz.sq.event.TravelApprovalListEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

/**
 * 出差审批
 */
public class TravelApprovalDetailsActivity extends BaseTitleActivity {

    /**
     * Name of the intent extra under which callers pass the Parcelable TravelApprovalListInfo.
     */
    public static final String KEY = "key";
    private TravelApprovalListInfo mInfo;

    @InjectView(R.id.btnOk)
    Button                mBtnOk;
    @InjectView(R.id.btnReject)
    Button                mBtnReject;


    @Override
    protected void initView() {

        // A missing extra falls back to an empty info, so mInfo is never null and SubmitData can
        // still read an id from it.
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null)
            mInfo = new TravelApprovalListInfo();
        setToolbarTitle(getString(R.string.approval_details));
        setContentView(R.layout.activity_travel_details);

        ButterKnife.inject(this);
        // The OK button sends status "1" and the reject button sends "2"; the server receives
        // these values as approvalStatus.
        addViewClick(mBtnOk, v -> SubmitData("1"));
        addViewClick(mBtnReject, v -> SubmitData("2"));

        setText();
    }

    private void setText() {
    }

    /**
     * Posts the current user's posId, the request id and the chosen status. On an effective
     * response it shows a success toast, notifies listeners through EventBus and finishes.
     * Otherwise the server's message is shown and the screen stays open so the user can try again.
     */
    private void SubmitData(String status) {
        showProgressView(getString(R.string.add_loading));
            Request.builder()
                    .method("tsTravelLeaveController:saveTravelApproval")
                    .addBody("posId",getUserInfoEntity().getPosId())
                    .addBody("id", mInfo.getId())
                    .addBody("approvalStatus",status)
                    .actionType(ActionType.attendance_management)
                    .priorityType(PriorityType.immediate)
                    .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                    }.getType())
                    .requestPI(getActivity())
                    .subscribe(response -> {
                        if (response.isEffective()) {
                            ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                            EventBus.getDefault().post(new TravelApprovalListEvent());
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }, throwable -> {
                        dissmissProgressView();
                        showToast(throwable);
                    }, () -> dissmissProgressView());
    }
}
