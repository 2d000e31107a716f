package com.biz.core.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
