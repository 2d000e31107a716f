package com.biz.sq.activity.mobileapproval.cchand;

import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.click;
import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.fragment;
import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.last;
import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.layout;
import static com.biz.sq.activity.mobileapproval.MobileApprovalActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.sq.activity.mobileapproval.MobileApprovalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CCMobileApprovalListActivityTest extends AppHarness {

    /** The copies list shows the server's copies; a circulation is answered and a copy marked read. */
    @Test
    public void circulationIsAnsweredAndCopyMarkedRead() {
        FragmentActivity copies = openCopies();
        RecyclerView waiting = list(fragment(copies, CCWaitHandleFragment.class).getView());
        assertTrue(texts(layout(waiting)).contains("浦东门头广告传阅"));

        click(waiting, 1);
        FragmentActivity circulation = (FragmentActivity) next(copies);
        View opinion = row(circulation, HandProcessBaseInfo3Fragment.class, 5, 2);
        assertEquals("请传阅门头广告申请", ((TextView) opinion.findViewById(R.id.et_other)).getText().toString());
        ((TextView) opinion.findViewById(R.id.et_mine)).setText("已阅，同意投放");
        opinion.findViewById(R.id.btnSubmit).performClick();
        await(circulation::isFinishing);
        JsonObject answered = last("tsMobileWorkflowController:circulation");
        assertEquals("C2", answered.get("id").getAsString());
        assertEquals("N1", answered.get("contentId").getAsString());
        assertEquals("已阅，同意投放", answered.get("comment").getAsString());

        click(waiting, 0);
        FragmentActivity copy = (FragmentActivity) next(copies);
        row(copy, CCProcessBaseInfoFragment.class, 4, 3);
        fragment(copy, CCProcessBaseInfoFragment.class).getView().findViewById(R.id.btnSubmit).performClick();
        await(copy::isFinishing);
        assertEquals("CP1", last("tsMobileWorkflowController:copy").get("id").getAsString());
    }

    /** An answered circulation shows both opinions and is marked read; a handled copy shows its log with no mark button. */
    @Test
    public void answeredCirculationIsMarkedReadAndHandledCopyIsReadOnly() {
        FragmentActivity copies = openCopies();
        click(list(fragment(copies, CCWaitHandleFragment.class).getView()), 2);
        FragmentActivity answered = (FragmentActivity) next(copies);
        View opinions = row(answered, HandProcessBaseInfo4Fragment.class, 5, 2);
        assertEquals("已阅，同意", ((TextView) opinions.findViewById(R.id.et_mine)).getText().toString());
        opinions.findViewById(R.id.btnSubmit).performClick();
        await(answered::isFinishing);
        assertEquals("N1", last("tsMobileWorkflowController:updateCirculationStatus").get("contentId").getAsString());

        ((TabLayout) copies.findViewById(R.id.tab)).getTabAt(1).select();
        RecyclerView handled = list(fragment(copies, CCHaveHandleFragment.class).getView());
        await(() -> handled.getAdapter().getItemCount() == 1);
        assertTrue(texts(layout(handled)).contains("十一月差旅报销"));
        click(handled, 0);
        FragmentActivity copy = (FragmentActivity) next(copies);
        View log = row(copy, CCProcessBaseInfoFragment.class, 4, 3);
        assertEquals("提交申请", ((TextView) log.findViewById(R.id.text3)).getText().toString());
        assertEquals(View.GONE, fragment(copy, CCProcessBaseInfoFragment.class).getView().findViewById(R.id.btnSubmit).getVisibility());
    }

    /** Logs in and opens the copies from the mobile approval screen, once its waiting tab is loaded. */
    private static FragmentActivity openCopies() {
        login("sales", "123456");
        Activity entry = start(MobileApprovalActivity.class, new Intent());
        click(list(entry.getWindow().getDecorView()), 1);
        FragmentActivity copies = (FragmentActivity) next(entry);
        RecyclerView waiting = list(fragment(copies, CCWaitHandleFragment.class).getView());
        await(() -> waiting.getAdapter().getItemCount() == 3);
        return copies;
    }

    /** The row at position of the base info tab, once the tab shows count rows and the process is loaded. */
    private static View row(FragmentActivity process, Class<? extends Fragment> baseInfo, int count, int position) {
        RecyclerView rows = list(fragment(process, baseInfo).getView());
        await(() -> rows.getAdapter().getItemCount() == count);
        loaded();
        return layout(rows).findViewHolderForAdapterPosition(position).itemView;
    }
}
