package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.content.Context;

import com.biz.sq.adapter.ContactsAdapter;

/**
 * 审批沟通/传阅选人用的通讯录列表, 与员工通讯录(ContactsAdapter)显示相同。
 */
public class ProcessContactsAdapter extends ContactsAdapter {

    public ProcessContactsAdapter(Context context) {
        super(context);
    }
}
