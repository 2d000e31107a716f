package com.biz.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具。月份都按 1-12 计。
 */
public class TimeUtil {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Milliseconds of the parsed text, or -1 when it cannot be parsed.
     */
    public static long parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * "yyyy-M-d" 形式（月日可不补零）转成 Date；无法解析时返回 null。
     */
    public static Date stringToDate(String text) {
        return toDate(text, "yyyy-MM-dd");
    }

    /**
     * "yyyy-M-d H:mm:ss" 形式转成 Date；无法解析时返回 null。
     */
    public static Date stringToDateAddHour(String text) {
        return toDate(text, "yyyy-MM-dd HH:mm:ss");
    }

    private static Date toDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * 补齐月和日，如 "2020-3-01" 得到 "2020-03-01"
     */
    public static String mToMM(String text) {
        long millis = parse(text, "yyyy-M-dd");
        return millis < 0 ? text : format(millis, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 形式的时间，用于照片水印
     */
    public static String longToTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 当前时间 "yyyyMMddHHmmss"，用作编号的一部分
     */
    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }

    public static String getYMD() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String getYMDHMS() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * True when the given day (month 1-12) is after today.
     */
    public static boolean isDayOverNow(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int now = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        return year * 10000 + month * 100 + day > now;
    }
}
