package com.biz.sq.activity.mobileapproval.cchand;

import android.annotation.SuppressLint;

import com.biz.sq.activity.mobileapproval.approvalprocess.BaseProcessDataFragment;
import com.biz.sq.bean.MobileApprovalInfo;

/**
 * 第三种审批流程(modeType 3)的"数据"tab: 流程附件列表, 见 BaseProcessDataFragment。
 */
@SuppressLint("ValidFragment")
public class HandProcessData3Fragment extends BaseProcessDataFragment {

    public HandProcessData3Fragment() {
    }

    public HandProcessData3Fragment(MobileApprovalInfo info) {
        super(info);
    }
}
