/*
 * Builds train-advertising check forms as a vertical stack of sections inside one scrolling
 * container. initView first asks for the camera, audio and storage permissions, then sets the
 * layout and calls the subclass's addChildView, which assembles the form through the add* helpers.
 * Each helper inflates a section layout, appends it to mScrollContainer and wraps it in a view
 * holder. Photo sections carry an integer tag so their holder can tell photo results apart. Video
 * sections also set up the small-video recorder: go records a clip with fixed limits, and choose
 * picks an existing video under CHOOSE_CODE.
 */
package com.biz.crm.ui.workexecute;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.workexecute.viewholder.LocationViewHolder;
import com.biz.crm.ui.workexecute.viewholder.PicViewHolder;
import com.biz.crm.ui.workexecute.viewholder.TrainADHeadViewHolder;
import com.biz.crm.ui.workexecute.viewholder.TrainCheckPhotoViewHolder;
import com.biz.crm.ui.workexecute.viewholder.VideoViewHolder;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.util.List;

public abstract class BaseTrainADCheckActivity extends NewPhotoActivity {
    /**
     * Tags handed to TrainCheckPhotoViewHolder, one per photo section kind (IMAGE_UNIQUE_POST
     * below included); all seven values differ, so sections never share a tag.
     */
    protected static final int IMAGE_UNIQUE_BLYT = 2222;//列车外观
    protected static final int IMAGE_UNIQUE_BODY = 4444;//车身
    protected static final int IMAGE_UNIQUE_LED = 3333;//列车LED广告UNIQUE
    protected static final int IMAGE_UNIQUE_PLATFORM = 5555;//站台拍照 PLATFORM
    protected static final int IMAGE_UNIQUE_DISPLAY_BOARD = 6666;//展示板 Display_Board
    protected static final int IMAGE_UNIQUE_DISPLAY_PIECE = 7777;//展示片 IMAGE_UNIQUE_DISPLAY_PIECE
    protected LinearLayout mScrollContainer;
    protected Button mBtnSubmit;
    protected final static int IMAGE_UNIQUE_POST = 1111;//海报uniquew
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only looks at
     * callbacks carrying this code.
     */
    private final int PERMISSION_REQUEST_CODE = 1;//权限
    /**
     * Request code that choose passes to startActivityForResult for the video picker.
     */
    protected final int CHOOSE_CODE = 1312;//小视频
    /**
     * Every entry must be granted; if any one is missing, permissionCheck asks for the whole array
     * again.
     */
    protected static final String[] permissionManifest = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Called at the end of initView, after mScrollContainer and mBtnSubmit are bound, so
     * implementations can call the add* helpers; the order of those calls is the order the
     * sections appear on screen.
     */
    protected abstract void addChildView();

    @Override
    protected void initView() {
        // On Android 6.0 and later this may show the permission dialog; the dialog does not block,
        // so the layout below is built straight away whatever the user answers.
        permissionCheck();
        setContentView(R.layout.activity_scollview);
        mScrollContainer = (LinearLayout) findViewById(R.id.scollview_container);
        mBtnSubmit = (Button) findViewById(R.id.btnSubmit);
        addChildView();
    }

    protected LocationViewHolder addLocationViewHolder() {
        // The section is appended to the end of the container, so each call stacks below the
        // sections added before it.
        View view = Utils.inflater(mScrollContainer, R.layout.view_location_layout);
        mScrollContainer.addView(view);
        return new LocationViewHolder(view);
    }

