package com.biz.sq.activity.workcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.sq.activity.FieldWork;
import com.biz.sq.activity.workexecute.WorkExecuteActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkCalendarTest extends FieldWork {

    /**
     * The salesman plans a visit for today; his manager, among the team's calendars, sees the day
     * marked on his calendar. The day's customers list its visits; another day's list leaves today's
     * out, and its visited customer shows where it was entered and left; the day's plan shows the
     * date and its work.
     */
    @Test
    public void aPlannedVisitMarksTheTeamCalendar() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        login("sales", "123456");
        Activity work = start(WorkExecuteActivity.class, new Intent());
        tap(work, work.getResources().getStringArray(R.array.work_excute)[1]);
        Activity records = next(work);
        shadowOf(records).clickMenuItem(1);
        Activity add = next(records);
        awaitShown(add, "阳光超市");
        tap(add, "阳光超市");
        JsonObject plan = call("tsVisitDetailController:saveCustInfoFromPhone",
                () -> add.findViewById(R.id.btn).performClick());
        assertEquals("C001", plan.get("customerCode").getAsString());
        assertEquals(today, plan.get("visitDate").getAsString());

        Activity home = login("manager", "123456");
        tap(home, home.getString(R.string.team_work_calendar));
        Activity staff = next(home);
        awaitShown(staff, "李销售");
        tap(staff, "李销售");
        Activity calendar = next(staff);
        await(() -> markedDays(calendar).contains(String.valueOf(Integer.parseInt(today.substring(8)))));
        assertTrue(shows(calendar).contains(calendar.getString(R.string.work_calendar) + "-李销售"));

        Intent day = new Intent().putExtra(WorkCustomerListActivity.KEY_POS_ID, "P0002")
                .putExtra(WorkCustomerListActivity.KEY_TIME, today);
        Activity visits = start(WorkCustomerListActivity.class, day);
        awaitShown(visits, "阳光超市");
        assertTrue(row(visits, "阳光超市").contains(visits.getString(R.string.text_not_visit)));
        Activity before = start(WorkCustomerListActivity.class, new Intent(day).putExtra(WorkCustomerListActivity.KEY_TIME, "2026-12-01"));
        awaitShown(before, "东风超市");
        assertFalse(shows(before).contains("阳光超市"));
        tap(before, "东风超市");
        Activity visited = next(before);
        assertTrue(shows(visited).containsAll(List.of("东风超市", "上海市黄浦区东风路8号", "上海市黄浦区东风路9号")));

        Activity dayPlan = start(WorkCalendarActivity.class, new Intent());
        assertTrue(shows(dayPlan).containsAll(List.of(today, dayPlan.getString(R.string.visit_customer))));
    }

    /** The day numbers whose cells carry the work marker. */
    private static List<String> markedDays(Activity calendar) {
        List<String> days = new ArrayList<>();
        collect(root(calendar), days);
        return days;
    }

    private static void collect(View view, List<String> days) {
        View line = view.findViewById(R.id.line);
        if (view instanceof ViewGroup && line != null && line.getParent() == view) {
            if (line.getVisibility() == View.VISIBLE) {
                days.add(((TextView) view.findViewById(R.id.txt)).getText().toString().split("\n")[0]);
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), days);
            }
        }
    }
}
