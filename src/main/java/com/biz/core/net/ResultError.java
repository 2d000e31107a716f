/*
 * Turns a Throwable into a ResultCode or localized error text by reading its message as a
 * ResultCode constant name.
 */
package com.biz.core.net;

import com.biz.core.BaseApplication;
import com.biz.core.utils.LogUtil;
import com.biz.crm.R;

/**
 * 错误返回的信息，转成字符串
 */
public class ResultError {
    public static String getError(Throwable throwable) {
        LogUtil.print(throwable);
        String error;
        try {
             // A null or unmatched message makes valueOf throw, so the catch falls back to the
             // system-error string; a message of "NET_ERROR" maps to the connect-failure text.
             error = BaseApplication.getAppContext().getString(Enum.valueOf(ResultCode.class, throwable.getMessage()).getId());
        } catch (Exception e) {
            LogUtil.print(e);
            error = BaseApplication.getAppContext().getString(R.string.result_code_sys_error);
        }
        return error;
    }

    public static ResultCode getResultCode(Throwable throwable){
        ResultCode code;
        try {
            code = Enum.valueOf(ResultCode.class, throwable.getMessage());
        } catch (Exception e) {
            code=ResultCode.SYS_ERROR;
        }
        return code;
    }
}
