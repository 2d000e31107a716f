/*
 * Builds a train-advertising inspection form on top of BaseTrainADCheckActivity: it collects a
 * location, photos for several ad sections and two short videos, then submits one inspection
 * record. addChildView reads the train bean and taskId from the Intent. When the bean's flag
 * equals "true" it adds seven photo sections and two video sections; otherwise it adds a single
 * body-photo grid. Photo adapters report which grid was tapped through onPhotoChange, and
 * getPhotoResult uses that to send each captured path to the right grid; clickVideoView plays the
 * same role for videos up to onActivityResult. On submit, every file is queued through addQueue,
 * mirrored into newImageInfos, and posted by saveTrainActCheck inside a TrainExamineSubmitInfo.
 */
package com.biz.crm.ui.workexecute;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.photo.OnPhotoChangeListener;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.bean.ActTrainResultBean;
import com.biz.crm.bean.TrainExamineSubmitInfo;
import com.biz.crm.ui.video.VideoPlayerActivity;
import com.biz.crm.ui.workexecute.viewholder.LocationViewHolder;
import com.biz.crm.ui.workexecute.viewholder.PicViewHolder;
import com.biz.crm.ui.workexecute.viewholder.TrainADHeadViewHolder;
import com.biz.crm.ui.workexecute.viewholder.TrainCheckPhotoViewHolder;
import com.biz.crm.ui.workexecute.viewholder.VideoViewHolder;
import com.biz.crm.utils.VideoUtils;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.UserInfoEntity;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.biz.sq.event.SelectAddressEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Mixes the base check screen with photo-change callbacks: every section adapter registers this
 * activity as its listener, so the last grid touched decides where the next captured photo lands.
 */
public class TrainADCheckActivity2 extends BaseTrainADCheckActivity implements OnPhotoChangeListener {
    LocationViewHolder mLocationViewHolder;
    TrainADHeadViewHolder headViewHolder;
    /**
     * Read from the "activity_key" extra. Its flag string selects the full or the single-grid
     * layout, and trainvo supplies the train numbers. If the bean or its trainvo is null, no
     * capture sections are added at all.
     */
    ActTrainResultBean mTrainBean;
    PicViewHolder picViewHolder;
    VideoViewHolder videoViewHolder;
    String taskId;
    TrainCheckPhotoViewHolder trainCheckPhotoViewHolder;
    /**
     * Rebuilt on every submit: it is cleared first, then gets one entry per queued photo or video,
     * and is finally sent as picVoList. Entries appended before a failed check stay in the list
     * until the next submit clears it.
     */
    List<NewImageInfo> newImageInfos = Lists.newArrayList();
    private TrainCheckPhotoViewHolder trainCheckPhotoViewHolder2;
    TrainCheckPhotoViewHolder trainCheckPhotoViewHolder3;
    /**
     * Path of the station-announcement video, where empty or null means none. It is set from the
     * recorder's "video_uri" extra or from a gallery pick, and a successful compression replaces
     * it with the compressed path. The delete button resets it to an empty string.
     */
    private String videoUri;
    /**
     * Same role as videoUri, for the LED-screen section (videoViewHolder2).
     */
    private String videoUri2;
    /**
     * Path of the preview image returned by the recorder; initVideoResult decodes it into the
     * section thumbnail.
     */
    private String videoScreenshot;
    private VideoViewHolder videoViewHolder2;
    private TrainCheckPhotoViewHolder mRailwayPlatformViewHolder;
    private TrainCheckPhotoViewHolder mPiecePhotoViewHolder;
    private TrainCheckPhotoViewHolder mDisplayBoardPhotoViewHolder;
    private TrainCheckPhotoViewHolder mTrainBodyViewHolder;
    /**
     * Last uniqueFlag reported by onPhotoChange. getPhotoResult compares it with the base class's
     * IMAGE_UNIQUE_* constants to pick the grid that receives a new photo.
     */
    int adapterUniqueFlag;
    /**
     * Which video section started the current capture: 0 before any, 1 for the station
     * announcement, 2 for the LED screen. It is set inside the dialog callback, so it only changes
     * once the user picks an option. onActivityResult reads it later; any other value makes both
     * result handlers ignore the video.
     */
    private int clickVideoView = 0;

