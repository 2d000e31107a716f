package com.biz.core.utils;

import android.content.Context;

/**
 * 屏幕信息
 */
public class AppUtils {

    /**
     * 屏幕宽度(像素)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
