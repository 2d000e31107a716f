/*
 * Carries one Attendance record, set by the constructor and read through getAttendance.
 */
package com.biz.sq.event;

import com.biz.sq.bean.Attendance;

public class SteeringEvent {
    Attendance mAttendance;

    public Attendance getAttendance() {
        return mAttendance;
    }

    public SteeringEvent(Attendance attendance) {
        this.mAttendance = attendance;
    }
}
