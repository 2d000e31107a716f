package com.biz.crm.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class StoreTest extends ScreenSteps {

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

        Taps.tapImage(apply, R.id.iv_add);
        takePhoto(apply, doorHead(apply));
        Taps.tapImage(doorHead(apply), R.id.iv_video);
        chooseItem(0);
        recordVideo(apply);
        doorHead(apply).findViewById(R.id.tv_type).performClick();
        pick(0);
        ((TextView) doorHead(apply).findViewById(R.id.tv_remark)).setText("店招正上方");
        apply.findViewById(R.id.btnSubmit).performClick();
        await(apply::isFinishing);

        JsonObject request = sent("tsActAddressAndExecuteController:saveTsActApplyAddressSelectOutDoor", 0);
        assertEquals("张江电动车店", request.get("terminalName").getAsString());
        assertEquals("上海市浦东新区科苑路8号", request.get("gpsAddress").getAsString());
        JsonObject door1 = request.getAsJsonArray("detailVos").get(0).getAsJsonObject();
        assertEquals("店招正上方", door1.get("remarks").getAsString());
        assertEquals(2, door1.getAsJsonArray("picVoList").size());

        Activity doors = openMenu(main, R.string.store_choose_address);
        awaitRow(doors, "上海市浦东新区科苑路8号").performClick();
        Activity door = next(doors);
        assertTrue(shown(door).contains("申城广告有限公司"));
        assertTrue(shown(door).contains("店招正上方"));
        assertFalse(shown(door).contains("Door heads"));
    }

    /** Menu 19: a door head in construction gets its construction photo and video uploaded. */
    @Test
    public void constructionIsUploaded() {
        locate(31.2, 121.6, "上海市浦东新区祖冲之路1号");
        Activity tasks = openMenu(login("sales", "123456"), R.string.portal_construction_upload);
        awaitRow(tasks, "MT-2026-011").performClick();
        Activity upload = next(tasks);
        assertTrue(shown(upload).contains("店招正上方"));
        takePhoto(upload, doorHead(upload));
        Taps.tapImage(doorHead(upload), R.id.iv_video_upload);
        recordVideo(upload);
        upload.findViewById(R.id.btnSubmit).performClick();
        await(upload::isFinishing);

        JsonObject request = sent("tsActAddressAndExecuteController:saveExecuteBpm", 0);
        assertEquals("SA-11", request.get("id").getAsString());
        assertEquals("TK-11", request.get("taskId").getAsString());
        assertEquals("上海市浦东新区祖冲之路1号", request.get("hiddenAddress").getAsString());
        JsonArray media = request.getAsJsonArray("picVoList");
        assertEquals("161", media.get(0).getAsJsonObject().get("imgType").getAsString());
        assertEquals("155", media.get(1).getAsJsonObject().get("imgType").getAsString());
    }

    /** Menu 113: a store registered from the store list is sent, and listed when the list is back. */
    @Test
    public void registeredStoreIsListed() {
        locate(31.2, 121.6, "上海市浦东新区盛夏路66号");
        Activity stores = openMenu(login("sales", "123456"), R.string.shop_registration);
        clickRight(stores);
        Activity add = next(stores);
        await(() -> ((TextView) add.findViewById(R.id.tv_detail_address)).length() > 0);
        ((TextView) add.findViewById(R.id.tv_cust_name)).setText("盛夏路车行");
        ((TextView) add.findViewById(R.id.tv_contact)).setText("孙老板");
        ((TextView) add.findViewById(R.id.tv_phone)).setText("13512345678");
        add.findViewById(R.id.new_customer_submit).performClick();
        await(add::isFinishing);
        assertEquals("上海市浦东新区盛夏路66号", sent("tmTerminalForSfaController:saveTmTerminal", 0)
                .get("address").getAsString());

        back(stores);
        awaitRow(stores, "盛夏路车行");
    }

    /** The first door head of the screen's list. */
    private static View doorHead(Activity screen) {
        RecyclerView doors = screen.findViewById(R.id.recyclerView);
        layOut(doors);
        return doors.getChildAt(0);
    }
}
