/*
 * Thin wrappers over Toast.makeText that show a message from a string or a string resource ID,
 * each passing duration 1, the value of Toast.LENGTH_LONG; showToast goes through
 * showToastAtPositon.
 */
package com.biz.crm.widget.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    
    /* 提示显示时间 */
    public static void showToast(Context context, String res) {
        showToastAtPositon(context, res, 300);
    }

    /* 提示显示时间 和 位置*/
    public static void showToastAtPositon(Context context, String res, int position) {
        Toast.makeText(context, res, 1).show();
    }

    /** 提示显示时间 和 位置*/
    public static void showToastAtCenter(Context context, int resID) {
        Toast.makeText(context, resID, 1).show();
    }

    /** 提示显示时间 和 位置*/
    public static void showToastAtCenter(Context context, String res) {
        Toast.makeText(context, res, 1).show();
    }
}
