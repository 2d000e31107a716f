package com.biz.crm.ui.workexecute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.ui.visit.VisitWebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisitListsTest extends FieldHarness {

    /** Dealer, terminal and competitor visits (menus 43, 44, 45) from the visit tiles, then a new competitor's visit. */
    @Test
    public void dealerTerminalAndAgentVisits() {
        Activity main = login("sales", "123456");
        click(main, main.getString(R.string.job_administration));
        Activity manager = next(main);
        click(manager, "客户走访");
        Activity tiles = next(manager);

        String[][] visits = {{"经销商走访", "上海东方电动车行", "customerCode=C1001"},
                {"价值终端走访", "徐汇天能电池专卖店", "customerCode=T2001"},
                {"竞品客户走访", "浦东超威电池经销部", "agentId=A3001"}};
        for (String[] v : visits) {
            click(tiles, v[0]);
            Activity list = next(tiles);
            click(list, v[1]);
            Activity web = next(list);
            assertEquals(VisitWebActivity.class, web.getClass());
            assertTrue(web.getIntent().getStringExtra(VisitWebActivity.WEB_URL), web.getIntent().getStringExtra(VisitWebActivity.WEB_URL).contains(v[2]));
            // The visit page is handed the location.
            WebView page = find(web.getWindow().getDecorView(), WebView.class);
            await(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:setLocation('上海市黄浦区南京东路1号','31.23','121.47')"));
        }

        // A visit to a competitor not yet known (no screen of the app opens this one).
        Activity agent = start(AgentVisitActivity.class, new Intent());
        shows(agent, "上海市黄浦区南京东路1号");
        ((TextView) agent.findViewById(R.id.tv_name)).setText("静安新能源车行");
        ((TextView) agent.findViewById(R.id.tv_linkman)).setText("赵六");
        ((TextView) agent.findViewById(R.id.tv_linkman_phone)).setText("13900000004");
        ((TextView) agent.findViewById(R.id.et_content)).setText("了解竞品促销");
        photo(agent);
        agent.findViewById(R.id.btnSubmit).performClick();
        await(agent::isFinishing);
        JsonObject sent = server.received("tsVisitDetailController:newOrAddCompetitiveAgentVisit").get(0).getAsJsonObject();
        assertEquals("静安新能源车行 赵六 13900000004 了解竞品促销 上海市黄浦区南京东路1号 1",
                sent.get("customerName").getAsString() + " " + sent.get("linkMan").getAsString() + " "
                        + sent.get("linkManPhone").getAsString() + " " + sent.get("visitContent").getAsString() + " "
                        + sent.get("address").getAsString() + " " + sent.getAsJsonArray("picVoList").size());
    }
}
