package com.biz.crm.ui.staffattendance;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static com.biz.crm.Taps.tapImage;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class StaffAttendanceTest extends AppHarness {

    /** Menu 30 shows today's own attendance; menu 31 the team's, and a member's on a tap. */
    @Test
    public void myAttendanceAndTheTeams() {
        Activity tabs = login("manager", "123456");
        tap(tabs, tabs.getString(R.string.daysofattendance));
        Activity mine = next(tabs);
        await(() -> shown(mine).contains("上班签到"));
        assertTrue(shown(mine).contains("正常"));

        tap(tabs, tabs.getString(R.string.staffattendance));
        Activity team = next(tabs);
        await(() -> shown(team).contains("李销售"));
        tap(team, "李销售");
        Activity member = next(team);
        await(() -> shown(member).contains("上班签到"));
        assertTrue(shown(member).contains("出勤详情-今日"));
        // A member's attendance hides the tab bar that one's own attendance shows.
        assertTrue(shown(mine).contains("Today") && !shown(member).contains("Today"));
    }

    /**
     * The staff attendance screen lists each member's count for the picked dates. A new start date
     * clears the end date, and the next search goes without it.
     */
    @Test
    public void staffAttendanceForPickedDates() throws Exception {
        login("manager", "123456");
        Activity staff = start(StaffAttendanceActivity.class, new Intent());
        for (int field : new int[] {R.id.time1, R.id.time2}) {
            staff.findViewById(field).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        }
        tapImage(staff, R.id.btn_search);
        await(() -> shown(staff).contains("李销售（出勤20次）"));

        staff.findViewById(R.id.time1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        Thread.sleep(600);
        JsonObject again = call("workNoticeVisitController:findStaffAttendance", () -> tapImage(staff, R.id.btn_search));
        assertFalse(again.has("endDate") && !again.get("endDate").isJsonNull());
    }
}
