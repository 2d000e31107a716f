/*
 * Builds a request that asks the attendance controller for the current user's sign flags at
 * immediate priority. The Observable it returns yields a response holding a string-to-integer map.
 */
package com.biz.crm.model;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.Global;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import rx.Observable;

public class AttendanceModel {
    public static Observable<GsonResponseBean<Map<String, Integer>>> getWorkAttendance() {
        return Request.<GsonResponseBean<Map<String, Integer>>>builder()
                .method("tsWorkAttendanceController:getSignFlag")
                .actionType(ActionType.attendance_management)
                .addBody("userName", Global.getUser().getUserName())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Map<String, Integer>>>() {
                }.getType()).requestPI();
    }
}
