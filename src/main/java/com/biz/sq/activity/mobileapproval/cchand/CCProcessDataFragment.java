package com.biz.sq.activity.mobileapproval.cchand;

import android.annotation.SuppressLint;

import com.biz.sq.activity.mobileapproval.approvalprocess.BaseProcessDataFragment;
import com.biz.sq.bean.MobileApprovalInfo;

/**
 * 抄送审批流程的"数据"tab: 流程附件列表, 见 BaseProcessDataFragment。
 */
@SuppressLint("ValidFragment")
public class CCProcessDataFragment extends BaseProcessDataFragment {

    public CCProcessDataFragment() {
    }

    public CCProcessDataFragment(MobileApprovalInfo info) {
        super(info);
    }
}
