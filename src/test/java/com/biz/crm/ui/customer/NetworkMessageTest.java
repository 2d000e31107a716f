package com.biz.crm.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.biz.crm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkMessageTest extends ScreenSteps {

    /** Menu 63: the user's network records and registration report are shown; a record opens read-only. */
    @Test
    public void networkRecordsAndReportAreShown() {
        Activity network = openMenu(login("manager", "123456"), R.string.customer_network_message);
        View record = awaitRow(network, "东方路电动车行");
        assertTrue(texts(record).contains("A"));
        assertTrue(texts(record).contains("13700000001"));

        clickRight(network);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertNotNull(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "85"));

        record.performClick();
        Activity shownRecord = next(network);
        assertTrue(shown(shownRecord).contains("华东大区"));
        assertEquals(View.GONE, shownRecord.findViewById(R.id.new_customer_submit).getVisibility());

        assertNotNull(start(NetworkMessageDetailedActivity.class, new Intent()).findViewById(android.R.id.content));
    }

    /** A user who has registered no store gets the report with its counts left blank. */
    @Test
    public void reportWithoutRegistrationsOpens() {
        login("sales", "123456");
        Activity network = start(NetWorkMessageActivity.class, new Intent());
        clickRight(network);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertNotNull(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                network.getString(R.string.register_report_title)));
    }
}
