package com.biz.sq.activity.mobileapproval.cchand;

import android.annotation.SuppressLint;

import com.biz.sq.activity.mobileapproval.approvalprocess.BaseProcessDataFragment;
import com.biz.sq.bean.MobileApprovalInfo;

/**
 * 第四种审批流程(modeType 4)的"数据"tab: 流程附件列表, 见 BaseProcessDataFragment。
 */
@SuppressLint("ValidFragment")
public class HandProcessData4Fragment extends BaseProcessDataFragment {

    public HandProcessData4Fragment() {
    }

    public HandProcessData4Fragment(MobileApprovalInfo info) {
        super(info);
    }
}
