package com.biz.sq.event;

/**
 * 客户审批
 */

public class CustomerApprovalEvent {
}
