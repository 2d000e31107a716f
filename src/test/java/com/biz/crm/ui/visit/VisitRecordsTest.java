package com.biz.crm.ui.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.biz.crm.R;
import com.biz.crm.ui.workexecute.FieldHarness;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitRecordsTest extends FieldHarness {

    /**
     * Menu 61, then a member's visits (menu 60's screen) for the month picked, and one visit's page;
     * car and special-area visits (no screen opens them).
     */
    @Test
    public void teamAndMyVisits() {
        Activity home = login("manager", "123456");
        click(home, home.getString(R.string.team_visit));
        Activity team = next(home);
        shows(team, "李销售");
        team.findViewById(R.id.tv_this_month).performClick();
        await(() -> sent("tsVisitDetailController:findCustVisitLogTeamList").has("yearMonth"));
        JsonObject teamQuery = sent("tsVisitDetailController:findCustVisitLogTeamList");
        assertEquals("manager 0 false", teamQuery.get("userName").getAsString() + " " + teamQuery.get("yearMonth").getAsString()
                + " " + teamQuery.has("beginDate"));

        click(team, "李销售");
        Activity mine = next(team);
        shows(mine, "上海东方电动车行");
        JsonObject query = sent("tsVisitDetailController:findCustVisitLogList");
        assertEquals("sales 0", query.get("userName").getAsString() + " " + query.get("yearMonth").getAsString());
        assertTrue(texts(mine.getWindow().getDecorView()).containsAll(List.of("走访详情-本月", "2024-05-06", "经销商")));

        click(mine, "上海东方电动车行");
        Activity page = next(mine);
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(page.getString(R.string.api_url_head_default_server) + "tsVisitDetailController.do?gotsCustVisitView&id=V9001",
                shadowOf(web).getLastLoadedUrl());

        assertFalse(start(CarVisitActivity.class, new Intent()).isFinishing());
        assertFalse(start(SpecialAreaVisitActivity.class, new Intent()).isFinishing());
    }

}
