// Stand-in for the small-video-record library's MediaRecorderActivity (com.mabeijianxi), which no
// Maven registry here serves. The camera recorder is a device and cannot run here: this plain
// Activity at once returns the video a test set with setRecordedVideo (RESULT_CANCELED if none).
// It must be declared in the app's manifest like the real one.
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

public class MediaRecorderActivity extends Activity {

    /** Request code of the recording; callers match it in onActivityResult. */
    public static final int REQUEST_CODE = 999;
    /** Result extras: path of the video and of its thumbnail picture. */
    public static final String VIDEO_URI = "video_uri";
    public static final String VIDEO_SCREENSHOT = "video_screenshot";
    private static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    private static final String OVER_ACTIVITY_NAME = "over_activity_name";

    private static String sVideoPath;
    private static String sScreenshotPath;

    /**
     * The video (and thumbnail) the next recording returns; a null video path cancels it.
     */
    public static void setRecordedVideo(String videoPath, String screenshotPath) {
        sVideoPath = videoPath;
        sScreenshotPath = screenshotPath;
    }

    /**
     * Starts a recording for the activity; the result comes back to it with REQUEST_CODE.
     */
    public static void goSmallVideoRecorder(Activity activity, String overGOActivityName, MediaRecorderConfig config) {
        Intent intent = new Intent(activity, MediaRecorderActivity.class)
                .putExtra(MEDIA_RECORDER_CONFIG_KEY, config)
                .putExtra(OVER_ACTIVITY_NAME, overGOActivityName);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sVideoPath != null) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(VIDEO_URI, sVideoPath)
                    .putExtra(VIDEO_SCREENSHOT, sScreenshotPath));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
