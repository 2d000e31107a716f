package com.biz.crm.ui.oa;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import stubserver.CrmServer;

@RunWith(RobolectricTestRunner.class)
public class OaTest extends AppHarness {

    /** Menu 91 lists the user's OA leave and time-off briefing. */
    @Test
    public void oaLeaveBriefing() {
        Activity tabs = login("manager", "123456");
        tap(tabs, tabs.getString(R.string.oaLeaveBriefing));
        Activity briefing = next(tabs);
        await(() -> shown(briefing).contains("事由： 加班调休"));
        assertTrue(shown(briefing).contains("流程状态： 已归档"));
    }

    /** Menu 90: a random password reset goes to the OA service (at the app's OA address) and its answer is shown. */
    @Test
    public void oaPasswordReset() throws Exception {
        Activity tabs = login("manager", "123456");
        CrmServer oa = CrmServer.start(new URL(tabs.getString(R.string.oa_url_head)).getPort());
        try {
            tap(tabs, tabs.getString(R.string.oaAccountNumber));
            Activity handle = next(tabs);
            handle.findViewById(R.id.btn_oa_password_handle_random).performClick();
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog answer = ShadowDialog.getLatestDialog();
            assertTrue(texts(answer.getWindow().getDecorView()).contains("ok"));
            JsonObject call = (JsonObject) oa.kept("OAService:reset").get(0);
            assertEquals("manager", call.get("in0").getAsString());
            assertEquals("1", call.get("in1").getAsString());

            // A screen closed while the request runs gets no answer dialog.
            answer.dismiss();
            handle.findViewById(R.id.btn_oa_password_handle_random).performClick();
            handle.finish();
            await(() -> !shown(handle).contains("加载中"));
            assertSame(answer, ShadowDialog.getLatestDialog());
        } finally {
            oa.stop();
        }
    }
}
