package com.biz.sq.activity.marketinspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.biz.crm.R;
import com.biz.sq.activity.FieldWork;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketInspectionTest extends FieldWork {

    /**
     * The inspector finds a store among the store actions, plans the drive there, and checks an
     * unchecked session of its action with the photo it asks for.
     */
    @Test
    public void inspectingAStoreAction() throws Exception {
        login("sales", "123456");
        Activity market = start(MarketInspectionActivity.class, new Intent());
        awaitShown(market, "阳光超市");

        rowView(market, "阳光超市").findViewById(R.id.text_line_3_right2).performClick();
        Activity route = next(market);
        Uri url = Uri.parse(shadowOf((WebView) route.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("latlng:" + LAT + "," + LNG + "|name:我的位置", url.getQueryParameter("origin"));
        assertEquals("latlng:31.24,121.48|name:目的地", url.getQueryParameter("destination"));

        tap(market, "阳光超市");
        Activity actions = next(market);
        awaitShown(actions, "夏季堆头陈列");
        tap(actions, "夏季堆头陈列");
        Activity sessions = next(actions);
        awaitShown(sessions, "1");
        tap(sessions, "1");
        Activity check = next(sessions);
        awaitShown(check, "门头照 ");
        photo(check, 0);
        JsonObject collected = call("tsActCollectionController:saveTtActCollection",
                () -> check.findViewById(R.id.btn_ok).performClick());
        assertEquals("S001", collected.get("actId").getAsString());
        assertEquals("C001", collected.get("terminalCode").getAsString());
        assertEquals("阳光超市", collected.get("terminalName").getAsString());
    }
}
