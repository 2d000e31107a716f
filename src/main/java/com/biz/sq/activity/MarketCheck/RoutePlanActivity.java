package com.biz.sq.activity.MarketCheck;

import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.crm.R;

/**
 * 自驾路线规划: 从当前位置(extra "la"/"lo")到客户位置(extra "endla"/"endlo")的驾车路线,
 * 坐标为定位返回的百度坐标(bd09ll), 用百度地图的网页路线页显示。
 */
public class RoutePlanActivity extends BaseTitleActivity {

    private static final String BD_DIRECTION_URL = "https://api.map.baidu.com/direction";

    private WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_route_plan);
        setToolbarTitle("路线规划");
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        String la = getIntent().getStringExtra("la");
        String lo = getIntent().getStringExtra("lo");
        String endLa = getIntent().getStringExtra("endla");
        String endLo = getIntent().getStringExtra("endlo");
        String url = Uri.parse(BD_DIRECTION_URL).buildUpon()
                .appendQueryParameter("origin", "latlng:" + la + "," + lo + "|name:我的位置")
                .appendQueryParameter("destination", "latlng:" + endLa + "," + endLo + "|name:目的地")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("output", "html")
                .appendQueryParameter("src", getPackageName())
                .build().toString();
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
