package com.biz.sq.activity.workexecute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.sq.activity.FieldWork;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkExecuteTest extends FieldWork {

    /**
     * Customer visit (as the manager, who holds customerVisit): he picks a customer near him, enters
     * the store with a photo and a remark, and the stand-in gets the visit with its place and photo. Once he has left the
     * store, the visit records open the ended visit's details.
     */
    @Test
    public void aStoreVisitIsSentAndEndsInItsDetails() throws Exception {
        login("manager", "123456");
        Activity work = start(WorkExecuteActivity.class, new Intent());
        tap(work, work.getResources().getStringArray(R.array.work_excute)[0]);
        Activity customers = next(work);
        awaitShown(customers, "阳光超市");
        tap(customers, "阳光超市");
        Activity visit = next(customers);
        tap(visit, visit.getString(R.string.into_store_visit));
        Activity enter = next(visit);
        awaitShown(enter, ADDRESS);
        ((TextView) enter.findViewById(R.id.etDescription)).setText("新品陈列");
        photo(enter, 0);
        JsonObject visitIn = call("tsVisitDetailController:saveCustInfoFromPhone",
                () -> enter.findViewById(R.id.btnSubmit).performClick());
        await(enter::isFinishing);
        assertEquals(VisitActivity2.VISIT_IN_OK, shadowOf(enter).getResultCode());
        assertEquals("C001", visitIn.get("customerCode").getAsString());
        assertEquals("arrive", visitIn.get("arriveType").getAsString());
        assertEquals("新品陈列", visitIn.get("intoStoreRemark").getAsString());
        assertEquals(ADDRESS, visitIn.get("intoStoreAddress").getAsString());
        assertEquals("30", visitIn.getAsJsonArray("picVoList").get(0).getAsJsonObject().get("imgType").getAsString());

        tap(visit, visit.getString(R.string.check_out_store));
        Activity leave = next(visit);
        awaitShown(leave, ADDRESS);
        ((TextView) leave.findViewById(R.id.etDescription)).setText("补货完成");
        photo(leave, 0);
        leave.findViewById(R.id.btnSubmit).performClick();
        await(leave::isFinishing);
        tap(work, work.getResources().getStringArray(R.array.work_excute)[1]);
        Activity records = next(work);
        awaitShown(records, "阳光超市");
        tap(records, "阳光超市");
        Activity details = next(records);
        assertTrue(details instanceof WorkVisitedDetailsActivity);
        assertTrue(shows(details).contains(ADDRESS));
    }

    /**
     * The visit's steps follow the store visit: nothing before entering, entering once, and a
     * dealer has no action or freezer checks.
     */
    @Test
    public void visitStepsFollowTheStoreVisit() {
        login("sales", "123456");
        Activity notEntered = visit("{customerCode:'WE2',customerName:'未进店门店',customerType:'2',visitStatus:0}");
        tap(notEntered, notEntered.getString(R.string.action_list));
        assertEquals("请先执行进店", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(notEntered).getNextStartedActivity());

        Activity entered = visit("{customerCode:'WE3',customerName:'拜访中门店',customerType:'2',visitStatus:1}");
        tap(entered, entered.getString(R.string.into_store_visit));
        assertEquals("你已执行进店", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entered).getNextStartedActivity());

        Activity dealer = visit("{customerCode:'WE4',customerName:'经销商丙',customerType:'1',visitStatus:1}");
        List<String> steps = shows(dealer);
        assertTrue(steps.containsAll(List.of(dealer.getString(R.string.instore_visit), dealer.getString(R.string.out_store))));
        assertFalse(steps.contains(dealer.getString(R.string.action_list)));
        assertFalse(steps.contains(dealer.getString(R.string.freezer_to_check_list)));
    }

    private static Activity visit(String customer) {
        return start(VisitActivity2.class, new Intent().putExtra(VisitActivity2.KEY,
                new Gson().fromJson(customer, WorkCustomerListInfo.class)));
    }
}
