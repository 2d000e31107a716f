package com.biz.sq.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.ui.customer.ScreenSteps;
import com.biz.sq.bean.CustomerListInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerManagementTest extends ScreenSteps {

    /** Menu 4: the customers around the located user are listed, and one opens its details. */
    @Test
    public void myCustomersAroundTheLocationOpenTheirDetails() {
        locate(31.2, 121.6, "上海市浦东新区张江路");
        Activity management = openMenu(login("sales", "123456"), R.string.customer_management);
        awaitRow(management, management.getString(R.string.customer_info)).performClick();
        Activity customers = next(management);
        awaitRow(customers, "上海顺达车业").performClick();
        Activity details = next(customers);
        await(() -> shown(details).contains("13900000001"));
        assertTrue(shown(details).contains("张顺达"));
        assertTrue(sent("tsVisitDetailController:findCustInfoByPositionFromPhone", 0).toString()
                .contains("\"realLatitude\":\"31.2\""));
    }

    /**
     * A dealer's details list its stores; a store opens its details, and being approved it is
     * edited there: the store and place types picked are sent.
     */
    @Test
    public void dealerStoreIsOpenedAndEdited() {
        login("sales", "123456");
        locate(31.2, 121.6, "上海市浦东新区张江路");
        CustomerListInfo dealer = new CustomerListInfo();
        dealer.setCustomerRealId("C001");
        dealer.setCustomerType("1");
        Activity details = start(MyDealerDetailsActivity.class,
                new Intent().putExtra(MyDealerDetailsActivity.KEY, dealer));
        awaitRow(details, "ERP-1001");
        clickRight(details);
        Activity stores = next(details);
        awaitRow(stores, "张江电动车店").performClick();
        Activity store = next(stores);
        awaitRow(store, "TM-0001");
        assertTrue(shown(store).contains("李店主"));
        assertTrue(sent("customermesagecontroller:checkallstore", 0).toString()
                .contains("\"cuostomercode\":\"D-1001\""));

        clickRight(store);
        Activity edit = next(store);
        await(() -> ((TextView) edit.findViewById(R.id.address_details)).length() > 0);
        edit.findViewById(R.id.storeType).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        edit.findViewById(R.id.locationType).performClick();
        pick(1);
        ((TextView) edit.findViewById(R.id.storeArea)).setText("80");
        edit.findViewById(R.id.new_customer_submit).performClick();
        await(edit::isFinishing);
        JsonObject edited = sent("tmTerminalForSfaController:editTmTerminal", 0);
        assertEquals("T001", edited.get("id").getAsString());
        assertEquals("S010101", edited.get("extChar9").getAsString());
        assertEquals("L02", edited.get("extChar3").getAsString());
        assertEquals("80", edited.get("extChar1").getAsString());
        assertEquals("零售电动车一级网点", ((TextView) edit.findViewById(R.id.storeType)).getText().toString());
    }

    /** Menu 62: the dealer picked from the dealer list becomes the new customer's dealer. */
    @Test
    public void dealerPickedForNewCustomer() {
        Activity add = openMenu(login("manager", "123456"), R.string.customer_information_network);
        add.findViewById(R.id.tv_dealer).performClick();
        Activity dealers = next(add);
        awaitRow(dealers, "上海顺达车业").performClick();
        assertTrue(dealers.isFinishing());
        await(() -> shown(add).contains("上海顺达车业"));
    }

    /** A ticked store application, which a second tap unticks, is approved with its task, and leaves the list. */
    @Test
    public void checkedStoreApplicationIsApproved() {
        login("manager", "123456");
        Activity approval = start(MyCustomerApprovalActivity.class, new Intent());
        awaitRow(approval, "科苑路电动车店");
        // It loads on opening and again on showing: the second answer would clear a tick made before it.
        loaded();
        ((CheckBox) awaitRow(approval, "科苑路电动车店").findViewById(R.id.checkbox)).performClick();
        // A second tap takes the tick off again.
        ((CheckBox) awaitRow(approval, "科苑路电动车店").findViewById(R.id.checkbox)).performClick();
        assertFalse(((CheckBox) awaitRow(approval, "科苑路电动车店").findViewById(R.id.checkbox)).isChecked());
        ((CheckBox) awaitRow(approval, "科苑路电动车店").findViewById(R.id.checkbox)).performClick();
        int approvals = calls("tmTerminalForSfaController:executeApprovalTerm");
        approval.findViewById(R.id.btnOk).performClick();
        JsonObject request = sent("tmTerminalForSfaController:executeApprovalTerm", approvals);
        assertEquals("1", request.get("approvalType").getAsString());
        assertEquals("TK-2", request.get("taskId").getAsString());
        assertEquals("PI-2", request.get("processInstanceId").getAsString());
        await(() -> !shown(approval).contains("科苑路电动车店"));
    }

    /** Menu 49: a customer's birthday, likes and pain points are saved from its care details. */
    @Test
    public void customerCareIsSavedForTheCustomer() {
        locate(31.2, 121.6, "上海市浦东新区张江路");
        Activity home = login("manager", "123456");
        home.findViewById(R.id.navigation_journey).performClick();
        Activity care = openMenu(home, R.string.customer_care);
        awaitRow(care, "上海顺达车业").performClick();
        Activity detail = next(care);
        detail.findViewById(R.id.tv_birth).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        ((TextView) detail.findViewById(R.id.tv_customer_like)).setText("喜欢钓鱼");
        ((TextView) detail.findViewById(R.id.tv_customer_hate)).setText("回款慢");
        detail.findViewById(R.id.btn).performClick();
        await(detail::isFinishing);
        JsonObject request = sent("tsCustomerCareController:saveCustomerCare", 0);
        assertEquals("C001", request.get("id").getAsString());
        assertEquals(((TextView) detail.findViewById(R.id.tv_birth)).getText().toString(),
                request.get("birthDay").getAsString());
        assertEquals("喜欢钓鱼", request.get("fance").getAsString());
        assertEquals("回款慢", request.get("painPoint").getAsString());

        int loads = calls("tsCustomerCareController:findTsCustomerCareInfo");
        returnResult(care, detail);
        sent("tsCustomerCareController:findTsCustomerCareInfo", loads);
    }
}
