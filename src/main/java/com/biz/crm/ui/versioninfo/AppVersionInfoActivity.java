/*
 * Fetches an HTML fragment from the server and shows it in an X5 WebView below a toolbar. initView
 * binds the views, requests storage permissions on Lollipop and later without waiting for the
 * answer, then calls fetchData. A non-empty string in the response goes to initWebView, which
 * configures the web settings and wraps the fragment in a page that scales images to full width.
 * onDestroy hides the web view and destroys it later on the UI thread.
 */
package com.biz.crm.ui.versioninfo;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.biz.crm.widget.X5WebView;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Timer;
import java.util.TimerTask;

public class AppVersionInfoActivity extends BaseTitleActivity {
    @InjectView(R.id.tv_title)
    TextView titleTV;
    @InjectView(R.id.tv_date)
    TextView dateTV;
    @InjectView(R.id.x5WebView)
    X5WebView webView;


    @Override
    protected void initView() {
        setToolbarTitle("版本预告");
        setContentView(R.layout.activity_version_info);
        ButterKnife.inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The permission result is ignored, and fetchData runs straight after the request
            // whether or not permission is granted.
            getRxPermission().request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
            });
        }

        fetchData();
    }

    private void fetchData() {
        showProgressView();
        Request.builder()
                .method("tsVersionInfoController:findVersionInfo")
                .actionType(ActionType.myCustomers)
                .toJsonType(new TypeToken<GsonResponseBean<String>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(
                        b -> {
                            dissmissProgressView();
                            if (b.isEffective()) {
                                // The cast matches the GsonResponseBean<String> type token used to
                                // parse this response.
                                String obj = (String) b.businessObject;
                                // A null or empty fragment shows a "no data" toast and leaves the
                                // web view unloaded.
                                if (!TextUtils.isEmpty(obj)) {
                                    initWebView(obj);
                                } else {
                                    showToast("暂无数据");
                                }
                            } else {
                                showToast(b.getMsg());
                            }
                        },
                        throwable -> {
                            dissmissProgressView();
                            showToast(throwable);
                        },
                        () -> dissmissProgressView());

    }

    private void initWebView(String htmlText) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        // getDir creates the app-private "database" directory if it is missing; its path is used
        // below as the geolocation database location.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // 可调试包开启 WebView 调试
        if (Build.VERSION.SDK_INT >= 19
                &&0 !=(getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setVerticalScrollBarEnabled(true);
        // LOAD_NO_CACHE is set so resources loaded by the page are fetched again rather than taken
        // from cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wraps the fragment in a full page with a device-width viewport zoomable from 0.5x to 2x,
        // 16px body text, telephone detection off, and an onload script that sets images to 100%
        // width with auto height.
        String htmlTxt = "<html><head><meta name='viewport' content='width=device-width, " +
                "initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes' /><meta name='apple-mobile-web-app-capable' content='yes' /> <meta name='format-detection' content='telephone=no' /><style type=\"text/css\">body {font-size:16px;}</style> </head><body><script type='text/javascript'>window.onload = function(){var $img = document.getElementsByTagName('img');for(var p in  $img){ $img[p].style.width = '100%';$img[p].style.height ='auto'}}</script>" + htmlText + "</body></html>";
        // The page is loaded as UTF-8 HTML with an empty base URL and no history URL.
        webView.loadDataWithBaseURL("", htmlTxt, "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Zoom controls are turned on and the view is hidden at once; the destroy itself
            // happens later.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);

            // 等缩放控件超时后再销毁 WebView
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            // The task runs on the Timer's own thread, so it cancels that timer itself and posts
            // destroy() back to the UI thread.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    timer.cancel();
                    if (null != webView) {
                        runOnUiThread(() -> {
                            webView.destroy();
                        });
                    }
                }
            };

            // Only the destroy is delayed; super.onDestroy() below runs right away.
            timer.schedule(task, timeout);
        }
        super.onDestroy();
    }

}
