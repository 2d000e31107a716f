package com.biz.crm.ui.contact;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.biz.crm.AppHarness;
import com.biz.crm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends AppHarness {

    /** The staff book (Mine tab) lists the staff under their index letters; a tap dials one. */
    @Test
    public void staffBookByIndexThenDial() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity tabs = login("manager", "123456");
        tap(tabs, "Staff book");
        Activity contacts = next(tabs);
        await(() -> shown(contacts).contains("李销售"));
        List<String> shown = shown(contacts);
        assertTrue(shown.toString(), shown.indexOf("L") < shown.indexOf("李销售"));
        assertTrue(shown.toString(), shown.indexOf("李销售") < shown.indexOf("W"));
        tap(contacts, "李销售");
        Intent[] dial = new Intent[1];
        await(() -> (dial[0] = shadowOf(contacts).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:13800000002", dial[0].getDataString());
    }
}
