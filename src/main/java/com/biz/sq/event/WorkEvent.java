/*
 * Bundles a VisitInfo list with its year, month, userId and posId; the constructor copies each
 * argument into the matching public field unchanged.
 */
package com.biz.sq.event;

import com.biz.sq.bean.VisitInfo;

import java.util.List;

/***
 * 某用户某年某月的拜访列表
 *
 */

public class WorkEvent {
    public List<VisitInfo> data;
    public int year;
    public int month;
    public String userId;
    public String posId;
    public WorkEvent(List<VisitInfo> data, int year, int month,String userId,
                     String posId) {
        this.data = data;
        this.year = year;
        this.month = month;
        this.userId = userId;
        this.posId = posId;
    }
}
