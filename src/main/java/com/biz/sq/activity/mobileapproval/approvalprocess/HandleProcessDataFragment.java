package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.annotation.SuppressLint;

import com.biz.sq.bean.MobileApprovalInfo;

/**
 * 审批处理流程的"数据"tab: 流程附件列表, 见 BaseProcessDataFragment。
 */
@SuppressLint("ValidFragment")
public class HandleProcessDataFragment extends BaseProcessDataFragment {

    public HandleProcessDataFragment() {
    }

    public HandleProcessDataFragment(MobileApprovalInfo info) {
        super(info);
    }
}
