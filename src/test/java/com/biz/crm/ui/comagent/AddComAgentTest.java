package com.biz.crm.ui.comagent;

import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.ui.customer.ScreenSteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddComAgentTest extends ScreenSteps {

    /** From the customer list: a competitor customer is sent with its place and photo. */
    @Test
    public void competitorIsSentWithPlaceAndPhoto() {
        locate(31.2, 121.6, "上海市浦东新区金科路2号");
        Activity management = openMenu(login("sales", "123456"), R.string.customer_management);
        awaitRow(management, management.getString(R.string.customer_info)).performClick();
        Activity customers = next(management);
        tap(customers, "新增竞品客户");
        Activity add = next(customers);
        await(() -> ((TextView) add.findViewById(R.id.address)).length() > 0);
        ((TextView) add.findViewById(R.id.tv_name)).setText("金科路竞品车行");
        ((TextView) add.findViewById(R.id.tv_linkman)).setText("钱老板");
        ((TextView) add.findViewById(R.id.tv_linkman_phone)).setText("13612345678");
        takePhoto(add, add.findViewById(R.id.viewPhoto));
        add.findViewById(R.id.btnSubmit).performClick();
        await(add::isFinishing);
        JsonObject request = sent("tsVisitDetailController:newOrAddCompetitiveAgent", 0);
        assertEquals("金科路竞品车行", request.get("customerName").getAsString());
        assertEquals("上海市浦东新区金科路2号", request.get("address").getAsString());
        assertEquals(1, request.getAsJsonArray("picVoList").size());
    }
}
