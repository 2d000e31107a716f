package com.biz.sq.bean;

/**
 * A visit of the work calendar. isOver is the day's visit status shown on the calendar.
 */
public class VisitInfo {
    private String visitDate;
    private Integer isOver;

    public String getVisitDate() {
        return visitDate;
    }

    public Integer getIsOver() {
        return isOver;
    }
}
