/*
 * Holds one month's 6-by-7 calendar grid as parallel per-cell arrays of year, month, day and lunar
 * label, which CalendarManager.getCalendar fills. It also keeps today's date, captured at
 * construction, and the month being shown. Visit data arrives through setWorkList and is kept in
 * two maps keyed by date string. isWork and getStatus rebuild the same key from a cell with
 * CalendarManager.formatDate, so visit dates must use that format to be found.
 */
package com.biz.crm.widget.workdate;

import android.text.TextUtils;

import com.biz.core.utils.Maps;
import com.biz.sq.bean.VisitInfo;
import com.biz.sq.event.WorkItemClickEvent;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class CalendarInfo {


    /*
     * 是否为闰年
     */
    public boolean isLeapyear = false;
    /*
     * 某月的第一天为星期几
     */
    public int dayOfWeek = 0;
    /*
     * 某月的天数
     */
    public int daysOfMonth = 0;
    /*
     * 上一月的总天数
     */
    public int lastDaysOfMonth = 0;
    /**
     * 总数
     */
    public static final int SIZE = 42;

    /**
     * 每个格子对应的日、月、年
     */
    public Integer[] dayList = new Integer[SIZE];
    public Integer[] monthList = new Integer[SIZE];
    public Integer[] yearList = new Integer[SIZE];
    /*
    * 得到农历对应月份日列表
    */
    public String[] nlList = new String[SIZE];
    /*
    * 数据集合
    */
    private Map<String, Boolean> map;

    /*
    * 数据状态
    */
    private Map<String, Integer> mapStatus;

    public boolean isToday = false;

    /*
	 * 今天的年份
	 */
    public int sysYear;
    /*
	 * 今天的月份
	 */
    public int sysMonth;
    /*
     *
	 * 今天的天数
	 */
    public int sysDay;

    /*
	 * 月视图中展示的年份
	 */
    public int showYear;
    /*
	 * 月视图中展示的月份
	 */
    public int showMonth;

    /**
     * Today's date is read once here, with the month made 1-12 to match the grid arrays.
     */
    public CalendarInfo() {
        Calendar calendar = Calendar.getInstance();
        sysYear = calendar.get(Calendar.YEAR);
        sysMonth = calendar.get(Calendar.MONTH) + 1;
        sysDay = calendar.get(Calendar.DATE);
    }

    /**
     * 是否蓝线
     */
    public boolean isBlueLine(int position) {
        Integer year = yearList[position];
        Integer month = monthList[position];
        Integer day = dayList[position];
        // year*10000 + month*100 + day packs a yyyymmdd integer whose order matches date order,
        // since month and day each fit two digits; true means the cell is after today.
        int nowTime = year * 10000 + month * 100 + day;
        int sysTime = sysYear * 10000 + sysMonth * 100 + sysDay;
        return nowTime > sysTime;
    }

    /**
     * 是否为当前月
     */
    public boolean isNowMonth(int position) {
        Integer year = yearList[position];
        Integer month = monthList[position];
        // The Integer values unbox for == against the int fields, so this compares values, not
        // references.
        return year == showYear && month == showMonth;
    }

    /**
     * 是否为当前天
     */
    public boolean isNowDay(int position) {
        Integer year = yearList[position];
        Integer month = monthList[position];
        Integer day = dayList[position];
        return year == sysYear && month == sysMonth && day == sysDay;
    }

    /**
     * 返回当前索引的 dayList
     */
    public int getDay(int position) {
        return dayList[position];
    }

    /**
     * 获得农历对应月份日列表
     */
    public String getNongLi(int position) {
        return nlList[position];
    }

    public void setWorkList(List<VisitInfo> visits) {
        // A null or empty list just clears the date map; otherwise each visit with a date string
        // marks that key, and a repeated date keeps the last visit's status.
        if (visits != null && visits.size() != 0) {
            getMap().clear();
            for (VisitInfo s : visits) {
                if (!TextUtils.isEmpty(s.getVisitDate())) {
                    getMap().put(s.getVisitDate(), true);
                    getMapStatus().put(s.getVisitDate(), s.getIsOver());
                }
            }
        } else {
            getMap().clear();
        }
    }

    /**
     * 判断是否需要画线
     *
     * @param position 格子索引
     */
    public boolean isWork(int position) {
        // With no visit data every cell reads false without building a key.
        if (map != null && map.size() != 0) {
            Integer year = yearList[position];
            Integer month = monthList[position];
            Integer day = dayList[position];
            String key = CalendarManager.formatDate(year, month, day);
            if (getMap().containsKey(key)) {
                Boolean b = getMap().get(key);
                return b == null ? false : b;
            }
        }
        return false;
    }

    /**
     * 获取当前天的签到情况
     *
     * @param position 格子索引
     */
    public int getStatus(int position) {
        if (map != null && map.size() != 0) {
            Integer year = yearList[position];
            Integer month = monthList[position];
            Integer day = dayList[position];
            String key = CalendarManager.formatDate(year, month, day);
            // Only dates present in the visit map return their stored status; any other cell gives
            // -1.
            if (getMap().containsKey(key)) {
                return getMapStatus().get(key);
            }
        }
        return -1;
    }

    public Map<String, Boolean> getMap() {
        // Created lazily, so setWorkList can fill it even before any data was set.
        if (map == null)
            map = Maps.newHashMap();
        return map;
    }

    public Map<String, Integer> getMapStatus() {
        if (mapStatus == null)
            mapStatus = Maps.newHashMap();
        return mapStatus;
    }

    /**
     * 获取当前天数的点击事件
     *
     * @param position 格子索引
     */
    public WorkItemClickEvent getItemClickEvent(int position) {
        Integer year = yearList[position];
        Integer month = monthList[position];
        Integer day = dayList[position];
        return new WorkItemClickEvent(year, month, day, getStatus(position));
    }

}
