/*
 * Shows a report page only after checking the user's report credentials against an auth URL.
 * initView builds the auth request from the logged-in user's name and password, waits for a body
 * containing a success status, then calls initSimpleWebView, which sets up a standard WebView with
 * a saved session cookie and loads the URL from the intent. The X5 web view field is looked up in
 * initView and released in onDestroy; initWebView, setJSNativeFunctions and clearHistory act on
 * that X5 view, configuring it with the same cookie and a handler that opens script-created
 * windows as child views.
 */
package com.biz.crm.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.HttpConnectUtil;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.PreferenceHelper;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Timer;
import java.util.TimerTask;

public class SimpleWebActivity extends BaseTitleActivity {
    public static final String WEB_TITLE = "WEB_TITLE";
    public static final String WEB_URL = "WEB_URL";
    /**
     * Preference key under which the session cookie string is kept in the "biz_user" preferences.
     */
    public static final String SP_WEB_COOKIE_JSESSION_NAME = "sp_web_cookie_jsession_name";

    private X5WebView webView;
    private BGAProgressBar mProgressBar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tip_web);
        if (Build.VERSION.SDK_INT >= 21) {
            getRxPermission().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            });
        }
        webView = (X5WebView) findViewById(R.id.x5WebView);
        mProgressBar = (BGAProgressBar) findViewById(R.id.progressBar);
        String title = getIntent().getStringExtra(WEB_TITLE);
        String url = getIntent().getStringExtra(WEB_URL);

        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }

        // Username and password are URL-encoded so characters like & or = cannot break the query;
        // for example a&b becomes a%26b.
        String internalAuthUrl = getString(R.string.auth_url)
                + "&fr_username=" + Uri.encode(Global.getUser().getFrUserName())
                + "&fr_password=" + Uri.encode(Global.getUser().getFrPassword());
        LogUtil.print("auth URL = " + getString(R.string.auth_url));
        // The progress view stays up until the auth call succeeds, fails or completes.
        showProgressView();
        HttpConnectUtil.getInstance()
                .getHttpResponse(internalAuthUrl)
                .subscribe(s -> {
                    // Any body without the exact "status":"success" text, empty included, counts
                    // as failure; throwing from the success handler routes it to the error
                    // handler, which shows the toast and leaves the report unloaded.
                    if (TextUtils.isEmpty(s) || !s.contains("\"status\":\"success\"")) {
                        throw new RuntimeException();
                    }
                    LogUtil.print("auth status = " + s);
                    // The report loads only after a successful check.
                    initSimpleWebView(url);
                    dissmissProgressView();
                }, throwable -> {
                    showToast("权限验证失败，无法查看报表");
                    dissmissProgressView();
                }, this::dissmissProgressView);
    }

    private void initSimpleWebView(String url) {
        LogUtil.print("load report url = " + url);
        // A standard android.webkit.WebView, separate from the X5 view held in webView.
        WebView simpleWeb = (WebView) findViewById(R.id.wv_web);
        WebSettings simpleSetting = simpleWeb.getSettings();
        simpleSetting.setJavaScriptEnabled(true);
        // Lets page script open windows without a user gesture.
        simpleSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        simpleSetting.setDomStorageEnabled(true);
        simpleWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The stored cookie is attached to AUTH_BASE_URL before loading so requests there carry
        // the saved session.
        String cookieSpStr = PreferenceHelper.readString(this, "biz_user", SP_WEB_COOKIE_JSESSION_NAME, "");
        cookieManager.setCookie(HttpConnectUtil.AUTH_BASE_URL, cookieSpStr);
        // Sync pushes the cookie to storage before the page load starts.
        CookieSyncManager.getInstance().sync();
        simpleWeb.setWebChromeClient(new android.webkit.WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);  //加载完网页进度条消失
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)           //开始加载网页时显示进度条
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);        //设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the origin without retaining the grant.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        simpleWeb.loadUrl(url);
    }

    /**
     * Configures the X5 view with the same cookie setup as initSimpleWebView plus window creation;
     * initView does not call it.
     */
    private void initWebView(String url) {
        com.tencent.smtt.sdk.WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        webSettings.setGeolocationDatabasePath(dir);

        if (Build.VERSION.SDK_INT >= 19) {
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {
            @Override
            public boolean onCreateWindow(com.tencent.smtt.sdk.WebView webView, boolean isDialog, boolean isUserGesture, android.os.Message message) {
                // Each script-opened window becomes a new X5 view added as a child of the opener
                // and returned through the transport message; sending the message completes the
                // window creation.
                com.tencent.smtt.sdk.WebView newWebView = new com.tencent.smtt.sdk.WebView(getActivity());
                webView.addView(newWebView);
                com.tencent.smtt.sdk.WebView.WebViewTransport webViewTransport = (com.tencent.smtt.sdk.WebView.WebViewTransport) message.obj;
                webViewTransport.setWebView(newWebView);
                message.sendToTarget();
                return true;
            }

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                Log.d("devlog", "newProgress:" + newProgress + view.getOriginalUrl());
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);  //加载完网页进度条消失
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)           //开始加载网页时显示进度条
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);        //设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String orgigin, com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback geolocationPermissionsCallback) {
                geolocationPermissionsCallback.invoke(orgigin, true, false);
                super.onGeolocationPermissionsShowPrompt(orgigin, geolocationPermissionsCallback);
            }
        });

        CookieSyncManager.createInstance(this);
        com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookieSpStr = PreferenceHelper.readString(this, "biz_user", SP_WEB_COOKIE_JSESSION_NAME, "");
        cookieManager.setCookie(HttpConnectUtil.AUTH_BASE_URL, cookieSpStr);
        CookieSyncManager.getInstance().sync();
        webView.loadUrl(url);
        webView.setOnLoadingFinishedListener(url1 -> mProgressBar.setVisibility(View.GONE));
        Log.d("devlog", "" + (webView.getX5WebViewExtension() != null ? "X5  Core:" + QbSdk.getTbsVersion(this) : "") + " ---  " + getPackageName() + "-pid:" + android.os.Process.myPid());
    }

    @SuppressLint("JavascriptInterface")
    private void setJSNativeFunctions() {
        // API 16 and below receive a separate holder object; later versions expose the activity
        // itself under the name "js".
        if (Build.VERSION.SDK_INT <= 16) {
            webView.addJavascriptInterface(new JavaScriptObject(this), "js");
        } else {
            webView.addJavascriptInterface(this, "js");
        }
    }

    public void clearHistory() {
        // Only sets a flag on the X5 view; the clearing itself is left to that view.
        webView.setNeedClearHistory(true);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            // Destroy the web view only after the zoom controls have timed out
            long ts = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==", ts + "");
            // Declared final so the anonymous task can cancel it.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (webView != null) {
                        // Destroy is posted to the UI thread because timer tasks run in the
                        // background; cancelling afterwards ends the timer thread.
                        runOnUiThread(() -> webView.destroy());

                    }
                    timer.cancel();
                }
            }, ts);
        }
        super.onDestroy();
    }

    /**
     * Holds only a context and declares no bridge methods.
     */
    public class JavaScriptObject {
        Context mContext;

        JavaScriptObject(Context context) {
            mContext = context;

        }
    }
}
