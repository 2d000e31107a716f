package com.biz.sq.activity.workexecute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.biz.crm.R;
import com.biz.sq.activity.FieldWork;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreezerTest extends FieldWork {

    /**
     * In a store being visited the salesman adds a freezer he finds there: he picks it from the
     * freezer list, photographs it, and it joins the store's checked freezers.
     */
    @Test
    public void checkedFreezerJoinsTheStore() throws Exception {
        login("sales", "123456");
        WorkCustomerListInfo store = new Gson().fromJson("{customerCode:'C001',customerName:'阳光超市',customerType:'2',"
                + "visitStatus:1}", WorkCustomerListInfo.class);
        Activity visit = start(VisitActivity2.class, new Intent().putExtra(VisitActivity2.KEY, store));
        tap(visit, visit.getString(R.string.freezer_to_check_list));
        Activity checked = next(visit);
        checked.findViewById(R.id.btn_ok).performClick();
        Activity freezers = next(checked);
        awaitShown(freezers, "JLB0001");
        tap(freezers, "JLB0001");
        Activity freezer = next(freezers);
        awaitShown(freezer, "海尔");
        photo(freezer, 0);
        JsonObject saved = call("ttFridgeApiController:saveFridgeMain",
                () -> freezer.findViewById(R.id.btn_ok).performClick());
        assertEquals("F001", saved.get("id").getAsString());
        assertEquals("C001", saved.get("terminalCode").getAsString());
        assertEquals("80", saved.getAsJsonArray("picVoList").get(0).getAsJsonObject().get("imgType").getAsString());
        Activity after = next(freezer);
        awaitShown(after, "JLB0001");
        assertTrue(freezer.isFinishing());
    }
}
