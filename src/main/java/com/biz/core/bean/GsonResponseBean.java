/*
 * Wraps a response with a head and a business object and reads status from the head code. Codes
 * 100 and 105 count as effective, and 101 means an update is available. A missing head gives
 * defaults rather than failing.
 */
package com.biz.core.bean;

import android.text.TextUtils;

import com.biz.core.BaseApplication;
import com.biz.core.utils.ActivityStackManager;
import com.biz.crm.App;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;

public class GsonResponseBean<T> {
    public Head<Object> head;
    private Object asonData;
    public T businessObject;

    public boolean isEffective() {
        boolean isEffective = false;
        if (head != null) {
            switch (this.head.code) {
                case 100:
                case 105:
                    isEffective = true;
                    break;
                // Code 106 shows a centred toast and logs the user out, yet still returns false;
                // any exception from either step is printed and swallowed.
                case 106:
                    try {
                        ToastUtil.showToastAtCenter(App.getAppContext(), "Token 失效");
                        ActivityStackManager.loginOut();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:

                    break;
            }
        }
        return isEffective;
    }

    public boolean isHasUpdate() {
        return null != head && head.code == 101;
    }

    public String getMsg() {
        return (head == null || TextUtils.isEmpty(head.message)) ? BaseApplication.getAppContext().getString(R.string.result_code_sys_error) : head.message;
    }

    public String getMethod() {
        return (head == null || TextUtils.isEmpty(head.method)) ? BaseApplication.getAppContext().getString(R.string.request_method) : head.method;
    }

    public long getTs() {
        return head == null ? -1 : head.ts;
    }

    public String getToken() {
        // Empty string only when head is missing; a present head may still yield null.
        return head == null ? "" : head.token;
    }
}
