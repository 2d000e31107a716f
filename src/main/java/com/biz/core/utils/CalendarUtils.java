package com.biz.core.utils;

/**
 * 日历工具
 */
public class CalendarUtils {

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getNowDayHS() {
        return TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
