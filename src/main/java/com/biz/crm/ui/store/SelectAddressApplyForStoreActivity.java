/*
 * Screen for applying for a storefront ad location. The user picks an ad company, a store terminal
 * and an activity type; the type may also need an activity code, which is fetched from the server.
 * The user then fills up to three entries, each with photos, one video, a position type and a
 * remark. Submit checks all of this, queues every photo and video through addQueue, builds one
 * StoreDetailVo per entry and posts everything in one request; on success it broadcasts
 * SelectAddressEvent and closes. currentClickAdapter links a tap on a row to the photo or video
 * result that arrives later: the tap sets it to the row index, and the result handler reads it and
 * resets it to -1. Location data comes from the base class's attendance.
 */
package com.biz.crm.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.R;
import com.biz.crm.bean.ActCode;
import com.biz.crm.bean.ActivityTypeBean;
import com.biz.crm.bean.AdCompanyInfo;
import com.biz.crm.bean.StoreDetailVo;
import com.biz.crm.ui.SelectAvActivity;
import com.biz.crm.ui.store.viewholder.ActivityViewHolder;
import com.biz.crm.ui.store.viewholder.RecyclerHolder;
import com.biz.crm.ui.video.VideoPlayerActivity;
import com.biz.crm.ui.workexecute.viewholder.LocationViewHolder;
import com.biz.crm.utils.VideoUtils;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.recycler.HorizontalDividerItemDecoration;
import com.biz.sq.bean.CustomerListInfo;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.biz.sq.event.SelectAddressEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.mabeijianxi.smallvideorecord2.FileUtils;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.UUID;

import rx.Observable;

