package com.biz.core.utils;

import android.content.Context;

/**
 * 服务器时间：记下服务器时间与本机时间的差值，之后按本机时间加差值给出服务器当前时间。
 */
public class SysTimeUtil {

    private static final String FILE = "biz_sys_time";
    private static final String KEY_OFFSET = "time_offset";

    /**
     * Stores the offset of the server timestamp ts against the local clock. ts <= 0 (no server
     * time) keeps the earlier offset.
     */
    public static void initTime(Context context, long ts) {
        if (ts <= 0) {
            return;
        }
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putLong(KEY_OFFSET, ts - System.currentTimeMillis()).apply();
    }

    /**
     * 服务器当前时间(毫秒)；未同步过时即本机时间
     */
    public static long getSysTime(Context context) {
        return System.currentTimeMillis()
                + context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getLong(KEY_OFFSET, 0);
    }
}
