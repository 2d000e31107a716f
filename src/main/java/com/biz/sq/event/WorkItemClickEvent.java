package com.biz.sq.event;

/***
 * 工作日历某一天被点击
 *
 */

public class WorkItemClickEvent {
    public int year;
    public int month;
    public int day;
    /**
     * The day's visit status, -1 when the day has no work record.
     */
    public int status;
    /**
     * Whose calendar was clicked; screens ignore events of other users.
     */
    public String userId;

    public WorkItemClickEvent(int year, int month, int day, int status) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.status = status;
    }
}
