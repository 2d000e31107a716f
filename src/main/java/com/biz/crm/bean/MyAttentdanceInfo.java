package com.biz.crm.bean;

import java.util.List;

/**
 * Attendance summary of one person over a date range, with the sign records.
 */
public class MyAttentdanceInfo {
    private String fullName;
    private int attendanceDays;
    private int leaveDays;
    private int lateDays;
    private String attendanceStatus;
    private List<DetailListBean> detailList;

    public String getFullName() {
        return fullName;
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

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public static class DetailListBean {
        private String workTypeName;
        private String attendanceStatusName;
        private String onAttendanceTime;
        private String attendanceAddress;
        private String pictureId;

        public String getWorkTypeName() {
            return workTypeName;
        }

        public String getAttendanceStatusName() {
            return attendanceStatusName;
        }

        public String getOnAttendanceTime() {
            return onAttendanceTime;
        }

        public String getAttendanceAddress() {
            return attendanceAddress;
        }

        public String getPictureId() {
            return pictureId;
        }
    }
}
