package com.biz.crm.ui.journeyreimburse;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static com.biz.crm.Taps.tapImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.biz.core.utils.ImageService;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.ui.FlowHarness;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class JourneyReimburseTest extends FlowHarness {

    private static final String ACCOUNT = "tsChargeAnAccountController:";

    @Test
    public void journeysListAndSearch() {
        login("manager", "123456");
        // Menu 38's screen: its entry sits on none of the home tabs, so it is started as Android would.
        Activity menu = start(JourneyReimburseActivity.class, new Intent());
        tapRow(menu, "记账");
        Activity journeys = next(menu);
        showsRows(journeys, "TR-0002", "南京", "结束", "未报销", "300", "广州");

        type(journeys, R.id.edit_search, "南京");
        JsonObject sent = call(ACCOUNT + "findTravelApplyByTravelIdList", () -> tap(journeys, "Search"));
        assertEquals("南京", str(sent, "travelDestination"));
        await(() -> !rows(journeys).contains("广州"));
        showsRows(journeys, "南京");
    }

    @Test
    public void choosingJourneysSubmitsAReimbursement() {
        login("manager", "123456");
        Activity choose = start(JourneyChooseListActivity.class, new Intent());
        tapRow(choose, "上海  -  南京");
        right(choose);
        Activity form = next(choose);
        View journey = row(form, "上海");
        ((TextView) journey.findViewById(R.id.tv_day)).setText("2");
        ((TextView) journey.findViewById(R.id.tv_amount)).setText("60");
        type(form, R.id.tv_submit_title, "四月差旅");
        type(form, R.id.et_opinion, "四月出差");
        click(form, R.id.tv_channel_internal_attendance);
        pick("内勤乙");
        tap(form, "Submit");
        await(form::isFinishing);

        JsonObject sent = last(ACCOUNT + "enTsTravelExpensesAndToOA");
        assertEquals("四月出差", str(sent, "reson"));
        assertEquals("四月差旅", str(sent, "title"));
        assertEquals("C02", str(sent, "channelOffice"));
        JsonObject detail = sent.getAsJsonArray("detailVoList").get(0).getAsJsonObject();
        assertEquals("TA2", str(detail, "travelId"));
        assertEquals("2", str(detail, "daysSubsidies"));
        assertEquals("60", str(detail, "mealFee"));
    }

    @Test
    public void journeyListOffersOnlyFinishedUnpaidJourneys() {
        Activity home = login("manager", "123456");
        int asked = server.received(ACCOUNT + "findCouldAccTravelApplyByTravelIdList").size();
        Activity journeys = menu(home, 55);
        View open = row(journeys, "南京").findViewById(R.id.cb_journey_choose);
        // The screen has loaded once the selection list, fetched beside the rows, is in too.
        await(() -> server.received(ACCOUNT + "findCouldAccTravelApplyByTravelIdList").size() > asked);
        loaded();
        assertEquals(View.VISIBLE, open.getVisibility());
        assertEquals(View.INVISIBLE, row(journeys, "广州").findViewById(R.id.cb_journey_choose).getVisibility());
        right(journeys);
        assertEquals("未选择报销行程", ShadowToast.getTextOfLatestToast());

        open.performClick();
        right(journeys);
        ReimbursementDetailActivity form = (ReimbursementDetailActivity) next(journeys);
        assertEquals(1, form.mAdapter.getData().size());
        assertEquals("TA2", form.mAdapter.getData().get(0).id);
    }

    /** A bill added to the 南京 journey shows its kind and reason, counts in the summary and the journey's total, and leaves them when deleted. */
    @Test
    public void billDetailsAddABillToTheJourney() throws Exception {
        Activity home = login("manager", "123456");
        Activity journeys = menu(home, 55);
        tapRow(journeys, "南京");
        Activity bills = next(journeys);
        showsRows(bills, "南京 2024-04-01", "2024-04-02", "高铁", "300", "票据总张数：2");
        right(bills);
        Activity bill = next(bills);
        click(bill, R.id.tv_big_type);
        pick("市内交通");
        click(bill, R.id.tv_type);
        pick("出租车");
        click(bill, R.id.tv_start_time);
        confirm();
        type(bill, R.id.tv_invoice, "2");
        type(bill, R.id.tv_money, "45.5");
        type(bill, R.id.tv_reason, "打车去客户处");
        takePhoto(bill);
        click(bill, R.id.btnSubmit);
        if (bill.getString(R.string.add_image_error).equals(ShadowToast.getTextOfLatestToast())) {
            // The first tap binds the photo queue, which answers later, as on a device: tap again
            // once the button takes taps again.
            Thread.sleep(600);
            click(bill, R.id.btnSubmit);
        }
        await(bill::isFinishing);

        JsonObject sent = last(ACCOUNT + "saveAppChargeAnAccountList");
        assertEquals("TA2", str(sent, "otherId"));
        assertEquals("B2", str(sent, "costCateg"));
        assertEquals("S21", str(sent, "conType"));
        assertEquals("打车去客户处", str(sent, "remark"));
        assertEquals(1, sent.getAsJsonArray("picVoList").size());
        showsRows(bills, "45.5", "出租车", "票据总张数：4");
        List<String> sums = List.of("总金额：345.5", "长途交通：300", "市内交通：45.5", "住宿：0", "其他：0");
        await(() -> shown(bills).containsAll(sums));
        showsRows(menu(home, 55), "南京", "345.5", "4");

        tapRow(bills, "出租车");
        Activity added = next(bills);
        assertTrue(shown(added).containsAll(List.of("市内交通", "出租车", "打车去客户处")));
        right(added);
        answer("确定");
        await(added::isFinishing);
        await(() -> shown(bills).containsAll(List.of("总金额：300", "市内交通：0")));
    }

    @Test
    public void reimbursementListOpensItsDetails() {
        Activity manager = menu(login("manager", "123456"), 26);
        tapRow(manager, "我的报销");
        Activity list = next(manager);
        showsRows(list, "三月苏州差旅报销", "BX-0001", "OA-1001", "审批中");
        tapRow(list, "三月苏州差旅报销");
        Activity details = next(list);
        showsRows(details, "三月苏州差旅报销", "三月苏州出差", "内勤乙", "苏州", "520", "审批人：王经理", "同意");
        assertEquals("RA1", str(last(ACCOUNT + "findExpenseAccountDetail"), "id"));
    }

    /** Taps the photo tile, lets the system camera (a stand-in the test registers) write a picture, and gives its result. */
    static void takePhoto(Activity screen) throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ImageService.class),
                Robolectric.buildService(ImageService.class).create().get().onBind(new Intent()));

        // Global fixed its photo folder under the storage of the first test that ran; the camera's
        // file provider resolves the folder against the storage of the device, so both are the same.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Global.FILE_SAVE_DIR).getParent());
        rows(screen);
        tapImage(screen, R.id.addButton);
        await(() -> true);
        Intent shoot = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR, output.getLastPathSegment());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // Shooting takes a while: the photo's names carry the time, and must differ from the shot's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(screen).receiveResult(shoot, Activity.RESULT_OK, new Intent());
        await(() -> rows(screen).stream().anyMatch(t -> t.endsWith(".jpg")));
    }
}
