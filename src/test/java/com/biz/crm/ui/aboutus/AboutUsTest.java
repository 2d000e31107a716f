package com.biz.crm.ui.aboutus;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.biz.crm.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest extends AppHarness {

    /** About us (Mine tab) shows the app's version, the manifest's versionName. */
    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        Activity tabs = login("manager", "123456");
        tap(tabs, "About us");
        Activity about = next(tabs);
        assertTrue(shown(about).toString(), shown(about).contains("当前软件版本：1.0"));
    }
}