    protected TrainADHeadViewHolder addTrainADHeadViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.view_train_ad_head_layout);
        mScrollContainer.addView(view);
        return new TrainADHeadViewHolder(view);
    }

    protected PicViewHolder addPhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.view_photo_layout);
        mScrollContainer.addView(view);
        return new PicViewHolder(view);
    }

    protected TrainCheckPhotoViewHolder addTrainCheckPhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_train_check_layout);
        mScrollContainer.addView(view);
        // The helpers through addPiecePhotoViewHolder inflate the same item layout and differ only
        // in the tag given to the holder.
        return new TrainCheckPhotoViewHolder(this, view, IMAGE_UNIQUE_POST);
    }

    protected TrainCheckPhotoViewHolder addTrainCheckPhotoViewHolder2() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_train_check_layout);
        mScrollContainer.addView(view);
        return new TrainCheckPhotoViewHolder(this, view, IMAGE_UNIQUE_BLYT);
    }

    protected TrainCheckPhotoViewHolder addTrainCheckPhotoViewHolder3() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_train_check_layout);
        mScrollContainer.addView(view);
        return new TrainCheckPhotoViewHolder(this, view, IMAGE_UNIQUE_LED);
    }

    protected TrainCheckPhotoViewHolder addRailwayPlatformPhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_train_check_layout);
        mScrollContainer.addView(view);
        return new TrainCheckPhotoViewHolder(this, view, IMAGE_UNIQUE_PLATFORM);
    }

    protected TrainCheckPhotoViewHolder addDisplayBoardPhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_train_check_layout);
        mScrollContainer.addView(view);
        return new TrainCheckPhotoViewHolder(this, view, IMAGE_UNIQUE_DISPLAY_BOARD);
    }

    protected TrainCheckPhotoViewHolder addPiecePhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_train_check_layout);
        mScrollContainer.addView(view);
        return new TrainCheckPhotoViewHolder(this, view, IMAGE_UNIQUE_DISPLAY_PIECE);
    }

    protected TrainCheckPhotoViewHolder addTrainBodyPhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_train_check_layout);
        // The train-body section hides the checkbox row and the has-advert checkbox before adding,
        // leaving it as a photo-only section.
        view.findViewById(R.id.ll_checkbox).setVisibility(View.GONE);
        view.findViewById(R.id.cb_has_adv).setVisibility(View.GONE);
        mScrollContainer.addView(view);
        return new TrainCheckPhotoViewHolder(this, view, IMAGE_UNIQUE_BODY);
    }

    protected VideoViewHolder addVideoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_video_layout);
        mScrollContainer.addView(view);
        // Each video section repeats the permission check and recorder setup; running them again
        // only re-requests missing permissions and sets the same cache path.
        permissionCheck();
        initSmallVideo();
        return new VideoViewHolder(view);
    }

    protected VideoViewHolder addVideoViewHolder2() {
        // Same steps as addVideoViewHolder.
        View view = Utils.inflater(mScrollContainer, R.layout.item_video_layout);
        mScrollContainer.addView(view);
        permissionCheck();
        initSmallVideo();
        return new VideoViewHolder(view);
    }


    private void permissionCheck() {
        // Before Android 6.0 (M) permissions are granted at install time, so nothing is checked or
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean state = true;
            // The loop checks every permission without stopping early; state ends false if even
            // one is not granted.
            for (String permission : permissionManifest) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    state = false;
                }
            }
            if (!state) {
                ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // permissions and grantResults are parallel arrays: grantResults[i] is the answer for
        // permissions[i].
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (Manifest.permission.CAMERA.equals(permissions[i])) {

                    } else if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {

                    }
                }
            }
        }
    }

    /**
     * Static, so it needs no activity instance; the cache path is the public DCIM folder plus
     * "/tncrm/".
     */
    public static void initSmallVideo() {
        // 设置视频保存路径
        File appDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // When DeviceUtils.isZte() is true and the DCIM folder does not exist, "/sdcard/" in its
        // path is swapped for "/sdcard-ext/", e.g. "/sdcard/DCIM" becomes
        // "/sdcard-ext/DCIM/tncrm/"; a path without "/sdcard/" is left unchanged.
        if (DeviceUtils.isZte()) {
            if (appDir.exists()) {
                JianXiCamera.setVideoCachePath(appDir + "/tncrm/");
            } else {
                JianXiCamera.setVideoCachePath(appDir.getPath().replace("/sdcard/",
                        "/sdcard-ext/") + "/tncrm/");
            }
        } else {
            JianXiCamera.setVideoCachePath(appDir + "/tncrm/");
        }
        JianXiCamera.initialize(false, null);
    }

    /**
     * 点击选择视频
     */
    public void choose(View v) {
        Intent it = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        it.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                "video/*");
        startActivityForResult(it, CHOOSE_CODE);
    }

    /**
     * 点击开始
     */
    public void go(View view) {
        // Worked limits: bitrate 58 * 10000 = 580000, minimum 3 * 1000 = 3000 ms, maximum 10 *
        // 1000 = 10000 ms, 20 fps, width 480; the height of 0 is passed as it stands.
        int fps = 20;
        int videoBitRate = 58 * 10000;
        int minSecond = 3 * 1000;// 视频最小时长
        int maxSecond = 10 * 1000; // 视频最大时长
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .fullScreen(true)
                .smallVideoWidth(480)
                .smallVideoHeight(0)
                .recordTimeMax(maxSecond)
                .recordTimeMin(minSecond)
                .maxFrameRate(fps)
                .videoBitrate(videoBitRate)
                .captureThumbnailsTime(1)
                .build();
        MediaRecorderActivity.goSmallVideoRecorder(this, null, config);
    }

    /**
     * 判断输入框是否为空 true为空 false为不为空
     */
    private boolean checkStrEmpty(String emptyTxt, String showTxt) {
        // TextUtils.isEmpty is true for both null and "", so either case shows showTxt as a short
        // toast and returns true.
        if (TextUtils.isEmpty(emptyTxt)) {
            Toast.makeText(this, showTxt, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 设置支持的尺寸
     */
    private void setSupportCameraSize() {
        // The back camera is released before the front one is opened, since the old Camera API
        // lets only one client hold a camera at a time; each preview height is appended followed
        // by "、".
        Camera backCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        List<Camera.Size> backSupportSize = backCamera.getParameters().getSupportedPreviewSizes();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("经过检查您的摄像头，如使用后置摄像头您可以输入的高度有：");
        for (Camera.Size size : backSupportSize) {
            stringBuilder.append(size.height + "、");
        }
        backCamera.release();
        Camera frontCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        List<Camera.Size> frontSupportSize = frontCamera.getParameters().getSupportedPreviewSizes();
        stringBuilder.append("如使用前置摄像头您可以输入的高度有：");
        for (Camera.Size size : frontSupportSize) {
            stringBuilder.append(size.height + "、");
        }
        frontCamera.release();
    }
}
