package com.biz.crm.ui.customersupport;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.ui.customer.ScreenSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerSupportTest extends ScreenSteps {

    /** Menu 27: a question is added, then listed, and its details open from the list. */
    @Test
    public void addedQuestionIsListedAndOpens() {
        Activity list = openMenu(login("sales", "123456"), R.string.customer_support);
        clickRight(list);
        Activity add = next(list);
        ((TextView) add.findViewById(R.id.et_title)).setText("打印机无法连接");
        ((TextView) add.findViewById(R.id.et_content)).setText("门店打印机连不上");
        clickRight(add);
        await(add::isFinishing);

        back(list);
        awaitRow(list, "打印机无法连接").performClick();
        Activity detail = next(list);
        await(() -> shown(detail).contains("门店打印机连不上"));
        assertTrue(shown(detail).contains("打印机无法连接"));
    }
}
