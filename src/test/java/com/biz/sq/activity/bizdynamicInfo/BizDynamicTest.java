package com.biz.sq.activity.bizdynamicInfo;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.biz.crm.AppHarness;
import com.biz.crm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BizDynamicTest extends AppHarness {

    /** Menu 41 lists the business news; one opens with its type and is signed as read. */
    @Test
    public void readBusinessNews() {
        Activity tabs = login("manager", "123456");
        tap(tabs, tabs.getString(R.string.business_dynamics));
        Activity list = next(tabs);
        await(() -> shown(list).contains("新店开业"));
        tap(list, "新店开业");
        Activity details = next(list);
        assertTrue(shown(details).contains("门店动态"));
        await(() -> server.kept("tsBusinessDynamicsController:signRead").toString().contains("\"id\":\"B1\""));
    }
}
