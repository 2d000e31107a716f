package com.biz.crm.bean;

import java.io.Serializable;

/**
 * Attendance of one team member; passed to MyAttendanceActivity as a Serializable.
 */
public class TeamAttendanceInfo implements Serializable {
    private String userName;
    private String fullName;
    private String status;
    private int attendanceDays;
    private int leaveDays;
    private int lateDays;

    public String getUserName() {
        return userName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getStatus() {
        return status;
    }

    public int getAttendanceDays() {
        return attendanceDays;
    }

    public int getLeaveDays() {
        return leaveDays;
    }

    public int getLateDays() {
        return lateDays;
    }
}
