package com.biz.crm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.biz.core.bean.MenuInfo;
import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.Taps;
import com.biz.crm.ui.aboutus.AboutUsActivity;
import com.biz.crm.ui.balance.BalaceSearchActivity;
import com.biz.crm.ui.contact.ContactsActivity;
import com.biz.crm.ui.customer.AddCustomerActivity;
import com.biz.crm.ui.customer.NetWorkMessageActivity;
import com.biz.crm.ui.customersupport.CustomerSupportListActivity;
import com.biz.crm.ui.enemyaction.EnemyactionListActivity;
import com.biz.crm.ui.enemyaction.EnemyactionShareListActivity;
import com.biz.crm.ui.fragment.BaseMainFragment;
import com.biz.crm.ui.fragment.main.MainAdvFragment;
import com.biz.crm.ui.fragment.main.MainDataFragment;
import com.biz.crm.ui.fragment.main.MainJourneyFragment;
import com.biz.crm.ui.fragment.main.MainTaskFragment;
import com.biz.crm.ui.fragment.main.MineFragment;
import com.biz.crm.ui.journeyreimburse.JourneyListActivity;
import com.biz.crm.ui.main.MainActivity;
import com.biz.crm.ui.main.TabMainActivity;
import com.biz.crm.ui.oa.OALeaveBriefingActivity;
import com.biz.crm.ui.oa.OAPasswordHandleActivity;
import com.biz.crm.ui.outdoor.selectaddress.SelectAddressActivity;
import com.biz.crm.ui.qrcode.ShowQrCodeActivity;
import com.biz.crm.ui.reimbursement.ReimbursementManagerActivity;
import com.biz.crm.ui.salereport.SalerReportActivity;
import com.biz.crm.ui.staffattendance.MyAttendanceActivity;
import com.biz.crm.ui.staffattendance.TeamAttendanceActivity;
import com.biz.crm.ui.store.SelectAddressApplyForStoreActivity;
import com.biz.crm.ui.store.SelectCustomerActivity;
import com.biz.crm.ui.travelmanager.AddTravelActivity;
import com.biz.crm.ui.travelmanager.TravelApplyListActivity;
import com.biz.crm.ui.travelmanager.TravelMangeActivity;
import com.biz.crm.ui.user.CmdQueueActivity;
import com.biz.crm.ui.user.PasswordActivity;
import com.biz.crm.ui.user.PersonalFilesActivity;
import com.biz.crm.ui.visit.MyVisitActivity;
import com.biz.crm.ui.visit.TeamVisitActivity;
import com.biz.crm.ui.visit.VisitWebActivity;
import com.biz.crm.ui.webview.SimpleWebActivity;
import com.biz.crm.ui.webview.TipWebActivity;
import com.biz.crm.ui.webview.UploadH5Activity;
import com.biz.crm.ui.workexecute.ActivityCheckActivity;
import com.biz.crm.ui.workexecute.AgentListActivity;
import com.biz.crm.ui.workexecute.OrderSearchActivity;
import com.biz.crm.ui.workexecute.VisitCustomerActivity;
import com.biz.crm.ui.workexecute.VisitDealerListActivity;
import com.biz.crm.ui.workexecute.VisitTerminalListActivity;
import com.biz.crm.ui.workexecute.WaitStoreActivityListActivity;
import com.biz.crm.ui.workexecute.WaitTrainActivityListActivity;
import com.biz.crm.ui.workexecute.WorkExecuteManagerActivity;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.announcement.AnnouncementActivity;
import com.biz.sq.activity.attendance.AttendanceActivity;
import com.biz.sq.activity.attendance.AttendanceManagementActivity;
import com.biz.sq.activity.attendance.LeaveApplyListActivity;
import com.biz.sq.activity.attendance.LeaveApprovalManagerActivity;
import com.biz.sq.activity.bizdynamicInfo.BizDynamicListActivity;
import com.biz.sq.activity.customer.CustomerCareListActivity;
import com.biz.sq.activity.customer.CustomerManagementActivity;
import com.biz.sq.activity.customer.MyCustomerListActivity;
import com.biz.sq.activity.doorcheck.DoorCheckConfirmationActivity;
import com.biz.sq.activity.outdoorcheck.OutdoorCheckManagerActivity;
import com.biz.sq.activity.productknowledge.ProductKnowledgeActivity;
import com.biz.sq.activity.workcalender.WorkDeptUserListActivity;
import com.biz.sq.activity.workcalender.WorkMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every entry of the home screens, by menu id (the id of its RoleMain or RoleMenu annotation in
 * UserRole), opens its screen, and the screen starts; a String is the message an entry shows
 * instead. The manager holds every menu, the sales account those its home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends AppHarness {

    private static final String SOON = "开发中,敬请期待...";

    /** MainActivity.onClickMainItem. */
    private static final Map<Integer, Object> GRID = map(1, AttendanceManagementActivity.class,
            2, WorkExecuteManagerActivity.class, 3, WorkMainActivity.class, 4, CustomerManagementActivity.class,
            6, AnnouncementActivity.class, 7, TravelMangeActivity.class, 12, SelectAddressActivity.class,
            13, SelectAddressActivity.class, 15, SalerReportActivity.class, 16, ActivityCheckActivity.class,
            17, ActivityCheckActivity.class, 18, BalaceSearchActivity.class, 19, SelectAddressActivity.class,
            20, TipWebActivity.class, 22, SelectAddressApplyForStoreActivity.class, 23, TipWebActivity.class,
            24, SOON, 25, SOON, 26, SOON, 27, CustomerSupportListActivity.class, 111, ShowQrCodeActivity.class,
            112, CmdQueueActivity.class, 113, SelectCustomerActivity.class);

    /**
     * Sign-in, sign-out, trip and leave approval, order search: the sales account holds them for its
     * attendance, travel and work screens, so its home shows them too, and MainActivity opens none.
     */
    private static final List<Integer> BELOW = List.of(28, 29, 32, 34, 59);

    /** MainActivity.onClickMenuItem: the drawer. */
    private static final Map<Integer, Object> DRAWER = map(0, "Update offline data?", 1, CmdQueueActivity.class,
            4, PersonalFilesActivity.class, 7, "业务代表(兼)", 8, "Log out?", 9, "功能正在开发");

    /**
     * BaseMainFragment's menu, as far as the four home tabs show it (they pick their entries by
     * attr and type; ids 1, 2, 7, 12, 13, 17, 19, 22, 25, 27, 38, 51 and 52 are on none of them).
     * Sign-out (29) waits for the sign-in.
     */
    private static final Map<Integer, Object> TABS = map(28, AttendanceActivity.class, 29, "请先签到",
            30, MyAttendanceActivity.class, 92, DoorCheckConfirmationActivity.class, 31, TeamAttendanceActivity.class,
            310, UploadH5Activity.class, 34, LeaveApprovalManagerActivity.class, 33, LeaveApplyListActivity.class,
            40, OutdoorCheckManagerActivity.class, 26, ReimbursementManagerActivity.class,
            32, TravelApplyListActivity.class, 90, OAPasswordHandleActivity.class, 91, OALeaveBriefingActivity.class,
            53, AddTravelActivity.class, 54, VisitCustomerActivity.class, 55, JourneyListActivity.class,
            62, AddCustomerActivity.class, 63, NetWorkMessageActivity.class,
            6, AnnouncementActivity.class, 42, ProductKnowledgeActivity.class, 41, BizDynamicListActivity.class,
            4, MyCustomerListActivity.class, 49, CustomerCareListActivity.class, 43, VisitDealerListActivity.class,
            44, VisitTerminalListActivity.class, 45, AgentListActivity.class, 3, WorkMainActivity.class,
            39, WorkDeptUserListActivity.class, 60, MyVisitActivity.class, 61, TeamVisitActivity.class,
            89, VisitWebActivity.class, 106, VisitWebActivity.class,
            16, ActivityCheckActivity.class, 24, EnemyactionListActivity.class, 50, EnemyactionShareListActivity.class,
            46, WaitStoreActivityListActivity.class, 47, WaitStoreActivityListActivity.class,
            48, WaitTrainActivityListActivity.class, 23, TipWebActivity.class, 20, TipWebActivity.class,
            15, SalerReportActivity.class, 18, BalaceSearchActivity.class,
            35, SOON, 36, SOON, 37, SOON, 56, SimpleWebActivity.class, 57, SimpleWebActivity.class,
            58, SimpleWebActivity.class, 59, OrderSearchActivity.class, 81, SimpleWebActivity.class,
            82, SimpleWebActivity.class, 83, SimpleWebActivity.class, 84, SimpleWebActivity.class,
            85, SimpleWebActivity.class, 86, SimpleWebActivity.class, 87, SimpleWebActivity.class,
            88, SimpleWebActivity.class, 101, SimpleWebActivity.class, 102, SimpleWebActivity.class,
            103, SimpleWebActivity.class, 104, SimpleWebActivity.class, 105, SimpleWebActivity.class);

    @Test
    public void everyEntryOfTheGridAndTheDrawerOpensItsScreen() {
        MainActivity main = (MainActivity) login("sales", "123456");
        SuperRecyclerView grid = main.findViewById(R.id.list);
        List<Integer> seen = new ArrayList<>();
        for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
            View item = Screens.click(grid.getRecyclerView(), position);
            int id = ((MenuInfo) item.getTag()).getMenuId();
            seen.add(id);
            assertTrue("entry " + id + " opens nothing", GRID.containsKey(id) || BELOW.contains(id));
            opened(main, id, GRID.get(id));
        }
        assertTrue(seen.containsAll(GRID.keySet()));

        ListView drawer = main.findViewById(R.id.listView);
        List<Integer> menu = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            int id = ((MenuInfo) drawer.getAdapter().getItem(i)).getMenuId();
            menu.add(id);
            drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            await(() -> true);
            opened(main, id, DRAWER.get(id));
        }
        assertEquals(List.of(0, 1, 4, 7, 8, 9), menu);
    }

    @Test
    public void theFiveTabsAndEveryEntryOfTheirMenuOpenTheirScreens() {
        TabMainActivity main = (TabMainActivity) login("manager", "123456");
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildCount());
        Class<?>[] tabs = {MainTaskFragment.class, MainJourneyFragment.class, MainAdvFragment.class,
                MainDataFragment.class, MineFragment.class};
        List<Integer> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Fragment tab = Screens.tab(main, i);
            assertEquals(tabs[i], tab.getClass());
            for (Object[] entry : Screens.entries(tab)) {
                int id = ((MenuInfo) entry[0]).getMenuId();
                seen.add(id);
                Screens.click(((BaseMainFragment) tab).superRecyclerView.getRecyclerView(),
                        (Integer) entry[1]);
                opened(main, id, TABS.get(id));
            }
        }
        assertTrue(seen.containsAll(TABS.keySet()));

        Fragment mine = Screens.tab(main, 4);
        assertEquals(MineFragment.class, mine.getClass());
        Map<String, Class<?>> rows = Map.of("Offline queue", CmdQueueActivity.class,
                "Personal file", PersonalFilesActivity.class, "Staff book", ContactsActivity.class,
                "About us", AboutUsActivity.class, "Upload logs", CustomerSupportListActivity.class,
                "Change password", PasswordActivity.class);
        for (Map.Entry<String, Class<?>> row : rows.entrySet()) {
            Taps.tap(mine.getView(), row.getKey());
            await(() -> true);
            opened(main, row.getKey(), row.getValue());
        }
    }

    /** Checks what the entry id did: started the screen (and the screen starts), showed the message, or nothing. */
    @SuppressWarnings("unchecked")
    private static void opened(Activity host, Object id, Object expected) {
        Intent started = shadowOf(host).getNextStartedActivity();
        String entry = "entry " + id;
        if (expected instanceof Class) {
            assertNotNull(entry, started);
            assertEquals(entry, ((Class<?>) expected).getName(), started.getComponent().getClassName());
            start((Class<? extends Activity>) expected, started);
            await(() -> true);
        } else {
            assertNull(entry, started);
            if (expected != null) {
                boolean shown = expected.equals(ShadowToast.getTextOfLatestToast())
                        || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && texts(Screens.dialogView()).contains(expected);
                assertTrue(entry + " shows " + expected, shown);
                if (ShadowDialog.getLatestDialog() != null) {
                    ShadowDialog.getLatestDialog().dismiss();
                }
            }
        }
        ShadowToast.reset();
        ShadowDialog.reset();
    }

    private static Map<Integer, Object> map(Object... pairs) {
        Map<Integer, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((Integer) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
