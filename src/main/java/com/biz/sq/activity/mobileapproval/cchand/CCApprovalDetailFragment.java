/*
 * Shows the detail text of one process in a read-only field inside CCProcessActivity. The host
 * activity is kept from onAttach, and the layout is inflated and bound in onCreateView.
 * onViewCreated disables the field and then runs initData, which fetches the process detail for
 * the instance id of the MobileApprovalInfo handed to the constructor. A progress view is shown on
 * the activity before the request and dismissed by the error or completion callback. onDestroyView
 * unbinds the field.
 */
package com.biz.sq.activity.mobileapproval.cchand;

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
public class CCApprovalDetailFragment extends Fragment {

    @InjectView(R.id.edit)
    EditText edit;

    private CCProcessActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CCProcessActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (CCProcessActivity) context;
    }

    private MobileApprovalInfo mInfo;

    public CCApprovalDetailFragment() {
    }

    /**
     * Only this constructor sets mInfo; a fragment made with the no-arg constructor skips the
     * request in initData because mInfo is null.
     */
    public CCApprovalDetailFragment(MobileApprovalInfo info) {
        this.mInfo = info;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_approval_detail_layout, container
                , false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Disabled so the fetched detail is shown read-only.
        edit.setEnabled(false);
        initData();
    }

    private void initData() {
        if (mInfo == null) {
            return;
        }
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<ApprovalDetailInfo>>builder()
                .method("tsMobileWorkflowController:findProcessDetail")
                .addBody("processInstanceId",mInfo.getProcessInstanceId())
                .toJsonType(new TypeToken<GsonResponseBean<ApprovalDetailInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b->{
                    // A non-effective response shows the server message, and an effective one
                    // without a businessObject leaves the field as it was. On success the progress
                    // view is closed by the completion callback, not in this branch.
                    if (b.isEffective()){
                        if (b.businessObject!=null){
                            edit.setText(b.businessObject.getProcessDetail());
                        }
                    }else {
                        mActivity.showToast(b.getMsg());
                    }
                },throwable -> {
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                },()->{
                    mActivity.dissmissProgressView();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
