package com.biz.sq.event;

/**
 * 选择位置
 */
public class SelectAddressEvent {
}
