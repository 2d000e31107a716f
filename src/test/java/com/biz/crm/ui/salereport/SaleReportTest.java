package com.biz.crm.ui.salereport;

import static com.biz.crm.Taps.hinted;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.ui.FlowHarness;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaleReportTest extends FlowHarness {

    private static final String REPORTS = "tsCrmsSalesReportsController:";

    @Test
    public void datesChosenListThePeople() {
        Activity report = menu(login("sales", "123456"), 15);
        hinted(report.getWindow().getDecorView(), "开始日期").performClick();
        confirm();
        hinted(report.getWindow().getDecorView(), "结束日期").performClick();
        confirm();
        tap(report, "销量报表");
        Activity people = next(report);
        showsRows(people, "华联商行", "永安车行");

        JsonObject sent = last(REPORTS + "findCrmsSaleReportList");
        assertEquals(TimeUtil.getYMD(), str(sent, "start"));
        assertEquals(TimeUtil.getYMD(), str(sent, "end"));
    }

    @Test
    public void detailsShowThePersonsSales() {
        Activity report = menu(login("sales", "123456"), 15);
        tap(report, "日销量");
        Activity people = next(report);
        tapRow(people, "华联商行");
        assertEquals("日销量", str(last(REPORTS + "findCrmsSaleReportList"), "showmess"));
        Activity details = next(people);
        showsRows(details, "当前客户:华联商行", "总  销  量:12", "总销售额:3600", "6-QW-60");
    }

    @Test
    public void gatheringSumsThePeople() {
        Activity report = menu(login("sales", "123456"), 15);
        tap(report, "本月销量");
        Activity people = next(report);
        right(people);
        Activity gathered = next(people);
        showsRows(gathered, "总  销  量:40", "总销售额:9800", "6-QW-60", "6-QW-80");
        assertEquals("本月销量", str(last(REPORTS + "queryAllAccntDaySalesList"), "showmess"));
    }

    @Test
    public void sectionTaskSearchUsesThePickedRange() {
        Activity report = menu(login("sales", "123456"), 15);
        tap(report, "阶段任务量");
        Activity search = next(report);
        hinted(search.getWindow().getDecorView(), "区间").performClick();
        Activity dates = next(search);
        tapRow(dates, "2024-04-01至2024-06-30");
        showsRows(search, "启停", "100", "4000", "80%");

        JsonObject sent = last(REPORTS + "queryTaskInfoList");
        assertEquals("K9", str(sent, "taskId"));
        assertEquals("2024-06-30", str(sent, "end"));
        assertTrue(texts(search.getWindow().getDecorView()).contains("二季度:2024-04-01 / 2024-06-30"));
    }

    @Test
    public void reportUsersScreenOpens() {
        login("sales", "123456");
        Activity users = start(ReportShowUserActivity.class, new Intent());
        assertTrue(users.findViewById(R.id.list).isShown());
    }
}
