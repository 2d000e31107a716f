package com.biz.sq.event;

/**
 * 出差审批列表
 */

public class TravelApprovalListEvent {
}
