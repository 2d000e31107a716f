/*
 * Builds an immediate-priority request to the visit detail controller for visit calendar entries,
 * and returns an Observable of the parsed VisitInfo list.
 */
package com.biz.crm.model;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.sq.bean.VisitInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;

public class WorkModel {
    public static Observable<GsonResponseBean<List<VisitInfo>>> getWork(String beginDate, String endDate, String date, String userid, String posId) {
        return Request.<GsonResponseBean<List<VisitInfo>>>builder()
                .method("tsVisitDetailController:findvisitCalendarFromPhone")
                .toJsonType(new TypeToken<GsonResponseBean<List<VisitInfo>>>() {
                }.getType())
                .addBody("beginDate", beginDate)
                .addBody("endDate", endDate)
                .addBody("posId", posId)
                .priorityType(PriorityType.immediate)
                .requestPI();
    }
}
