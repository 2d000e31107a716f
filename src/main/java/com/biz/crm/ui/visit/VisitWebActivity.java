/*
 * Hosts a visit form page in an X5 web view, feeds the device's location into the page and answers
 * the page's image-upload requests. initView reads the title, URL and customer code from the
 * launching intent, registers the jsBridge object and hands off to initWebView, which configures
 * the view and its chrome client before loading the URL. The chrome client drives the progress
 * bar, calls onLocationRefresh when a page finishes if an address is known, and shows a one-time
 * success dialog when the URL marks a saved visit. File chooser requests store their callback in a
 * field and start an image picker; onActivityResult later answers whichever callback is pending
 * and clears it.
 */
package com.biz.crm.ui.visit;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.JavascriptInterface;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.LogUtil;
import com.biz.crm.R;
import com.biz.crm.ui.customer.DistributorVisitActivity;
import com.biz.crm.ui.customer.HistoryVisitActivity;
import com.biz.crm.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Timer;
import java.util.TimerTask;

public class VisitWebActivity extends BaseLocationActivity {
    public static final String WEB_TITLE = "WEB_TITLE";
    public static final String WEB_URL = "WEB_URL";

    /**
     * Callback for the multi-URI chooser path; set by openFileChooseProcess5 and answered and
     * cleared in onActivityResult or onActivityResultAboveL.
     */
    private ValueCallback<Uri[]> mValueCallback;
    /**
     * Request code shared by both chooser paths, so onActivityResult tells them apart only by
     * which callback field is non-null.
     */
    private static final int FILECHOOSER_RESULTCODE = 101;
    public static String FileProviderName = "${com.biz.crm}$.provider";
    private X5WebView webView;
    private BGAProgressBar mProgressBar;
    private String mCustomerCode;
    private String mUrl;
    /**
     * Guards the success dialog: onProgressChanged fires many times per load, and without this
     * flag each call on a save URL would open another dialog.
     */
    private boolean mSubmitDialogShown;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_visit_web);
        if (Build.VERSION.SDK_INT >= 21) {
            // The grant result is ignored; the request only prompts for storage access before the
            // picker is used.
            getRxPermission().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            });
        }
        // Customer code read from the "activity_key" extra and forwarded under the same key by the
        // bridge's jump methods.
        mCustomerCode = getIntent().getStringExtra("activity_key");
        webView = (X5WebView) findViewById(R.id.x5WebView);
        mProgressBar = (BGAProgressBar) findViewById(R.id.progressBar);
        String title = getIntent().getStringExtra(WEB_TITLE);
        mUrl = getIntent().getStringExtra(WEB_URL);
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }

        // Registered before the first load so page scripts can reach the bridge as jsBridge from
        // the start.
        webView.addJavascriptInterface(new JavaScriptObject(), "jsBridge");

        LogUtil.print(mUrl);
        initWebView(mUrl);
    }

    private void initWebView(String url) {
        com.tencent.smtt.sdk.WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        // App-private directory where the web view keeps geolocation permission data.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);

        // 设置javaScript允许
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= 19) {
            // Remote web debugging is switched on only for debuggable builds.
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        webView.setVerticalScrollBarEnabled(true);
        // Every load goes to the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                Log.d("devlog", "newProgress:" + newProgress + view.getOriginalUrl());
                // At 100 the page is loaded, so the location can be pushed into it; with no known
                // address nothing is sent.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);  //加载完网页进度条消失
                    if (!TextUtils.isEmpty(attendance.getAddress())) {
                        onLocationRefresh();
                    }
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)           //开始加载网页时显示进度条
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);        //设置进度值
                }
                // Matching is on substrings of the original URL, so any URL containing
                // "saveCarJPVisit" or "saveVisit" triggers the dialog; confirming it closes the
                // activity.
                if (!mSubmitDialogShown && view.getOriginalUrl() != null && (view.getOriginalUrl().contains("saveCarJPVisit") ||
                        view.getOriginalUrl().contains("saveVisit"))) {
                    mSubmitDialogShown = true;
                    DialogUtil.createCustomerSingleBtnDialog(VisitWebActivity.this, "提示", "提交成功，返回上一页！！！", "确定", v -> finish()).show();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String orgigin, GeolocationPermissionsCallback geolocationPermissionsCallback) {
                // Grants the origin location access without retaining the grant, so the prompt
                // comes back on the next request.
                geolocationPermissionsCallback.invoke(orgigin, true, false);
                super.onGeolocationPermissionsShowPrompt(orgigin, geolocationPermissionsCallback);
            }

            // Older chooser signatures, all routed to the single-URI path regardless of accept
            // type or capture.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooseProcess(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooseProcess(uploadMsg);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooseProcess(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                openFileChooseProcess5(filePathCallback, fileChooserParams);
                // Returning true means the app now owns the callback and must answer it later,
                // which onActivityResult does.
                return true;
            }
        });
        webView.loadUrl(url);
        webView.setOnLoadingFinishedListener(url1 -> mProgressBar.setVisibility(View.GONE));
        Log.d("devlog", "" + (webView.getX5WebViewExtension() != null ? "X5  Core:" + QbSdk.getTbsVersion(this) : "") + " ---  " + getPackageName() + "-pid:" + android.os.Process.myPid());
    }

    private void openFileChooseProcess5(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mValueCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Null params, or any mode other than multiple, keep single selection.
        if (fileChooserParams != null && fileChooserParams.getMode() == com.tencent.smtt.sdk.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, FILECHOOSER_RESULTCODE);
    }

    /**
     * Callback for the single-URI chooser path used by the openFileChooser overloads.
     */
    private ValueCallback<Uri> mUploadMsg;

    private void openFileChooseProcess(ValueCallback<Uri> uploadMsg) {
        mUploadMsg = uploadMsg;
        // Any provider of openable image content may answer, offered through a system chooser.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "请选择"),
                FILECHOOSER_RESULTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On cancel both callbacks receive null so the page's pending request is closed, then the
        // fields are cleared so neither is answered twice.
        if (resultCode == RESULT_CANCELED) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }

            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FILECHOOSER_RESULTCODE:
                    // With no callback waiting, the returned data is ignored.
                    if (null == mUploadMsg && null == mValueCallback) {
                        return;
                    }
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    // The multi-URI callback takes priority when both fields are set.
                    if (mValueCallback != null) {
                        onActivityResultAboveL(data);
                    } else if (mUploadMsg != null) {
                        mUploadMsg.onReceiveValue(result);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @TargetApi(21)
    private void onActivityResultAboveL(Intent intent) {
        // Stays null when no intent comes back, which the page receives as no selection.
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Multiple picks arrive as ClipData; for example three images give a three-element
            // array.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A single data URI replaces any ClipData array, so when both are present the page
            // receives just that one URI.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mValueCallback.onReceiveValue(results);
        mValueCallback = null;
    }


    @Override
    protected void onLocationRefresh() {
        // Skipped when the URL is empty or is the visit detail view page, which receives no
        // location.
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("tsVisitDetailController.do?gotsCustVisitView")) {
            String address = attendance.getAddress();
            if (!TextUtils.isEmpty(address)) {
                // Escape the address so it stays inside the JavaScript string literal
                String safeAddress = address.replace("\\", "\\\\").replace("'", "\\'");
                webView.loadUrl("javascript:setLocation('" + safeAddress + "','" + attendance.getLatitude() + "','" + attendance.getLongitude() + "')");
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            // Destroy the web view only after the zoom controls have timed out
            long ts = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==", ts + "");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside the task ends the timer's background thread after its
                    // single run.
                    timer.cancel();
                    if (webView != null) {
                        // Timer tasks run on a background thread, so destroy is posted to the UI
                        // thread.
                        runOnUiThread(() -> {
                            webView.destroy();
                        });

                    }
                }
            }, ts);
        }
        super.onDestroy();
    }

    public class JavaScriptObject {
        @JavascriptInterface
        public void jump2SalesQuery() {
            // Both jump methods open their target screen with the current customer code under
            // "activity_key".
            Bundle param = new Bundle();
            param.putString("activity_key",mCustomerCode);
            startActivity(DistributorVisitActivity.class,param);
        }

        @JavascriptInterface
        public void jump2HistoryQuery() {
            Bundle param = new Bundle();
            param.putString("activity_key",mCustomerCode);
            startActivity(HistoryVisitActivity.class,param);
        }

        @JavascriptInterface
        public void submitSuccess() {
            // Ends the activity directly, without the dialog shown for save URLs.
            finish();
        }

        @JavascriptInterface
        public void toast(String content) {
            showToast(content);
        }

        @JavascriptInterface
        public void showProgressView() {
            // Posted to the UI thread because bridge methods can be invoked from a non-UI thread.
            runOnUiThread(() -> VisitWebActivity.this.showProgressView());
        }

        @JavascriptInterface
        public void dismissProgressView() {
            runOnUiThread(() -> dissmissProgressView());
        }

    }
}
