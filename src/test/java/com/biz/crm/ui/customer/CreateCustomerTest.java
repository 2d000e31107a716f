package com.biz.crm.ui.customer;

import static com.biz.crm.Taps.hinted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.biz.crm.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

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
        View form = add.getWindow().getDecorView();
        hinted(form, "终端客户店名").setText("碧波路电动车店");
        hinted(form, "终端客户姓名").setText("王老板");
        hinted(form, "手机号码").setText("13812345678");
        hinted(form, "门店性质").performClick();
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
        View form = add.getWindow().getDecorView();
        hinted(form, "终端客户店名").setText("碧波路电池店");
        hinted(form, "终端客户姓名").setText("赵老板");
        hinted(form, "手机号码").setText("13812345679");
        hinted(form, "门店面积").setText("80");
        hinted(form, "各品牌电池月均销量").setText("300");
        hinted(form, "天能电池月均销量").setText("120");
        hinted(form, "主营业务").performClick();
        pick(1);
        hinted(form, "门店电池进货渠道").performClick();
        tick("厂家直供");
        hinted(form, "门店经营电池品牌").performClick();
        tick("天能");
        hinted(form, "门店主销电池型号").performClick();
        tick("6-DZM-20");
        hinted(form, "所属大区").performClick();
        pick(1);
        hinted(form, "区域经理").performClick();
        pick(0);
        hinted(form, "门店门头类别").performClick();
        pick(0);
        hinted(form, "所属经销商").performClick();
        awaitRow(next(add), "上海顺达车业").performClick();
        takePhoto(add, add.findViewById(R.id.viewPhoto));
        add.findViewById(R.id.new_customer_submit).performClick();
        await(add::isFinishing);

        JsonObject t = sent("tmTerminalForSfaController:saveTmTerminal", 0);
        assertEquals("Z02 电池 Q02, 厂家直供, P01, 天能, HN 华南大区",
                String.join(" ", t.get("extChar8").getAsString(), t.get("valec8").getAsString(),
                        t.get("extChar9").getAsString(), t.get("valec9").getAsString(), t.get("extChar11").getAsString(),
                        t.get("valec11").getAsString(), t.get("ssdq").getAsString(), t.get("ssdqval").getAsString()));
        List<JsonElement> kept = server.kept("tmTerminalForSfaController:saveTmTerminal");
        String at = kept.get(kept.size() - 1).getAsJsonObject().get("createDate").getAsString();
        List<String> row = texts(awaitRow(start(NetWorkMessageActivity.class, new Intent()), "碧波路电池店"));
        assertTrue(row.toString(), row.containsAll(List.of("C", at.substring(0, 4) + "-" + at.substring(4, 6) + "-"
                + at.substring(6, 8) + "-" + at.substring(8, 10) + ":" + at.substring(10, 12))));
    }
}
