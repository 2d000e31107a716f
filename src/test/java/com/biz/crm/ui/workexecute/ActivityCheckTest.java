package com.biz.crm.ui.workexecute;

import static com.biz.crm.Taps.tapImage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.Taps;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityCheckTest extends FieldHarness {

    /** Menu 16: a door-head ad check at the located store's activity, with a photo and a video. */
    @Test
    public void doorHeadCheck() {
        Activity main = login("sales", "123456");
        click(main, main.getString(R.string.activity_check));
        Activity checks = next(main);
        click(checks, "门头广告检查");
        Activity check = next(checks);
        shows(check, "上海市黄浦区南京东路1号");

        photo(check);
        tapImage(check, R.id.iv_search);
        Activity activities = next(check);
        click(activities, "MT20240501");
        back(check, activities);
        shows(check, "徐汇天能电池专卖店");
        // The video is recorded after the activity is picked: both come back under request code
        // 999, and the recording keeps the activity.
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        MediaRecorderActivity.setRecordedVideo(new File(dir, "door.mp4").getPath(), picture(new File(dir, "door.jpg").getPath()));
        assertEquals(View.GONE, check.findViewById(R.id.iv_check_ad_video_delete).getVisibility());
        tapImage(check, R.id.iv_check_ad_video_play);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity recorder = next(check);
        back(check, recorder);
        assertEquals(View.VISIBLE, check.findViewById(R.id.iv_check_ad_video_delete).getVisibility());


        ((CheckBox) check.findViewById(R.id.cb_adcheck_status_1)).setChecked(true);
        ((TextView) check.findViewById(R.id.tv_remarks)).setText("门头灯箱破损");
        check.findViewById(R.id.btnSubmit).performClick();
        await(check::isFinishing);
        JsonObject saved = sent("tsActCheckController:saveActCheck");
        List<String> media = new ArrayList<>();
        for (JsonElement p : saved.getAsJsonArray("picVoList")) {
            media.add(p.getAsJsonObject().get("imgType").getAsString());
        }
        assertEquals("MT20240501 2 TK6001 T2001 门头灯箱破损 1 上海市黄浦区南京东路1号 [125, 180]",
                saved.get("actCode").getAsString() + " " + saved.get("actType").getAsString() + " " + saved.get("taskId").getAsString()
                        + " " + saved.get("terminalCode").getAsString() + " " + saved.get("remarks").getAsString()
                        + " " + saved.get("isDamaged").getAsString() + " " + saved.get("gpsAddress").getAsString() + " " + media);
    }

    /** Menu 17: the outdoor checks waiting for this user, searched by address; one refused, one checked. */
    @Test
    public void waitingOutdoorChecks() {
        Activity main = login("sales", "123456");
        click(main, main.getString(R.string.activity_list));
        Activity checks = next(main);
        click(checks, "户外广告检查");
        Activity waiting = next(checks);
        ((TextView) waiting.findViewById(R.id.edit_search)).setText("延安东路");
        Taps.tap(waiting, "Search");
        List<JsonElement> asked = server.received("tsActCheckController:findActApplyByAddress");
        await(() -> asked.size() < server.received("tsActCheckController:findActApplyByAddress").size());
        loaded();
        JsonObject query = sent("tsActCheckController:findActApplyByAddress");
        assertEquals("延安东路 1", query.get("gpsAddress").getAsString() + " " + query.get("actType").getAsString());

        tapImage(row(waiting, "HW20240502"), R.id.imageView);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        EditText reason = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        reason.setText("广告位已拆除");
        clickDialog("确定");
        await(() -> !server.received("tsActCheckController:updateActCheck").isEmpty());
        JsonObject refused = sent("tsActCheckController:updateActCheck");
        assertEquals("TK6002 广告位已拆除", refused.get("taskId").getAsString() + " " + refused.get("remarks").getAsString());

        await(() -> texts(row(waiting, "HW20240502")).contains("拒绝"));
        click(waiting, "HW20240502");
        Activity check = next(waiting);
        shows(check, "HW20240502");
        photo(check);
        ((TextView) check.findViewById(R.id.tv_remarks)).setText("大牌完好");
        check.findViewById(R.id.btnSubmit).performClick();
        await(check::isFinishing);
        JsonObject saved = sent("tsActCheckController:saveActCheck");
        assertEquals("HW20240502 1 TK6002 大牌完好", saved.get("actCode").getAsString() + " " + saved.get("actType").getAsString()
                + " " + saved.get("taskId").getAsString() + " " + saved.get("remarks").getAsString());
    }

    /**
     * Menu 17: a high-speed train check from the waiting list: the train the user typed, which
     * carries no ads, is looked up, then its ticket photographed; the check keeps the typed numbers.
     */
    @Test
    public void trainCheck() {
        Activity check = trainCheckScreen("D2283", "CRH2A-2010");
        photo(check);
        check.findViewById(R.id.btnSubmit).performClick();
        await(check::isFinishing);
        JsonObject saved = sent("tsTrainActCheckController:saveTrainActCheck");
        assertEquals("TK7001 D2283 CRH2A-2010 140", saved.get("taskId").getAsString() + " " + saved.get("trainNumber").getAsString()
                + " " + saved.get("trainBtNumber").getAsString() + " "
                + saved.getAsJsonArray("picVoList").get(0).getAsJsonObject().get("imgType").getAsString());
    }

    /**
     * Menu 17: the seeded train carries ads, so each of its sections is checked: the body
     * photographed, every other section marked as having no ad, and a flaw found in the station
     * voice broadcast, whose description shows only once the flaw is chosen.
     */
    @Test
    public void trainWithAdsReportsAFlaw() {
        Activity check = trainCheckScreen("G7", "CR400AF-2019");
        shows(check, "LED显示屏+车票");
        View root = check.getWindow().getDecorView();
        tapImage(root, R.id.addButton);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shoot(check);
        for (String section : new String[]{"海报+车票", "玻璃腰贴+车票", "车身外广告+车票", "月台贴+车票",
                "座椅顶部头片+车票", "展板+车票", "站点语音播报+车票", "LED显示屏+车票"}) {
            Taps.tap((View) Taps.find(root, section).getParent(), "无广告位");
        }
        View voice = (View) Taps.find(root, "站点语音播报+车票").getParent();
        Taps.tap(voice, "有瑕疵");
        Taps.hinted(voice, "瑕疵描述").setText("广播无声");
        check.findViewById(R.id.btnSubmit).performClick();
        await(check::isFinishing);
        JsonObject saved = sent("tsTrainActCheckController:saveTrainActCheck");
        assertEquals("1 1 广播无声 0 0 0", saved.get("isHaveAdv").getAsString() + " " + saved.get("isVoiceFlaw").getAsString()
                + " " + saved.get("voiceFlawContent").getAsString() + " " + saved.get("isVoiceHaveAd").getAsString()
                + " " + saved.get("isBillFlaw").getAsString() + " " + saved.get("isBillHaveAd").getAsString());
    }

    /** The check screen of the train typed on the waiting high-speed ad task, once it is looked up. */
    private Activity trainCheckScreen(String number, String bottomNumber) {
        Activity main = login("sales", "123456");
        click(main, main.getString(R.string.activity_list));
        Activity checks = next(main);
        click(checks, "高铁普列广告检查");
        Activity waiting = next(checks);
        shows(waiting, "GT20240503");
        click(waiting, "高铁车身广告");
        Activity train = next(waiting);
        ((TextView) train.findViewById(R.id.et_times_num)).setText(number);
        ((TextView) train.findViewById(R.id.et_vehicle_bottom_num)).setText(bottomNumber);
        train.findViewById(R.id.btn_search).performClick();
        clickDialog("是");
        Activity check = next(train);
        shows(check, bottomNumber);
        return check;
    }

}
