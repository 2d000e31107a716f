package com.biz.sq.activity.customer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.biz.crm.R;
import com.biz.crm.ui.customer.ScreenSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerManagementTest extends ScreenSteps {

    /** Menu 4: the customers around the located user are listed, and one opens its details. */
    @Test
    public void myCustomersAroundTheLocationOpenTheirDetails() {
        locate(31.2, 121.6, "上海市浦东新区张江路");
        Activity management = openMenu(login("sales", "123456"), R.string.customer_management);
        awaitRow(management, management.getString(R.string.customer_info)).performClick();
        Activity customers = next(management);
        awaitRow(customers, "上海顺达车业").performClick();
        Activity details = next(customers);
        await(() -> shown(details).contains("13900000001"));
        assertTrue(shown(details).contains("张顺达"));
        assertTrue(server.received("tsVisitDetailController:findCustInfoByPositionFromPhone").get(0).toString()
                .contains("\"realLatitude\":\"31.2\""));
    }
}
