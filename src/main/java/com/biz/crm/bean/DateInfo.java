package com.biz.crm.bean;

/**
 * A task date range to search by.
 */
public class DateInfo {
    public String taskId;
    public String name;
    public String startTime;
    public String endTime;
}
