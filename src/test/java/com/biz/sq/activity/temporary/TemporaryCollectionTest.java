package com.biz.sq.activity.temporary;

import static com.biz.crm.Taps.find;
import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.sq.activity.workexecute.VisitActivity2;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemporaryCollectionTest extends AppHarness {

    /** In a store visit, a directory's item is filled in and the collection is sent. */
    @Test
    public void collectATemporaryItemInAVisit() {
        login("sales", "123456");
        WorkCustomerListInfo store = new Gson().fromJson(
                "{customerCode:'T001',customerName:'南京东路店',customerType:'2',visitStatus:1}",
                WorkCustomerListInfo.class);
        Activity visit = start(VisitActivity2.class, new Intent().putExtra(VisitActivity2.KEY, store));
        tap(visit, "临时项采集");
        Activity catalog = next(visit);
        await(() -> shown(catalog).contains("竞品信息"));
        tap(catalog, "竞品信息");
        tap(catalog, "竞品价格");
        Activity detail = next(catalog);
        await(() -> shown(detail).contains("零售价"));
        View row = (View) find(detail.getWindow().getDecorView(), "零售价").getParent();
        ((TextView) row.findViewById(R.id.text)).setText("12.5");
        detail.findViewById(R.id.btn_ok).performClick();
        await(detail::isFinishing);

        JsonObject sent = (JsonObject) server.kept("tsDirectoryConfigControllerApi:saveCollectionInfo").get(0);
        assertEquals("T001", sent.get("terinalCode").getAsString());
        assertEquals("D11", sent.get("directoryCode").getAsString());
        JsonObject label = sent.getAsJsonArray("labelList").get(0).getAsJsonObject();
        assertEquals("L1", label.get("labelCode").getAsString());
        assertEquals("12.5", label.get("labelValue").getAsString());
    }
}
