/*
 * Shows one SelectAddressInfo record for review and lets the user approve or withdraw it through
 * check, or reject it with a typed reason, above a list of per-location rows holding photos and
 * videos. addChildView reads the record, status and IS_SHOW extras and sets up the buttons and the
 * RecyclerView. initView then turns each StoreDetailVo into a TD row and wires the submit button
 * to check. StorePhotoAdapter binds each TD and creates PhotoViews; photo changes and recorder
 * results flow back through adapterUniqueFlag, currentClick and onActivityResult into the same TD.
 * Requests go out through Request.builder and close the screen only on an effective response.
 */
package com.biz.sq.activity.doorcheck;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.photo.OnPhotoChangeListener;
import com.biz.core.photo.PhotoView;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.bean.SelectAddressInfo;
import com.biz.crm.bean.StoreDetailVo;
import com.biz.crm.ui.store.showaddress.BaseShowAddressForStoreActivity;
import com.biz.crm.ui.store.viewholder.ActivityViewHolder;
import com.biz.crm.ui.store.viewholder.RecyclerHolder;
import com.biz.crm.ui.video.VideoPlayerActivity;
import com.biz.crm.utils.VideoUtils;
import com.biz.crm.widget.CustomerInputDialog;
import com.biz.crm.widget.recycler.HorizontalDividerItemDecoration;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.biz.sq.event.SelectAddressEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DoorCheckDetailActivity extends BaseShowAddressForStoreActivity implements OnPhotoChangeListener {
    ActivityViewHolder activityViewHolder;
    RecyclerHolder recyclerHolder;
    SelectAddressInfo mSelectAddressInfo;
    private RecyclerView recyclerView;
    /**
     * Read from the STATUS extra, defaulting to 0. Values 2 and 3 change the submit button in
     * addChildView, and check maps 2 to a bpmStatus of 3 and any other value to 2.
     */
    private int status;
    /**
     * Comes from the IS_SHOW extra and stays null when that extra is absent. Rows are editable
     * only while this is empty (TextUtils.isEmpty treats null as empty) and bpmStatus is 11.
     */
    public String isShow;

    /**
     * Holds the flag of the PhotoView that last reported a change. Values of 100 or more point at
     * row flag minus 100, and -1 means no row is waiting for a photo.
     */
    private int adapterUniqueFlag = -1;

    @Override
    protected void addChildView() {
        activityViewHolder = addActivityViewHolder();
        recyclerHolder = addRecyclerHolder();


        // The extras are read here, before anything uses them, because the status branch below and
        // initView both depend on status and mSelectAddressInfo.
        mSelectAddressInfo = getIntent().getParcelableExtra("activity_key");
        status = getIntent().getIntExtra("STATUS", 0);
        isShow = getIntent().getStringExtra("IS_SHOW");


        // Status 2 forces the submit button visible. Status 3 relabels it and hides it unless
        // showPassButton is exactly "1". Any other status leaves the button as the base class set
        // it.
        if (status == 2) {
            mBtnSubmit.setVisibility(View.VISIBLE);
            mBtnSubmit.setText("通过");
        } else if (status == 3) {
            mBtnSubmit.setText("撤回");
            if (!TextUtils.equals("1", mSelectAddressInfo.showPassButton)) {
                mBtnSubmit.setVisibility(View.GONE);
            }
        }

        activityViewHolder.mLlLocaltion.setVisibility(View.VISIBLE);
        activityViewHolder.mLlActivityNum.setVisibility(View.VISIBLE);


        // Hides the header's add and minus counter, its number and the activity-type row, leaving
        // only the location and activity-number rows shown above.
        activityViewHolder.mIvAd1.setVisibility(View.GONE);
        activityViewHolder.mIvAd.setVisibility(View.GONE);
        activityViewHolder.mIvMinus.setVisibility(View.GONE);
        activityViewHolder.mIvAdd.setVisibility(View.GONE);
        activityViewHolder.mTvNum.setVisibility(View.GONE);
        activityViewHolder.mLlActivityType.setVisibility(View.GONE);


        recyclerView = recyclerHolder.mRecyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.getDefaultDecoration(
                getActivity(), 0, 20, R.color.color_efefef, true));

        // The adapter has to exist before initView adds TD rows to it.
        mStorePhotoAdapter = new StorePhotoAdapter();
        recyclerView.setAdapter(mStorePhotoAdapter);

        initSmallVideo();
    }

    /**
     * Points the recorder's cache at a tncrm folder under the public DCIM directory, then
     * initializes the recorder. When DeviceUtils.isZte() is true and DCIM does not exist,
     * "/sdcard/" in the path is swapped for "/sdcard-ext/", so /sdcard/DCIM becomes
     * /sdcard-ext/DCIM/tncrm/. This setup runs before the upload button in convert can start a
     * recording.
     */
    public void initSmallVideo() {
        // 设置拍摄视频缓存路径
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                JianXiCamera.setVideoCachePath(dcim + "/tncrm/");
            } else {
                JianXiCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/", "/sdcard-ext/") + "/tncrm/");
            }
        } else {
            JianXiCamera.setVideoCachePath(dcim + "/tncrm/");
        }
        // 初始化拍摄
        JianXiCamera.initialize(false, null);
    }

    /**
     * Sends the reject call with the record's process and task ids, the typed reason and the
     * current user's real name and user name. Every response message is toasted, and only an
     * effective response closes the screen. Errors and completion both dismiss the progress view.
     */
    private void saveReject(String reason) {
        showProgressView();
        Request.builder()
                .method("tsActAddressAndExecuteController:qyManagerReject")
                .actionType(ActionType.myCustomers)
                .addBody("processInstanceId", mSelectAddressInfo.processInstanceId)
                .addBody("taskId", mSelectAddressInfo.taskId)
                .addBody("rejectReason", reason)
                .addBody("fullName", Global.getUser().getUserInfoEntity().getRealName())
                .addBody("userName", Global.getUser().getUserInfoEntity().getUserName())
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    showToast(b.getMsg());
                    if (b.isEffective()) {
                        showToast("驳回选址申请成功");
                        finish();
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    /**
     * Sends the execute call with the business id from getImg(), the newImageInfos list and the
     * attendance coordinates, which fall back to empty strings when getAttendance returns null. An
     * effective response posts a SelectAddressEvent on the default EventBus and then finishes.
     */
    private void saveExecuteBpm(String id, String taskId, String processInstanceId) {
        attendance = getAttendance();

        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<WorkCustomerListInfo>>>builder()
                .method("tsActAddressAndExecuteController:saveExecuteBpm")
                .actionType(ActionType.myCustomers)
                .addBody("businessId", getImg().businessid)
                .addBody("picVoList", newImageInfos)
                .addBody("latitudeSg", attendance != null ? attendance.getLatitude() : "")
                .addBody("longitudeSg", attendance != null ? attendance.getLongitude() : "")
                .addBody("processInstanceId", processInstanceId)
                .addBody("taskId", taskId)
                .addBody("actType", 2)
                .addBody("id", id)
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    showToast(b.getMsg());
                    if (b.isEffective()) {
                        EventBus.getDefault().post(new SelectAddressEvent());
                        finish();
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    @Override
    public void photoCompress(int state, String his, String after) {
        if (state == 1) {

            String path = getSaveBitmapImageSrc(after);
            File fileCompress = new File(path);
            if (fileCompress.exists() && fileCompress.isFile()) {//如果有压缩文件，删除原文件
                if (fileCompress.length() > 0) {
                    File bitmapFile = new File(after);
                    if (bitmapFile.exists()) {//如果有缓存文件，删除缓存文件
                        bitmapFile.delete();
                    }
                }
            }

            Log.w("photo_photoCompress", path);
            priceImagePath = path;
            getPhotoResult(priceNum, path);
        } else {
            showToast(R.string.error_str_photo);
        }
    }

    @Override
    public void getPhotoResult(int position, String imagePath) {
        if (adapterUniqueFlag >= 100) {
            TD item = mStorePhotoAdapter.getData().get(adapterUniqueFlag - 100);
            item.images2.add(imagePath);
            mStorePhotoAdapter.getItem(adapterUniqueFlag - 100).photoView2.addImageUrl(imagePath);
            // Resetting to -1 makes a later result that arrives without a new change callback do
            // nothing.
            adapterUniqueFlag = -1;
        }
    }


    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        CustomerInputDialog customerInputDialog = DialogUtil.createCustomerInputDialog(getActivity(), new CustomerInputDialog.OnInputClickListener() {
            @Override
            public void onYesClick(View v, String inputTxt) {
                saveReject(inputTxt);
            }

            @Override
            public void onNoClick(View v) {

            }
        }, "驳回原因", "取消", "驳回");
        customerInputDialog.show();
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("门头选址申请");
        if (status != 3) {
            this.setToolBarRightText("驳回");
        }
        if (mSelectAddressInfo != null && mSelectAddressInfo.detailVos != null) {
            // Each StoreDetailVo becomes one TD row, in order. Pictures are sorted by imgType into
            // the row's lists and video fields, and other types are dropped. When several pictures
            // share a video type, the last one wins.
            for (StoreDetailVo detailVo : mSelectAddressInfo.detailVos) {
                TD td = new TD();
                if (detailVo.getPicVoList() != null) {
                    for (NewImageInfo picVo : detailVo.getPicVoList()) {
                        //门店照片
                        if (TextUtils.equals(picVo.imgType, "105")) {
                            td.images.add(picVo.imgPath);
                        }
                        //门店视频
                        else if (TextUtils.equals(picVo.imgType, "145")) {
                            td.video = picVo.imgPath;
                        }
                        //进场施工图片
                        else if (TextUtils.equals(picVo.imgType, "155")) {
                            td.httpImages2.add(picVo.imgPath);
                        }
                        //进场施工视频
                        else if (TextUtils.equals(picVo.imgType, "161")) {
                            td.constructionVideo = picVo.imgPath;
                        }
                    }
                }
                td.id = detailVo.getId();
                td.remark = detailVo.getRemarks();
                td.type = detailVo.getPlace();
                mStorePhotoAdapter.addData(td);
            }
        }


        // Fills the header text from the record; a null record leaves the header as it is.
        if (mSelectAddressInfo != null) {
            //活动信息
            setText(activityViewHolder.mTvLocaltion, mSelectAddressInfo.gpsAddress);
            setText(activityViewHolder.mTvActivityNum, mSelectAddressInfo.actCode);
            setText(activityViewHolder.mTvCompany, mSelectAddressInfo.advName);
            //门店信息
            setText(activityViewHolder.mTvStore, mSelectAddressInfo.terminalName);
            setText(activityViewHolder.mTvLocaltion, mSelectAddressInfo.gpsAddress);

        }


        // One handler serves every status, because check works out which bpmStatus to send from
        // status.
        RxUtil.clickQuick(mBtnSubmit).subscribe(mO -> check());
    }

    /**
     * Approves or withdraws depending on status: status 2 sends bpmStatus 3, and any other status,
     * such as 3, sends 2. The record id is sent along with it.
     */
    private void check() {

        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean>builder()
                .method("tsActAddressAndExecuteController:qyManagerApprove")
                .actionType(ActionType.Default)
                .addBody("bpmStatus", status == 2 ? 3 : 2)
                .addBody("id", mSelectAddressInfo.id)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Like the reject call, only an effective response returns RESULT_OK and
                    // closes the screen.
                    showToast(b.getMsg());
                    if (b.isEffective()) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }


    @Override
    public void onPhotoChange(int adapterUniqueFlag) {
        // Remembers which PhotoView changed, so getPhotoResult can use that flag when the photo
        // arrives.
        this.adapterUniqueFlag = adapterUniqueFlag;
    }

    /**
     * Adapter position of the row whose video recording was started, or -1 when no recording is
     * pending.
     */
    private int currentClick = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            String video_uri = data.getStringExtra("video_uri");
            String video_screenshot = data.getStringExtra("video_screenshot");
            Bitmap bitmap = BitmapFactory.decodeFile(video_screenshot);
            if (video_uri != null && currentClick > -1) {
                TD item = mStorePhotoAdapter.getData().get(currentClick);
                item.constructionVideo = video_uri;
                currentClick = -1;
                item.mIvVideoDelete.setVisibility(View.VISIBLE);
                item.constructionVideoIV.setImageBitmap(bitmap);
            }

        }
    }


    StorePhotoAdapter mStorePhotoAdapter;

    /**
     * Sent as picVoList by saveExecuteBpm.
     */
    List<NewImageInfo> newImageInfos = new ArrayList<>();

    /**
     * Binds TD rows into item_store_show_address_layout using StoreViewHolder.
     */
    class StorePhotoAdapter extends BaseQuickAdapter<TD, StoreViewHolder> {

        public StorePhotoAdapter() {
            super(R.layout.item_store_show_address_layout);
        }

        @Override
        protected void convert(StoreViewHolder helper, TD item) {
            item.images2.clear();
            if (item.photoView2 != null)
                item.images2.addAll(item.photoView2.getData());

            // Keeping these views in the TD lets onActivityResult update the row after recording
            // returns, outside of a bind.
            item.constructionVideoIV = helper.mIvVideoUpload;
            item.mIvVideoDelete = helper.mIvVideoDelete;

            // The flag is layout position plus 100, so getPhotoResult can tell this construction
            // PhotoView from the store one and find its row.
            PhotoView mPhotoView2 = new PhotoView(getActivity(), 3, 3, helper.getLayoutPosition() + 100);
            mPhotoView2.getImageAdapter().setOnPhotoChangeListener(DoorCheckDetailActivity.this);

            /**
             * 施工图片视频
             */
            RxUtil.clickQuick(helper.mIvVideoUpload)
                    .subscribe(o -> {
                        // With no video yet, the row is noted and the recorder starts with request
                        // code 999; an existing video opens in the player instead.
                        if (TextUtils.isEmpty(item.constructionVideo)) {
                            currentClick = helper.getAdapterPosition();
                            VideoUtils.goVideoRecord(getActivity(), 999);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("path", item.constructionVideo);
                            startActivity(VideoPlayerActivity.class, bundle);
                        }
                    });

            if (!TextUtils.isEmpty(item.constructionVideo)) {
                // The thumbnail is built on a new thread and set on the main thread. Errors are
                // swallowed, leaving the image as it was.
                RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.<Bitmap>create(mSubscriber -> {
                            Bitmap bitmap = VideoUtils.createVideoThumbnail(item.constructionVideo, 1);
                            mSubscriber.onNext(bitmap);
                            mSubscriber.onCompleted();
                        }))
                        .subscribe(mBitmap -> {
                            helper.mIvVideoUpload.setImageBitmap(mBitmap);
                        }, mThrowable -> {

                        });
                // Delete is offered only while bpmStatus is 11 and isShow is empty, the same
                // condition that makes the photos editable.
                if (mSelectAddressInfo.bpmStatus == 11 && TextUtils.isEmpty(isShow)) {
                    helper.mIvVideoDelete.setVisibility(View.VISIBLE);
                } else {
                    helper.mIvVideoDelete.setVisibility(View.GONE);
                }
            } else {
                helper.mIvVideoUpload.setImageBitmap(null);
                helper.mIvVideoDelete.setVisibility(View.GONE);
            }
            RxUtil.clickQuick(helper.mIvVideoDelete)
                    .subscribe(o -> {
                        // Clears only the local path and the thumbnail; no request is sent.
                        item.constructionVideo = null;
                        helper.mIvVideoUpload.setImageBitmap(null);
                        helper.mIvVideoDelete.setVisibility(View.GONE);
                    });


            /**
             * 施工图片
             */
            if (mSelectAddressInfo.bpmStatus == 11 && TextUtils.isEmpty(isShow)) {
                mPhotoView2.setIsShowAddImage(true);
            } else {
                mPhotoView2.setIsShowAddImage(false);
            }
            // The construction section shows when the row is editable, or when it is read-only but
            // has server images. For example, bpmStatus 5 with an empty httpImages2 hides it.
            if ((mSelectAddressInfo.bpmStatus == 11 && TextUtils.isEmpty(isShow))
                    || (mSelectAddressInfo.bpmStatus != 11 && item.httpImages2.size() > 0)) {

                // Inside a shown section, the video upload area hides only when the submit button
                // is gone and there is no construction video.
                if (mBtnSubmit.getVisibility() == View.GONE && TextUtils.isEmpty(item.constructionVideo)) {
                    helper.mLlVideoUpload.setVisibility(View.GONE);
                } else {
                    helper.mLlVideoUpload.setVisibility(View.VISIBLE);
                }
                helper.mRlPhoto2.setVisibility(View.VISIBLE);
                helper.mPhotoLayout2.setVisibility(View.VISIBLE);
            } else {
                helper.mPhotoLayout2.setVisibility(View.GONE);
                helper.mRlPhoto2.setVisibility(View.GONE);
                helper.mLlVideoUpload.setVisibility(View.GONE);
            }
            helper.mPhotoLayout2.removeAllViews();
            helper.mPhotoLayout2.addView(mPhotoView2);

            item.photoView2 = mPhotoView2;
            // Server images take precedence: when httpImages2 is non-empty, the locally added
            // images2 are not shown.
            if (item.httpImages2.size() > 0) {
                mPhotoView2.addAllImageUrl(item.httpImages2);
            } else {
                mPhotoView2.addAllImageUrl(item.images2);
            }

            // The store PhotoView is read-only and uses the plain layout position, which
            // getPhotoResult ignores because it is below 100.
            PhotoView mPhotoView = new PhotoView(getActivity(), 3, 3, helper.getLayoutPosition());
            mPhotoView.setIsShowAddImage(false);
            helper.mPhotoLayout.removeAllViews();
            helper.mPhotoLayout.addView(mPhotoView);
            helper.mText.setText("照片");
            helper.mText1.setText("");


            RxUtil.clickQuick(helper.mIvVideo)
                    .subscribe(mO -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", item.video);
                        startActivity(VideoPlayerActivity.class, bundle);
                    });


            // Makes the video cell square, a third of the screen width minus 20dp on each side. On
            // a 1080 px screen where dip2px(20) gives 60, each side is 300 px.
            ViewGroup.LayoutParams layoutParams = helper.mRlVideo.getLayoutParams();
            layoutParams.width = App.getScreenWidth() / 3 - Utils.dip2px(20);
            layoutParams.height = App.getScreenWidth() / 3 - Utils.dip2px(20);

            mPhotoView.addAllImageUrl(item.images);

            if (!TextUtils.isEmpty(item.video)) {
                // Uses the same background thumbnail path as the construction video, here for the
                // store video.
                RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.<Bitmap>create(mSubscriber -> {
                            Bitmap bitmap = VideoUtils.createVideoThumbnail(item.video, 1);
                            mSubscriber.onNext(bitmap);
                            mSubscriber.onCompleted();
                        }))
                        .subscribe(mBitmap -> {
                            helper.mIvVideo.setImageBitmap(mBitmap);
                        }, mThrowable -> {

                        });
            }

            setText(helper.mTvType, item.type);
            setText(helper.mTvRemark, item.remark);
        }
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.inject in the constructor. Its
     * ids and fields must match the injector that ButterKnife uses.
     */
    static class StoreViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_type)
        TextView mTvType;
        @InjectView(R.id.text)
        TextView mText;
        @InjectView(R.id.text1)
        TextView mText1;
        @InjectView(R.id.photoLayout)
        LinearLayout mPhotoLayout;
        @InjectView(R.id.text2)
        TextView mText2;
        @InjectView(R.id.text3)
        TextView mText3;
        @InjectView(R.id.iv_video)
        ImageView mIvVideo;
        @InjectView(R.id.img_delete)
        ImageView mImgDelete;
        @InjectView(R.id.rl_video)
        RelativeLayout mRlVideo;
        @InjectView(R.id.tv_remark)
        TextView mTvRemark;
        @InjectView(R.id.text4)
        TextView mText4;
        @InjectView(R.id.text5)
        TextView mText5;
        @InjectView(R.id.photoLayout2)
        LinearLayout mPhotoLayout2;
        @InjectView(R.id.rl_photo2)
        RelativeLayout mRlPhoto2;
        @InjectView(R.id.ll_video_upload)
        LinearLayout mLlVideoUpload;
        @InjectView(R.id.iv_video_upload)
        ImageView mIvVideoUpload;
        @InjectView(R.id.video_delete)
        ImageView mIvVideoDelete;

        StoreViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);


        }
    }

    /**
     * Per-row model built in initView. images, video, httpImages2 and constructionVideo come from
     * the server pictures, and images2 collects photos added on the device. The view references
     * and photoView2 are refreshed on every bind so code outside convert can reach the row.
     */
    class TD {
        private String id;
        private String type;
        private String remark;
        private String video;
        private String constructionVideo;
        private ImageView constructionVideoIV;
        private ImageView mIvVideoDelete;
        private List<String> images = Lists.newArrayList();
        private List<String> images2 = Lists.newArrayList();
        private List<String> httpImages2 = Lists.newArrayList();
        private PhotoView photoView2;
    }
}
