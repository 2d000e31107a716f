/*
 * Shows a storefront's construction records taken from the SelectAddressInfo in the intent, one
 * list row per detail record. When the record is editable, it lets the user add after-work photos
 * and one short video per row, then submits them. addChildView reads the intent, decides read-only
 * mode and sets up the list; initView fills StorePhotoAdapter with one TD per record and wires the
 * submit button. Each row's PhotoView reports its flag through onPhotoChange, so the next photo
 * result lands in that row. Video recording returns through onActivityResult, which uses
 * currentClick to find the row. Submit checks every row, queues the files with addQueue, then
 * posts the list via saveExecuteBpm.
 */
package com.biz.crm.ui.store.showaddress;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.biz.core.bean.ImagesEntity;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.photo.OnPhotoChangeListener;
import com.biz.core.photo.PhotoView;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.R;
import com.biz.crm.bean.SelectAddressInfo;
import com.biz.crm.bean.StoreDetailVo;
import com.biz.crm.ui.store.viewholder.ActivityViewHolder;
import com.biz.crm.ui.store.viewholder.RecyclerHolder;
import com.biz.crm.ui.video.VideoPlayerActivity;
import com.biz.crm.utils.VideoUtils;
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

/**
 * 门头施工后效果上传
 */
public class ShowAddressForStoreActivity extends BaseShowAddressForStoreActivity implements OnPhotoChangeListener {

    /**
     * Flag of the PhotoView that last asked for a photo, set by onPhotoChange. Values of 100 and
     * above mean row index plus 100; -1 means no row is waiting.
     */
    private int adapterUniqueFlag = -1;
    SelectAddressInfo mSelectAddressInfo;
    ActivityViewHolder activityViewHolder ;
    RecyclerHolder recyclerHolder;
    private RecyclerView recyclerView;
    StorePhotoAdapter mStorePhotoAdapter;
    /**
     * Filled on each submit and sent as picVoList. It is cleared at the start of every submit, so
     * a second tap does not send entries twice.
     */
    List<NewImageInfo> newImageInfos=new ArrayList<>();
    private String isShow;
    /**
     * True when the screen is read-only; location refreshes then stop overwriting the construction
     * address shown from the record.
     */
    private boolean isJustShow=false;
    /**
     * Adapter position of the row whose video button started recording, read and reset to -1 in
     * onActivityResult.
     */
    private int currentClick = -1;
    @Override
    protected void onLocationRefresh() {
        // In read-only mode, tvMyLocation keeps the stored constructionAddress that initView
        // shows. Otherwise, each location update replaces it with the address detail, with the
        // plain address passed to Utils.replaceNull as the alternative.
        if (!isJustShow){
            attendance=getAttendance();
            if (activityViewHolder!=null){
                activityViewHolder.tvMyLocation.setText(Utils.replaceNull(attendance.addressDetail,
                        attendance.getAddress()));
            }
        }
    }

    /**
     * Reads the activity_key extra, which must be present because its bpmStatus is read right
     * away. It also builds the view holders and the list before initView fills them.
     */
    @Override
    protected void addChildView() {
        activityViewHolder = addActivityViewHolder();
        recyclerHolder = addRecyclerHolder();
        mSelectAddressInfo = getIntent().getParcelableExtra("activity_key");
        isShow = getIntent().getStringExtra("IS_SHOW");
        // The screen is read-only when bpmStatus is anything but 11 or the IS_SHOW extra is
        // non-empty. In that case the submit button is hidden and a remark field is added.
        if (mSelectAddressInfo.bpmStatus!=11||!TextUtils.isEmpty(isShow)){
            mBtnSubmit.setVisibility(View.GONE);
            isJustShow=true;
            addNewRemarkEditText();
        }
        activityViewHolder.llMyLocation.setVisibility(View.VISIBLE);
        activityViewHolder.mLlLocaltion.setVisibility(View.VISIBLE);
        activityViewHolder.mLlActivityNum.setVisibility(View.VISIBLE);
        activityViewHolder.mIvAd1.setVisibility(View.GONE);
        activityViewHolder.mIvAd.setVisibility(View.GONE);
        activityViewHolder.mLlDoorMessage.setVisibility(View.GONE);
        activityViewHolder.mIvMinus.setVisibility(View.GONE);
        activityViewHolder.mIvAdd.setVisibility(View.GONE);
        activityViewHolder.mTvNum.setVisibility(View.GONE);
        activityViewHolder.mLlActivityType.setVisibility(View.GONE);

        recyclerView=recyclerHolder.mRecyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);//滑动流畅

