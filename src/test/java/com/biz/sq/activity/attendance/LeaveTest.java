package com.biz.sq.activity.attendance;

import static com.biz.crm.Taps.hinted;
import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.Taps;
import com.biz.crm.widget.WheelView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.CrmServer;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends AppHarness {

    private CrmServer own;

    @Before
    public void ownServer() throws IOException {
        own = Taps.ownServer();
    }

    @After
    public void stop() {
        own.stop();
    }

    /**
     * Sales applies for two leaves (menu 1) and sees them by their type's name and today's date;
     * the manager approves one (menu 34), which moves to his approved tab; sales sees it approved,
     * with no Delete, and deletes the other.
     */
    @Test
    public void applyForLeavesThenTheManagerApprovesOne() {
        LeaveApplyListActivity list = leaves();
        apply(list, 1, "看病");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        await(() -> shown(list).containsAll(List.of("待审批", "病假", today)));
        assertEquals("2", ((JsonObject) own.received("tsTravelLeaveController:saveLeave").get(0)).get("leaveType").getAsString());
        tap(list, "病假");
        assertTrue(shown(next(list)).contains("看病"));
        apply(list, 0, "办事");
        await(() -> shown(list).contains("事假"));

        Activity tabs = login("manager", "123456");
        tap(tabs, tabs.getString(R.string.leaveApproval));
        Activity manager = next(tabs);
        tap(manager, "待审批");
        Activity pending = next(manager);
        await(() -> shown(pending).containsAll(List.of("病假", "事假")));
        tap(pending, "病假");
        Activity details = next(pending);
        assertTrue(shown(details).contains("看病"));
        ((TextView) details.findViewById(R.id.leave_reason_text)).setText("同意");
        details.findViewById(R.id.leave_btnOk).performClick();
        await(details::isFinishing);
        await(() -> !shown(pending).contains("病假"));
        assertTrue(shown(pending).contains("事假"));
        tap(manager, "已审批");
        Activity approved = next(manager);
        await(() -> shown(approved).contains("病假"));
        assertFalse(shown(approved).contains("事假"));

        LeaveApplyListActivity again = leaves();
        await(() -> shown(again).containsAll(List.of("Approved", "待审批")));
        assertEquals(1, Collections.frequency(shown(again), "Delete"));
        tap(again, "病假");
        assertTrue(shown(next(again)).contains("同意"));
        tap(again, "Delete");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        await(() -> !shown(again).contains("事假"));
        assertTrue(shown(again).contains("Approved"));
    }

    /** An end before the start is refused, and the form is not sent without an end. */
    @Test
    public void refusesAnEndBeforeTheStart() {
        login("sales", "123456");
        AddLeaveActivity add = start(AddLeaveActivity.class, new Intent());
        hinted(add.getWindow().getDecorView(), add.getString(R.string.text_leavel_type)).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pick(add, R.string.start_date, 1);
        pick(add, R.string.end_date, 0);
        assertEquals(add.getString(R.string.date_error_log), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) add.findViewById(R.id.tvEndDate)).getText().toString());
        hinted(add.getWindow().getDecorView(), add.getString(R.string.text_leave_reason)).setText("看病");
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals(add.getString(R.string.end_time_text), ShadowToast.getTextOfLatestToast());
        assertTrue(own.kept("tsTravelLeaveController:saveLeave").isEmpty());
    }

    /** Logs sales in and opens the leave list from attendance management. */
    private static LeaveApplyListActivity leaves() {
        Activity main = login("sales", "123456");
        tap(main, main.getString(R.string.attendance_management));
        Activity management = next(main);
        tap(management, management.getString(R.string.leave_app));
        return (LeaveApplyListActivity) next(management);
    }

    /** Applies from the list's add button for a leave of the type at index, from today to a year on. */
    private static void apply(LeaveApplyListActivity list, int type, String reason) {
        shadowOf(list).clickMenuItem(1);
        Activity add = next(list);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        hinted(add.getWindow().getDecorView(), add.getString(R.string.text_leavel_type)).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type);
        pick(add, R.string.start_date, 0);
        pick(add, R.string.end_date, 1);
        assertTrue(((TextView) add.findViewById(R.id.tvEndDate)).getText().length() > 0);
        hinted(add.getWindow().getDecorView(), add.getString(R.string.text_leave_reason)).setText(reason);
        add.findViewById(R.id.btnSubmit).performClick();
        await(add::isFinishing);
    }

    /** Opens the date picker of the field that shows hint, moves the year wheel by years, and confirms. */
    private static void pick(Activity add, int hint, int years) {
        hinted(add.getWindow().getDecorView(), add.getString(hint)).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView year = picker.findViewById(R.id.wvFirst);
        year.setSeletion(year.getSeletedIndex() + years);
        picker.findViewById(R.id.tvOk).performClick();
    }
}
