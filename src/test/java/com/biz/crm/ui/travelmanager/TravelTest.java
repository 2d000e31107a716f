package com.biz.crm.ui.travelmanager;

import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.Taps;
import com.biz.crm.ui.FlowHarness;
import com.biz.sq.bean.TravelApprovalListInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CrmServer;

@RunWith(RobolectricTestRunner.class)
public class TravelTest extends FlowHarness {

    private static final String APPLY = "tsTravelApplyController:saveTsTravelApply";

    @Test
    public void applyForTripSendsTheForm() {
        applyFor(menu(login("manager", "123456"), 53), "杭州", "拜访客户");

        JsonObject sent = last(APPLY);
        assertEquals("杭州", str(sent, "travelDestination"));
        assertEquals("上海", str(sent, "startAddress"));
        assertEquals("飞机", str(sent, "travelTransport"));
        assertEquals("拜访客户", str(sent, "travelReason"));
        assertEquals("0", str(sent, "isLive"));
        assertEquals(TimeUtil.getCurrentYear() + "-" + TimeUtil.getCurrentMonth() + "-" + TimeUtil.getCurrentDay(),
                str(sent, "startDate"));
    }

    @Test
    public void applyListEndsATrip() {
        Activity list = menu(login("manager", "123456"), 32);
        showsRows(list, "2024-06-01", "广州", "出行中");
        tap(row(list, "广州"), "结束");
        JsonObject sent = call("tsGoOutController:goOutEnd", FlowHarness::confirm);
        assertEquals("TA1", str(sent, "id"));
        assertEquals(TimeUtil.getYMD(), str(sent, "endDate"));
    }

    /** The sales user applies for a trip to 苏州 and deletes it: the reloaded list no longer shows it (on a stand-in of its own). */
    @Test
    public void applyListDeletesATripJustApplied() throws IOException {
        CrmServer own = Taps.ownServer();
        Activity manage = menu(login("sales", "123456"), 7);
        tapRow(manage, manage.getString(R.string.text_business_app));
        Activity list = next(manage);
        showsRows(list, "广州", "南京");
        shadowOf(list).clickMenuItem(1);
        applyFor(next(list), "苏州", "培训");
        showsRows(list, "苏州");
        tap(row(list, "苏州"), "Delete");
        answer("Yes");
        await(() -> !rows(list).contains("苏州"));
        showsRows(list, "广州", "南京");
        own.stop();
    }

    /**
     * The sales user applies for a trip to 苏州 and approves it from the approval list (on a
     * stand-in of its own): it leaves that list, and his trip list shows it approved, with the
     * opinion and its change, and refuses to delete it.
     */
    @Test
    public void approvalListApprovesWithTheOpinion() throws IOException {
        CrmServer own = Taps.ownServer();
        Activity manage = menu(login("sales", "123456"), 7);
        tapRow(manage, manage.getString(R.string.text_business_app));
        Activity list = next(manage);
        shadowOf(list).clickMenuItem(1);
        applyFor(next(list), "苏州", "培训");
        tapRow(manage, manage.getString(R.string.text_business_approval));
        Activity approvals = next(manage);
        showsRows(approvals, "张三", "苏州");
        tapRow(approvals, "苏州");
        Activity details = next(approvals);
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(List.of("培训", "飞机")));
        type(details, R.id.tv_opinion, "同意出差");
        click(details, R.id.btnOk);
        answer("确定");
        await(details::isFinishing);

        JsonObject sent = own.received("tsTravelApplyAuditController:saveTsTravelApplyAudit").get(0).getAsJsonObject();
        assertEquals("3", str(sent, "bpmStatus"));
        assertEquals("同意出差", str(sent, "auditComment"));
        assertEquals("sales", str(sent, "auditUserId"));
        await(() -> !rows(approvals).contains("苏州"));
        showsRows(approvals, "成都");

        tapRow(manage, manage.getString(R.string.text_business_app));
        Activity trips = next(manage);
        Dialog before = ShadowDialog.getLatestDialog();
        tap(row(trips, "苏州"), "Delete");
        assertSame(before, ShadowDialog.getLatestDialog());
        tapRow(trips, "苏州");
        List<String> shown = texts(next(trips).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("李销售", "苏州", "同意出差", "修改")));
        own.stop();
    }

    @Test
    public void approvalDetailsRejects() {
        Intent intent = new Intent().putExtra(TravelApprovalDetailsActivity.KEY,
                new Gson().fromJson("{'id':'TU1'}", TravelApprovalListInfo.class));
        login("sales", "123456");
        Activity details = start(TravelApprovalDetailsActivity.class, intent);
        click(details, R.id.btnReject);
        await(details::isFinishing);

        JsonObject sent = last("tsTravelLeaveController:saveTravelApproval");
        assertEquals("TU1", str(sent, "id"));
        assertEquals("2", str(sent, "approvalStatus"));
    }

    @Test
    public void travelDetailsShowsTheApplyAndOpensItsChange() {
        Activity manage = menu(login("sales", "123456"), 7);
        tapRow(manage, manage.getString(R.string.text_business_app));
        Activity list = next(manage);
        tapRow(list, "广州");
        Activity details = next(list);
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("李销售", "广州", "培训", "高铁", "是", "请补充行程")));
        assertFalse(shown.toString(), shown.contains("Reject") || shown.contains("OK"));

        right(details);
        Activity change = next(details);
        assertEquals("广州", ((TextView) change.findViewById(R.id.text_line_3_left)).getText().toString());
    }

    @Test
    public void travelReimbursementListsAndSearches() {
        Activity manage = menu(login("sales", "123456"), 7);
        tapRow(manage, manage.getString(R.string.text_business_reimbursement));
        Activity list = next(manage);
        showsRows(list, "四月南京差旅", "差旅费", "300", "王经理", "审批中");
        type(list, R.id.edit_search, "南京");
        JsonObject sent = call("tsTravelExpensesController:findTsTravelExpensesList", () -> tap(list, "Search"));
        assertEquals("南京", str(sent, "title"));
    }

    /** Fills the trip form (today, from 上海 by plane, no stay) and submits it. */
    private static void applyFor(Activity add, String destination, String reason) {
        click(add, R.id.text_line_1_left);
        confirm();
        type(add, R.id.text_line_3_left, destination);
        type(add, R.id.text_line_4_left, reason);
        type(add, R.id.et_address_start, "上海");
        click(add, R.id.text_line_5_left);
        pick("飞机");
        tap(add, "否");
        click(add, R.id.btnSubmit);
        await(add::isFinishing);
    }
}
