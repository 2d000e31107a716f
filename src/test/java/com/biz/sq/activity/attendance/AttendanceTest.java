package com.biz.sq.activity.attendance;

import static com.biz.crm.Taps.fix;
import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static com.biz.crm.Taps.tapImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.Taps;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import stubserver.CrmServer;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends AppHarness {

    private CrmServer own;

    @Before
    public void ownServer() throws IOException {
        own = Taps.ownServer();
    }

    @After
    public void stop() {
        LocationClient.setLastKnownLocation(null);
        own.stop();
    }

    /** Menu 1: clock in, then out, at the located address; the history shows both. */
    @Test
    public void clockInAndOutWithTheLocationThenTheHistory() {
        LocationClient.setLastKnownLocation(fix("上海市黄浦区南京东路1号"));
        Activity main = login("sales", "123456");
        tap(main, main.getString(R.string.attendance_management));
        AttendanceManagementActivity management = (AttendanceManagementActivity) next(main);
        await(() -> management.map != null);

        clock(management, R.string.sign_in, "早班");
        await(() -> management.map.get("signInFlag") == 1);
        clock(management, R.string.sing_out, "晚班");

        JsonObject in = (JsonObject) own.kept("tsWorkAttendanceController:signInWorkAttendance").get(0);
        assertEquals("上海市黄浦区南京东路1号", in.get("onAttendanceAddress").getAsString());
        assertEquals("早班", in.get("onRemark").getAsString());

        tap(management, management.getString(R.string.text_attendance_history));
        Activity history = next(management);
        tapImage(history, R.id.btn_search);
        await(() -> shown(history).contains("签到类型：下班签退"));
        List<String> shown = shown(history);
        assertTrue(shown.toString(), shown.contains("签到类型：上班签到"));
        assertTrue(shown.toString(), shown.contains("签到地址：上海市黄浦区南京东路1号"));
    }

    /** Without a location fix, a clock-in is refused and nothing is sent. */
    @Test
    public void refusesToClockInWithoutALocation() {
        login("sales", "123456");
        Activity clock = start(AttendanceActivity.class,
                new Intent().putExtra(AttendanceManagementActivity.ACTIVITY_KEY, 0));
        clock.findViewById(R.id.btnSubmit).performClick();
        assertEquals("定位失败不能提交", ShadowToast.getTextOfLatestToast());
        assertFalse(clock.isFinishing());
        assertTrue(own.kept("tsWorkAttendanceController:signInWorkAttendance").isEmpty());
    }

    /**
     * The clock-in screen keeps its most accurate fix when a rougher one comes in, and locates
     * again when it comes back from the background.
     */
    @Test
    public void keepsTheBestFixAndLocatesAgainAfterTheBackground() {
        LocationClient.setLastKnownLocation(fix("上海市黄浦区南京东路1号"));
        login("sales", "123456");
        ActivityController<AttendanceActivity> clock = Robolectric.buildActivity(AttendanceActivity.class,
                new Intent().putExtra(AttendanceManagementActivity.ACTIVITY_KEY, 0)).setup();
        TextView address = clock.get().findViewById(R.id.address);
        await(() -> address.getText().length() > 0);

        BDLocation rough = fix("上海市徐汇区");
        rough.setRadius(500);
        LocationClient.setLastKnownLocation(rough);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("上海市黄浦区南京东路1号", address.getText().toString());

        clock.pause().stop();
        BDLocation close = fix("上海市静安区");
        close.setRadius(10);
        LocationClient.setLastKnownLocation(close);
        clock.restart().resume();
        await(() -> address.getText().toString().equals("上海市静安区"));
    }

    private static void clock(Activity management, int entry, String remark) {
        tap(management, management.getString(entry));
        Activity clock = next(management);
        TextView address = clock.findViewById(R.id.address);
        await(() -> address.getText().length() > 0);
        ((TextView) clock.findViewById(R.id.etDescription)).setText(remark);
        clock.findViewById(R.id.btnSubmit).performClick();
        await(clock::isFinishing);
    }
}
