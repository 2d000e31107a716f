package com.biz.crm.ui.workexecute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.biz.crm.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitCustomerTest extends FieldHarness {

    /**
     * Menu 2, then a terminal: check in with the location and a photo, look at its activities to
     * check, sum up and check out.
     */
    @Test
    public void visitCustomer() {
        Activity main = login("sales", "123456");
        click(main, main.getString(R.string.job_administration));
        Activity manager = next(main);
        click(manager, "客户走访");
        Activity visitCustomer = next(manager);
        assertTrue(texts(visitCustomer.getWindow().getDecorView()).containsAll(List.of("经销商走访", "价值终端走访", "竞品客户走访")));

        // The customer list (the manager's entry for it is not offered), as Android starts it.
        Activity customers = start(CustomerListActivity.class, new Intent().putExtra("type", "termial"));
        click(customers, "阳光超市");
        Activity visit = next(customers);

        click(visit, visit.getString(R.string.visit_in1));
        Activity in = next(visit);
        shows(in, "上海市黄浦区南京东路1号");
        photo(in);
        ((EditText) in.findViewById(R.id.etDescription)).setText("到店查看库存");
        in.findViewById(R.id.btnSubmit).performClick();
        await(in::isFinishing);
        assertEquals(VistActivity.VISIT_IN_OK, shadowOf(in).getResultCode());
        shadowOf(visit).receiveResult(shadowOf(visit).getNextStartedActivityForResult().intent, VistActivity.VISIT_IN_OK, null);

        click(visit, visit.getString(R.string.activity_check));
        Activity activities = next(visit);
        click(activities, "MT20240501");
        assertEquals("C001", sent("tsVisitDetailController:findActApplyList").get("terminalCode").getAsString());
        Activity check = next(activities);
        assertEquals(View.GONE, check.findViewById(R.id.iv_search).getVisibility());
        shows(check, "MT20240501");
        check.finish();

        click(visit, visit.getString(R.string.visit_summary));
        Activity summary = next(visit);
        ((EditText) summary.findViewById(R.id.etDescription)).setText("库存充足");
        summary.findViewById(R.id.btnSubmit).performClick();
        clickDialog("确定");
        await(summary::isFinishing);

        // Both records go out through the command queue, and the stand-in lists them as the customer's visits.
        await(() -> visits().containsAll(List.of("C001 arrive 到店查看库存", "C001 arriveEnd 库存充足")));
    }

    private static List<String> visits() {
        List<String> out = new ArrayList<>();
        for (JsonElement r : ask("tsVisitDetailController:findCustomerVisitLogList").getAsJsonArray()) {
            JsonObject v = r.getAsJsonObject();
            String remark = v.has("intoStoreRemark") ? v.get("intoStoreRemark").getAsString() : v.get("outStoreRemark").getAsString();
            out.add(v.get("customerCode").getAsString() + " " + v.get("arriveType").getAsString() + " " + remark);
        }
        return out;
    }
}
