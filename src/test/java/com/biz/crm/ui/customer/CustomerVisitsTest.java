package com.biz.crm.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.biz.crm.R;
import com.biz.crm.ui.visit.VisitWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomerVisitsTest extends ScreenSteps {

    /** The visit page's buttons open the dealer's sales and its visit history, which opens a visit. */
    @Test
    public void visitPageOpensSalesAndHistory() {
        login("sales", "123456");
        Activity page = start(VisitWebActivity.class, new Intent().putExtra("activity_key", "D-1001")
                .putExtra("WEB_TITLE", "经销商走访").putExtra("WEB_URL", RuntimeEnvironment.getApplication()
                        .getString(R.string.api_url_head_default_server) + "tsVisitDetailController.do?gotsCustVisit"));
        VisitWebActivity.JavaScriptObject bridge = (VisitWebActivity.JavaScriptObject)
                shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("jsBridge");

        bridge.jump2SalesQuery();
        Activity sales = next(page);
        await(() -> shown(sales).contains("78000"));
        assertTrue(shown(sales).contains("15000"));

        bridge.jump2HistoryQuery();
        Activity history = next(page);
        awaitRow(history, "门头已更新").performClick();
        assertTrue(next(history).getIntent().getStringExtra("WEB_URL").endsWith("&id=V002"));
        assertEquals("D-1001", sent("tsVisitDetailController:findCustomerVisitList", 0)
                .get("customerCode").getAsString());
    }

    /** The web view under v (inside the page's X5 view), where the page's JS bridge is added. */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
