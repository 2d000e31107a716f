package com.biz.crm.ui.workcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.biz.crm.R;
import com.biz.crm.ui.workexecute.FieldHarness;
import com.biz.crm.widget.workdate.CalendarAdapter;
import com.biz.sq.event.WorkItemClickEvent;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkCalendarTest extends FieldHarness {

    /** Menu 3, a day of the calendar: its customer visits and one visit's log, then its door-head checks and one check. */
    @Test
    public void dayOfTheCalendar() {
        Activity main = login("sales", "123456");
        click(main, main.getString(R.string.work_calendar));
        Activity calendar = next(main);
        await(() -> find(calendar.getWindow().getDecorView(), GridView.class) != null);
        GridView days = find(calendar.getWindow().getDecorView(), GridView.class);
        CalendarAdapter adapter = (CalendarAdapter) days.getAdapter();
        int position = 0;
        while (adapter.getItemClickEvent(position).day != 15) {
            position++;
        }
        WorkItemClickEvent day = adapter.getItemClickEvent(position);
        days.performItemClick(null, position, position);
        Activity item = next(calendar);
        String date = String.format("%d-%02d-15", day.year, day.month);
        assertEquals(date, sent("tsVisitDetailController:getVisitDetailFlag").get("visitDate").getAsString());

        click(item, "客户走访");
        Activity visits = next(item);
        click(visits, "徐汇天能电池专卖店");
        assertEquals(date, sent("tsVisitDetailController:findCustomerVisitLogList").get("visitDate").getAsString());
        Activity log = next(visits);
        assertTrue(texts(log.getWindow().getDecorView()).containsAll(List.of("上海市徐汇区漕溪北路200号", "店内陈列检查", "补货两件")));

        click(item, "活动检查");
        Activity checks = next(item);
        click(checks, "门头广告检查");
        Activity list = next(checks);
        click(list, "MT20240415");
        JsonObject query = sent("actHisCheckController:findActCheck");
        assertEquals(date + " 2 sales", query.get("clickDate").getAsString() + " " + query.get("actType").getAsString()
                + " " + query.get("userName").getAsString());
        Activity check = next(list);
        shows(check, "门头灯箱完好");
        assertTrue(texts(check.getWindow().getDecorView()).containsAll(List.of("门头广告检查", "MT20240415", "徐汇天能电池专卖店")));
    }

}
