/*
 * Error categories, each bound to a string resource id returned by getId; ResultError maps
 * exception messages back to these by constant name.
 */
package com.biz.core.net;

import com.biz.crm.R;

/**
 * 错误信息编码
 */
public enum  ResultCode {
    /**
     * 其他系统错误
     */
    SYS_ERROR(R.string.result_code_sys_error),

    /**
     * 网络连接错误
     */
    NET_ERROR(R.string.connect_fail),


    JSON_ERROR(R.string.json_error),
    ;

    private int errorCodeResString;

    /**获取错误信息的字符串资源id
     * 
     * @return  Integer
     */
    public Integer getId() {
        return errorCodeResString;
    }

    private  ResultCode(Integer index){
        this.errorCodeResString = index;
    }
}
