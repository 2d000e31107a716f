package com.biz.sq.event;

/**
 * 日历主页面
 */

public class WorkExecuteEvent {
}