        // Draws a divider between rows; the arguments are handed unchanged to
        // HorizontalDividerItemDecoration.getDefaultDecoration.
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration
                .getDefaultDecoration(getActivity(), 0, 20, R.color.color_efefef, true));
        mStorePhotoAdapter=new StorePhotoAdapter();
        recyclerView.setAdapter(mStorePhotoAdapter);

        initSmallVideo();
    }

    /**
     * Points the video recorder's cache at a tncrm folder under the public DCIM directory, then
     * initializes the recorder, before any row can start recording.
     */
    public void initSmallVideo() {
        File fileSD = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (DeviceUtils.isZte()) {//中兴的手机上，大部分都是sd-ext代表外置的意思。不是内置而是外置SD
            if (fileSD.exists()) {
                JianXiCamera.setVideoCachePath(fileSD + "/tncrm/");
            } else {
                // For example, a DCIM path under /sdcard/ is rewritten to the same path under
                // /sdcard-ext/, then /tncrm/ is appended.
                JianXiCamera.setVideoCachePath(fileSD.getPath().replace("/sdcard/", "/sdcard-ext/") + "/tncrm/");
            }
        } else {
            JianXiCamera.setVideoCachePath(fileSD + "/tncrm/");
        }
        JianXiCamera.initialize(false, null);
    }
    /** 保存到服务器 */
    private void saveExecuteBpm(String id,String taskId,String processInstanceId) {
        // Uses the detailed address when it is non-empty, else the plain address, and stays empty
        // when no location is known.
        String constructionAddress = "";
        if (attendance!=null) {
            if (!TextUtils.isEmpty(attendance.addressDetail)) {
                constructionAddress = attendance.addressDetail;
            } else {
                constructionAddress = attendance.getAddress();
            }
        }
        showProgressView(getString(R.string.loading_data));
        // businessId is read from getImg(), which the submit loop last set to the final row's id.
        // The coordinates and hiddenAddress are empty strings when there is no location.
        Request.<GsonResponseBean<List<WorkCustomerListInfo>>>builder()
                .method("tsActAddressAndExecuteController:saveExecuteBpm")
                .actionType(ActionType.myCustomers)
                .addBody("businessId", getImg().businessid)
                .addBody("picVoList", newImageInfos)
                .addBody("latitudeSg", attendance!=null ? attendance.getLatitude():"")
                .addBody("longitudeSg", attendance!=null ?  attendance.getLongitude():"")
                .addBody("processInstanceId", processInstanceId)//流程实例ID
                .addBody("hiddenLatitude", attendance!=null ?  attendance.getLatitude():"")
                .addBody("hiddenLongitude", attendance!=null ?  attendance.getLongitude():"")
                .addBody("hiddenAddress", attendance!=null ?  attendance.getAddress():"")
                .addBody("taskId", taskId)//任务ID
                .addBody("actType", 2)
                .addBody("id", id)
                .addBody("constructionAddress", constructionAddress)
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    showToast(b.getMsg());
                    // A valid response posts SelectAddressEvent before closing, so listeners can
                    // reload. The progress view is dismissed in the error branch or on completion.
                    if (b.isEffective()) {
                        EventBus.getDefault().post(new SelectAddressEvent());
                        finish();
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }
    /**拍照压缩回调*/
    @Override
    public void photoCompress(int resultCode,String originalImagePath,String compressImagePath) {
        // A resultCode of 1 is the only success case; any other code just shows the photo error
        // toast.
        if (resultCode == 1) {
            String newSrc=getSaveBitmapImageSrc(compressImagePath);
            File file = new File(newSrc);
            // The compressed file is deleted only when the saved copy exists and is non-empty;
            // otherwise both files stay. newSrc is used either way.
            if (file.exists() && file.isFile() && file.length()>0) {
                File file2 = new File(compressImagePath);
                if (file2.exists()){
                    file2.delete();
                }
            }
            Log.w("photo_photoCompress",newSrc);
            priceImagePath = newSrc;
            // Hands the path on through getPhotoResult, which places it by adapterUniqueFlag
            // rather than by priceNum.
            getPhotoResult(priceNum, newSrc);
        } else {
            showToast(R.string.error_str_photo);
        }
    }
    /**拍照成功回调 结果*/
    @Override
    public void getPhotoResult(int photoNum,String imageSrc) {
        // Only flags of 100 or more belong to a row's after-work PhotoView. For example, a flag of
        // 102 adds the path to row 2's images2 and PhotoView, then the flag is reset so a later
        // result is not misplaced.
        if (adapterUniqueFlag >= 100) {
            TD td = mStorePhotoAdapter.getData().get(adapterUniqueFlag - 100);
            td.images2.add(imageSrc);
            mStorePhotoAdapter.getItem(adapterUniqueFlag - 100).photoView2.addImageUrl(imageSrc);
            adapterUniqueFlag = -1;
        }
    }

    @Override
    protected int getPhotoCount() {
        // Upper limit of photos for each row's after-work PhotoView.
        return 6;
    }

    @Override
    protected void initView() {
        // Uses mStorePhotoAdapter and activityViewHolder, which addChildView has to have created
        // before this runs.
        super.initView();
        setToolbarTitle("门头施工后效果上传");


        if (mSelectAddressInfo!=null&& mSelectAddressInfo.detailVos!=null){
            // Builds one TD per detail record; records with no picture list still get a row, just
            // with empty media.
            for (StoreDetailVo storeDetailVo : mSelectAddressInfo.detailVos) {
                TD td=new TD();
                if (storeDetailVo.getPicVoList()!=null){
                    for (NewImageInfo newImageInfo : storeDetailVo.getPicVoList()) {
                        // Sorts stored media by imgType: 105 goes to images, 145 to video, 155 to
                        // httpImages2 and 161 to constructionVideo. Any other type is dropped, and
                        // a later 145 or 161 entry replaces an earlier one.
                        if (TextUtils.equals(newImageInfo.imgType,"105")){
                            td.images.add(newImageInfo.imgPath);
                        } else if (TextUtils.equals(newImageInfo.imgType,"145")){
                            td.video= newImageInfo.imgPath;
                        } else if (TextUtils.equals(newImageInfo.imgType,"155")){
                            td.httpImages2.add(newImageInfo.imgPath);
                        } else if (TextUtils.equals(newImageInfo.imgType,"161")) {
                            td.constructionVideo = newImageInfo.imgPath;
                        }
                    }
                }

                td.id= storeDetailVo.getId();
                td.remark= storeDetailVo.getRemarks();
                td.type= storeDetailVo.getPlace();
                mStorePhotoAdapter.addData(td);
            }
        }
        if (mSelectAddressInfo!=null){
            setText(activityViewHolder.mTvLocaltion,mSelectAddressInfo.gpsAddress);
            setText(activityViewHolder.mTvActivityNum,mSelectAddressInfo.actCode);
            setText(activityViewHolder.mTvCompany,mSelectAddressInfo.advName);
            setText(activityViewHolder.mTvStore,mSelectAddressInfo.terminalName);
            setText(activityViewHolder.mTvLocaltion,mSelectAddressInfo.gpsAddress);
            setText(activityViewHolder.tvMyLocation,mSelectAddressInfo.constructionAddress);

                // With no reject reason, both the reject field and its label are hidden; otherwise
                // the reason is shown.
                if (rejectEdit!=null){
                    if (TextUtils.isEmpty(mSelectAddressInfo.rejectReason)){
                        rejectEdit.setVisibility(View.GONE);
                        rejectText.setVisibility(View.GONE);
                    } else {
                        rejectEdit.setText(mSelectAddressInfo.rejectReason);
                    }
                }
        }

        // clickQuick limits rapid repeat taps. The whole submit runs only when the intent record
        // is present.
        RxUtil.clickQuick(mBtnSubmit).subscribe(mO -> {
            if (mSelectAddressInfo!=null){
                newImageInfos.clear();
                /**上传*/
                List<ImagesEntity> images=Lists.newArrayList();

                // getImg() works as a shared template: these values are copied into every photo
                // entry below, so they are set before the loop.
                getImg().type = "155";
                getImg().pstime = ""+ TimeUtil.format(SysTimeUtil.getSysTime(getActivity()),"yyyy-MM-dd");
                getImg().uploadtime = ""+ TimeUtil.format(SysTimeUtil.getSysTime(getActivity()),"yyyy-MM-dd HH:mm:ss");
                getImg().userId = getUser_2().getUserID();
                getImg().state = 0;
                for (TD image : mStorePhotoAdapter.getData()) {
                    // Every row needs at least one after-work photo and a video. The first row
                    // that lacks one stops the submit before anything is queued.
                    if (image.images2.size()==0){
                        showToast("请完成所有施工照拍摄");
                        return;
                    }

                    //施工效果小视频
                    if (TextUtils.isEmpty(image.constructionVideo)) {
                        showToast("请完成施工效果小视频拍摄");
                        return;
                    }
                    // Each row adds its video first, with type 161 and the row id as businessid,
                    // then its photos with type 155.
                    ImagesEntity video = getDefaultImages();
                    video.businessid = image.id;
                    video.pstime = ""+ TimeUtil.format(SysTimeUtil.getSysTime(getActivity()),"yyyy-MM-dd");
                    video.uploadtime = ""+ TimeUtil.format(SysTimeUtil.getSysTime(getActivity()),"yyyy-MM-dd HH:mm:ss");
                    video.userId = getUser_2().getUserID();
                    video.state = 0;
                    video.type = "161";
                    video.id = System.currentTimeMillis();
                    video.path = image.constructionVideo;


                    // Each queued ImagesEntity is mirrored by a NewImageInfo that carries the same
                    // path, type and times for the server request.
                    NewImageInfo imageInfo = new NewImageInfo();
                    imageInfo.businessId = video.businessid;
                    imageInfo.imgedate = video.pstime;
                    imageInfo.imgPath =video.path;
                    imageInfo.imgType =video.type;
                    imageInfo.psTime =video.uploadtime;
                    imageInfo.uaccount = video.userId;
                    newImageInfos.add(imageInfo);
                    images.add(video);


                    // Updated per row, so after the loop getImg().businessid holds the last row's
                    // id.
                    getImg().businessid = image.id;
                    for (String image2 : image.images2) {
                        ImagesEntity photo = getDefaultImages();
                        photo.businessid = getImg().businessid;
                        photo.pstime = getImg().pstime;
                        photo.uploadtime = getImg().uploadtime;
                        photo.userId = getImg().userId;
                        photo.state = getImg().state;
                        photo.type = getImg().type;
                        photo.id = System.currentTimeMillis();
                        photo.path = image2;
                        NewImageInfo imageInfo2 = new NewImageInfo();
                        imageInfo2.businessId = photo.businessid;
                        imageInfo2.imgedate = photo.pstime;
                        imageInfo2.imgPath =photo.path;
                        imageInfo2.imgType =photo.type;
                        imageInfo2.psTime =photo.uploadtime;
                        imageInfo2.uaccount = photo.userId;
                        newImageInfos.add(imageInfo2);
                        images.add(photo);
                    }
                }

                if (images.size()>0){
                    for (ImagesEntity image : images) {
                        // If any file fails to enter the upload queue, the submit stops and
                        // saveExecuteBpm is not called. Files queued before that point stay
                        // queued.
                        if (!addQueue(image)){
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                    saveExecuteBpm(mSelectAddressInfo.id,mSelectAddressInfo. taskId,mSelectAddressInfo.processInstanceId);
                } else {
                    saveExecuteBpm(mSelectAddressInfo.id,mSelectAddressInfo. taskId,mSelectAddressInfo.processInstanceId);
                }
            } else {
                showToast("数据异常");
            }
        });
    }

    @Override
    public void onPhotoChange(int adapterUniqueFlag) {
        // Called by a row's PhotoView before it takes a photo, so the next getPhotoResult knows
        // the row.
        this.adapterUniqueFlag = adapterUniqueFlag;
    }


    /**
     * Rebuilds both PhotoViews on each bind and keeps per-row state in TD, so photos survive
     * rebinding.
     */
    class StorePhotoAdapter extends BaseQuickAdapter<TD, StoreViewHolder> {

        StorePhotoAdapter(){
            super(R.layout.item_store_show_address_layout);
        }

        @Override
        protected void convert(StoreViewHolder helper, TD item) {
            // Before the old PhotoView is replaced, its current images are copied back into
            // images2, so photos added since the last bind are not lost.
            item.images2.clear();
            if (item.photoView2!=null){

                item.images2.addAll(item.photoView2.getData());
            }

            // Keeps this row's video views in TD so onActivityResult can update them without a
            // holder.
            item.constructionVideoIV = helper.mIvVideoUpload;
            item.mIvVideoDelete = helper.mIvVideoDelete;


            // Flag is layout position plus 100; for example, the row at position 3 gets 103, which
            // getPhotoResult maps back to index 3.
            final PhotoView mPhotoView2 = new PhotoView(getActivity(), getPhotoCount(),3, helper.getLayoutPosition()+100);
            mPhotoView2.getImageAdapter().setOnPhotoChangeListener(ShowAddressForStoreActivity.this);

            //施工效果小视频
            RxUtil.clickQuick(helper.mIvVideoUpload).subscribe(o -> {
                // With no video yet, a tap records one under request code 999 and remembers the
                // row; otherwise it plays the existing video.
                if (TextUtils.isEmpty(item.constructionVideo)){
                    currentClick = helper.getAdapterPosition();
                    VideoUtils.goVideoRecord(getActivity(),999);

                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("path",item.constructionVideo);
                    startActivity(VideoPlayerActivity.class,bundle);
                }
            });

            // The thumbnail is made on a new thread and set on the main thread; failures leave the
            // image as it was.
            if (!TextUtils.isEmpty(item.constructionVideo)) {
                RxUtil.bindNewThreadSendMainThread(getActivity(), rx.Observable.<Bitmap>create(mSubscriber -> {
                            Bitmap frameAtTime = VideoUtils.createVideoThumbnail(item.constructionVideo, MediaStore.Images.Thumbnails.MINI_KIND);
                            mSubscriber.onNext(frameAtTime);
                            mSubscriber.onCompleted();
                        })).subscribe(mBitmap -> {
                            helper.mIvVideoUpload.setImageBitmap(mBitmap);
                        }, mThrowable -> {
                        });

                //可编辑时才显示删除按钮
                if (mSelectAddressInfo.bpmStatus==11&&TextUtils.isEmpty(isShow)){
                    // The delete button shows only on an editable screen.
                    helper.mIvVideoDelete.setVisibility(View.VISIBLE);
                } else {
                    helper.mIvVideoDelete.setVisibility(View.GONE);
                }
            } else {
                helper.mIvVideoUpload.setImageBitmap(null);
                helper.mIvVideoDelete.setVisibility(View.GONE);
            }

            // Deleting clears only the path in TD, so submit will ask for a new video again.
            RxUtil.clickQuick(helper.mIvVideoDelete).subscribe(o -> {
                item.constructionVideo = null;
                helper.mIvVideoUpload.setImageBitmap(null);
                helper.mIvVideoDelete.setVisibility(View.GONE);
            });


            // The add-photo tile appears only on an editable screen, matching the submit button's
            // rule.
            if (mSelectAddressInfo.bpmStatus==11&&TextUtils.isEmpty(isShow)){
                mPhotoView2.setIsShowAddImage(true);
            } else {
                mPhotoView2.setIsShowAddImage(false);
            }
            
            // Shows the after-work section when the screen is editable or photos already exist on
            // the server.
            if ((mSelectAddressInfo.bpmStatus==11&&TextUtils.isEmpty(isShow))||item.httpImages2.size()>0){
                //如果是提交 则显示
                if (mBtnSubmit.getVisibility() == View.GONE && TextUtils.isEmpty(item.constructionVideo)) {
                    // With the submit button hidden and no video, there is nothing to show or
                    // play, so the video area is hidden.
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
            // Rows are recycled, so the old PhotoView is removed before the new one is added.
            helper.mPhotoLayout2.removeAllViews();
            helper.mPhotoLayout2.addView(mPhotoView2);
            item.photoView2=mPhotoView2;
            // Server photos take priority; local images2 are shown only when the row has none from
            // the server.
            if (item.httpImages2.size()>0){
                mPhotoView2.addAllImageUrl(item.httpImages2);
            } else {
                mPhotoView2.addAllImageUrl(item.images2);
            }


            // Read-only view of the stored images. Its flag equals the position, below 100, so
            // getPhotoResult ignores it.
            PhotoView mPhotoView = new PhotoView(getActivity(), 3,3, helper.getLayoutPosition());
            mPhotoView.setIsShowAddImage(false);
            helper.mPhotoLayout.removeAllViews();
            helper.mPhotoLayout.addView(mPhotoView);


            helper.mText.setText("照片");
            helper.mText1.setText("");
            RxUtil.clickQuick(helper.mIvVideo).subscribe(mO -> {
                Bundle bundle = new Bundle();
                bundle.putString("path",item.video);
                startActivity(VideoPlayerActivity.class,bundle);
            });

            ViewGroup.LayoutParams layoutParams = helper.mRlVideo.getLayoutParams();
            // Makes the video cell a square a third of the screen wide, less a margin. For
            // example, with a 1080-pixel screen and dip2px(20) of 60, each side is 360 - 60 = 300.
            layoutParams.width= App.getScreenWidth()/3-Utils.dip2px(20);
            layoutParams.height= App.getScreenWidth()/3-Utils.dip2px(20);

            mPhotoView.addAllImageUrl(item.images);

            // Thumbnail of the stored video, loaded the same way as the after-work one; the tap
            // handler above plays item.video.
            if (!TextUtils.isEmpty(item.video)){
                RxUtil.bindNewThreadSendMainThread(getActivity(), rx.Observable.<Bitmap>create(mSubscriber -> {
                            Bitmap frameAtTime = VideoUtils.createVideoThumbnail(item.video, MediaStore.Images.Thumbnails.MINI_KIND);
                            mSubscriber.onNext(frameAtTime);
                            mSubscriber.onCompleted();
                        })).subscribe(mBitmap -> {
                            helper.mIvVideo.setImageBitmap(mBitmap);
                        }, mThrowable -> {
                        });
            }

            setText(helper.mTvType,item.type);
            setText(helper.mTvRemark,item.remark);
        }
    }


    /**
     * Views of one row; the constructor binds them through the generated injector.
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
        //施工后的视频
        @InjectView(R.id.iv_video_upload)
        ImageView mIvVideoUpload;
        @InjectView(R.id.video_delete)
        ImageView mIvVideoDelete;

        StoreViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only the recording started with code 999. The video path and screenshot come
        // back as video_uri and video_screenshot extras.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            String videoUri = intent.getStringExtra("video_uri");
            String videoScreenshot = intent.getStringExtra("video_screenshot");
            final Bitmap bitmap = BitmapFactory.decodeFile(videoScreenshot);
            // Needs both a returned path and a row remembered by the click. Rows whose views
            // convert has already stored are updated here in place.
            if (videoUri != null && currentClick > -1) {
                TD td = mStorePhotoAdapter.getData().get(currentClick);
                td.constructionVideo = videoUri;
                currentClick = -1;

                td.mIvVideoDelete.setVisibility(View.VISIBLE);
                td.constructionVideoIV.setImageBitmap(bitmap);

            }
        }
    }

    /**
     * State of one list row, kept across rebinding. It holds the server media sorted by imgType,
     * local after-work photos, the recorded video, and the views convert attached for later
     * updates.
     */
    class TD{
        /**
         * Stored photos of type 105, shown read-only.
         */
        private List<String> images =new ArrayList<>();
        private String video;
        private String id;
        private String type;
        private String remark;
        /**
         * PhotoView from the last bind, read back into images2 on the next bind.
         */
        private PhotoView photoView2;
        /**
         * Local after-work photos; these are the paths that submit uploads as type 155.
         */
        private List<String> images2 =new ArrayList<>();
        /**
         * After-work photos already on the server (type 155); when present they are shown instead
         * of images2.
         */
        private List<String> httpImages2 =new ArrayList<>();

        /**
         * Path of the after-work video, uploaded as type 161. It is null or empty until recorded,
         * and cleared by the delete button.
         */
        private String constructionVideo;
        private ImageView constructionVideoIV;
        private ImageView mIvVideoDelete;
    }
}
