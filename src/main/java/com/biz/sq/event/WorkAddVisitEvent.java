package com.biz.sq.event;

/**
 * 工作--日程拜访
 */

public class WorkAddVisitEvent {
}
