package com.biz.core;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.biz.crm.Global;

import java.util.concurrent.Executors;

/**
 * 应用基类：保存全局 Application 实例，并准备 Global 用到的主线程 Handler 和后台执行器。
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.blankj.utilcode.util.Utils.init(this);
        Global.setMainHandler(new Handler(Looper.getMainLooper()));
        Global.setDefaultExecutor(Executors.newSingleThreadExecutor());
    }

    /**
     * 屏幕宽度(像素)
     */
    public static int getScreenWidth() {
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 当前是否有可用的网络连接
     */
    public boolean isNetworkEanble() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
