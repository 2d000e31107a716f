package com.biz.crm.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.biz.crm.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateCustomerTest extends ScreenSteps {

    /** Menu 4, new customer: the customer typed in is sent with its place and type, then listed. */
    @Test
    public void newCustomerIsSentThenListed() {
        locate(31.2, 121.6, "上海市浦东新区碧波路5号");
        Activity management = openMenu(login("sales", "123456"), R.string.customer_management);
        awaitRow(management, management.getString(R.string.new_customer)).performClick();
        Activity add = next(management);
        await(() -> ((TextView) add.findViewById(R.id.tv_detail_address)).length() > 0);
        ((TextView) add.findViewById(R.id.tv_cust_name)).setText("碧波路电动车店");
        ((TextView) add.findViewById(R.id.tv_contact)).setText("王老板");
        ((TextView) add.findViewById(R.id.tv_phone)).setText("13812345678");
        add.findViewById(R.id.tv_customer_type).performClick();
        pick(1);
        add.findViewById(R.id.new_customer_submit).performClick();
        await(add::isFinishing);
        JsonObject request = sent("tmTerminalForSfaController:saveTmTerminal", 0);
        assertEquals("02", request.get("terminalType").getAsString());
        assertEquals("上海市浦东新区碧波路5号", request.get("address").getAsString());

        Activity applied = start(MyCustomerApplyActivity.class, new Intent());
        awaitRow(applied, "碧波路电动车店");
    }

    /**
     * Menu 62, as a type-0 user: the terminal's business, channel, brand, model, region, manager
     * and sign are picked from the server's lists, and sent with the picks; menu 63 lists it.
     */
    @Test
    public void managersTerminalIsSentWithItsPicks() {
        locate(31.2, 121.6, "上海市浦东新区碧波路9号");
        Activity add = openMenu(login("manager", "123456"), R.string.customer_information_network);
        await(() -> ((TextView) add.findViewById(R.id.tv_detail_address)).length() > 0);
        ((TextView) add.findViewById(R.id.tv_cust_name)).setText("碧波路电池店");
        ((TextView) add.findViewById(R.id.tv_contact)).setText("赵老板");
        ((TextView) add.findViewById(R.id.tv_phone)).setText("13812345679");
        ((TextView) add.findViewById(R.id.tv_area)).setText("80");
        ((TextView) add.findViewById(R.id.tv_battery_btmave)).setText("300");
        ((TextView) add.findViewById(R.id.tv_battery_tnbtmave)).setText("120");
        add.findViewById(R.id.tv_main_business).performClick();
        pick(1);
        add.findViewById(R.id.tv_supply_channels).performClick();
        tick("厂家直供");
        add.findViewById(R.id.tv_main_battery_product).performClick();
        tick("天能");
        add.findViewById(R.id.tv_main_battery_btmodel).performClick();
        tick("6-DZM-20");
        add.findViewById(R.id.tv_cust_ssdq).performClick();
        pick(1);
        add.findViewById(R.id.tv_cust_ssmanager).performClick();
        pick(0);
        add.findViewById(R.id.tv_customer_adstp).performClick();
        pick(0);
        add.findViewById(R.id.tv_dealer).performClick();
        awaitRow(next(add), "上海顺达车业").performClick();
        takePhoto(add, add.findViewById(R.id.viewPhoto));
        add.findViewById(R.id.new_customer_submit).performClick();
        await(add::isFinishing);

        JsonObject t = sent("tmTerminalForSfaController:saveTmTerminal", 0);
        assertEquals("Z02 电池 Q02, 厂家直供, P01, 天能, HN 华南大区",
                String.join(" ", t.get("extChar8").getAsString(), t.get("valec8").getAsString(),
                        t.get("extChar9").getAsString(), t.get("valec9").getAsString(), t.get("extChar11").getAsString(),
                        t.get("valec11").getAsString(), t.get("ssdq").getAsString(), t.get("ssdqval").getAsString()));
        assertTrue(texts(awaitRow(start(NetWorkMessageActivity.class, new Intent()), "碧波路电池店")).contains("C"));
    }
}
