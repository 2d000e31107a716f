package com.biz.crm.widget.calendar;

import org.joda.time.LocalDate;

/**
 * One page of the month pager: the date it shows and its 42-cell grid.
 */
public class MonthInfo {
    private LocalDate day;
    private LocalDate[] month;

    public MonthInfo(LocalDate day, LocalDate[] month) {
        this.day = day;
        this.month = month;
    }

    public LocalDate getDay() {
        return day;
    }

    public void setDay(LocalDate day) {
        this.day = day;
    }

    public LocalDate[] getMonth() {
        return month;
    }

    public void setMonth(LocalDate[] month) {
        this.month = month;
    }
}
