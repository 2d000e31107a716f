package com.biz.sq.activity.attendance;

import static com.biz.crm.Taps.hinted;
import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

    /** Sales applies for a leave (menu 1), sees it and its details; the manager approves it (menu 34); sales deletes it. */
    @Test
    public void applyForALeaveThenTheManagerApprovesIt() {
        Activity main = login("sales", "123456");
        tap(main, main.getString(R.string.attendance_management));
        Activity management = next(main);
        tap(management, management.getString(R.string.leave_app));
        LeaveApplyListActivity list = (LeaveApplyListActivity) next(management);
        shadowOf(list).clickMenuItem(1);
        Activity add = next(list);

        hinted(add.getWindow().getDecorView(), add.getString(R.string.text_leavel_type)).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick(add, R.string.start_date, 0);
        pick(add, R.string.end_date, 1);
        assertTrue(((TextView) add.findViewById(R.id.tvEndDate)).getText().length() > 0);
        hinted(add.getWindow().getDecorView(), add.getString(R.string.text_leave_reason)).setText("看病");
        add.findViewById(R.id.btnSubmit).performClick();
        await(add::isFinishing);

        JsonObject saved = (JsonObject) own.kept("tsTravelLeaveController:saveLeave").get(0);
        assertEquals("2", saved.get("leaveType").getAsString());
        assertEquals("看病", saved.get("leaveReson").getAsString());
        await(() -> shown(list).contains("待审批"));
        tap(list, "待审批");
        assertTrue(shown(next(list)).contains("看病"));

        Activity tabs = login("manager", "123456");
        tap(tabs, tabs.getString(R.string.leaveApproval));
        Activity manager = next(tabs);
        tap(manager, "待审批");
        Activity pending = next(manager);
        await(() -> shown(pending).contains("李销售"));
        tap(pending, "李销售");
        Activity details = next(pending);
        assertTrue(shown(details).contains("看病"));
        ((TextView) details.findViewById(R.id.leave_reason_text)).setText("同意");
        details.findViewById(R.id.leave_btnOk).performClick();
        await(details::isFinishing);

        JsonObject approval = (JsonObject) own.kept("tsTravelLeaveController:saveLeaveApproval").get(0);
        assertEquals(saved.get("id").getAsString(), approval.get("id").getAsString());
        assertEquals("1", approval.get("approvalStatus").getAsString());
        assertEquals("同意", approval.get("approvalOpinion").getAsString());

        tap(list, "Delete");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        await(() -> !shown(list).contains("待审批"));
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

    /** Opens the date picker of the field that shows hint, moves the year wheel by years, and confirms. */
    private static void pick(Activity add, int hint, int years) {
        hinted(add.getWindow().getDecorView(), add.getString(hint)).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView year = picker.findViewById(R.id.wvFirst);
        year.setSeletion(year.getSeletedIndex() + years);
        picker.findViewById(R.id.tvOk).performClick();
    }
}
