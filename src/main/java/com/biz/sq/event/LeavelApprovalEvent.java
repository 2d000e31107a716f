package com.biz.sq.event;

/**
 * 请假审批列表
 */

public class LeavelApprovalEvent {
}
