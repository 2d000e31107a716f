/*
 * Wraps a response with a typed head payload and a business object. isEffective is true only for
 * head codes 100 and 105, and false when head is missing; getMsg falls back to a generic error
 * string, and getTs to -1, when head is absent.
 */
package com.biz.core.bean;

import android.text.TextUtils;

import com.biz.core.BaseApplication;
import com.biz.crm.R;

public class GsonHeadObjResponseBean<T,Q> {
    public Head<Q> head;
    public T businessObject;

    public boolean isEffective() {
        boolean isEffective = false;
        if (head != null) {
            switch (this.head.code) {
                case 100:
                case 105:
                    isEffective = true;
                    break;
                default:

                    break;
            }
        }
        return isEffective;
    }

    public String getMsg() {
        return (head == null || TextUtils.isEmpty(head.message)) ? BaseApplication.getAppContext().getString(R.string.result_code_sys_error) : head.message;
    }


    public long getTs(){
        return head == null ? -1 : head.ts;
    }

}
