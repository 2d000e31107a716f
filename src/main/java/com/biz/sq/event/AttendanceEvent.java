package com.biz.sq.event;

/***
 * 考勤记录
 *
 */
public class AttendanceEvent {
}
