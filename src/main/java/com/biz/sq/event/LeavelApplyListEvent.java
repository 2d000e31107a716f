package com.biz.sq.event;

/**
 * 请假申请列表
 */

public class LeavelApplyListEvent {
}
