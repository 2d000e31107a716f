package com.biz.crm.ui.outdoor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.Taps;
import com.biz.crm.ui.customer.ScreenSteps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutdoorAdTest extends ScreenSteps {

    /**
     * Menu 12: an outdoor site application for a picked activity and contract, with a photo and a
     * video of the located site, is sent and the task list reloads.
     */
    @Test
    public void outdoorSiteApplicationIsSent() {
        locate(31.2, 121.6, "上海市浦东新区张江路");
        Activity tasks = openMenu(login("sales", "123456"), R.string.outdoor_choose_address);
        int loads = calls("tsActAddressAndExecuteController:findMyTaskList");
        clickRight(tasks);
        Activity apply = next(tasks);
        Taps.tap(apply, "Activity type");
        Activity types = next(apply);
        awaitRow(types, "户外广告").performClick();
        returnResult(apply, types);
        pickFrom(apply, R.id.iv_contract_search, "HT-2026-01(张江路牌)");
        takePhoto(apply, apply.findViewById(R.id.viewPhoto));
        Taps.tapImage(apply, R.id.iv_video);
        recordVideo(apply);
        ((TextView) apply.findViewById(R.id.tv_remark)).setText("路口东侧");
        apply.findViewById(R.id.btnSubmit).performClick();
        await(apply::isFinishing);

        JsonObject request = sent("tsActAddressAndExecuteController:saveTsActApplyAddressSelectOutDoor", 0);
        assertEquals("ACT-HW", request.get("accountCode").getAsString());
        assertEquals("HT-2026-01", request.get("contractCode").getAsString());
        assertEquals("路口东侧", request.get("remarks").getAsString());
        assertEquals(121.6, request.get("longitude").getAsDouble(), 1e-9);
        JsonArray media = request.getAsJsonArray("picVoList");
        assertEquals("105", media.get(0).getAsJsonObject().get("imgType").getAsString());
        assertEquals("145", media.get(1).getAsJsonObject().get("imgType").getAsString());
        sent("tsActAddressAndExecuteController:findMyTaskList", loads);
    }

}
