package com.biz.crm.ui.workexecute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.biz.crm.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        MediaRecorderActivity.setRecordedVideo(new File(dir, "door.mp4").getPath(), picture(new File(dir, "door.jpg").getPath()));
        check.findViewById(R.id.iv_check_ad_video_play).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity recorder = next(check);
        back(check, recorder);
        // The activity is picked after the video: both come back under request code 999, and a
        // result without an activity clears the one picked before.
        check.findViewById(R.id.iv_search).performClick();
        Activity activities = next(check);
        click(activities, "MT20240501");
        back(check, activities);
        shows(check, "徐汇天能电池专卖店");


        ((CheckBox) check.findViewById(R.id.cb_adcheck_status_1)).setChecked(true);
        ((TextView) check.findViewById(R.id.tv_remarks)).setText("门头灯箱破损");
        check.findViewById(R.id.btnSubmit).performClick();
        await(check::isFinishing);
        JsonObject sent = server.received("tsActCheckController:saveActCheck").get(0).getAsJsonObject();
        List<String> media = new ArrayList<>();
        for (JsonElement p : sent.getAsJsonArray("picVoList")) {
            media.add(p.getAsJsonObject().get("imgType").getAsString());
        }
        assertEquals("MT20240501 2 TK6001 T2001 门头灯箱破损 1 上海市黄浦区南京东路1号 [125, 180]",
                sent.get("actCode").getAsString() + " " + sent.get("actType").getAsString() + " " + sent.get("taskId").getAsString()
                        + " " + sent.get("terminalCode").getAsString() + " " + sent.get("remarks").getAsString()
                        + " " + sent.get("isDamaged").getAsString() + " " + sent.get("gpsAddress").getAsString() + " " + media);
    }
}