    /**
     * Builds every section and wires all click handlers, then installs the submit pipeline. It
     * must run after the Intent is available, because both the layout choice and taskId come from
     * its extras.
     */
    @Override
    protected void addChildView() {
        // A missing extra leaves this null, which skips the whole section block below.
        mTrainBean = getIntent().getParcelableExtra("activity_key");
        mLocationViewHolder = addLocationViewHolder();
        // Starts a location request and then reads getAttendance right away. The address is shown
        // only if that object already has one; later fixes reach the text view through
        // onLocationRefresh.
        RxUtil.clickQuick(mLocationViewHolder.mBtn).subscribe(view -> {
            startLocation(true);
            showToast("正在定位");
            attendance = getAttendance();
            if (!TextUtils.isEmpty(attendance.getAddress())) {
                mLocationViewHolder.mTextAddress.setText(attendance.getAddress());
            }
        });

        // Sent unchanged as the task id of the submission; it is null when the extra is absent.
        taskId = getIntent().getStringExtra("taskId");

        headViewHolder = addTrainADHeadViewHolder();
        if (mTrainBean != null && mTrainBean.trainvo != null) {
            headViewHolder.mTrainNum.setText(mTrainBean.trainvo.trainNumber);
            headViewHolder.mTrainBtNum.setText(mTrainBean.trainvo.trainBtNumber);
            // TextUtils.equals is null-safe, so a null flag or any value other than exactly "true"
            // takes the single-grid branch further down.
            if (TextUtils.equals(mTrainBean.flag, "true")) {
                // The body section gets a photo listener but no radio-group listener; it is also
                // not covered by missingTrainInput, because the submit handler checks it
                // separately.
                mTrainBodyViewHolder = addTrainBodyPhotoViewHolder();
                // Registering this activity lets the adapter call onPhotoChange with its unique
                // flag, which later routes the captured photo back to this grid.
                mTrainBodyViewHolder.mPhotoView.getImageAdapter().setOnPhotoChangeListener(this);
                mTrainBodyViewHolder.mText.setText("车身+车票");
                mTrainBodyViewHolder.mText1.setText("(最多3张)");
                trainCheckPhotoViewHolder = addTrainCheckPhotoViewHolder();
                trainCheckPhotoViewHolder.mPhotoView.getImageAdapter().setOnPhotoChangeListener(this);
                trainCheckPhotoViewHolder.mText.setText("海报+车票");
                trainCheckPhotoViewHolder.mText1.setText("(最多3张)");
                // Selecting rb1 shows the flaw-description field and any other choice hides it.
                // The same rb1 test later makes that description mandatory and sets the flaw flag
                // to 1.
                trainCheckPhotoViewHolder.mRadioGroup.setOnCheckedChangeListener((radioGroup, i) ->
                        trainCheckPhotoViewHolder.etDescription.setVisibility(i == R.id.rb1 ? View.VISIBLE : View.GONE));
                trainCheckPhotoViewHolder2 = addTrainCheckPhotoViewHolder2();
                trainCheckPhotoViewHolder2.mPhotoView.getImageAdapter().setOnPhotoChangeListener(this);
                trainCheckPhotoViewHolder2.mText.setText("玻璃腰贴+车票");
                trainCheckPhotoViewHolder2.mText1.setText("(最多3张)");
                trainCheckPhotoViewHolder2.mRadioGroup.setOnCheckedChangeListener((radioGroup, i) ->
                        trainCheckPhotoViewHolder2.etDescription.setVisibility(i == R.id.rb1 ? View.VISIBLE : View.GONE));

                trainCheckPhotoViewHolder3 = addTrainCheckPhotoViewHolder3();
                trainCheckPhotoViewHolder3.mPhotoView.getImageAdapter().setOnPhotoChangeListener(this);
                trainCheckPhotoViewHolder3.mText.setText("车身外广告+车票");
                trainCheckPhotoViewHolder3.mText1.setText("(最多3张)");
                trainCheckPhotoViewHolder3.mRadioGroup.setOnCheckedChangeListener((radioGroup, i) ->
                        trainCheckPhotoViewHolder3.etDescription.setVisibility(i == R.id.rb1 ? View.VISIBLE : View.GONE));

                mRailwayPlatformViewHolder = addRailwayPlatformPhotoViewHolder();
                mRailwayPlatformViewHolder.mPhotoView.getImageAdapter().setOnPhotoChangeListener(this);
                mRailwayPlatformViewHolder.mText.setText("月台贴+车票");
                mRailwayPlatformViewHolder.mText1.setText("(最多3张)");
                mRailwayPlatformViewHolder.mRadioGroup.setOnCheckedChangeListener((radioGroup, i) ->
                        mRailwayPlatformViewHolder.etDescription.setVisibility(i == R.id.rb1 ? View.VISIBLE : View.GONE));

                mPiecePhotoViewHolder = addPiecePhotoViewHolder();
                mPiecePhotoViewHolder.mPhotoView.getImageAdapter().setOnPhotoChangeListener(this);
                mPiecePhotoViewHolder.mText.setText("座椅顶部头片+车票");
                mPiecePhotoViewHolder.mText1.setText("(最多3张)");
                mPiecePhotoViewHolder.mRadioGroup.setOnCheckedChangeListener((radioGroup, i) ->
                        mPiecePhotoViewHolder.etDescription.setVisibility(i == R.id.rb1 ? View.VISIBLE : View.GONE));

                mDisplayBoardPhotoViewHolder = addDisplayBoardPhotoViewHolder();
                mDisplayBoardPhotoViewHolder.mPhotoView.getImageAdapter().setOnPhotoChangeListener(this);
                mDisplayBoardPhotoViewHolder.mText.setText("展板+车票");
                mDisplayBoardPhotoViewHolder.mText1.setText("(最多3张)");
                mDisplayBoardPhotoViewHolder.mRadioGroup.setOnCheckedChangeListener((radioGroup, i) ->
                        mDisplayBoardPhotoViewHolder.etDescription.setVisibility(i == R.id.rb1 ? View.VISIBLE : View.GONE));

                // The first video section is the station announcement. Its clip is held in
                // videoUri and queued with type "130".
                videoViewHolder = addVideoViewHolder();
                videoViewHolder.mText.setText("站点语音播报+车票");
                videoViewHolder.mText1.setText("(小视频:3-10秒)");
                videoViewHolder.mRadioGroup.setOnCheckedChangeListener((radioGroup, i) ->
                        videoViewHolder.etDescription.setVisibility(i == R.id.rb1 ? View.VISIBLE : View.GONE));
                // With no clip yet, the tap opens the capture dialog: option 0 records through go
                // and option 1 picks from the gallery through choose. Once a clip exists, the tap
                // plays it in VideoPlayerActivity instead.
                RxUtil.clickQuick(videoViewHolder.mIvVideo).subscribe(view -> {
                    if (TextUtils.isEmpty(videoUri)) {
                        DialogUtil.showPhotoTakeDialog(this, integer -> {
                            // Set before the capture starts, so the result handlers know to fill
                            // videoUri and this section's thumbnail.
                            clickVideoView = 1;
                            if (integer == 0) {
                                go(videoViewHolder.mIvVideo);
                            }
                            if (1 == integer) {
                                choose(videoViewHolder.mIvVideo);
                            }
                        });
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", videoUri);
                        startActivity(VideoPlayerActivity.class, bundle);
                    }
                });

                // The second video section is the LED screen. Its clip is held in videoUri2 and
                // queued with type "120"; its flow mirrors the first section, with clickVideoView
                // set to 2.
                videoViewHolder2 = addVideoViewHolder2();
                videoViewHolder2.mText.setText("LED显示屏+车票");
                videoViewHolder2.mText1.setText("(小视频:3-10秒)");
                videoViewHolder2.mRadioGroup.setOnCheckedChangeListener((radioGroup, i) ->
                        videoViewHolder2.etDescription.setVisibility(i == R.id.rb1 ? View.VISIBLE : View.GONE));
                RxUtil.clickQuick(videoViewHolder2.mIvVideo).subscribe(view -> {
                    if (TextUtils.isEmpty(videoUri2)) {
                        DialogUtil.showPhotoTakeDialog(this, integer -> {
                            clickVideoView = 2;
                            if (integer == 0) {
                                go(videoViewHolder2.mIvVideo);
                            }
                            if (1 == integer) {
                                choose(videoViewHolder2.mIvVideo);
                            }
                        });
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", videoUri2);
                        startActivity(VideoPlayerActivity.class, bundle);
                    }
                });
            } else {
                // Fallback layout: one body grid produced by the base class's getPhotoView, with
                // the maximum count taken from getPhotoCount.
                picViewHolder = addPhotoViewHolder();
                setmPhotoTitleString("车身+车票");
                picViewHolder.mViewPhoto.addView(getPhotoView(picViewHolder.mViewPhoto, getPhotoCount()));
                // The adapter is configured only if the base class created one. Its unique flag
                // 1000 is reported through onPhotoChange, and getPhotoResult falls through to
                // addUrl for any flag that matches none of its listed constants.
                if (getImageAdapter() != null) {
                    getImageAdapter().setOnPhotoChangeListener(this);
                    getImageAdapter().setUniqueFlag(1000);
                }
            }
        }

        // Submit pipeline. Checks and queuing run in a fixed order, and any failed check or false
        // result from addQueue returns before saveTrainActCheck, so nothing is posted. Queuing
        // stops at the first failure, and files queued before it are not touched by this handler.
        RxUtil.clickQuick(mBtnSubmit).subscribe(view -> {
            // Without this clear, a second tap would send the files from the first attempt again.
            newImageInfos.clear();
            if (mTrainBean != null && TextUtils.equals(mTrainBean.flag, "true")) {
                // pstime is the date only ("yyyy-MM-dd"), and businessid is the user name plus the
                // current milliseconds. Every file queued in this submission shares both values.
                getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
                getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();

                // The body photos are checked first and are always mandatory; unlike the other
                // sections, they have no checkbox that waives them.
                List<String> limitPhoto = mTrainBodyViewHolder.mPhotoView.getImageAdapter().getLimitPhoto();
                if (limitPhoto == null || limitPhoto.size() == 0) {
                    showToast("请拍照车身");
                    return;
                }
                // Validates all remaining sections, both videos and all flaw descriptions before
                // anything else is queued. That way a gap in a later section stops the submit
                // before the remaining sections are queued.
                if (missingTrainInput()) {
                    return;
                }
                // The same getImg() object is reused for every file. Type, upload time, user and
                // state are set once per section, and id and path change per file before each
                // addQueue call.
                getImg().type = "150";
                if (limitPhoto != null) {
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;

                    for (String path : limitPhoto) {
                        getImg().id = System.currentTimeMillis();
                        getImg().path = path;

                        // Mirrors the queued record into the request list. Note the field pairing:
                        // imgedate gets the date-only pstime, while psTime gets the full upload
                        // timestamp.
                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;
                        newImageInfos.add(newImageInfo);
                        // A rejected queue insert aborts the whole submit with a toast, so
                        // saveTrainActCheck is not reached.
                        if (addQueue(getImg()) == false) {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // Poster section. An empty grid is accepted only when mCbHasAdv is checked; for
                // example, zero photos with the box checked passes, and the null-guarded loop
                // below queues nothing.
                limitPhoto = trainCheckPhotoViewHolder.mPhotoView.getImageAdapter().getLimitPhoto();
                if (Lists.isEmpty(limitPhoto) && !trainCheckPhotoViewHolder.mCbHasAdv.isChecked()) {
                    showToast("请拍照海报");
                    return;
                }
                // Type "110" marks the poster photos. All other per-file fields follow the same
                // pattern as the body section.
                getImg().type = "110";
                if (limitPhoto != null) {
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;

                    for (String path : limitPhoto) {
                        getImg().id = System.currentTimeMillis();
                        getImg().path = path;

                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;
                        newImageInfos.add(newImageInfo);
                        if (addQueue(getImg()) == false) {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // Glass side-sticker section (trainCheckPhotoViewHolder2). It has the same
                // empty-unless-checked rule and is queued with type "115".
                limitPhoto = trainCheckPhotoViewHolder2.mPhotoView.getImageAdapter().getLimitPhoto();
                if (Lists.isEmpty(limitPhoto) && !trainCheckPhotoViewHolder2.mCbHasAdv.isChecked()) {
                    showToast("请拍照玻璃要贴");
                    return;
                }
                getImg().type = "115";
                if (limitPhoto != null) {
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;

                    for (String path : limitPhoto) {
                        getImg().id = System.currentTimeMillis();
                        getImg().path = path;

                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;
                        newImageInfos.add(newImageInfo);
                        if (addQueue(getImg()) == false) {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // Outside-body advertising section (trainCheckPhotoViewHolder3), queued with type
                // "135".
                limitPhoto = trainCheckPhotoViewHolder3.mPhotoView.getImageAdapter().getLimitPhoto();
                if (Lists.isEmpty(limitPhoto) && !trainCheckPhotoViewHolder3.mCbHasAdv.isChecked()) {
                    showToast("请拍照车身外广告");
                    return;
                }
                getImg().type = "135";
                if (limitPhoto != null) {
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;

                    for (String path : limitPhoto) {
                        getImg().id = System.currentTimeMillis();
                        getImg().path = path;

                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;
                        newImageInfos.add(newImageInfo);
                        if (addQueue(getImg()) == false) {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // Platform-sticker section, queued with type "151".
                limitPhoto = mRailwayPlatformViewHolder.mPhotoView.getImageAdapter().getLimitPhoto();
                if (Lists.isEmpty(limitPhoto) && !mRailwayPlatformViewHolder.mCbHasAdv.isChecked()) {
                    showToast("请拍照月台贴");
                    return;
                }
                getImg().type = "151";
                if (limitPhoto != null) {
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;

                    for (String path : limitPhoto) {
                        getImg().id = System.currentTimeMillis();
                        getImg().path = path;

                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;
                        newImageInfos.add(newImageInfo);
                        if (addQueue(getImg()) == false) {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // Seat-top headrest section, queued with type "152".
                limitPhoto = mPiecePhotoViewHolder.mPhotoView.getImageAdapter().getLimitPhoto();
                if (Lists.isEmpty(limitPhoto) && !mPiecePhotoViewHolder.mCbHasAdv.isChecked()) {
                    showToast("请拍照座椅顶部头片");
                    return;
                }
                getImg().type = "152";
                if (limitPhoto != null) {
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;

                    for (String path : limitPhoto) {
                        getImg().id = System.currentTimeMillis();
                        getImg().path = path;

                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;
                        newImageInfos.add(newImageInfo);
                        if (addQueue(getImg()) == false) {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // Display-board section, queued with type "153".
                limitPhoto = mDisplayBoardPhotoViewHolder.mPhotoView.getImageAdapter().getLimitPhoto();
                if (Lists.isEmpty(limitPhoto) && !mDisplayBoardPhotoViewHolder.mCbHasAdv.isChecked()) {
                    showToast("请拍照展板");
                    return;
                }
                getImg().type = "153";
                if (limitPhoto != null) {
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;

                    for (String path : limitPhoto) {
                        getImg().id = System.currentTimeMillis();
                        getImg().path = path;

                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;
                        newImageInfos.add(newImageInfo);
                        if (addQueue(getImg()) == false) {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // A non-empty videoUri is queued as one file of type "130". An empty one is
                // accepted only when the section's checkbox is checked.
                if (!TextUtils.isEmpty(videoUri)) {
                    getImg().type = "130";
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;
                    getImg().id = System.currentTimeMillis();
                    getImg().path = videoUri;
                    NewImageInfo newImageInfo = new NewImageInfo();
                    newImageInfo.businessId = getImg().businessid;
                    newImageInfo.imgedate = getImg().pstime;
                    newImageInfo.imgPath = getImg().path;
                    newImageInfo.imgType = getImg().type;
                    newImageInfo.psTime = getImg().uploadtime;
                    newImageInfo.uaccount = getImg().userId;
                    newImageInfos.add(newImageInfo);
                    if (addQueue(getImg()) == false) {
                        // Video queue failures use a separate string resource from photo failures;
                        // either one ends the submit.
                        showToast(R.string.add_video_error);
                        return;
                    }
                } else if (!videoViewHolder.mCbHasAdv.isChecked()) {
                    showToast("请拍摄站点语音播报");
                    return;
                }
                // The LED video is queued with type "120", under the same empty-unless-checked
                // rule as the first video.
                if (!TextUtils.isEmpty(videoUri2)) {
                    getImg().type = "120";
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;
                    getImg().id = System.currentTimeMillis();
                    getImg().path = videoUri2;
                    NewImageInfo newImageInfo = new NewImageInfo();
                    newImageInfo.businessId = getImg().businessid;
                    newImageInfo.imgedate = getImg().pstime;
                    newImageInfo.imgPath = getImg().path;
                    newImageInfo.imgType = getImg().type;
                    newImageInfo.psTime = getImg().uploadtime;
                    newImageInfo.uaccount = getImg().userId;
                    newImageInfos.add(newImageInfo);
                    if (addQueue(getImg()) == false) {
                        showToast(R.string.add_video_error);
                        return;
                    }
                } else if (!videoViewHolder2.mCbHasAdv.isChecked()) {
                    showToast("请拍摄LED显示屏");
                    return;
                }
            } else {
                // Single-grid layout: only the base adapter's photos are required and queued.
                // pstime is not assigned in this branch, so the entries carry whatever value
                // getImg() already holds.
                List<String> limitPhoto = getImageAdapter().getLimitPhoto();
                if (limitPhoto == null || limitPhoto.size() == 0) {
                    showToast("请拍照车身");
                    return;
                }
                // Type "140" marks body photos in this layout, while the full layout uses "150".
                getImg().type = "140";
                getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                getImg().userId = getUser_2().getUserID();
                getImg().state = 0;
                // A fresh businessid is generated here, as in the other branch, so each submission
                // groups its files under one id.
                getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();

                for (String path : limitPhoto) {
                    getImg().id = System.currentTimeMillis();
                    getImg().path = path;

                    NewImageInfo newImageInfo = new NewImageInfo();
                    newImageInfo.businessId = getImg().businessid;
                    newImageInfo.imgedate = getImg().pstime;
                    newImageInfo.imgPath = getImg().path;
                    newImageInfo.imgType = getImg().type;
                    newImageInfo.psTime = getImg().uploadtime;
                    newImageInfo.uaccount = getImg().userId;
                    newImageInfos.add(newImageInfo);
                    if (addQueue(getImg()) == false) {
                        showToast(R.string.add_image_error);
                        return;
                    }
                }
            }

            // Reached only after every required file was queued successfully.
            saveTrainActCheck();
        });
    }

    /**
     * Checks every section's photos, videos and flaw descriptions before anything is queued, and
     * shows only the first missing one.
     */
    private boolean missingTrainInput() {
        // Conditions are tested in order: the six photo sections, then the two videos, then the
        // eight flaw descriptions, and the first match wins. For example, if the poster has photos
        // but the glass sticker has none and is unchecked, the glass tip is shown and nothing
        // after it is checked. The holders are dereferenced without null checks, so this must only
        // run in the flag "true" layout, where addChildView created all of them.
        String tip = null;
        if (Lists.isEmpty(trainCheckPhotoViewHolder.mPhotoView.getImageAdapter().getLimitPhoto()) && !trainCheckPhotoViewHolder.mCbHasAdv.isChecked()) {
            tip = "请拍照海报";
        } else if (Lists.isEmpty(trainCheckPhotoViewHolder2.mPhotoView.getImageAdapter().getLimitPhoto()) && !trainCheckPhotoViewHolder2.mCbHasAdv.isChecked()) {
            tip = "请拍照玻璃要贴";
        } else if (Lists.isEmpty(trainCheckPhotoViewHolder3.mPhotoView.getImageAdapter().getLimitPhoto()) && !trainCheckPhotoViewHolder3.mCbHasAdv.isChecked()) {
            tip = "请拍照车身外广告";
        } else if (Lists.isEmpty(mRailwayPlatformViewHolder.mPhotoView.getImageAdapter().getLimitPhoto()) && !mRailwayPlatformViewHolder.mCbHasAdv.isChecked()) {
            tip = "请拍照月台贴";
        } else if (Lists.isEmpty(mPiecePhotoViewHolder.mPhotoView.getImageAdapter().getLimitPhoto()) && !mPiecePhotoViewHolder.mCbHasAdv.isChecked()) {
            tip = "请拍照座椅顶部头片";
        } else if (Lists.isEmpty(mDisplayBoardPhotoViewHolder.mPhotoView.getImageAdapter().getLimitPhoto()) && !mDisplayBoardPhotoViewHolder.mCbHasAdv.isChecked()) {
            tip = "请拍照展板";
        } else if (TextUtils.isEmpty(videoUri) && !videoViewHolder.mCbHasAdv.isChecked()) {
            tip = "请拍摄站点语音播报";
        } else if (TextUtils.isEmpty(videoUri2) && !videoViewHolder2.mCbHasAdv.isChecked()) {
            tip = "请拍摄LED显示屏";
        } else if (trainCheckPhotoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 && TextUtils.isEmpty(getText(trainCheckPhotoViewHolder.etDescription))) {
            tip = "请输入海报瑕疵描述";
        } else if (trainCheckPhotoViewHolder2.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 && TextUtils.isEmpty(getText(trainCheckPhotoViewHolder2.etDescription))) {
            tip = "请输入玻璃要贴瑕疵描述";
        } else if (trainCheckPhotoViewHolder3.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 && TextUtils.isEmpty(getText(trainCheckPhotoViewHolder3.etDescription))) {
            tip = "请输入车身外广告瑕疵描述";
        } else if (mRailwayPlatformViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 && TextUtils.isEmpty(getText(mRailwayPlatformViewHolder.etDescription))) {
            tip = "请输入月台贴瑕疵描述";
        } else if (mPiecePhotoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 && TextUtils.isEmpty(getText(mPiecePhotoViewHolder.etDescription))) {
            tip = "请输入座椅顶部头片瑕疵描述";
        } else if (mDisplayBoardPhotoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 && TextUtils.isEmpty(getText(mDisplayBoardPhotoViewHolder.etDescription))) {
            tip = "请输入展板瑕疵描述";
        } else if (videoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 && TextUtils.isEmpty(getText(videoViewHolder.etDescription))) {
            tip = "请输入站点语音播报瑕疵描述";
        } else if (videoViewHolder2.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 && TextUtils.isEmpty(getText(videoViewHolder2.etDescription))) {
            tip = "请输入LED显示屏瑕疵描述";
        }
        if (tip != null) {
            showToast(tip);
        }
        // Returns true when a tip was shown, which tells the caller to stop the submit.
        return tip != null;
    }

    /**
     * Re-checks each flaw description, guarding every holder against null, so the method also
     * works in the single-grid layout where those holders were never created. If none is missing,
     * it builds and posts the submission. It relies on newImageInfos already being filled by the
     * submit handler.
     */
    private void saveTrainActCheck() {
        if (trainCheckPhotoViewHolder != null && trainCheckPhotoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1
                && TextUtils.isEmpty(getText(trainCheckPhotoViewHolder.etDescription))) {
            showToast("请输入海报瑕疵描述");
        } else if (trainCheckPhotoViewHolder2 != null && trainCheckPhotoViewHolder2.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1
                && TextUtils.isEmpty(getText(trainCheckPhotoViewHolder2.etDescription))) {
            showToast("请输入玻璃要贴瑕疵描述");
        } else if (trainCheckPhotoViewHolder3 != null && trainCheckPhotoViewHolder3.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1
                && TextUtils.isEmpty(getText(trainCheckPhotoViewHolder3.etDescription))) {
            showToast("请输入车身外广告瑕疵描述");
        } else if (mRailwayPlatformViewHolder != null && mRailwayPlatformViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1
                && TextUtils.isEmpty(getText(mRailwayPlatformViewHolder.etDescription))) {
            showToast("请输入月台贴瑕疵描述");
        } else if (mPiecePhotoViewHolder != null && mPiecePhotoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1
                && TextUtils.isEmpty(getText(mPiecePhotoViewHolder.etDescription))) {
            showToast("请输入座椅顶部头片瑕疵描述");
        } else if (mDisplayBoardPhotoViewHolder != null && mDisplayBoardPhotoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1
                && TextUtils.isEmpty(getText(mDisplayBoardPhotoViewHolder.etDescription))) {
            showToast("请输入展板瑕疵描述");
        } else if (videoViewHolder != null && videoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1
                && TextUtils.isEmpty(getText(videoViewHolder.etDescription))) {
            showToast("请输入站点语音播报瑕疵描述");
        } else if (videoViewHolder2 != null && videoViewHolder2.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1
                && TextUtils.isEmpty(getText(videoViewHolder2.etDescription))) {
            showToast("请输入LED显示屏瑕疵描述");
        } else {

            // Re-reads the location so that the coordinates sent match the latest known fix.
            attendance = getAttendance();

            // The progress view is dismissed in the error callback and in the completion callback,
            // but not in the success callback.
            showProgressView(getString(R.string.loading_data));
            TrainExamineSubmitInfo info = new TrainExamineSubmitInfo();
            // This business id is the user name plus pstime, the date string. It differs from the
            // businessid given to the queued files, which ends in milliseconds.
            info.setBussinessId(getUser_2().getUserName() + getImg().pstime);
            info.setActType("3");
            // mTrainBean is dereferenced here without a null check; isHaveAdv is 1 only when its
            // flag is exactly "true".
            info.setIsHaveAdv(TextUtils.equals(mTrainBean.flag, "true") ? 1 : 0);
            info.setActName("高铁普列广告");
            info.setTaskId(taskId);
            info.setTrainNumber(getText(headViewHolder.mTrainNum));
            info.setTrainBtNumber(getText(headViewHolder.mTrainBtNum));
            info.setGpsAddress(getText(mLocationViewHolder.mTextAddress));
            // Without an attendance object, both coordinates fall back to 0.0, while the address
            // text is still sent as displayed.
            info.setLongitude(attendance != null ? attendance.getLongitude() : 0.0);
            info.setLatitude(attendance != null ? attendance.getLatitude() : 0.0);
            if (mTrainBean != null && TextUtils.equals(mTrainBean.flag, "true")) {
                // Each section contributes three values: the flaw flag (1 when rb1 is checked),
                // the description text, and a have-ad flag.
                info.setIsBillFlaw(trainCheckPhotoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 ? 1 : 0);
                info.setBillFlawContent(getText(trainCheckPhotoViewHolder.etDescription));
                // The have-ad flag is inverted against the checkbox: checked sends 0 and unchecked
                // sends 1. So a section the user marked through mCbHasAdv, which also waives its
                // photo requirement, is reported as 0.
                info.setIsBillHaveAd(trainCheckPhotoViewHolder.mCbHasAdv.isChecked() ? 0 : 1);
                info.setIsGlassFlaw(trainCheckPhotoViewHolder2.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 ? 1 : 0);
                info.setGlassFlawContent(getText(trainCheckPhotoViewHolder2.etDescription));
                info.setIsGlassHaveAd(trainCheckPhotoViewHolder2.mCbHasAdv.isChecked() ? 0 : 1);
                info.setIsOutadvFlaw(trainCheckPhotoViewHolder3.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 ? 1 : 0);
                info.setOutadvFlawContent(getText(trainCheckPhotoViewHolder3.etDescription));
                info.setIsOutHaveAd(trainCheckPhotoViewHolder3.mCbHasAdv.isChecked() ? 0 : 1);
                info.setIsVoiceFlaw(videoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 ? 1 : 0);
                info.setVoiceFlawContent(getText(videoViewHolder.etDescription));
                info.setIsVoiceHaveAd(videoViewHolder.mCbHasAdv.isChecked() ? 0 : 1);
                info.setIsLedFlaw(videoViewHolder2.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 ? 1 : 0);
                info.setLedFlawContent(getText(videoViewHolder2.etDescription));
                info.setIsLedHaveAd(videoViewHolder2.mCbHasAdv.isChecked() ? 0 : 1);
                info.setIsPlatFormStickFlaw(mRailwayPlatformViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 ? 1 : 0);
                info.setIsPlatFormStickFlawdesc(getText(mRailwayPlatformViewHolder.etDescription));
                info.setIsPlatFormStickHaveAd(mRailwayPlatformViewHolder.mCbHasAdv.isChecked() ? 0 : 1);
                info.setIsHeadPieceOfSeatTopFlaw(mPiecePhotoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 ? 1 : 0);
                info.setIsHeadPieceOfSeatTopFlawdesc(getText(mPiecePhotoViewHolder.etDescription));
                info.setIsHeadPieceOfSeatTopHaveAd(mPiecePhotoViewHolder.mCbHasAdv.isChecked() ? 0 : 1);
                info.setIsDisplayBoardFlaw(mDisplayBoardPhotoViewHolder.mRadioGroup.getCheckedRadioButtonId() == R.id.rb1 ? 1 : 0);
                info.setIsDisplayBoardFlawdesc(getText(mDisplayBoardPhotoViewHolder.etDescription));
                info.setIsDisplayBoardHaveAd(mDisplayBoardPhotoViewHolder.mCbHasAdv.isChecked() ? 0 : 1);
            }
            // user is an inherited field, separate from the getUser_2() used for the image
            // records; both must be set before submit.
            info.setUserId(user.getUserID());
            info.setPosId(Global.getCurrentPosId());
            info.setUserName(user.getUserName());
            // The organisation and position fields are filled only when the global user has an
            // info entity; otherwise they stay unset in the request.
            UserInfoEntity userInfoEntity = Global.getUser().getUserInfoEntity();
            if (userInfoEntity != null) {
                info.setFullName(userInfoEntity.getRealName());
                info.setPositionCode(userInfoEntity.getPosCode());
                info.setPositionName(userInfoEntity.getPosName());
                info.setPositionId(userInfoEntity.getPosId());
                info.setOrgName(userInfoEntity.getDepartName());
                info.setOrgCode(userInfoEntity.getDepartCode());
            }
            info.setCreateBy(user.getUserName());
            info.setStatus("009");

            // The list is handed over by reference, so it must not be cleared until the request
            // body has been built.
            info.setPicVoList(newImageInfos);
            // Posts to the saveTrainActCheck controller method with immediate priority. The
            // response is parsed as a GsonResponseBean wrapping a list of WorkCustomerListInfo, of
            // which only the message and the effective flag are used here.
            Request.builder().method("tsTrainActCheckController:saveTrainActCheck").actionType(ActionType.Default)
                    .addBody(info)
                    .addCommonParameter()
                    .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(getActivity()).subscribe(b -> {
                // The server message is shown in every case. Only an effective response posts
                // SelectAddressEvent for other listeners and closes this screen.
                showToast(b.getMsg());
                if (b.isEffective()) {
                    EventBus.getDefault().post(new SelectAddressEvent());
                    finish();
                }
            }, throwable -> {
                dissmissProgressView();
                showToast(throwable);
            }, () -> {
                dissmissProgressView();
            });
        }
    }

    /**
     * Keeps the base view setup and then replaces the toolbar title with this check's name.
     */
    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("高铁普列广告检查");
    }

    /**
     * Called by the base class when a location update arrives. The holder can be null if an update
     * comes before addChildView runs. Once attendance is non-null it is not re-read here, so the
     * text shows that object's current address.
     */
    @Override
    protected void onLocationRefresh() {
        if (attendance == null) {
            attendance = getAttendance();
            if (mLocationViewHolder != null) {
                mLocationViewHolder.mTextAddress.setText(attendance.getAddress());
            }
        } else if (mLocationViewHolder != null) {
            mLocationViewHolder.mTextAddress.setText(attendance.getAddress());
        }
    }

    /**
     * Flag 1 means compression succeeded. The result is saved through getSaveBitmapImageSrc, and
     * the original file is deleted only when the new file exists and is non-empty, so a failed
     * save keeps the source. The path is then stored as priceImagePath and routed through
     * getPhotoResult using priceNum.
     */
    @Override
    public void photoCompress(int flag, String compressPath, String path) {
        if (flag == 1) {
            String picPath = getSaveBitmapImageSrc(path);
            File file = new File(picPath);
            if (file.exists() && file.isFile() && file.length() > 0) {
                File fileHis = new File(path);
                if (fileHis.exists()) {
                    fileHis.delete();
                }
            }
            Log.w("photo_photoCompress", picPath);
            priceImagePath = picPath;
            getPhotoResult(priceNum, picPath);
        } else {
            showToast(R.string.error_str_photo);
        }
    }

    /**
     * Adds a choice before capture: option 0 runs the base camera flow and option 1 opens the
     * gallery through selectPhoto.
     */
    @Override
    public void photo() {
        DialogUtil.showPhotoTakeDialog(this, num -> {
            if (num == 0) {
                super.photo();
            }

            if (num == 1) {
                selectPhoto();
            }
        });
    }

    /**
     * Only notifies the media scanner about the given path so that the media store updates its
     * entry; this method does not delete the file. Empty or null paths are ignored.
     */
    @Override
    protected void deteleBeforeImage(String string) {
        if (!TextUtils.isEmpty(string)) {
            // 通知媒体库删除指定Uri文件索引
            Intent intents = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File imageFile = new File(string);
            Uri uri = Uri.fromFile(imageFile);
            intents.setData(uri);
            sendBroadcast(intents);
        }
    }

    /**
     * Routes a finished photo to the grid that was touched last. For example, tapping the
     * glass-sticker grid makes onPhotoChange store IMAGE_UNIQUE_BLYT, so the path goes to
     * trainCheckPhotoViewHolder2. IMAGE_UNIQUE_LED maps to trainCheckPhotoViewHolder3, and any
     * unmatched flag, such as the single grid's 1000, goes to the base addUrl.
     */
    @Override
    public void getPhotoResult(int num, String path) {
        if (adapterUniqueFlag == IMAGE_UNIQUE_POST) {
            trainCheckPhotoViewHolder.mPhotoView.getImageAdapter().addUrlLimit(path);
        } else if (adapterUniqueFlag == IMAGE_UNIQUE_BLYT) {
            trainCheckPhotoViewHolder2.mPhotoView.getImageAdapter().addUrlLimit(path);
        } else if (adapterUniqueFlag == IMAGE_UNIQUE_LED) {
            trainCheckPhotoViewHolder3.mPhotoView.getImageAdapter().addUrlLimit(path);
        } else if (adapterUniqueFlag == IMAGE_UNIQUE_BODY) {
            mTrainBodyViewHolder.mPhotoView.getImageAdapter().addUrlLimit(path);
        } else if (adapterUniqueFlag == IMAGE_UNIQUE_PLATFORM) {
            mRailwayPlatformViewHolder.mPhotoView.getImageAdapter().addUrlLimit(path);
        } else if (adapterUniqueFlag == IMAGE_UNIQUE_DISPLAY_BOARD) {
            mDisplayBoardPhotoViewHolder.mPhotoView.getImageAdapter().addUrlLimit(path);
        } else if (adapterUniqueFlag == IMAGE_UNIQUE_DISPLAY_PIECE) {
            mPiecePhotoViewHolder.mPhotoView.getImageAdapter().addUrlLimit(path);
        } else {
            addUrl(path);
        }
    }

    /**
     * Request 999 carries a recorded clip and request 1312 a gallery pick, and both are handled
     * only on RESULT_OK. super runs afterwards in every case, so the base class still sees its own
     * photo requests.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            initVideoResult(data);
        }
        if (requestCode == 1312 && resultCode == Activity.RESULT_OK) {
            handleVideoChoose(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves the picked content Uri to a file path through the MediaStore DATA column. It
     * validates the size, then builds a thumbnail and compresses the video in an Rx job. The
     * cursor is closed on the early size-rejection return as well as at the end; a null Uri, a
     * null cursor or an empty cursor leaves the video fields unchanged.
     */
    private void handleVideoChoose(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.VideoColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));

                    if (clickVideoView == 1) {
                        // A rejected size leaves videoUri as it was, so any earlier clip stays in
                        // place.
                        if (!VideoUtils.checkVideoSize(getBaseContext(), imagePath)) {
                            cursor.close();
                            return;
                        }
                        // The raw path is stored before compression starts. If compression fails,
                        // videoUri keeps this uncompressed path and the thumbnail is not set.
                        videoUri = imagePath;
                        showProgressView();
                        RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.create((Observable.OnSubscribe<Bitmap>) subscriber -> {
                            // The thumbnail is taken from the original file, before compression
                            // replaces the path.
                            Bitmap bitmap = VideoUtils.createVideoThumbnail(videoUri, MediaStore.Video.Thumbnails.MINI_KIND);

                            String compressPath = VideoUtils.compressVideo(videoUri);
                            if (TextUtils.isEmpty(compressPath)) {
                                // An empty compression result is reported through onError, whose
                                // handler only dismisses the progress view.
                                subscriber.onError(new RuntimeException("视频压缩失败"));
                                subscriber.onCompleted();
                            } else {
                                videoUri = compressPath;
                                subscriber.onNext(bitmap);
                                subscriber.onCompleted();
                            }
                        })).subscribe(bitmap -> {
                                    videoViewHolder.mIvVideo.setImageBitmap(bitmap);
                                    dissmissProgressView();
                                }, throwable -> {
                                    dissmissProgressView();
                                }, () -> {
                                    dissmissProgressView();
                                });
                        // The delete button appears as soon as the job starts, before compression
                        // finishes. Clearing resets the path to an empty string, which the submit
                        // checks treat as no video.
                        videoViewHolder.mImgDelete.setVisibility(View.VISIBLE);
                        videoViewHolder.mImgDelete.setOnClickListener(view -> {
                            videoUri = "";
                            videoViewHolder.mIvVideo.setImageBitmap(null);
                            videoViewHolder.mImgDelete.setVisibility(View.GONE);
                        });
                    } else if (clickVideoView == 2) {
                        // Same flow as the first section, but it writes videoUri2 and updates
                        // videoViewHolder2.
                        if (!VideoUtils.checkVideoSize(getBaseContext(), imagePath)) {
                            cursor.close();
                            return;
                        }
                        videoUri2 = imagePath;
                        showProgressView();
                        RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.create((Observable.OnSubscribe<Bitmap>) subscriber -> {
                            Bitmap bitmap = VideoUtils.createVideoThumbnail(videoUri2, MediaStore.Video.Thumbnails.MINI_KIND);

                            String compressPath = VideoUtils.compressVideo(videoUri2);
                            if (TextUtils.isEmpty(compressPath)) {
                                subscriber.onError(new RuntimeException("视频压缩失败"));
                                subscriber.onCompleted();
                            } else {
                                videoUri2 = compressPath;
                                subscriber.onNext(bitmap);
                                subscriber.onCompleted();
                            }
                        })).subscribe(bitmap -> {
                                    videoViewHolder2.mIvVideo.setImageBitmap(bitmap);
                                    dissmissProgressView();
                                }, throwable -> {
                                    dissmissProgressView();
                                }, () -> {
                                    dissmissProgressView();
                                });
                        videoViewHolder2.mImgDelete.setVisibility(View.VISIBLE);
                        videoViewHolder2.mImgDelete.setOnClickListener(view -> {
                            videoUri2 = "";
                            videoViewHolder2.mIvVideo.setImageBitmap(null);
                            videoViewHolder2.mImgDelete.setVisibility(View.GONE);
                        });
                    }
                }
                cursor.close();
            }
        }
    }

    /**
     * Handles the recorder result. The thumbnail is decoded from the "video_screenshot" path, and
     * if decoding yields null, the "video_uri" extra is ignored too, so no video is stored. Unlike
     * gallery picks, recorded clips are used without size checks or compression.
     */
    private void initVideoResult(Intent data) {
        videoScreenshot = data.getStringExtra("video_screenshot");
        Bitmap bitmap = BitmapFactory.decodeFile(videoScreenshot);
        if (bitmap != null) {
            if (clickVideoView == 1) {
                videoUri = data.getStringExtra("video_uri");
                videoViewHolder.mIvVideo.setImageBitmap(bitmap);
                videoViewHolder.mImgDelete.setVisibility(View.VISIBLE);
                videoViewHolder.mImgDelete.setOnClickListener(view -> {
                    videoUri = "";
                    videoViewHolder.mIvVideo.setImageBitmap(null);
                    videoViewHolder.mImgDelete.setVisibility(View.GONE);
                });
            } else if (clickVideoView == 2) {
                videoUri2 = data.getStringExtra("video_uri");
                videoViewHolder2.mIvVideo.setImageBitmap(bitmap);
                videoViewHolder2.mImgDelete.setVisibility(View.VISIBLE);
                videoViewHolder2.mImgDelete.setOnClickListener(view -> {
                    videoUri2 = "";
                    videoViewHolder2.mIvVideo.setImageBitmap(null);
                    videoViewHolder2.mImgDelete.setVisibility(View.GONE);
                });
            }
        }
    }

    /**
     * Extends the base text with two lines: the attendance address, or the location_error string
     * when the address is empty, or an empty line when there is no attendance; then the user's
     * real name. For example, with attendance present but no address, the middle line is the
     * location_error text.
     */
    @Override
    protected String getMakeString() {
        return super.getMakeString() + "\n" + (attendance == null ? "" : (TextUtils.isEmpty(attendance.getAddress()) ? getString(R.string.location_error) : attendance.getAddress())) + "\n" + getUserInfoEntity().getRealName();
    }

    /**
     * Invoked by each adapter registered in addChildView. The stored flag decides where
     * getPhotoResult puts the next photo, so it must fire before the capture result returns.
     */
    @Override
    public void onPhotoChange(int uniqueFlag) {
        this.adapterUniqueFlag = uniqueFlag;
    }
}
