/*
 * Process-wide cache of CalendarInfo month grids keyed by year and zero-padded month, plus
 * date-string helpers. getCalendar builds a grid the first time a month is asked for and returns
 * the same object afterwards. It uses SpecialCalendar for month facts and LunarCalendar for each
 * cell's lunar label. init warms the cache for the current month and five months on each side, and
 * initObservable wraps that for Rx so callers can run it before showing the pager.
 */
package com.biz.crm.widget.workdate;

import android.content.Context;
import android.util.Log;

import com.biz.core.BaseApplication;
import com.biz.core.utils.Maps;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class CalendarManager {

    private static CalendarManager calendarManager;

    /*
     * 农历
     */
    private LunarCalendar lc = null;
    private SpecialCalendar sc = null;

    public Map<String, CalendarInfo> map = Maps.newHashMap();

    public static CalendarManager getInstance() {
        if (calendarManager == null) {
            synchronized (CalendarManager.class) {
                calendarManager = new CalendarManager();
            }
        }
        return calendarManager;
    }

    public CalendarInfo getCalendar(int year, int month) {
        // Month 3 of year Y gives key Y-03; month 11 gives Y-11.
        String key = "" + year + "-" + "" + (month < 10 ? "0" + month : month);
        CalendarInfo info = null;
        if (map.containsKey(key)) {
            info = map.get(key);
        } else {
            if (lc == null) {
                lc = new LunarCalendar();
            }
            if (sc == null) {
                sc = new SpecialCalendar();
            }

            info = new CalendarInfo();
            // The info is cached before its arrays are filled, so later calls for this month get
            // the same object.
            map.put(key, info);

            info.isLeapyear = sc.isLeapYear(year); // 是否为闰年
            info.daysOfMonth = sc.getDaysOfMonth(info.isLeapyear, month); // 某月的总天数
            info.dayOfWeek = sc.getWeekdayOfMonth(year, month); // 某月第一天为星期几
            info.lastDaysOfMonth = sc.getDaysOfMonth(info.isLeapyear, month - 1); // 上一个月的总天数

            Log.d("DAY", info.isLeapyear + " ======  " + info.daysOfMonth + "  ============  " + info.dayOfWeek
                    + "  =========   " + info.lastDaysOfMonth);

            // Example: first weekday index 3, 30 days in the prior month, 31 in this one. Cells 0
            // to 2 get 28, 29, 30 (temp = 30-3+1 = 28), cells 3 to 33 get 1 to 31, and cells 34 to
            // 41 get 1 to 8 of the next month, counted by j.
            int j = 1;
            // 填充42个日期格子
            for (int i = 0; i < CalendarInfo.SIZE; i++)
            {
                if (i < info.dayOfWeek) { // 前一个月
                    int temp = info.lastDaysOfMonth - info.dayOfWeek + 1;
                    // January's leading cells belong to December of the previous year.
                    if (month == 1) {
                        info.monthList[i] = 12;
                        info.yearList[i] = year - 1;
                    } else {
                        info.monthList[i] = month - 1;
                        info.yearList[i] = year;
                    }
                    info.dayList[i] = temp + i;

                } else if (i < info.daysOfMonth + info.dayOfWeek) { // 本月
                    info.yearList[i] = year;
                    info.monthList[i] = month;
                    info.dayList[i] = i - info.dayOfWeek + 1;
                    info.showYear = year;
                    info.showMonth = month;
                } else { // 下一个月
                    // December's trailing cells roll into January of the next year.
                    if (month == 12) {
                        info.yearList[i] = year + 1;
                        info.monthList[i] = 1;
                    } else {
                        info.yearList[i] = year;
                        info.monthList[i] = month + 1;
                    }
                    info.dayList[i] = j;
                    j++;
                }
                info.nlList[i] = lc.getLunarDate(info.yearList[i], info.monthList[i], info.dayList[i], true);
            }
        }
        return info;
    }

    /**
     * 当前月开始结束日期
     */
    public String getBeginDate(int year, int month) {
        // Builds an unpadded year-month-01 string and returns what TimeUtil.mToMM makes of it.
        String srcDate = year + "-" + month + "-01";
        return TimeUtil.mToMM(srcDate);
    }

    public String getEndDate(int year, int month) {
        long srcTime = TimeUtil.parse(year + "-" + month + "-01", "yyy-M-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(srcTime));
        // Moves to the last day the month has, such as 29 for February of a leap year, before
        // formatting as yyyy-MM-dd.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return TimeUtil.format(calendar.getTime().getTime(), "yyyy-MM-dd");
    }

    public static String getFormatDay(int day) {
        // Pads single digits only: 7 becomes 07, 12 stays 12.
        return day < 10 ? "0" + day : "" + day;
    }

    /**
     * 格式化日期 y - m - d
     */
    public static String formatDate(int y, int m, int d) {
        Context context = BaseApplication.getAppContext();
        // This is the key format CalendarInfo uses to look up visit dates.
        return context.getString(R.string.format_time_yyyy_mm_dd, getFormatDay(y), getFormatDay(m), getFormatDay(d));
    }

    public static boolean isCheckNowDate(int y, int m, int d) {
        try {
            // Both dates become yyyymmdd integers, so true means the given day is today or
            // earlier; any parse or lookup error gives false.
            String date = String.format("%1$s%2$s%3$s", getFormatDay(y), getFormatDay(m), getFormatDay(d));
            int data = Integer.valueOf(date);

            int dataNow = Integer.valueOf(String.format("%1$s%2$s%3$s", getFormatDay(TimeUtil.getCurrentYear()), getFormatDay(TimeUtil.getCurrentMonth()), getFormatDay(TimeUtil.getCurrentDay())));
            return data <= dataNow;
        } catch (Exception e) {
            return false;
        }
    }

    public void init() {
        // i from 0 to 5 builds this month plus five months before and after, 11 grids. At i = 0
        // the current month is asked for twice, and the second call is a cache hit.
        for (int i = 0; i <= 5; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -i);
            getCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

            calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, i);
            getCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        }
    }

    public static Observable<Boolean> initObservable() {
        // Emits a single true after init finishes, on whatever thread subscribes.
        return Observable.create((Subscriber<? super Boolean> subscriber) -> {
            CalendarManager.getInstance().init();
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

}
