package com.biz.sq.activity.mobileapproval.approvalprocess;

import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.click;
import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.clickRow;
import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.fragment;
import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.last;
import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.layout;
import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.biz.crm.AppHarness;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.sq.activity.mobileapproval.MobileApprovalActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import stubserver.CrmServer;

@RunWith(RobolectricTestRunner.class)
public class HandleProcessActivityTest extends AppHarness {

    /** The opinion typed on a waiting process goes to the server with the approval, and the process closes. */
    @Test
    public void approvalSendsTheOpinion() {
        FragmentActivity process = openWaiting(0);
        View opinion = opinionRow(process, HandleProcessBaseInfoFragment.class);
        ((TextView) opinion.findViewById(R.id.edit)).setText("同意，按计划执行");
        opinion.findViewById(R.id.btnThrough).performClick();

        await(process::isFinishing);
        JsonObject sent = last("tsMobileWorkflowController:complete");
        assertEquals("P1001", sent.get("processInstanceId").getAsString());
        assertEquals("T1", sent.get("taskId").getAsString());
        assertEquals("同意，按计划执行", sent.get("comment").getAsString());

        // The task leaves the waiting tab and the count to handle for the handled tab.
        FragmentActivity approvals = openApprovals("1");
        RecyclerView waiting = list(fragment(approvals, ApprovalWaitHandleFragment.class).getView());
        await(() -> waiting.getAdapter().getItemCount() == 1);
        assertFalse(texts(layout(waiting)).contains("浦东门头广告申请"));
        ((TabLayout) approvals.findViewById(R.id.tab)).getTabAt(1).select();
        RecyclerView handled = list(fragment(approvals, ApprovalHaveHandleFragment.class).getView());
        await(() -> texts(layout(handled)).containsAll(List.of("浦东门头广告申请", "十一月差旅报销")));
    }

    /** Rejecting to the starter needs an opinion; rejecting to a node sends the node picked in the dialog and closes both screens. */
    @Test
    public void rejectionNeedsAnOpinionAndSendsThePickedNode() {
        FragmentActivity process = openWaiting(0);
        View opinion = opinionRow(process, HandleProcessBaseInfoFragment.class);
        int before = server.kept("tsMobileWorkflowController:rejectStart").size();
        opinion.findViewById(R.id.btnRejectPerson).performClick();
        assertEquals("审批意见不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.kept("tsMobileWorkflowController:rejectStart").size());

        ((TextView) opinion.findViewById(R.id.edit)).setText("门店数量不符");
        opinion.findViewById(R.id.btnRejectPoint).performClick();
        Activity dialog = next(process);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("区域经理审批"));
        dialog.findViewById(R.id.butYes).performClick();

        await(() -> dialog.isFinishing() && process.isFinishing());
        JsonObject sent = last("tsMobileWorkflowController:reject");
        assertEquals("areaManager", sent.get("taskDefinitionKey").getAsString());
        assertEquals("门店数量不符", sent.get("comment").getAsString());
        assertEquals("T1", sent.get("taskId").getAsString());
    }

    /** The person picked from the contacts gets the process handed over (the + button) or a communication (the communicate button). */
    @Test
    public void pickedPersonGetsTheHandOrTheCommunication() {
        FragmentActivity process = openWaiting(0);
        opinionRow(process, HandleProcessBaseInfoFragment.class);
        View baseInfo = fragment(process, HandleProcessBaseInfoFragment.class).getView();
        baseInfo.findViewById(R.id.fab).performClick();
        Activity hand = pick(next(process), "王经理");
        ((TextView) hand.findViewById(R.id.edit)).setText("请王经理继续审批");
        hand.findViewById(R.id.btnSubmit).performClick();
        await(() -> hand.isFinishing() && process.isFinishing());
        JsonObject handed = last("tsMobileWorkflowController:saveCirucution");
        assertEquals("P1001", handed.get("processInstanceId").getAsString());
        assertEquals("POS-M01", handed.get("codes").getAsString());
        assertEquals("请王经理继续审批", handed.get("comment").getAsString());

        FragmentActivity again = openWaiting(0);
        opinionRow(again, HandleProcessBaseInfoFragment.class).findViewById(R.id.btnCommunicate).performClick();
        Activity communicate = pick(next(again), "王经理");
        ((TextView) communicate.findViewById(R.id.edit)).setText("门店数量请确认");
        ((CheckBox) communicate.findViewById(R.id.checkBox)).setChecked(true);
        communicate.findViewById(R.id.btnSubmit).performClick();
        await(communicate::isFinishing);
        JsonObject asked = last("tsMobileWorkflowController:saveCommunicate");
        assertEquals("T1", asked.get("taskId").getAsString());
        assertEquals("POS-M01", asked.get("codes").getAsString());
        assertEquals("Y", asked.get("isReplyFlag").getAsString());
    }

    /** A waiting communication opens on its own screen, which shows the question and sends the answer. */
    @Test
    public void communicationShowsTheQuestionAndSendsTheAnswer() {
        FragmentActivity process = openWaiting(1);
        assertTrue(process instanceof CommunicateProcessActivity);
        View answer = opinionRow(process, CommunicateProcessBaseInfoFragment.class);
        assertEquals("请确认门店数量", ((TextView) answer.findViewById(R.id.et_other)).getText().toString());
        ((TextView) answer.findViewById(R.id.et_mine)).setText("确认 2 家");
        answer.findViewById(R.id.btnSubmit).performClick();

        await(process::isFinishing);
        JsonObject sent = last("tsMobileWorkflowController:communicate");
        assertEquals("M1", sent.get("id").getAsString());
        assertEquals("确认 2 家", sent.get("comment").getAsString());
    }

    /** Each test decides on the stand-in's waiting tasks: a fresh stand-in for each. */
    @Before
    public void freshServer() throws IOException {
        server.stop();
        server = CrmServer.start(0);
        Global.setHost("127.0.0.1:" + server.port());
    }

    /** Logs in and opens the approval flow from the mobile approval screen, once it shows the count to handle. */
    private static FragmentActivity openApprovals(String toHandle) {
        login("sales", "123456");
        Activity entry = start(MobileApprovalActivity.class, new Intent());
        RecyclerView rows = list(entry.getWindow().getDecorView());
        await(() -> texts(layout(rows).getChildAt(0)).contains(toHandle));
        click(rows, 0);
        return (FragmentActivity) next(entry);
    }

    /** Logs in, opens the approval flow and the waiting process at position. */
    private static FragmentActivity openWaiting(int position) {
        FragmentActivity approvals = openApprovals("2");
        RecyclerView waiting = list(fragment(approvals, ApprovalWaitHandleFragment.class).getView());
        await(() -> waiting.getAdapter().getItemCount() == 2);
        click(waiting, position);
        return (FragmentActivity) next(approvals);
    }

    /** The row of the base info tab where the opinion is typed, once the process is loaded. */
    private static View opinionRow(FragmentActivity process, Class<? extends Fragment> baseInfo) {
        RecyclerView rows = list(fragment(process, baseInfo).getView());
        await(() -> rows.getAdapter().getItemCount() == 5);
        loaded();
        return layout(rows).findViewHolderForAdapterPosition(2).itemView;
    }

    /** Picks the person from the contacts screen and returns the screen that this opens. */
    private static Activity pick(Activity contacts, String name) {
        RecyclerView people = list(contacts.getWindow().getDecorView());
        await(() -> people.getAdapter().getItemCount() > 0);
        clickRow(people, name);
        return next(contacts);
    }
}
