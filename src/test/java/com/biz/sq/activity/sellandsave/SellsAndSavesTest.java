package com.biz.sq.activity.sellandsave;

import static com.biz.crm.Taps.fix;
import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.baidu.location.LocationClient;
import com.biz.crm.AppHarness;
import com.biz.crm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SellsAndSavesTest extends AppHarness {

    @After
    public void noFix() {
        LocationClient.setLastKnownLocation(null);
    }

    /** The stores near the location; a store's fill-in and check pages open for it. */
    @Test
    public void fillInAndCheckAStoresSellsAndSaves() {
        LocationClient.setLastKnownLocation(fix("上海市黄浦区南京东路1号"));
        login("sales", "123456");
        Activity stores = start(SellsAndSavesActivity.class, new Intent());
        await(() -> shown(stores).contains("南京东路店"));
        tap(stores, "南京东路店");
        Activity store = next(stores);
        String[] pages = store.getResources().getStringArray(R.array.array_sell_and_save);
        for (String page : pages) {
            tap(store, page);
            WebView web = next(store).findViewById(R.id.web);
            String url = shadowOf(web).getLastLoadedUrl();
            assertTrue(url, url.contains("terminalCode=T001"));
        }
    }
}
