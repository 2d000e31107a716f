/*
 * Fluent builder for one network call. method() names the remote method and fills a body map with
 * user and position fields, addBody adds or replaces entries, and the type setters choose queueing
 * and response parsing. A requestPI or requestJsonString call then adds subFlag and posId, hands
 * head and body to RxNet.newRequest, and turns the unescaped reply text into the target type.
 * Typed results that carry a ts value also reset the app's clock through SysTimeUtil.
 */
package com.biz.core.net;

import android.app.Activity;

import com.biz.core.BaseApplication;
import com.biz.core.bean.GsonHeadObjResponseBean;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.Head;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.utils.GsonUtil;
import com.biz.core.utils.Maps;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.crm.Global;
import com.biz.sq.bean.UserInfoEntity;

import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;

/**
 * Description: 构建请求
 */
public class Request<T> {
    /**
     * Left null unless priorityType is called; null sends subFlag "offline", yet RxNet still takes
     * its callback branch for it.
     */
    private PriorityType priority;
    private Head head = new Head();
    private Map<String, Object> mapBody = Maps.newHashMap();
    /**
     * When set, it replaces mapBody as the business object, so the common parameters gathered in
     * mapBody are not sent.
     */
    private Object bodyObj;
    private Type toJsonType;
    private ActionType actionType = ActionType.Default;

    public final static String NAME_USER_ID = "userId";
    public final static String NAME_POS_ID = "posId";
    public final static String FLAG_ID = "flagId";
    public final static String UACCOUNT = "uaccount";
    public final static String IMGEDATE = "imgedate";

    public static <T extends GsonResponseBean> Request<T> builder() {
        return new Request();
    }

    /**
     * 设置请求方法并添加公共参数
     *
     * @param method 方法
     * @return Request
     */
    public Request<T> method(String method) {
        head.setMethod(method);
        // Order matters: a userId or posId added with addBody before this call survives, because
        // common values only fill absent keys, while lowercase userid and the profile fields are
        // overwritten whenever a user is set.
        addCommonParameter();
        return this;
    }

    public Request<T> addBody(String name, Object val) {
        // The later value wins: addBody("userId", "u2") after method() replaces the logged-in
        // user's id.
        if (mapBody.containsKey(name)) {
            mapBody.remove(name);
        }
        mapBody.put(name, val);
        return this;
    }

    public Request<T> addBody(Object bodyObj) {
        this.bodyObj = bodyObj;
        return this;
    }

    public Request<T> addCommonParameter() {
        // With no logged-in user nothing is added, and the body holds only the caller's entries.
        if (Global.getUser() != null) {
            // 手机端 接口参数1
            mapBody.put("moPhoneInter", "1");
            // 用户名称或用户编号
            if (!mapBody.containsKey(NAME_USER_ID)) {
                mapBody.put(NAME_USER_ID, Global.getUser().getUserID());
            }
            mapBody.put("userid", Global.getUser().getUserID());

            // 用户职位编号
            if (!mapBody.containsKey(NAME_POS_ID)) {
                mapBody.put(NAME_POS_ID, Global.getCurrentPosId());
            }

            // 从UserInfo中读取： 个人信息
            if (Global.getUser() != null) {
                // userName
                mapBody.put("userName", Global.getUser().getUserName());

                UserInfoEntity infoEntity = Global.getUser().getUserInfoEntity();
                // Profile fields are added only when the user has a UserInfoEntity.
                if (infoEntity != null) {
                    mapBody.put("fullName", infoEntity.getRealName());
                    mapBody.put("positionCode", infoEntity.getPosCode());
                    mapBody.put("positionName", infoEntity.getPosName());
                    mapBody.put("positionId", infoEntity.getPosId());
                    mapBody.put("orgName", infoEntity.getDepartName());
                    mapBody.put("orgCode", infoEntity.getDepartCode());
                    mapBody.put("orgId", infoEntity.getDepartId());
                }
            }
        }
        return this;
    }

    public Request<T> actionType(ActionType actionType) {
        this.actionType = actionType;
        return this;
    }

    public Request<T> priorityType(PriorityType priorityType) {
        this.priority = priorityType;
        return this;
    }

    public Request<T> toJsonType(Type toJsonType) {
        this.toJsonType = toJsonType;
        return this;
    }

    private void addCommonPram() {
        // Only PriorityType.immediate yields "online"; normal, offline and null all give
        // "offline".
        mapBody.put("subFlag", PriorityType.immediate == priority ? "online" : "offline");

        if (Global.getUser() != null) {
            if (!mapBody.containsKey(NAME_USER_ID)) {
            }
            if (!mapBody.containsKey(NAME_POS_ID)) {
                mapBody.put(NAME_POS_ID, Global.getCurrentPosId());
            }
        }
    }

    /**
     * 发起网络请求
     */
    public Observable<T> requestPI() {
        // Runs on every call, so the body gains subFlag and any missing posId just before sending.
        addCommonPram();
        Observable<T> observable = RxNet.newRequest(head, bodyObj != null ? bodyObj : mapBody, actionType, priority)
                .map(netObject -> GsonUtil.fromJson(netObject.getResultStr(), toJsonType));
        // Both response bean kinds carry a ts field used to sync local time; other result types
        // pass through unchanged.
        return observable.map(s -> {
            if(s instanceof  GsonResponseBean) {
                GsonResponseBean g = (GsonResponseBean) s;
                SysTimeUtil.initTime(BaseApplication.getAppContext(), g.getTs());
            } else if(s instanceof GsonHeadObjResponseBean){
                GsonHeadObjResponseBean g = (GsonHeadObjResponseBean) s;
                SysTimeUtil.initTime(BaseApplication.getAppContext(), g.getTs());
            }
              return s;
        });
    }

    /**
     * 发起网络请求
     */
    public Observable<T> requestPI(Activity activity) {
        addCommonPram();
        // Same pipeline as requestPI(), but the network observable is first wrapped by RxUtil with
        // the activity, and the time sync runs after that wrapper.
        Observable<T> observable = RxUtil.bindNewThreadSendMainThread(activity, RxNet.newRequest(head, bodyObj != null ? bodyObj : mapBody, actionType, priority)
                .map(netObject -> GsonUtil.fromJson(netObject.getResultStr(), toJsonType)));
        return observable.map(s -> {
            if(s instanceof  GsonResponseBean) {
                GsonResponseBean g = (GsonResponseBean) s;
                SysTimeUtil.initTime(BaseApplication.getAppContext(), g.getTs());
            } else if(s instanceof GsonHeadObjResponseBean){
                GsonHeadObjResponseBean g = (GsonHeadObjResponseBean) s;
                SysTimeUtil.initTime(BaseApplication.getAppContext(), g.getTs());
            }
            return s;
        });
    }

    /**
     * 发起网络请求,返回json字符串
     *
     * @param activity Activity
     * @return Observable
     */
    public Observable<String> requestJsonString(Activity activity) {
        addCommonPram();
        // Returns the unescaped reply text without parsing or time sync.
        return RxUtil.bindNewThreadSendMainThread(activity, RxNet.newRequest(head, bodyObj != null ? bodyObj : mapBody, actionType, priority)
                .map(NetObject::getResultStr));
    }
}
