/*
 * Mutable holder for nine int counters, each reached through its own getter and setter pair with
 * no other logic. Nothing is computed or checked here: one caller fills the counts and another
 * reads them back, so the only ordering rule is that a value must be set before it is read.
 */
package com.biz.sq.bean;

/**
 * All fields are primitive ints, so a counter that was never set reads as 0 rather than null, and
 * a reader cannot tell an unset count from a real zero.
 */
public class MainMenuCountInfo {
    private int attendanceCount;//出勤数
    private int holidayCount;//节假日
    private int mobileApprovalCount;//移动审批
    private int noApproveLeave;//未审批假
    private int noreadnoticeCount;//员工公告
    private int novisitCount;
    private int offWorkCount;//下班
    private int onWorkCount;//上班
    private int terminalApprovelCout;//终端审批数

    public int getMobileApprovalCount() {
        return mobileApprovalCount;
    }

    /**
     * Setters store the value as given: negative numbers are accepted and nothing is clamped or
     * checked, here or in any other setter of this class.
     */
    public void setMobileApprovalCount(int mobileApprovalCount) {
        this.mobileApprovalCount = mobileApprovalCount;
    }

    public int getNovisitCount() {
        return novisitCount;
    }

    public void setNovisitCount(int novisitCount) {
        this.novisitCount = novisitCount;
    }

    public int getAttendanceCount() {
        return attendanceCount;
    }

    public void setAttendanceCount(int attendanceCount) {
        this.attendanceCount = attendanceCount;
    }

    public int getOnWorkCount() {
        return onWorkCount;
    }

    public void setOnWorkCount(int onWorkCount) {
        this.onWorkCount = onWorkCount;
    }

    public int getOffWorkCount() {
        return offWorkCount;
    }

    public void setOffWorkCount(int offWorkCount) {
        this.offWorkCount = offWorkCount;
    }

    public int getHolidayCount() {
        return holidayCount;
    }

    public void setHolidayCount(int holidayCount) {
        this.holidayCount = holidayCount;
    }

    public int getNoreadnoticeCount() {
        return noreadnoticeCount;
    }

    public void setNoreadnoticeCount(int noreadnoticeCount) {
        this.noreadnoticeCount = noreadnoticeCount;
    }

    public int getTerminalApprovelCout() {
        return terminalApprovelCout;
    }

    public void setTerminalApprovelCout(int terminalApprovelCout) {
        this.terminalApprovelCout = terminalApprovelCout;
    }

    public int getNoApproveLeave() {
        return noApproveLeave;
    }

    public void setNoApproveLeave(int noApproveLeave) {
        this.noApproveLeave = noApproveLeave;
    }
}
