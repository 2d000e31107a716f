/*
 * Shows a read-only process detail text for the item given by CommunicateProcessActivity. After
 * the view is bound, initData posts the item's process instance id to the workflow service. It
 * writes the returned detail into the disabled EditText, using the host activity's progress view
 * and toasts. The item is passed through the constructor rather than through arguments, so only an
 * instance built with an item loads anything.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.biz.sq.bean.ApprovalDetailInfo;
import com.biz.sq.bean.MobileApprovalInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 审批详情
 */
@SuppressLint("ValidFragment")
public class CommunicateApprovalDetailFragment extends Fragment
{

    /**
     * Set in onAttach; the cast requires the host to be CommunicateProcessActivity.
     */
    private CommunicateProcessActivity mActivity;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mActivity = (CommunicateProcessActivity) context;
    }

    @InjectView(R.id.edit)
    EditText edit;

    private MobileApprovalInfo mInfo;

    /**
     * Used when the framework re-creates the fragment; mInfo then stays null and initData returns
     * without sending a request.
     */
    public CommunicateApprovalDetailFragment(){}

    public CommunicateApprovalDetailFragment(MobileApprovalInfo info){
        mInfo = info;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_approval_detail_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Disabled so the detail text can be read but not edited.
        edit.setEnabled(false);
        initData();
    }

    private void initData()
    {
        if (mInfo == null) {
            return;
        }

        mActivity.showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<ApprovalDetailInfo>>builder()
                .method("tsMobileWorkflowController:findProcessDetail")
                .addBody("processInstanceId", mInfo.getProcessInstanceId())
                .toJsonType(new TypeToken<GsonResponseBean<ApprovalDetailInfo>>()
                {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe((GsonResponseBean<ApprovalDetailInfo> response) -> {
                    if (response.isEffective())
                    {
                        // A successful reply with no businessObject leaves the text empty.
                        if (response.businessObject != null)
                        {
                            edit.setText(response.businessObject.getProcessDetail());
                        }
                    }
                    else
                    {
                        mActivity.showToast(response.getMsg());
                    }
                }, (Throwable throwable) -> {
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                }, () -> {
                    mActivity.dissmissProgressView();
                });

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound edit field once the view is gone.
        ButterKnife.reset(this);
    }
}
