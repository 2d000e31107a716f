package com.biz.crm.ui.balance;

import static com.biz.crm.Taps.hinted;
import static com.biz.crm.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.biz.crm.ui.FlowHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest extends FlowHarness {

    @Test
    public void balanceOfThePickedCustomerAndItsList() {
        Activity search = menu(login("sales", "123456"), 18);
        hinted(search.getWindow().getDecorView(), "Customer").performClick();
        Activity customers = next(search);
        tapRow(customers, "永安车行");
        result(search, customers);
        await(() -> texts(search.getWindow().getDecorView()).contains("￥13.50"));
        assertEquals("A02", str(last("tsCheckBalanceController:getBalanceFromSap"), "accountCode"));
        assertTrue(texts(search.getWindow().getDecorView()).containsAll(List.of("永安车行", "￥120", "￥88", "￥10.50", "￥0.00")));

        tap(search, "现金余额明细");
        Activity list = next(search);
        showsRows(list, "2024-01-02", "SN-1", "¥66");
    }
}
