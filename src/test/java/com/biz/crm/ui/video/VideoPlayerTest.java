package com.biz.crm.ui.video;

import static com.biz.crm.Taps.tapImage;
import static com.biz.crm.ui.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.VideoView;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.ui.Steps;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest extends AppHarness {

    @After
    public void release() {
        Steps.release();
    }

    @Test
    public void playsTheVideoRecordedForAnAdCheck() throws Exception {
        Steps.device();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File video = new File(dir, "check.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        File shot = new File(dir, "check.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaRecorderActivity.setRecordedVideo(video.getPath(), shot.getPath());

        Activity tab = login("manager", "123456");
        Activity checks = openMenu(tab, tab.getString(R.string.activity_check)).get();
        clickRow(((SuperRecyclerView) checks.findViewById(R.id.list)).getRecyclerView(), "门头广告检查");
        Activity check = next(checks);
        tapImage(check, R.id.iv_check_ad_video_play);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity recorder = next(check);
        returnResult(check, recorder);

        Thread.sleep(600); // a second tap, not a double tap (RxUtil.clickQuick drops taps within 500 ms)
        tapImage(check, R.id.iv_check_ad_video_play);
        Activity player = next(check);
        VideoView view = player.findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(view);
        assertEquals(video.getPath(), shadow.getVideoPath());
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}
