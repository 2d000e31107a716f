package com.biz.sq.activity.productknowledge;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.biz.crm.AppHarness;
import com.biz.crm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductKnowledgeTest extends AppHarness {

    /** Menu 42 lists the product knowledge; one opens with its attachment and is signed as read. */
    @Test
    public void readProductKnowledge() {
        Activity tabs = login("manager", "123456");
        tap(tabs, tabs.getString(R.string.product_knowledge));
        Activity list = next(tabs);
        await(() -> shown(list).contains("新品上市"));
        tap(list, "新品上市");
        Activity details = next(list);
        assertTrue(shown(details).contains("summer.pdf"));
        await(() -> server.kept("tsNoticeController:signRead").toString().contains("\"id\":\"P1\""));
    }
}
