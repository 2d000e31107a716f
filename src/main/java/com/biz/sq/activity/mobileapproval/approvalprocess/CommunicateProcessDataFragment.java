package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.annotation.SuppressLint;

import com.biz.sq.bean.MobileApprovalInfo;

/**
 * 沟通审批流程的"数据"tab: 流程附件列表, 见 BaseProcessDataFragment。
 */
@SuppressLint("ValidFragment")
public class CommunicateProcessDataFragment extends BaseProcessDataFragment {

    public CommunicateProcessDataFragment() {
    }

    public CommunicateProcessDataFragment(MobileApprovalInfo info) {
        super(info);
    }
}
