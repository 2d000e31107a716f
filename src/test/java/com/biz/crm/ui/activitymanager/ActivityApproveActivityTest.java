package com.biz.crm.ui.activitymanager;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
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
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.ui.fragment.main.MainTaskFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityApproveActivityTest extends AppHarness {

    /**
     * The pending activity approvals list the server's apply; it opens with its figures and
     * history, and the approval goes to the server. The apply then leaves the pending list for the
     * approved one, where it is read-only.
     */
    @Test
    public void pendingApplyIsApprovedWithTheOpinion() {
        Activity apply = openApply("待审批");
        List<String> shown = texts(apply.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("春节门头广告活动") && shown.contains("审批人：李销售"));
        ((TextView) apply.findViewById(R.id.leave_reason_text)).setText("同意投放");
        tap(apply, "OK");
        clickText(ShadowDialog.getLatestDialog(), "确定");

        await(apply::isFinishing);
        JsonObject sent = last("tsDealerActApplyController:saveTtActDoorAudit");
        assertEquals("A1", sent.get("doorId").getAsString());
        assertEquals("1", sent.get("auditType").getAsString());
        assertEquals("同意投放", sent.get("auditComment").getAsString());

        RecyclerView pending = list(openList("待审批").findViewById(R.id.swipe_target));
        loaded();
        assertEquals(0, pending.getAdapter().getItemCount());
        List<String> approved = shown(openApply("已审批"));
        assertTrue(approved.toString(), approved.contains("审批人：李销售"));
        assertFalse(approved.toString(), approved.contains("Reject") || approved.contains("OK"));
    }

    /** Opens the manager's activity approvals of kind. */
    private static Activity openList(String kind) {
        FragmentActivity home = (FragmentActivity) login("manager", "123456");
        RecyclerView menu = list(fragment(home, MainTaskFragment.class).getView());
        clickRow(menu, home.getString(R.string.activityApproval));
        Activity kinds = next(home);
        clickRow(list(kinds.getWindow().getDecorView()), kind);
        return next(kinds);
    }

    /** Opens the server's apply from the manager's activity approvals, in the list of kind. */
    private static Activity openApply(String kind) {
        Activity applies = openList(kind);
        RecyclerView rows = list(applies.findViewById(R.id.swipe_target));
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(layout(rows)).contains("春节门头广告活动"));
        click(rows, 0);
        return next(applies);
    }

    private static void clickText(Dialog dialog, String text) {
        View button = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no " + text + " in the dialog", button != null);
        button.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
