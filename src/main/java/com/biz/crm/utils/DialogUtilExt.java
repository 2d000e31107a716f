package com.biz.crm.utils;

import android.content.Context;

import com.biz.crm.widget.CustomerDialog;

/**
 * Dialogs built from plain strings rather than string resources.
 */
public class DialogUtilExt {

    /**
     * 确认对话框，需调用 show() 显示
     */
    public static CustomerDialog createCustomerDialog(Context context, CustomerDialog.OnClickListener listener,
                                                      String title, String msg, String noText, String yesText) {
        return new CustomerDialog(context, listener, title, msg, noText, yesText);
    }
}
