package com.biz.crm.ui.workexecute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContractSelectTest extends FieldHarness {

    /** The contract picker, started as the outdoor address application starts it: the contract picked goes back. */
    @Test
    public void pickContract() {
        login("sales", "123456");
        Activity contracts = start(ContractSelectActivity.class, new Intent().putExtra("activity_type_account_code", "MT"));
        click(contracts, "HT-2026-01(张江路牌)");
        JsonObject query = sent("tsActCheckController:getActBaseForOpenAd");
        assertEquals("MT sales", query.get("actType").getAsString() + " " + query.get("partnerCompany").getAsString());
        await(contracts::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(contracts).getResultCode());
        Map<?, ?> picked = (Map<?, ?>) shadowOf(contracts).getResultIntent().getSerializableExtra("KEY_DATA_INFO");
        assertEquals("HT-2026-01", picked.get("contractCode"));
    }
}
