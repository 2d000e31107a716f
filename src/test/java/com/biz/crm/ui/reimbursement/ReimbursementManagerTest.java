package com.biz.crm.ui.reimbursement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.biz.crm.ui.FlowHarness;
import com.biz.crm.ui.journeyreimburse.JourneyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReimbursementManagerTest extends FlowHarness {

    @Test
    public void expenseMenuOpensTheJourneysToAccount() {
        Activity manager = menu(login("manager", "123456"), 26);
        showsRows(manager, "记账", "我的报销");
        tapRow(manager, "记账");
        Activity journeys = next(manager);
        assertEquals(JourneyListActivity.class, journeys.getClass());
        showsRows(journeys, "TR-0002");
    }
}
