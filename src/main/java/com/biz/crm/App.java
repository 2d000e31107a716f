/*
 * Application subclass that, after the base setup, starts the X5 web kernel through QbSdk and
 * initializes Bugly crash reporting.
 */
package com.biz.crm;

import com.biz.core.BaseApplication;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;

public class App extends BaseApplication {
    
    @Override
    public void onCreate() {
        super.onCreate();

        // 腾讯内置X5内核
        QbSdk.initX5Environment(getApplicationContext(), null);
        // 腾讯Bugly异常收集
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
