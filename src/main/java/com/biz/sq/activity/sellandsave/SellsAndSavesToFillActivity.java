/*
 * Shows the server page for filling in a store's sell-and-save data inside a WebView. initView
 * reads the store record from the intent, builds the URL from the server base string with the
 * store code, the system-time date, the position id and the device model and OS release, then
 * loads it. In-page links stay in the WebView, JavaScript and zoom are enabled, and the back key
 * walks page history before closing the activity.
 */
package com.biz.sq.activity.sellandsave;

import android.os.Build;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.biz.core.BaseApplication;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.SystemUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.sq.bean.SellsAndSavesInfo;

public class SellsAndSavesToFillActivity extends BaseTitleActivity {

    /**
     * FillAndCheckActivity puts the record under this key for both of its rows.
     */
    public static final String KEY = "SellsAndSavesToFillActivity";

    SellsAndSavesInfo mInfo;
    private WebView webView;

    @Override
    protected void initView() {

        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            // Without the extra, an empty record is used, so the URL is still built from its
            // default terminal code.
            mInfo = new SellsAndSavesInfo();
        }

        setToolbarTitle(getString(R.string.title_sell_and_save_fill));
        setContentView(R.layout.activity_sells_add_check_layout);

        webView = (WebView) findViewById(R.id.web);

        // The date is formatted as yyyy-MM-dd from the app's system time, not directly from the
        // device clock.
        String date = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
        String model = SystemUtil.getSystemModel();
        // Removing spaces keeps the model value free of raw spaces in the query, so "Model A1" is
        // sent as "ModelA1".
        model = model.replace(" ", "");

        // The goTsInvoicingMain action selects the fill page; the check screen builds the same URL
        // with a different action.
        String url = BaseApplication.getAppContext().getString(R.string.api_url_head_default_server)
                + "tsPssController.do?goTsInvoicingMain&phoneSend=1&" +
                "terminalCode=" + mInfo.terminalCode
                + "&applyDate=" + date
                + "&positionId=" + getUserInfoEntity().getPosId()
                + "&phoneModel=" + model
                + "&phoneSystemVersion=" + Build.VERSION.RELEASE;

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        // Overview mode with the wide viewport fits the page to the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Zoom works by pinch only, since the built-in on-screen controls are hidden.
        webSettings.setDisplayZoomControls(false);

        // 缓存模式
        // LOAD_CACHE_ONLY:不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT:（默认）根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE:不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Back is consumed only on key-down when the WebView can go back; returning false in every
        // other case leaves the key to the activity.
        webView.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (webView.canGoBack()) {
                        webView.goBack(); // goBack()表示返回WebView的上一页面
                        return true;
                    }
                }
            }
            return false;
        });
    }


}
