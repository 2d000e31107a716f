package com.biz.crm.ui.webview;

import static com.biz.crm.ui.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.baidu.location.LocationClient;
import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.ui.Steps;
import com.biz.crm.widget.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.CrmServer;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AppHarness {

    @Before
    public void device() {
        Steps.device();
    }

    @After
    public void release() {
        Steps.release();
    }

    /** The URL that the X5 web view (a system WebView here) was last told to load. */
    static String loaded(Activity a) {
        return shadowOf((WebView) ((X5WebView) a.findViewById(R.id.x5WebView)).getView()).getLastLoadedUrl();
    }

    @Test
    public void guideLoadsItsPageFromTheStandIn() {
        Activity main = login("sales", "123456");
        Activity tip = openMenu(main, main.getString(R.string.store_advertising_guide)).get();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("门头广告指南"));
        assertEquals("http://127.0.0.1:" + server.port() + "/eisp/bpmTipController.do?goBpmTip&type=2", loaded(tip));
    }

    /** The reports' login check goes to the report server that the app's strings name (127.0.0.1:8080). */
    @Test
    public void reportLoadsAfterTheReportServersLoginCheck() throws Exception {
        CrmServer reportServer = CrmServer.start(8080);
        try {
            Activity tab = login("manager", "123456");
            Activity report = openMenu(tab, tab.getString(R.string.national_sales)).get();
            WebView web = report.findViewById(R.id.wv_web);
            await(() -> shadowOf(web).getLastLoadedUrl() != null);
            assertEquals(report.getString(R.string.sales_volume_url), shadowOf(web).getLastLoadedUrl());
            assertTrue(texts(report.getWindow().getDecorView()).contains(report.getString(R.string.national_sales)));
        } finally {
            reportServer.stop();
        }
    }

    @Test
    public void visitLogLoadsItsPageAndHandsItTheLocation() {
        LocationClient.setLastKnownLocation(null);
        Activity tab = login("manager", "123456");
        Activity visit = openMenu(tab, tab.getString(R.string.tq_visit)).get();
        assertTrue(texts(visit.getWindow().getDecorView()).contains("特区走访日志"));
        assertEquals(visit.getString(R.string.api_url_head_default_server)
                + "tsVisitDetailController.do?gotsCustVisitList&userName=manager", loaded(visit));
        LocationClient.setLastKnownLocation(Steps.fix());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("javascript:setLocation('上海市黄浦区南京东路1号','31.2304','121.4737')", loaded(visit));
    }

    @Test
    public void workOrderPageGetsThePickedImages() throws Exception {
        Activity tab = login("manager", "123456");
        UploadH5Activity page = (UploadH5Activity) openMenu(tab, tab.getString(R.string.workOrder)).get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:8080/www/index.html#/case_list?flowGhid=manager", shadowOf(web).getLastLoadedUrl());

        ((UploadH5Activity.JSHook) shadowOf(web).getJavascriptInterface("android_app")).takePhotoMethod("undefined");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_pick_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>(List.of(image.getPath()));
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("select_result", picked));
        await(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:showImageUrls("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(image.getPath()));
    }
}
