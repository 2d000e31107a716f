/*
 * Builds the user-related server requests: contact search, password change, visit report,
 * department user lists, work counts and menu permissions. Each static method fills a request
 * builder with body fields, marks it immediate priority, gives Gson the response type and returns
 * the Observable from requestPI. Only getTpMenues reads package info first, and only
 * getContactsList transforms its input before sending it.
 */
package com.biz.crm.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.biz.core.BaseApplication;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.TimeUtil;
import com.biz.sq.bean.ContactBean;
import com.biz.sq.bean.MainMenuCountInfo;
import com.biz.sq.bean.UserMenu;
import com.biz.sq.bean.UserRecordInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;

public class UserModel {
    public static Observable<GsonResponseBean<List<ContactBean>>> getContactsList(String realName, List<String> orgId) {
        // orgId is joined into one comma-separated string; when Lists.isNotEmpty is false, it is
        // sent as the empty string.
        String url = "";
        if (Lists.isNotEmpty(orgId)) {
            for (String id : orgId) {
                url += id + ",";
            }
            // Drops the trailing comma, which is always present because the list is non-empty
            // here; for example, a and b give "a,b," and then "a,b".
            url = url.substring(0, url.length() - 1);
        }
        return Request.<GsonResponseBean<List<ContactBean>>>builder()
                .method("customermesagecontroller:checkcostmer")
                .priorityType(PriorityType.immediate)
                .addBody("realname", realName)
                .addBody("orgId", url)
                .toJsonType(new TypeToken<GsonResponseBean<List<ContactBean>>>() {
                }.getType()).requestPI();
    }

    /**
     * Sends the user ID with the current and new password to the password-change method; the
     * Observable yields a response holding an untyped Object.
     */
    public static Observable<GsonResponseBean<Object>> updatePwd(String userId, String pwd, String newpwd) {
        return Request.<GsonResponseBean<Object>>builder()
                .method("loginPIController:changeTmPassword")
                .priorityType(PriorityType.immediate)
                .addBody("id", userId)
                .addBody("password", pwd)
                .addBody("newpassword", newpwd)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI();
    }

    /**
     * The parameter names do not match the body keys: id is sent as posId and oid as userId, while
     * date is sent unchanged as visitDate.
     */
    public static Observable<GsonResponseBean<UserRecordInfo>> getUserRecord(String id, String oid, String date) {
        return Request.<GsonResponseBean<UserRecordInfo>>builder()
                .method("otherVisitNoteController:visitReport")
                .priorityType(PriorityType.immediate)
                .addBody("userId", oid)
                .addBody("posId", id)
                .addBody("visitDate", date)
                .toJsonType(new TypeToken<GsonResponseBean<UserRecordInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * posId is sent as depId and parentPosid as uid.
     */
    public static Observable<GsonResponseBean<List<UserRecordInfo>>> getDeptUserList(String posId, String parentPosid) {
        return Request.<GsonResponseBean<List<UserRecordInfo>>>builder()
                .method("otherVisitNoteController:getUsers")
                .priorityType(PriorityType.immediate)
                .addBody("depId", posId)
                .addBody("uid", parentPosid)
                .toJsonType(new TypeToken<GsonResponseBean<List<UserRecordInfo>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Asks for all subordinate users under a position, adding the builder's common parameters
     * after posId and phoneSend.
     */
    public static Observable<GsonResponseBean<List<ContactBean>>> getWorkDeptUserList(String posId) {
        return Request.<GsonResponseBean<List<ContactBean>>>builder()
                .method("tsWorkPlanSummaryController:getAllSubordinateUserListByPosIdPhone")
                .priorityType(PriorityType.immediate)
                .addBody("posId", posId)
                .addBody("phoneSend", 1)
                .addCommonParameter()
                .toJsonType(new TypeToken<GsonResponseBean<List<ContactBean>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * pid is sent as departId and uid as userId.
     */
    public static Observable<GsonResponseBean<MainMenuCountInfo>> getWorkCount(String posId, String uid, String pid) {
        return Request.<GsonResponseBean<MainMenuCountInfo>>builder()
                .method("otherVisitNoteController:getAllWorkExecute")
                .priorityType(PriorityType.immediate)
                .addBody("posId", posId)
                .addBody("nowDate", TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"))
                .addBody("userId", uid)
                .addBody("phoneSend", 1)
                .addCommonParameter()
                .addBody("departId", pid)
                .toJsonType(new TypeToken<GsonResponseBean<MainMenuCountInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Reads the installed version name first; if the package lookup throws, version stays null and
     * the request is still sent with that null.
     */
    public static Observable<GsonResponseBean<List<UserMenu>>> getTpMenues(String posId) {
        String version = null;
        PackageInfo info;
        try {
            info = BaseApplication.getAppContext().getPackageManager().getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Request.<GsonResponseBean<List<UserMenu>>>builder()
                .method("loginPIController:findAuthByPosId")
                .toJsonType(new TypeToken<GsonResponseBean<List<UserMenu>>>() {
                }.getType())
                .addBody("posId", posId)
                .addBody("appType", "ANDROID")
                .addBody("appVersion", version)
                .priorityType(PriorityType.immediate)
                .actionType(ActionType.login)
                .requestPI();
    }
}
