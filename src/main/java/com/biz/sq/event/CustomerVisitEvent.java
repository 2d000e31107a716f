package com.biz.sq.event;

/**
 * 工作--客户拜访
 */

public class CustomerVisitEvent {
}