public class SelectAddressApplyForStoreActivity extends BaseSelectAddressApplyForStoreActivity implements
        OnPhotoChangeListener {

    /**
     * Set only by the SELECT_ADV_COMPANY result; submit refuses to run while it is null.
     */
    AdCompanyInfo mCompanyInfo;
    /**
     * Set only by the SELECT_TERMINAL result; supplies terminalName and terminalCode for the
     * request.
     */
    CustomerListInfo mCustomerListInfo;
    /**
     * When getIsActApply() is 1, submit also requires mActCode, and the request sends that code as
     * realActCode.
     */
    ActivityTypeBean mActivityTypeBean;
    /**
     * Filled by getActCode and cleared whenever a new activity type is chosen.
     */
    ActCode mActCode;
    LocationViewHolder mLocationViewHolder;
    ActivityViewHolder mActivityViewHolder;
    RecyclerHolder recyclerHolder;
    RecyclerView recyclerView;
    StorePhotoAdapter mStorePhotoAdapter;

    /**
     * These request codes tell the pickers' results apart in onActivityResult, together with 999
     * and CHOOSE_VIDEO_RESULT.
     */
    private static final int SELECT_ADV_COMPANY = 8888;
    private static final int SELECT_TERMINAL = 7777;
    private static final int SELECT_ACTIVITY = 9999;

    /**
     * Index of the row that is waiting for a photo or video, or -1 when no row is waiting. It must
     * still be a valid row index when the result arrives.
     */
    private int currentClickAdapter = -1;

    /**
     * Copied from attendance only while either value is exactly 0, so the first non-zero fix is
     * kept for the rest of the screen's life.
     */
    double latitude;
    double longitude;

    /**
     * Last resolved path of a picked video; used as the fallback when compression returns an empty
     * path.
     */
    private String videoPath;
    private String videoScreenshot;
    /**
     * Working video path, shared by the result handlers and the background compression; the delete
     * buttons reset it to an empty string.
     */
    private String videoUri;

    /**
     * Generated once per screen, so every submit attempt from this screen sends the same value as
     * theOlnyCodeForOne.
     */
    private String theOnlyCode;


    @Override
    protected void addChildView() {
        // The holders are added in this order; initView later reads recyclerHolder, so it relies
        // on this method having already run.
        mLocationViewHolder = addLocationViewHolder();
        mActivityViewHolder = addActivityViewHolder();
        // The activity holder's own location row is hidden, because mLocationViewHolder already
        // shows the address.
        mActivityViewHolder.llMyLocation.setVisibility(View.GONE);
        recyclerHolder = addRecyclerHolder();
    }

    @Override
    protected void onLocationRefresh() {
        // The first refresh fetches attendance and shows its address; later refreshes reuse the
        // stored attendance and only redraw. For example, with both coordinates at 0 the first fix
        // is copied; a later fix with other values is ignored because neither coordinate is 0 any
        // more.
        if (attendance == null) {
            attendance = getAttendance();
            if (mLocationViewHolder != null) {
                Log.i("location", Utils.replaceNull(attendance.addressDetail, attendance.getAddress()));
                mLocationViewHolder.mTextAddress.setText(Utils.replaceNull(attendance.addressDetail, attendance.getAddress()));
                if (longitude == 0 || latitude == 0) {
                    longitude = attendance.getLongitude();
                    latitude = attendance.getLatitude();
                }

            }
        } else if (mLocationViewHolder != null) {
            mLocationViewHolder.mTextAddress.setText(Utils.replaceNull(attendance.addressDetail, attendance.getAddress()));

            if (longitude == 0 || latitude == 0) {
                longitude = attendance.getLongitude();
                latitude = attendance.getLatitude();
            }
        }
    }


    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("门头选址申请");
        recyclerView = recyclerHolder.mRecyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list scrolls with the page around it instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration
                .getDefaultDecoration(getActivity(), 0, 20, R.color.color_efefef, true));
        mStorePhotoAdapter = new StorePhotoAdapter();
        recyclerView.setAdapter(mStorePhotoAdapter);
        //本次申请的唯一标识
        theOnlyCode = UUID.randomUUID().toString() + System.currentTimeMillis();

        // Adding is capped at three entries; each new entry starts as an empty TD, and the counter
        // label shows the current size.
        RxUtil.clickQuick(mActivityViewHolder.mIvAdd).subscribe(mO -> {
            if (mStorePhotoAdapter.getData().size() >= 3) {
                showToast("最多添加3个门头");
            } else {
                TD td = new TD();
                mStorePhotoAdapter.addData(td);
                mActivityViewHolder.mTvNum.setText(mStorePhotoAdapter.getData().size() + "");
            }
        });
        // Does nothing when the list is empty; otherwise it asks for confirmation and then removes
        // only the last entry.
        RxUtil.clickQuick(mActivityViewHolder.mIvMinus).subscribe(mO -> {
            if (mStorePhotoAdapter.getItemCount() > 0) {
                DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                    @Override
                    public void onYesClick(View v) {
                        mStorePhotoAdapter.remove(mStorePhotoAdapter.getItemCount() - 1);
                        mActivityViewHolder.mTvNum.setText(mStorePhotoAdapter.getData().size() + "");
                    }

                    @Override
                    public void onNoClick(View v) {
                    }
                }, "提示", "确定删除最后一条？", "取消", "确定").show();
            }
        });
        RxUtil.clickQuick(mActivityViewHolder.mIvAd).subscribe(mO -> {
            startActivityWhitRequestCode(SelectCustomerActivity.class, SELECT_TERMINAL);
        });
        RxUtil.clickQuick(mActivityViewHolder.mIvAd1).subscribe(mO -> {
            startActivityWhitRequestCode(SelectAvActivity.class, SELECT_ADV_COMPANY);
        });
        RxUtil.clickQuick(mActivityViewHolder.mIvActivityType).subscribe(mO -> {
            startActivityWhitRequestCode(SelectActivityActivity.class, SELECT_ACTIVITY);
        });

        // businessid is rebuilt from the user name and the current time on every press; all photos
        // and videos of one submission share it. mStoreDetailVos is cleared first, so a retry does
        // not send entries twice. The selections are checked in order: company, store, activity
        // type, then the code when the type needs one.
        RxUtil.clickQuick(mBtnSubmit).subscribe(mO -> {
            List<TD> data = mStorePhotoAdapter.getData();
            getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();
            mStoreDetailVos.clear();
            if (mCompanyInfo == null) {
                showToast("请选择广告公司");
            } else if (mCustomerListInfo == null) {
                showToast("请选择要安装门头的店铺");
            } else if (mActivityTypeBean == null) {
                showToast("请选择活动类型");
            } else if (mActivityTypeBean.getIsActApply() == 1 && mActCode == null) {
                showToast("请选择活动有活动编码");
            } else {
                if (data.size() != 0) {
                    for (TD td : data) {
                        LogUtil.print("update data = " + td);
                        // An entry needs at least one photo, a video and a position type, and the
                        // remark is checked next. The first incomplete entry stops the whole
                        // submit, but earlier entries may already have been queued.
                        if (td.images == null || td.images.size() == 0 || TextUtils.isEmpty(td.video) || TextUtils.isEmpty(td.type)) {
                            showToast("请完善数据");
                            return;
                        }
                        if (TextUtils.isEmpty(td.remark)) {
                            showToast("请填写广告发布地址");
                            return;
                        }
                        StoreDetailVo detailVo = new StoreDetailVo();
                        detailVo.setPlace(td.type);
                        detailVo.setRemarks(td.remark);
                        List<String> limitPhoto = td.images;
                        List<NewImageInfo> newImageInfos = Lists.newArrayList();
                        if (limitPhoto != null) {
                            // Dates are read again for each entry, in two formats: day only for
                            // pstime, and day plus time for uploadtime.
                            getImg().pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd") + "";
                            getImg().uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";
                            getImg().userId = getUser_2().getUserID();
                            getImg().state = 0;
                            // Photos and the video get different type codes, and the same code is
                            // copied into each NewImageInfo as imgType.
                            getImg().type = "105";
                            // The one object returned by getImg() is changed and queued again for
                            // each path, with a fresh millisecond id each time. Each NewImageInfo
                            // copies its fields at that moment, so later changes do not reach it.
                            for (String path : limitPhoto) {
                                getImg().id = System.currentTimeMillis();
                                getImg().path = (path);
                                NewImageInfo newImageInfo = new NewImageInfo();
                                newImageInfo.businessId = getImg().businessid;
                                newImageInfo.imgedate = getImg().pstime;
                                newImageInfo.imgPath = getImg().path;
                                newImageInfo.imgType = getImg().type;
                                newImageInfo.psTime = getImg().uploadtime;
                                newImageInfo.uaccount = getImg().userId;
                                newImageInfos.add(newImageInfo);
                                // If queueing fails, the submit is aborted, and any file queued
                                // before the failure stays queued.
                                if (!addQueue(getImg())) {
                                    showToast(R.string.add_image_error);
                                    return;
                                }
                            }
                        }
                        // After the checks above the video is never empty here, so each entry adds
                        // exactly one video record after its photos.
                        if (!TextUtils.isEmpty(td.video)) {
                            getImg().pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd") + "";
                            getImg().uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";
                            getImg().userId = getUser_2().getUserID();
                            getImg().state = 0;
                            getImg().type = "145";
                            getImg().id = System.currentTimeMillis();
                            getImg().path = (td.video);
                            NewImageInfo newImageInfo = new NewImageInfo();
                            newImageInfo.businessId = getImg().businessid;
                            newImageInfo.imgedate = getImg().pstime;
                            newImageInfo.imgPath = getImg().path;
                            newImageInfo.imgType = getImg().type;
                            newImageInfo.psTime = getImg().uploadtime;
                            newImageInfo.uaccount = getImg().userId;
                            newImageInfos.add(newImageInfo);
                            if (!addQueue(getImg())) {
                                showToast(R.string.add_image_error);
                                return;
                            }
                        }
                        detailVo.setPicVoList(newImageInfos);
                        mStoreDetailVos.add(detailVo);
                    }
                    // Sent only after every entry has passed the checks and been queued.
                    saveTsActApplyAddressSelectOutDoor();
                } else {
                    showToast("请添加");
                }
            }
        });
    }

    @Override
    public void onPhotoChange(int adapterUniqueFlag) {
        currentClickAdapter = adapterUniqueFlag;
    }

    @Override
    public void photoCompress(int flag, String photoPathSrc, String photoPath) {
        if (flag == 1) {
            String str = getSaveBitmapImageSrc(photoPath);
            File file = new File(str);
            if (!file.exists() || !file.isFile() || file.length() <= 0) {
            } else {
                File fileHis = new File(photoPath);
                if (fileHis.exists()) {
                    fileHis.delete();
                }
            }
            Log.w("photo_photoCompress", str);
            this.priceImagePath = str;
            getPhotoResult(priceNum, str);
        } else {
            showToast(R.string.error_str_photo);
        }

    }


    @Override
    public void getPhotoResult(int requestCode, String path) {
        if (currentClickAdapter > -1) {
            TD td = mStorePhotoAdapter.getData().get(currentClickAdapter);
            td.images.add(path);
            mStorePhotoAdapter.getItem(currentClickAdapter).photoView.addImageUrl(path);
            currentClickAdapter = -1;
        }
    }

    @Override
    protected void deteleBeforeImage(String photoPathSrc) {
        if (!TextUtils.isEmpty(photoPathSrc)) {
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(photoPathSrc);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                initVideoResult(data);
            }
        } else if (requestCode == SELECT_ADV_COMPANY) {
            if (resultCode == Activity.RESULT_OK) {
                mCompanyInfo = data.getParcelableExtra("data");
                if (mCompanyInfo != null) {
                    setText(mActivityViewHolder.mTvCompany, mCompanyInfo.fullName);
                }
            }
        } else if (requestCode == SELECT_TERMINAL) {
            if (resultCode == Activity.RESULT_OK) {
                mCustomerListInfo = data.getParcelableExtra("data");
                if (mCustomerListInfo != null) {
                    setText(mActivityViewHolder.mTvStore, mCustomerListInfo.getTerminalName());
                }
            }
        } else if (requestCode == SELECT_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                mActivityTypeBean = data.getParcelableExtra("data");
                if (mActivityTypeBean != null) {
                    setText(mActivityViewHolder.mTvActivityType, mActivityTypeBean.getAccountName());
                    // When the new type has no activity-code flag, the code row and any old
                    // mActCode are left as they were; submit still ignores them, because it checks
                    // the flag first.
                    if (mActivityTypeBean.getIsActApply() == 1) {
                        mActivityViewHolder.mLlActivityNum.setVisibility(View.VISIBLE);
                        // The previous type's code is dropped, so a failed lookup leaves none.
                        mActCode = null;
                        getActCode(mActivityTypeBean.getAccountCode());
                    }
                }
            }
        } else if (requestCode == CHOOSE_VIDEO_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                handlerVideoChoose2(data);
            }
        }
    }

    /**
     * Turns the picked content Uri into a file path, using the KitKat-or-later resolver when the
     * API level allows. A row must be waiting for the video, and the file must pass the size
     * check. The thumbnail is then taken and the video compressed off the main thread.
     */
    private void handlerVideoChoose2(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            String path;
            boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            if (isKitKat) {
                path = VideoUtils.getPathByUri4kitkat(getActivity(), uri);
            } else {
                path = VideoUtils.getPathByUri(getActivity(), uri);
            }
            this.videoPath = path;
            if (currentClickAdapter != -1) {
                if (!VideoUtils.checkVideoSize(getBaseContext(), path)) {
                    return;
                }
                videoScreenshot = data.getStringExtra("video_screenshot");
                videoUri = path;

                showProgressView();
                // Both the thumbnail and the compression run on a new thread, and the results are
                // delivered on the main thread. The row index is read here, on the worker thread,
                // and reset to -1 afterwards.
                RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.create((Observable.OnSubscribe<Bitmap>) mSubscriber -> {
                    Bitmap bitmap = VideoUtils.createVideoThumbnail(videoUri, 1);
                    String newPath = VideoUtils.compressVideo(videoUri);
                    TD td = mStorePhotoAdapter.getData().get(currentClickAdapter);
                    // When compression returns an empty path, the original picked file is kept as
                    // the entry's video.
                    td.video = newPath.isEmpty() ? videoPath : newPath;
                    td.videoScreenshotBitmap = bitmap;
                    mStorePhotoAdapter.getItem(currentClickAdapter).video = newPath.isEmpty() ? videoPath : newPath;
                    mStorePhotoAdapter.getItem(currentClickAdapter).videoScreenshotBitmap = bitmap;
                    currentClickAdapter = -1;
                    // An empty compressed path is reported as an error. The error handler only
                    // logs it and hides the progress view, so the list is not redrawn, even though
                    // the row already holds the original video.
                    if (TextUtils.isEmpty(newPath)) {
                        mSubscriber.onError(new RuntimeException("视频压缩失败"));
                        mSubscriber.onCompleted();
                    } else {
                        videoUri = newPath.isEmpty() ? videoPath : newPath;
                        mSubscriber.onNext(bitmap);
                        mSubscriber.onCompleted();
                    }
                })).subscribe(bitmap -> {
                    mStorePhotoAdapter.notifyDataSetChanged();
                    dissmissProgressView();
                }, throwable -> {
                    LogUtil.print("error = " + throwable.getMessage());
                    dissmissProgressView();
                }, this::dissmissProgressView);
            }
        }
    }

    /**
     * Same flow as handlerVideoChoose2, but the file path comes from the MediaStore DATA column of
     * the first cursor row. If the cursor is null or empty, the pick is ignored.
     */
    private void handleVideoChoose(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                if (currentClickAdapter != -1) {
                    if (!VideoUtils.checkVideoSize(getBaseContext(), videoPath)) {
                        cursor.close();
                        return;
                    }
                    videoScreenshot = data.getStringExtra("video_screenshot");
                    videoUri = videoPath;
                    showProgressView();
                    RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.create((Observable.OnSubscribe<Bitmap>) mSubscriber -> {
                        Bitmap bitmap = VideoUtils.createVideoThumbnail(videoUri, 1);
                        String newPath = VideoUtils.compressVideo(videoUri);
                        TD td = mStorePhotoAdapter.getData().get(currentClickAdapter);
                        td.video = newPath.isEmpty() ? videoPath : newPath;
                        td.videoScreenshotBitmap = bitmap;
                        mStorePhotoAdapter.getItem(currentClickAdapter).video = newPath.isEmpty() ? videoPath : newPath;
                        mStorePhotoAdapter.getItem(currentClickAdapter).videoScreenshotBitmap = bitmap;
                        currentClickAdapter = -1;
                        if (TextUtils.isEmpty(newPath)) {
                            mSubscriber.onError(new RuntimeException("视频压缩失败"));
                            mSubscriber.onCompleted();
                        } else {
                            videoUri = newPath.isEmpty() ? videoPath : newPath;
                            mSubscriber.onNext(bitmap);
                            mSubscriber.onCompleted();
                        }
                    })).subscribe(bitmap -> {
                        LogUtil.print("choose videoUri = " + videoUri);
                        mStorePhotoAdapter.notifyDataSetChanged();
                        dissmissProgressView();
                    }, throwable -> {
                        LogUtil.print("error = " + throwable.getMessage());
                        dissmissProgressView();
                    }, this::dissmissProgressView);
                }
            }
        }
    }

    /**
     * Draws one TD per row. convert rebuilds the row's PhotoView on every bind, so the TD's images
     * list is what keeps the photos between binds.
     */
    class StorePhotoAdapter extends BaseQuickAdapter<TD, StorePhotoViewHolder> {

        public StorePhotoAdapter() {
            super(R.layout.item_store_select_address_layout);
        }

        @Override
        protected void convert(StorePhotoViewHolder helper, TD item) {
            // The photos are copied out of the row's previous PhotoView before it is replaced;
            // this keeps additions and deletions made in that view. They are loaded into the new
            // view further down.
            item.images.clear();
            if (item.photoView != null) {
                item.images.addAll(item.photoView.getData());
            }
            // The row's current position is passed as the view's flag, and onPhotoChange hands it
            // back when a photo slot is tapped.
            PhotoView mPhotoView = new PhotoView(SelectAddressApplyForStoreActivity.this, 3, 3, helper.getLayoutPosition());
            mPhotoView.getImageAdapter().setOnPhotoChangeListener(SelectAddressApplyForStoreActivity.this);
            item.photoView = mPhotoView;
            helper.mPhotoLayout.removeAllViews();
            helper.mPhotoLayout.addView(mPhotoView);

            helper.mText.setText("照片");
            helper.mText1.setText("(远景+近景+其他)");
            helper.mText3.setText("对着门头360°转一圈(3-10秒)");

            // setText runs before this bind's watcher is attached. Every watcher writes the
            // trimmed text to the item at the holder's current position, so a rebound row updates
            // the right entry.
            helper.mTvRemark.clearFocus();
            helper.mTvRemark.setText(getItem(helper.getLayoutPosition()).remark);
            helper.mTvRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    getItem(helper.getLayoutPosition()).remark = s.toString().trim();
                }
            });
            LogUtil.print(" now data = " + getItem(helper.getLayoutPosition()).toString());


            // Marks the row as waiting for a result. With no video yet, a dialog offers recording
            // (0) or choosing from storage (1); otherwise the existing video is played.
            RxUtil.clickQuick(helper.mIvVideo).subscribe(mO -> {
                currentClickAdapter = helper.getLayoutPosition();
                if (TextUtils.isEmpty(getItem(helper.getLayoutPosition()).video)) {
                    DialogUtil.showPhotoTakeDialog(SelectAddressApplyForStoreActivity.this, integer -> {
                        if (integer == 0) {
                            SelectAddressApplyForStoreActivity.this.go(helper.mIvVideo);
                        }
                        if (1 == integer) {
                            SelectAddressApplyForStoreActivity.this.choose(helper.mIvVideo);
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("path", getItem(helper.getLayoutPosition()).video);
                    startActivity(VideoPlayerActivity.class, bundle);
                }
            });

            // The video tile is square. For example, if the screen is 1080 wide and
            // Utils.dip2px(20) returns 60, each side is 1080 / 3 - 60 = 300.
            ViewGroup.LayoutParams layoutParams3 = helper.mRlVideo.getLayoutParams();
            layoutParams3.width = App.getScreenWidth() / 3 - Utils.dip2px(20);
            layoutParams3.height = App.getScreenWidth() / 3 - Utils.dip2px(20);


            mPhotoView.addAllImageUrl(item.images);
            // A thumbnail file path, set by the recorder result, takes priority over the in-memory
            // bitmap set by picked videos. Deleting clears the video, so submit rejects the entry
            // until a new video is added.
            if (!TextUtils.isEmpty(getItem(helper.getLayoutPosition()).videoScreenshot)) {
                Bitmap bitmap = BitmapFactory.decodeFile(getItem(helper.getLayoutPosition()).videoScreenshot);
                if (bitmap != null) {
                    helper.mIvVideo.setImageBitmap(bitmap);
                    helper.mImgDelete.setVisibility(View.VISIBLE);
                    helper.mImgDelete.setOnClickListener(mView -> {
                        helper.mIvVideo.setImageBitmap(null);
                        helper.mImgDelete.setVisibility(View.GONE);
                        getItem(helper.getLayoutPosition()).video = "";
                        getItem(helper.getLayoutPosition()).videoScreenshot = "";
                        videoUri = "";
                    });
                }
            } else if (getItem(helper.getLayoutPosition()).videoScreenshotBitmap != null) {
                helper.mIvVideo.setImageBitmap(getItem(helper.getLayoutPosition()).videoScreenshotBitmap);
                helper.mImgDelete.setVisibility(View.VISIBLE);
                helper.mImgDelete.setOnClickListener(mView -> {
                    helper.mIvVideo.setImageBitmap(null);
                    helper.mImgDelete.setVisibility(View.GONE);
                    getItem(helper.getLayoutPosition()).video = "";
                    getItem(helper.getLayoutPosition()).videoScreenshot = "";
                    getItem(helper.getLayoutPosition()).videoScreenshotBitmap = null;
                    videoUri = "";
                });
            } else {
                helper.mIvVideo.setImageBitmap(null);
                helper.mImgDelete.setVisibility(View.GONE);
            }


            // The stored type string is shown as-is and is sent to the server as the entry's
            // place.
            setText(helper.mTvType, getItem(helper.getLayoutPosition()).type);
            // Offers six fixed position labels; the one chosen replaces the entry's type, and the
            // list is redrawn to show it.
            RxUtil.clickQuick(helper.mTvType).subscribe(mO -> {
                List<String> strings = Lists.newArrayList();
                strings.add("门头————门店正上方");
                strings.add("其他————门店内部");
                strings.add("其他————门店门口");
                strings.add("其他————门店周边");
                strings.add("车贴————车身");
                strings.add("其他————备注注明");
                TimeDialogUtil.showStringDialog(SelectAddressApplyForStoreActivity.this.getActivity(), "选择位置", strings, (m, selected) -> {
                    getItem(helper.getLayoutPosition()).type = m;
                    notifyDataSetChanged();
                });
            });
        }

    }

    /**
     * State of one entry. images holds the photo paths, video holds the file path to upload, and
     * videoScreenshot (a file path) or videoScreenshotBitmap is used for the preview. photoView
     * points to the view currently drawn for this row.
     */
    class TD {
        private PhotoView photoView;
        private List<String> images = Lists.newArrayList();
        private String video;
        private String videoScreenshot;
        private String remark;
        private String type;
        private Bitmap videoScreenshotBitmap;

        @Override
        public String toString() {
            return "TD{" +
                    "photoView=" + photoView +
                    ", images=" + images +
                    ", video='" + video + '\'' +
                    ", videoScreenshot='" + videoScreenshot + '\'' +
                    ", remark='" + remark + '\'' +
                    ", type='" + type + '\'' +
                    ", videoScreenshotBitmap=" + videoScreenshotBitmap +
                    '}';
        }
    }

    /**
     * The code for picking a video from storage; its result is handled by handlerVideoChoose2.
     */
    private static final int CHOOSE_VIDEO_RESULT = 1000;

    /**
     * Opens a content picker limited to video types; the chosen Uri comes back through
     * onActivityResult.
     */
    public void choose(View v) {
        Intent it = new Intent(Intent.ACTION_GET_CONTENT,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        it.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        startActivityForResult(it, CHOOSE_VIDEO_RESULT);
    }

    /**
     * Built by submit, one item per entry, and sent as detailVos.
     */
    List<StoreDetailVo> mStoreDetailVos = Lists.newArrayList();

    /**
     * The fields are filled by the generated ViewInjector when the constructor calls
     * ButterKnife.inject.
     */
    static class StorePhotoViewHolder extends BaseViewHolder {
        @InjectView(R.id.text)
        TextView mText;
        @InjectView(R.id.text1)
        TextView mText1;
        @InjectView(R.id.text2)
        TextView mText2;
        @InjectView(R.id.text3)
        TextView mText3;
        @InjectView(R.id.photoLayout)
        LinearLayout mPhotoLayout;
        @InjectView(R.id.iv_video)
        ImageView mIvVideo;
        @InjectView(R.id.img_delete)
        ImageView mImgDelete;
        @InjectView(R.id.rl_video)
        RelativeLayout mRlVideo;
        @InjectView(R.id.tv_remark)
        EditText mTvRemark;
        @InjectView(R.id.tv_type)
        TextView mTvType;

        StorePhotoViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Fetches the activity code for the chosen type. The server message is always shown. A null
     * code on an effective response hides the code row, and mActCode becomes null. The progress
     * view is hidden on error and on completion.
     */
    private void getActCode(String actType) {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<ActCode>>builder().method("apiTtDealerActApplyController:getActCodeByCustomerInfo")
                .addBody("actType", actType)
                .actionType(ActionType.Default)
                .toJsonType(new TypeToken<GsonResponseBean<ActCode>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    showToast(b.getMsg());
                    if (b.isEffective()) {
                        mActCode = b.businessObject;
                        if (b.businessObject == null) {
                            mActivityViewHolder.mLlActivityNum.setVisibility(View.GONE);
                        } else {
                            mActivityViewHolder.mTvActivityNum.setText(b.businessObject.getActCode());
                            mActivityViewHolder.mLlActivityNum.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }


    /**
     * Handles the 999 result: the video_uri and video_screenshot extras are stored on the waiting
     * row, which then shows the screenshot file as its preview. Nothing is stored if the Uri is
     * missing or no row is waiting.
     */
    private void initVideoResult(Intent intent) {
        videoUri = intent.getStringExtra("video_uri");
        videoScreenshot = intent.getStringExtra("video_screenshot");
        LogUtil.print("video size: " + FileUtils.getFileSize(videoUri));
        if (videoUri != null && currentClickAdapter > -1) {
            TD td = mStorePhotoAdapter.getData().get(currentClickAdapter);
            td.video = (videoUri);
            td.videoScreenshot = videoScreenshot;
            mStorePhotoAdapter.getItem(currentClickAdapter).video = (videoUri);
            mStorePhotoAdapter.getItem(currentClickAdapter).videoScreenshot = videoScreenshot;
            mStorePhotoAdapter.notifyDataSetChanged();
            currentClickAdapter = -1;
        }
    }

    @Override
    public void photo() {
        DialogUtil.showPhotoTakeDialog(this, integer -> {
            if (integer == 0) {
                super.photo();
            }
            if (integer == 1) {
                selectPhoto();
            }
        });
    }

    /**
     * attendance is fetched again so the hidden location fields match the moment of submitting.
     * When it is null, those fields and the province, city and area are sent as empty strings. The
     * hidden address and coordinates are sent under two key spellings. On an effective response,
     * SelectAddressEvent is posted for other listeners and the screen closes.
     */
    private void saveTsActApplyAddressSelectOutDoor() {
        attendance = getAttendance();
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsActAddressAndExecuteController:saveTsActApplyAddressSelectOutDoor")
                .actionType(ActionType.Default)
                .addBody("businessId", getImg().businessid)
                .addBody("actType", "2")
                .addBody("advName", mCompanyInfo.fullName)
                .addBody("accountCode", mActivityTypeBean.getAccountCode())
                .addBody("realActCode", mActivityTypeBean.getIsActApply() == 1 && mActCode != null ? mActCode.getActCode() : "")
                .addBody("advCode", mCompanyInfo.userName)
                .addBody("terminalName", mCustomerListInfo.getTerminalName())
                .addBody("terminalCode", mCustomerListInfo.getTerminalCode())
                .addBody("province", attendance != null ? attendance.getProvince() : "")
                .addBody("gpsAddress", getText(mLocationViewHolder.mTextAddress))
                .addBody("longitude", longitude)
                .addBody("latitude", latitude)
                .addBody("hidden_address", attendance != null ? attendance.addressDetail : "")
                .addBody("hidden_longtude", attendance != null ? Double.valueOf(attendance.getLongitude()) : "")
                .addBody("hidden_latitude", attendance != null ? Double.valueOf(attendance.getLatitude()) : "")
                .addBody("hiddenAddress", attendance != null ? attendance.addressDetail : "")
                .addBody("hiddenLongitude", attendance != null ? Double.valueOf(attendance.getLongitude()) : "")
                .addBody("hiddenLatitude", attendance != null ? Double.valueOf(attendance.getLatitude()) : "")
                .addBody("theOlnyCodeForOne", theOnlyCode)
                .addBody("city", attendance != null ? attendance.getCity() : "")
                .addBody("area", attendance != null ? attendance.getDistract() : "")
                .addBody("detailVos", mStoreDetailVos)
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
                }, () -> dissmissProgressView());
    }

    /**
     * Records 3 to 10 seconds at 20 frames per second and 580,000 bits per second, in full screen
     * at a width of 480, which matches the 3 to 10 second hint shown on each row.
     */
    public void go(View view) {
        int bitrate = 580 * 1000;
        int frameRate = 20;
        int minDuration = 1000 * 3;
        int maxDuration = 1000 * 10;
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .fullScreen(true)
                .smallVideoWidth(480)
                .smallVideoHeight(0)
                .recordTimeMax(maxDuration)
                .recordTimeMin(minDuration)
                .maxFrameRate(frameRate)
                .videoBitrate(bitrate)
                .captureThumbnailsTime(1)
                .build();
        MediaRecorderActivity.goSmallVideoRecorder(this, null, config);
    }
}
