package com.biz.crm.ui.workexecute;

import static com.biz.crm.Taps.hinted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.biz.crm.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest extends FieldHarness {

    /** Order search from the work execution manager: pick a customer, type an order number, open the order and its row. */
    @Test
    public void searchOrder() {
        Activity main = login("sales", "123456");
        click(main, main.getString(R.string.job_administration));
        Activity manager = next(main);
        click(manager, "订单查询");
        Activity search = next(manager);

        hinted(search.getWindow().getDecorView(), "Customer").performClick();
        Activity customers = next(search);
        click(customers, "华联商行");
        back(search, customers);
        ((TextView) search.findViewById(R.id.tv_order_num)).setText("SO20240501");
        search.findViewById(R.id.btnLogin).performClick();
        click(search, "已发货");
        List<com.google.gson.JsonElement> sent = server.received("tsCrmsOrderController:getSyncSaleOrders");
        JsonObject query = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("SO20240501 A01", query.get("orderNo").getAsString() + " " + query.get("acctId").getAsString());

        Activity header = next(search);
        shows(header, "天能电动车电池 48V20Ah");
        click(header, "6-DZM-20");
        Activity row = next(header);
        shows(row, "DN70001");
        shows(row, "顺丰物流");
    }
}
