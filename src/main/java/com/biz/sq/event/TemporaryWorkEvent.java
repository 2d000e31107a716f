package com.biz.sq.event;

/**
 * 临时工作新增
 */

public class TemporaryWorkEvent {
}
