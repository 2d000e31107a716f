package com.biz.sq.event;

/**
 * 出差申请列表
 */

public class TravelApplyListEvent {
}
