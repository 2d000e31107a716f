/*
 * Shows a server-hosted tip page in an X5 web view, with the page type and toolbar title taken
 * from the launching intent's extras. initView inflates the layout, prompts for storage access on
 * API 21 and above, builds the page URL from Global.getHttpUrl() and the TYPE extra, and hands it
 * to initWebView. initWebView configures storage, geolocation and caching, wires the progress bar
 * to load progress, and starts the load. The web view is destroyed in onDestroy on a delay rather
 * than at once.
 */
package com.biz.crm.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Timer;
import java.util.TimerTask;

public class TipWebActivity extends BaseTitleActivity {

    private X5WebView webView;
    private BGAProgressBar mProgressBar;

    /**
     * initView reads these same two keys through getIntent().getStringExtra, so they must stay
     * identical on both sides.
     */
    public static Bundle getBundle(String type, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        bundle.putString("TITLE", title);
        return bundle;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tip_web);

        if (Build.VERSION.SDK_INT >= 21) {
            // The result is not used; the request only prompts the user
            getRxPermission().
                    request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe((granted) -> {
                    });

        }

        webView = findViewById(R.id.x5WebView);

        mProgressBar = findViewById(R.id.progressBar);

        // The TYPE extra is appended without encoding; if it is absent, string concatenation of
        // null makes the query end in "type=null".
        initWebView(Global.getHttpUrl() + "bpmTipController.do?goBpmTip&type=" + getIntent().getStringExtra("TYPE"));

        setToolbarTitle(getIntent().getStringExtra("TITLE"));

        setJSNativeFunctions();

        setToolbarTitle(getIntent().getStringExtra("TITLE"));
    }

    private void initWebView(String url) {

        WebSettings webSettings = webView.getSettings();

        //JS代码 判断存储API
        webSettings.setDatabaseEnabled(true);
        // getDir returns the app-private "database" directory, creating it if needed, and the same
        // path is then used as the geolocation database location.
        final String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //设置定位的数据库的路径
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        //允许执行JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is switched on only when the app's flags carry the
            // debuggable bit, which the bitmask test checks.
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        //滚动条是否显示
        webView.setVerticalScrollBarEnabled(true);
        //设置缓存的模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d("tipweb", "newProgress:" + newProgress + view.getOriginalUrl());
                // At 100 the bar is hidden; any lower value makes it visible again and sets its
                // level. For example, a new navigation reporting 30 after an earlier load finished
                // makes the bar reappear at 30.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public void onGeolocationPermissionsShowPrompt(String orgigin, GeolocationPermissionsCallback callback) {
                // Grants location to any requesting origin, with retain set to false so the grant
                // is not remembered.
                callback.invoke(orgigin, true, false);
                super.onGeolocationPermissionsShowPrompt(orgigin, callback);
            }

        });

        webView.loadUrl(url);

        // A second path for hiding the bar, driven by X5WebView's own loading-finished callback
        // rather than by progress values.
        webView.setOnLoadingFinishedListener(url12 -> mProgressBar.setVisibility(View.GONE));

        //debug
        String crashInfo = "";
        // The X5 core version is added to the log line only when the X5 extension object is
        // available.
        if (webView.getX5WebViewExtension() != null) {
            crashInfo += "X5  Core:" + QbSdk.getTbsVersion(this);
        }
        crashInfo += " ---  " + this.getPackageName() + "-pid:" + android.os.Process.myPid();
        Log.d("tipweb", crashInfo);

    }

    @SuppressLint("JavascriptInterface")
    private void setJSNativeFunctions() {

        // On API 16 and below, a JavaScriptObject holding this context is exposed as "js"; on
        // later versions the activity itself is exposed under the same name, and from API 17 only
        // methods annotated with @JavascriptInterface are reachable from the page.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            webView.addJavascriptInterface(new JavaScriptObject(this), "js");

        } else {
            //4.1之后JS不能对象拦截Java调用Jav需要@JavascriptInterface
            webView.addJavascriptInterface(this, "js");
        }
    }

    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }

    }

    /**
     * 清除wenview历史记录
     */
    public void clearHistory() {
        // Sets a flag on X5WebView instead of calling WebView.clearHistory directly.
        webView.setNeedClearHistory(true);
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            webView.getSettings().setBuiltInZoomControls(true);
            // Hiding the view first means the page is no longer visible while destruction waits
            // for the timer.
            webView.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==", timeout + "");
            // The destroy is delayed by the zoom-controls timeout. The task cancels its own timer
            // so the timer thread ends, and it posts destroy back to the UI thread.
            // super.onDestroy runs immediately and does not wait.
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (webView != null)
                        runOnUiThread(() -> webView.destroy());
                }
            };
            timer.schedule(task, timeout);
        }
        super.onDestroy();
    }

}
