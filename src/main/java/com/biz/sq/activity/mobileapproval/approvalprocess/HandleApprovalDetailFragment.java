/*
 * Shows the text description of one approval process in a read-only field. After the view is
 * created, initData asks the server for the detail of mInfo's process instance and writes its
 * processDetail into edit. The host activity supplies the progress view and the error toasts.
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

@SuppressLint("ValidFragment")
public class HandleApprovalDetailFragment extends Fragment {
    /**
     * Injected in onCreateView and nulled in onDestroyView.
     */
    @InjectView(R.id.edit)
    EditText edit;

    private HandleProcessActivity mActivity;
    private MobileApprovalInfo mInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HandleProcessActivity, or this cast throws ClassCastException.
        mActivity = (HandleProcessActivity) context;
    }

    /**
     * mInfo stays null here, so initData sends nothing and the field stays empty.
     */
    public HandleApprovalDetailFragment() {
    }

    public HandleApprovalDetailFragment(MobileApprovalInfo mInfo) {
        this.mInfo = mInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the container's context, so this expects a non-null container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_approval_detail_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Disabled before loading, so the field only displays the loaded text.
        edit.setEnabled(false);
        initData();
    }

    /**
     * 获取审批流程
     */
    private void initData() {
        if (mInfo == null) {
            return;
        }
        // The progress view is dismissed only in the error and completion callbacks.
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<ApprovalDetailInfo>>builder().method("tsMobileWorkflowController:findProcessDetail")
                .addBody("processInstanceId", mInfo.getProcessInstanceId())
                .toJsonType(new TypeToken<GsonResponseBean<ApprovalDetailInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity()).subscribe(b -> {
            // A successful response with a null businessObject leaves the field unchanged; a
            // non-effective one only shows its message.
            if (b.isEffective()) {
                if (b.businessObject != null) {
                    edit.setText(b.businessObject.getProcessDetail());
                }
            } else {
                mActivity.showToast(b.getMsg());
            }
        }, throwable -> {
            mActivity.dissmissProgressView();
            mActivity.showToast(throwable);
        }, () -> {
            mActivity.dissmissProgressView();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
