package com.biz.crm.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.ui.customer.ScreenSteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreAdTest extends ScreenSteps {

    /**
     * Menu 22: a door-head application for a picked store, company and activity, with one door
     * head photographed and filmed at the located place, is sent; menu 13 then lists and shows it.
     */
    @Test
    public void doorHeadApplicationIsSentThenListed() {
        locate(31.2, 121.6, "上海市浦东新区科苑路8号");
        Activity main = login("sales", "123456");
        Activity apply = openMenu(main, R.string.store_select_address);
        await(() -> ((TextView) apply.findViewById(R.id.text_address)).length() > 0);
        pickFrom(apply, R.id.iv_ad, "张江电动车店");
        pickFrom(apply, R.id.iv_ad1, "申城广告有限公司(adv01)");
        pickFrom(apply, R.id.iv_activity_type, "门头广告");

        apply.findViewById(R.id.iv_add).performClick();
        View door = doorHead(apply);
        takePhoto(apply, door);
        doorHead(apply).findViewById(R.id.iv_video).performClick();
        chooseItem(0);
        recordVideo(apply);
        doorHead(apply).findViewById(R.id.tv_type).performClick();
        pick(0);
        ((TextView) doorHead(apply).findViewById(R.id.tv_remark)).setText("店招正上方");
        apply.findViewById(R.id.btnSubmit).performClick();
        await(apply::isFinishing);

        JsonObject sent = server.received("tsActAddressAndExecuteController:saveTsActApplyAddressSelectOutDoor")
                .get(0).getAsJsonObject();
        assertEquals("张江电动车店", sent.get("terminalName").getAsString());
        assertEquals("上海市浦东新区科苑路8号", sent.get("gpsAddress").getAsString());
        JsonObject door1 = sent.getAsJsonArray("detailVos").get(0).getAsJsonObject();
        assertEquals("店招正上方", door1.get("remarks").getAsString());
        assertEquals(2, door1.getAsJsonArray("picVoList").size());

        Activity doors = openMenu(main, R.string.store_choose_address);
        awaitRow(doors, "上海市浦东新区科苑路8号").performClick();
        Activity shown = next(doors);
        assertTrue(shown(shown).contains("申城广告有限公司"));
        assertTrue(shown(shown).contains("店招正上方"));
    }

    /** Picks the row showing text in the list that the button opens for a result. */
    private static void pickFrom(Activity screen, int button, String text) {
        screen.findViewById(button).performClick();
        Activity list = next(screen);
        awaitRow(list, text).performClick();
        returnResult(screen, list);
    }

    private static View doorHead(Activity apply) {
        RecyclerView doors = apply.findViewById(R.id.recyclerView);
        row(doors, "");
        return doors.getChildAt(0);
    }
}
