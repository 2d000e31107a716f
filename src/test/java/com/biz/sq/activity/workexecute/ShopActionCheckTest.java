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
public class ShopActionCheckTest extends FieldWork {

    /**
     * In a store being visited the salesman checks an action's unchecked session: he takes the
     * photo it asks for, and the stand-in gets the check for that session and store.
     */
    @Test
    public void checkingASessionSendsItsPhotos() throws Exception {
        login("sales", "123456");
        WorkCustomerListInfo store = new Gson().fromJson("{customerCode:'C001',customerName:'阳光超市',customerType:'2',"
                + "visitStatus:1}", WorkCustomerListInfo.class);
        Activity visit = start(VisitActivity2.class, new Intent().putExtra(VisitActivity2.KEY, store));
        tap(visit, visit.getString(R.string.action_list));
        Activity actions = next(visit);
        awaitShown(actions, "夏季堆头陈列");
        tap(actions, "夏季堆头陈列");
        Activity sessions = next(actions);
        awaitShown(sessions, "2");
        assertTrue(row(sessions, "2").contains("历史照片"));
        assertTrue(!row(sessions, "1").contains("历史照片"));
        tap(sessions, "1");
        Activity check = next(sessions);
        awaitShown(check, "门头照 ");
        photo(check, 0);
        JsonObject collected = call("tsActCollectionController:saveTtActCollection",
                () -> check.findViewById(R.id.btn_ok).performClick());
        assertEquals("S001", collected.get("actId").getAsString());
        assertEquals("C001", collected.get("terminalCode").getAsString());
        assertEquals("84", collected.getAsJsonArray("picVoList").get(0).getAsJsonObject().get("imgType").getAsString());
    }
}
