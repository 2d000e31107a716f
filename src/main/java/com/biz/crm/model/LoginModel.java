/*
 * Collects a device identifier string, then sends the user name, password, that identifier, device
 * model and app version code in one immediate-priority login request. The identifier is gathered
 * differently depending on API level. The returned Observable yields the parsed UserAccount
 * response.
 */
package com.biz.crm.model;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.biz.core.BaseApplication;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Utils;
import com.biz.sq.bean.UserAccount;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

public class LoginModel {
    /**
     * Lint's missing-permission check is suppressed, so the caller must hold the phone-state
     * permission before login runs, or the getDeviceId calls can throw a SecurityException.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.M)
    public static Observable<GsonResponseBean<UserAccount>> login(String name, String pwd, Context context) {
        String imei = "";
        // From API 23 imei is three IDs joined by commas: default, slot 0, slot 1. A null ID
        // appears as the text "null".
        if (Build.VERSION.SDK_INT >= 23) {
            TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = mTm.getDeviceId() + "," + mTm.getDeviceId(0) + "," + mTm.getDeviceId(1);
        } else {
            // Below 23 imei is a single ID; if the package lookup throws, imei stays empty and the
            // login request is still sent.
            PackageInfo info;
            String version = null;
            try {
                info = BaseApplication.getAppContext().getPackageManager().getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0);
                version = info.versionName;
                imei = Utils.getDeviceId(BaseApplication.getAppContext());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Both API branches reach this request with whatever imei was built, which may be empty.
        return Request.<GsonResponseBean<UserAccount>>builder()
                .method("loginPIController:checkUser")
                .toJsonType(new TypeToken<GsonResponseBean<UserAccount>>() {
                }.getType())
                .addBody("userName", name)
                .addBody("password", pwd)
                .addBody("imei", imei)
                .addBody("islogin", "true")
                .addBody("phoneFlag", DeviceUtils.getModel())
                .addBody("appType", "ANDROID")
                .addBody("appVersion", AppUtils.getAppVersionCode())
                .addBody("phoneSend", 1)
                .priorityType(PriorityType.immediate)
                .actionType(ActionType.login)
                .requestPI();
    }

}
