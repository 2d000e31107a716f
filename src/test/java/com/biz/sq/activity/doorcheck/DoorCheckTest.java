package com.biz.sq.activity.doorcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.biz.crm.R;
import com.biz.sq.activity.FieldWork;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoorCheckTest extends FieldWork {

    /**
     * The manager passes a door-head site waiting for his check, which moves to the checked list,
     * then opens the outdoor checks and sees the applies waiting there.
     */
    @Test
    public void managerPassesADoorAndSeesOutdoorApplies() {
        Activity home = login("manager", "123456");
        tap(home, home.getString(R.string.Doorheadconfirmation));
        Activity doors = next(home);
        tap(doors, "待审核");
        Activity pending = next(doors);
        awaitShown(pending, "上海东方经销商");
        tap(pending, "上海东方经销商");
        Activity door = next(pending);
        assertTrue(shows(door).containsAll(List.of("解放门店", "星光广告", "上海市黄浦区解放路3号")));
        JsonObject passed = call("tsActAddressAndExecuteController:qyManagerApprove",
                () -> door.findViewById(R.id.btnSubmit).performClick());
        assertEquals("DA1", passed.get("id").getAsString());
        assertEquals(3, passed.get("bpmStatus").getAsInt());
        await(door::isFinishing);
        tap(doors, "已审核");
        Activity checked = next(doors);
        awaitShown(checked, "上海东方经销商");
        assertTrue(shows(checked).contains("已审核"));
        tap(doors, "待审核");
        Activity waiting = next(doors);
        loaded();
        assertFalse(shows(waiting).contains("上海东方经销商"));

        tap(home, home.getString(R.string.activityApproval));
        Activity outdoor = next(home);
        tap(outdoor, "待审批");
        Activity applies = next(outdoor);
        awaitShown(applies, "春节门头广告活动");
        assertTrue(shows(applies).contains("门头审批-待审批"));
    }
}
