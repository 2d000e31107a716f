package com.biz.crm.ui.customer;

import static org.junit.Assert.assertEquals;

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
}
