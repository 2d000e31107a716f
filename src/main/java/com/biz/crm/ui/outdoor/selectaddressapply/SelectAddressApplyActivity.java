/*
 * Drives an outdoor advertising site screen in two modes, chosen by the FLAG intent extra. With no
 * flag, the user fills in a new site-selection application. With a flag, an existing
 * SelectAddressInfo from the "activity_key" extra is shown and, when its bpmStatus is 11,
 * completed with construction photos and a construction video. addChildView builds the view
 * holders for the chosen mode and wires the submit button; picker and recorder results return
 * through onActivityResult, and compressed photos through photoCompress and getPhotoResult. On
 * submit each picked photo and recorded video is queued with addQueue under one shared businessid
 * and mirrored into newImageInfos, which is then sent as picVoList by
 * saveTsActApplyAddressSelectOutDoor or saveExecuteBpm.
 */
package com.biz.crm.ui.outdoor.selectaddressapply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.ImagesEntity;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.photo.OnPhotoChangeListener;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.Lists;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.R;
import com.biz.crm.bean.ActivityTypeBean;
import com.biz.crm.bean.AdvComBean;
import com.biz.crm.bean.SelectAddressInfo;
import com.biz.crm.ui.outdoor.SelectActivityOutdoorActivity;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.CompanyViewHolder;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.EnvironmentViewHolder;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.EnvironmentViewHolder2;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.RemarkViewHolder;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.WorkplacePhotoViewHolder;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.WorkplaceShowPhotoViewHolder2;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.WorkplaceVideoViewHolder;
import com.biz.crm.ui.video.VideoPlayerActivity;
import com.biz.crm.ui.workexecute.ContractSelectActivity;
import com.biz.crm.ui.workexecute.viewholder.LocationViewHolder;
import com.biz.crm.utils.ImageTypeUtil;
import com.biz.crm.utils.VideoUtils;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.image.GalleryUrlActivity;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.biz.sq.event.SelectAddressEvent;
import com.google.gson.reflect.TypeToken;
import com.mabeijianxi.smallvideorecord2.FileUtils;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class SelectAddressApplyActivity extends BaseSelectAddressApplyActivity implements OnPhotoChangeListener {

    /**
     * Each holder is created only in the branch of addChildView that uses it: location,
     * environment and second remark holders for new applications, the rest for existing records,
     * so holders of the other mode stay null.
     */
    LocationViewHolder mLocationViewHolder;
    CompanyViewHolder companyViewHolder;
    EnvironmentViewHolder environmentViewHolder;
    WorkplacePhotoViewHolder workplacePhotoViewHolder;
    WorkplaceShowPhotoViewHolder2 photoViewHolder;
    RemarkViewHolder remarkViewHolder;
    RemarkViewHolder remarkViewHolder2;
    /**
     * Empty or null selects the new-application layout and any other value the existing-record
     * layout; the submit handler repeats the same test to choose its checks and its save call.
     */
    String flag;
    AdvComBean advComBean;

    EnvironmentViewHolder2 environmentViewHolder2;
    WorkplaceVideoViewHolder mVideoViewHolder;
    /**
     * Rebuilt from scratch on every submit press and sent as picVoList, so each entry mirrors one
     * item handed to addQueue during that press.
     */
    List<NewImageInfo> newImageInfos = new ArrayList<>();
    List<AdvComBean> mComBeanList = Lists.newArrayList();

    ActivityTypeBean mActivityTypeBean;
    /**
     * Record from the "activity_key" extra; it may be null for a new application, where the submit
     * path guards each use with a null check.
     */
    SelectAddressInfo mAddressInfo;
    /**
     * Request codes for startActivityForResult; onActivityResult matches on these together with
     * the literal 999 used for the environment video result.
     */
    private static final int SELECT_ACTIVITY = 9999;
    private static final int SELECT_CONSTRUCT_VIDEO = 10001; //施工小视频
    private static final int SELECT_CONTRACT = 10002;
    /**
     * Holds the map returned by the contract picker; a new-application submit requires a
     * "contractCode" key here, and the save request reads contractCode and contractName from it.
     */
    private HashMap mContractData = new HashMap();

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void addChildView() {
        flag = getIntent().getStringExtra("FLAG");
        mAddressInfo = getIntent().getParcelableExtra("activity_key");
        // Title by record state: bpmStatus 11 gets the construction-upload title, a record already
        // holding type "155" pictures gets the construction-result title, and any other record
        // gets the application title.
        if (mAddressInfo != null) {
            if (mAddressInfo.bpmStatus == 11) {
                setToolbarTitle("户外广告施工效果上传");
            } else {
                if (ImageTypeUtil.getImageListByType(mAddressInfo.picVoList, "155").size() > 0) {
                    setToolbarTitle("户外广告施工效果");
                } else {
                    setToolbarTitle("户外广告选址申请");
                }
            }
        }
        // No flag means a new application; the title is set again here, overriding any title
        // chosen from the record above.
        if (TextUtils.isEmpty(flag)) {
            setToolbarTitle("户外广告选址申请");
            mLocationViewHolder = addLocationViewHolder();
            companyViewHolder = addCompanyViewHolder();
            environmentViewHolder = addEnvironmentViewHolder();
            // Registering this activity lets the adapter report its flag through onPhotoChange,
            // which getPhotoResult then uses to route a compressed photo back to this adapter.
            environmentViewHolder.mPhotoView.getImageAdapter().setOnPhotoChangeListener(this);
            // The video tile is made square at a third of the screen width minus dip2px(20.0F);
            // for example, a 1080-pixel-wide screen where dip2px returns 60 gives 1080 / 3 - 60 =
            // 300 pixels per side.
            ViewGroup.LayoutParams layoutParams2 = environmentViewHolder.mRlVideo.getLayoutParams();
            layoutParams2.width = App.getScreenWidth() / 3 - Utils.dip2px(20.0F);
            layoutParams2.height = App.getScreenWidth() / 3 - Utils.dip2px(20.0F);
            RxUtil.clickQuick(environmentViewHolder.mIvVideo).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // An empty videoUri means no environment video yet, so a tap opens the
                    // recorder through go; once initVideoResult has stored a path, a tap plays it
                    // instead. The delete button resets videoUri to empty, which returns the tap
                    // to recording.
                    if (TextUtils.isEmpty(videoUri)) {
                        go(environmentViewHolder.mIvVideo);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", videoUri);
                        startActivity(VideoPlayerActivity.class, bundle);
                    }
                }
            });
            RxUtil.clickQuick(companyViewHolder.mIvcontractSearch).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // The contract picker is given the chosen activity type's account code, so an
                    // activity type must be picked first; without one, only a toast is shown.
                    if (mActivityTypeBean == null) {
                        ToastUtil.showToast(getActivity(), "请先选择活动类型");
                    } else {
                        Intent mIntent = new Intent(getActivity(), ContractSelectActivity.class);
                        mIntent.putExtra("activity_type_account_code", mActivityTypeBean.getAccountCode());
                        startActivityForResult(mIntent, SELECT_CONTRACT);
                    }
                }
            });
            remarkViewHolder2 = addRemarkViewHolder2();
            // New applications show the login user name as the company, while the existing-record
            // branch shows the user's real name.
            setText(companyViewHolder.mTvCompany, user.getUserName());

            RxUtil.clickQuick(companyViewHolder.mLlActivityType).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // The chosen type comes back in onActivityResult under SELECT_ACTIVITY and
                    // fills mActivityTypeBean.
                    startActivityWhitRequestCode(SelectActivityOutdoorActivity.class, SELECT_ACTIVITY);
                }
            });
        } else {
            // Existing-record mode: the company section is read-only, so the location, activity
            // number and activity type rows are shown but the type arrow and contract search icon
            // are hidden.
            companyViewHolder = addCompanyViewHolder();
            companyViewHolder.mLlLocaltion.setVisibility(View.VISIBLE);
            companyViewHolder.mLlActivityNum.setVisibility(View.VISIBLE);
            companyViewHolder.mLlActivityType.setVisibility(View.VISIBLE);
            companyViewHolder.mIvActivityType.setVisibility(View.GONE);
            companyViewHolder.mIvcontractSearch.setVisibility(View.GONE);

            environmentViewHolder2 = addEnvironmentViewHolder2();

            initSmallVideo();
            ViewGroup.LayoutParams layoutParams2 = environmentViewHolder2.mRlVideo.getLayoutParams();
            layoutParams2.width = App.getScreenWidth() / 3 - Utils.dip2px(20.0F);
            layoutParams2.height = App.getScreenWidth() / 3 - Utils.dip2px(20.0F);

            if (mAddressInfo != null) {
                if (!TextUtils.isEmpty(mAddressInfo.contractCode)) {
                    // The contract line is the code plus the name in parentheses after two spaces,
                    // e.g. code "C1" and name "N" give "C1  (N)"; it is not set when the record
                    // has no contract code.
                    String realContractNum = mAddressInfo.contractCode + "  (" + Utils.replaceNull(mAddressInfo.contractName, "") + ")";
                    setText(companyViewHolder.mTvContractNum, realContractNum);
                }

                setText(companyViewHolder.mTvActivityType, mAddressInfo.accountName);
                setText(companyViewHolder.mTvLocaltion, mAddressInfo.gpsAddress);
                setText(companyViewHolder.mTvActivityNum, mAddressInfo.actCode);
                if (user.getUserInfoEntity() != null) {
                    setText(companyViewHolder.mTvCompany, user.getUserInfoEntity().getRealName());
                }
                // Environment photos are the type "105" entries of picVoList; the row is hidden
                // when there are none. At most three icons are filled, each opening the gallery on
                // the whole list at its own index, so with four photos all four reach the gallery
                // but only three icons show.
                if (ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").size() == 0) {
                    environmentViewHolder2.mViewPhoto.setVisibility(View.GONE);
                } else {
                    environmentViewHolder2.mViewPhoto.setVisibility(View.VISIBLE);
                    if (ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").size() >= 1) {
                        environmentViewHolder2.mIcon1.setVisibility(View.VISIBLE);
                        ImageUtils.getInstance().loadHttp(environmentViewHolder2.mIcon1, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").get(0));
                        RxUtil.clickQuick(environmentViewHolder2.mIcon1).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                GalleryUrlActivity.startActivity(environmentViewHolder2.mIcon1, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").toArray(new String[ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").size()]), 0);
                            }
                        });
                    }
                    if (ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").size() >= 2) {
                        environmentViewHolder2.mIcon2.setVisibility(View.VISIBLE);
                        ImageUtils.getInstance().loadHttp(environmentViewHolder2.mIcon2, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").get(1));
                        RxUtil.clickQuick(environmentViewHolder2.mIcon2).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                GalleryUrlActivity.startActivity(environmentViewHolder2.mIcon2, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").toArray(new String[ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").size()]), 1);
                            }
                        });
                    }
                    if (ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").size() >= 3) {
                        environmentViewHolder2.mIcon3.setVisibility(View.VISIBLE);
                        ImageUtils.getInstance().loadHttp(environmentViewHolder2.mIcon3, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").get(2));
                        RxUtil.clickQuick(environmentViewHolder2.mIcon3).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                GalleryUrlActivity.startActivity(environmentViewHolder2.mIcon3, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").toArray(new String[ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "105").size()]), 2);
                            }
                        });
                    }
                }

                // The environment video is the type "145" entry; the tile is hidden when none
                // exists, and a thumbnail and play tap are wired only when there is exactly one,
                // so two or more leave the tile shown without either from this code.
                if (ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "145").size() == 0) {
                    environmentViewHolder2.mRlVideo.setVisibility(View.GONE);
                } else {
                    environmentViewHolder2.mRlVideo.setVisibility(View.VISIBLE);
                    if (ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "145").size() == 1) {
                        // The thumbnail is built from the video URL inside the observable handed
                        // to RxUtil.bindNewThreadSendMainThread, and the image is set in the
                        // success callback; the empty error callback means a failed thumbnail just
                        // leaves the image unset.
                        RxUtil.<Bitmap>bindNewThreadSendMainThread(getActivity(), Observable.create(new rx.Observable.OnSubscribe<Bitmap>() {
                            @Override
                            public void call(Subscriber<? super Bitmap> mSubscriber) {
                                Bitmap bitmap = VideoUtils.createVideoThumbnail(ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "145").get(0), 1);
                                mSubscriber.onNext(bitmap);
                                mSubscriber.onCompleted();
                            }
                        })).subscribe(new Action1<Bitmap>() {
                            @Override
                            public void call(Bitmap mBitmap) {//直接设置bitmap
                                environmentViewHolder2.mIvVideo.setImageBitmap(mBitmap);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable mThrowable) {
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                            }
                        });
                        RxUtil.clickQuick(environmentViewHolder2.mRlVideo).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                // Reads the URL again at tap time and passes it to the player
                                // under the "path" key, the same key the new-application tap uses.
                                String videoUri = ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "145").get(0);
                                Bundle bundle = new Bundle();
                                bundle.putString("path", videoUri);
                                startActivity(VideoPlayerActivity.class, bundle);
                            }
                        });
                    }
                }

            }

            remarkViewHolder = addRemarkViewHolder();
            if (mAddressInfo != null) {
                // An empty remark is shown as a single space; otherwise the stored remark text is
                // shown.
                if (TextUtils.isEmpty(mAddressInfo.remarks)) {
                    setText(remarkViewHolder.mTvRemark, " ");
                } else {
                    setText(remarkViewHolder.mTvRemark, mAddressInfo.remarks);
                }
            }


            // Status 11 is the only state with an editable construction photo picker, which also
            // registers for onPhotoChange. In other states the submit button is hidden, and any
            // existing type "155" construction photos are shown read-only, up to three icons as
            // with the environment photos.
            if (mAddressInfo != null && mAddressInfo.bpmStatus == 11) {
                workplacePhotoViewHolder = addWorkplacePhotoViewHolder();
                workplacePhotoViewHolder.mPhotoView.getImageAdapter().setOnPhotoChangeListener(this);
            } else {
                if (mAddressInfo != null && ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").size() > 0) {
                    mBtnSubmit.setVisibility(View.GONE);
                    photoViewHolder = addWorkplaceShowPhotoViewHolder();
                    if (ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").size() >= 1) {
                        photoViewHolder.mIcon1.setVisibility(View.VISIBLE);
                        ImageUtils.getInstance().loadHttp(photoViewHolder.mIcon1, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").get(0));
                        RxUtil.clickQuick(photoViewHolder.mIcon1).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                GalleryUrlActivity.startActivity(photoViewHolder.mIcon1, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").toArray(new String[ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").size()]), 0);
                            }
                        });
                    }
                    if (ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").size() >= 2) {
                        photoViewHolder.mIcon2.setVisibility(View.VISIBLE);
                        ImageUtils.getInstance().loadHttp(photoViewHolder.mIcon2, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").get(1));
                        RxUtil.clickQuick(photoViewHolder.mIcon2).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                GalleryUrlActivity.startActivity(photoViewHolder.mIcon2, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").toArray(new String[ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").size()]), 1);
                            }
                        });
                    }
                    if (ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").size() >= 3) {
                        photoViewHolder.mIcon3.setVisibility(View.VISIBLE);
                        ImageUtils.getInstance().loadHttp(photoViewHolder.mIcon3, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").get(2));
                        RxUtil.clickQuick(photoViewHolder.mIcon3).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                GalleryUrlActivity.startActivity(photoViewHolder.mIcon3, ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").toArray(new String[ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "155").size()]), 2);
                            }
                        });
                    }
                } else {
                    // Not status 11 and no construction photos: submit is hidden and no photo
                    // section is added.
                    mBtnSubmit.setVisibility(View.GONE);
                }
            }

            mVideoViewHolder = addWorkplaceVideoViewHolder();
            LogUtil.print("addressInfo = " + mAddressInfo);
            if (mAddressInfo != null) {
                // Statuses 2 and 3 fill the address view with the stored construction address and
                // remark; status 11 shows it empty, with the place filled later by
                // onLocationRefresh; any other status hides it.
                if (mAddressInfo.bpmStatus == 2 || mAddressInfo.bpmStatus == 3) {
                    mVideoViewHolder.showAddressView(true);
                    mVideoViewHolder.tvPlace.setText(mAddressInfo.constructionAddress == null ? "" : mAddressInfo.constructionAddress);
                    mVideoViewHolder.etRemark.setText(mAddressInfo.constructionUploadRemark == null ? "" : mAddressInfo.constructionUploadRemark);
                } else if (mAddressInfo.bpmStatus == 11) {
                    mVideoViewHolder.showAddressView(true);

                } else {
                    mVideoViewHolder.showAddressView(false);
                }
            }
            // The newest type "161" construction video is the last entry of the list; src is null
            // when there is none.
            List<String> video = ImageTypeUtil.getImageUrlListByType(mAddressInfo.picVoList, "161");
            String src = Lists.isEmpty(video) ? null : video.get(video.size() - 1);
            // The submit button's visibility stands here for edit versus view state, so this test
            // must come after the photo section above, which is where the button gets hidden.
            if (mBtnSubmit.getVisibility() == View.GONE && Lists.isEmpty(video)) { //查看状态，没有视频，就不显示任何视频内容
                mVideoViewHolder.rlConstruct.setVisibility(View.GONE);
            } else {
                mVideoViewHolder.rlConstruct.setVisibility(View.VISIBLE);
            }
            // While a status 11 record is being edited, a previously uploaded remote "http" video
            // is dropped, so loadSrc receives null instead of it.
            if (!TextUtils.isEmpty(src) && src.startsWith("http") && mAddressInfo != null && mAddressInfo.bpmStatus == 11) {
                src = null;
            }
            mVideoViewHolder.loadSrc(src, SELECT_CONSTRUCT_VIDEO);

        }
        // Submit validates per mode, then queues files and saves. The first two checks apply only
        // to new applications, and each later failure shows a toast and returns, leaving the
        // screen open.
        RxUtil.clickQuick(mBtnSubmit).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (TextUtils.isEmpty(flag) && mActivityTypeBean == null) {
                    showToast("请选择活动类型");
                } else if (TextUtils.isEmpty(flag) && (mContractData == null || !mContractData.containsKey("contractCode"))) {
                    showToast("请选择合同单号");
                } else {
                    // Cleared first so that a repeated press after a failed check does not resend
                    // entries from the earlier attempt.
                    newImageInfos.clear();
                    List<String> limitPhoto = null;
                    // Existing records reuse their businessId; new ones get the user name plus the
                    // current milliseconds, e.g. "u1" at 123 gives "u1123". Every queued item and
                    // the save request carry this same id.
                    if (mAddressInfo != null && !TextUtils.isEmpty(mAddressInfo.businessId)) {
                        getImg().businessid = mAddressInfo.businessId;
                    } else {
                        getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();
                    }
                    // New applications take photos from the environment picker as type "105";
                    // existing records take them from the construction picker as type "155", which
                    // exists only at status 11. In any other case limitPhoto stays null and the
                    // press ends at the take-a-photo toast.
                    if (TextUtils.isEmpty(flag)) {
                        limitPhoto = environmentViewHolder.mPhotoView.getImageAdapter().getLimitPhoto();
                        getImg().type = "105";
                    } else if (workplacePhotoViewHolder != null) {
                        limitPhoto = workplacePhotoViewHolder.mPhotoView.getImageAdapter().getLimitPhoto();
                        getImg().type = "155";
                    }


                    // At least one photo is needed in both modes; the shared dates, user id and
                    // state are stamped once on getImg before the per-photo loop.
                    if (limitPhoto != null && limitPhoto.size() > 0) {
                        getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
                        getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                        getImg().userId = getUser_2().getUserID();
                        getImg().state = 0;
                        // The construction video check runs before any addQueue call, so a missing
                        // video stops the submit with nothing queued.
                        if (!TextUtils.isEmpty(flag) && TextUtils.isEmpty(mVideoViewHolder.mVideoSrc)) {
                            showToast("请拍摄施工效果小视频");
                            return;
                        }
                        // getImg supplies one entity that is refilled with a fresh id and path for
                        // each photo before being queued; the matching NewImageInfo takes the
                        // field values as they are at that moment.
                        Iterator<String> iterator = limitPhoto.iterator();
                        while (iterator.hasNext()) {
                            String path = iterator.next();
                            getImg().id = System.currentTimeMillis();
                            getImg().path = path;
                            NewImageInfo info = new NewImageInfo();
                            info.businessId = getImg().businessid;
                            info.imgedate = getImg().pstime;
                            info.imgPath = getImg().path;
                            info.imgType = getImg().type;
                            info.psTime = getImg().uploadtime;
                            info.uaccount = getImg().userId;
                            newImageInfos.add(info);
                            // A queue failure stops the submit with a toast, so the save request
                            // is never sent.
                            if (!addQueue(getImg())) {
                                showToast(R.string.add_image_error);
                                return;
                            }
                        }
                        // Existing records also queue the construction video as type "161" on a
                        // separate entity from getDefaultImages, sharing the same businessid.
                        if (!TextUtils.isEmpty(flag)) {
                            ImagesEntity videoEntity = getDefaultImages();
                            videoEntity.businessid = getImg().businessid;
                            videoEntity.pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
                            videoEntity.uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                            videoEntity.userId = getUser_2().getUserID();
                            videoEntity.state = 0;
                            videoEntity.type = "161";
                            videoEntity.id = System.currentTimeMillis();
                            videoEntity.path = mVideoViewHolder.mVideoSrc;
                            NewImageInfo info = new NewImageInfo();
                            info.businessId = videoEntity.businessid;
                            info.imgedate = videoEntity.pstime;
                            info.imgPath = videoEntity.path;
                            info.imgType = videoEntity.type;
                            info.psTime = videoEntity.uploadtime;
                            info.uaccount = videoEntity.userId;
                            newImageInfos.add(info);
                            if (!addQueue(videoEntity)) {
                                showToast(R.string.add_video_error);
                                return;
                            }
                        }


                        // videoUri is the environment video stored by initVideoResult; it is
                        // queued as type "145" on the shared entity, overwriting its type and
                        // path. Without it, a record whose status is not 11 is refused, while a
                        // status 11 record, or a null mAddressInfo, lets the press go on.
                        if (!TextUtils.isEmpty(videoUri)) {
                            getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
                            getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                            getImg().userId = getUser_2().getUserID();
                            getImg().state = 0;
                            getImg().id = System.currentTimeMillis();
                            getImg().path = videoUri;
                            getImg().type = "145";
                            NewImageInfo info = new NewImageInfo();
                            info.businessId = getImg().businessid;
                            info.imgedate = getImg().pstime;
                            info.imgPath = getImg().path;
                            info.imgType = getImg().type;
                            info.psTime = getImg().uploadtime;
                            info.uaccount = getImg().userId;
                            newImageInfos.add(info);
                            if (!addQueue(getImg())) {
                                showToast(R.string.add_video_error);
                                return;
                            }
                        } else {
                            if (mAddressInfo != null && mAddressInfo.bpmStatus != 11) {
                                showToast("请拍小视频");
                                return;
                            }
                        }
                        // The record is saved only after everything is queued: new applications go
                        // to saveTsActApplyAddressSelectOutDoor, and existing records call
                        // saveExecuteBpm with their id, taskId and processInstanceId.
                        if (TextUtils.isEmpty(flag)) {
                            saveTsActApplyAddressSelectOutDoor();
                        } else {
                            if (mAddressInfo != null)
                                saveExecuteBpm(mAddressInfo.id, mAddressInfo.taskId, mAddressInfo.processInstanceId);
                        }

                    } else {
                        // Reached when no photo was picked, or in existing-record mode when no
                        // construction picker exists.
                        showToast("请拍照");
                    }

                }
            }
        });

    }

    private void showAdv() {
        List<String> strings = Lists.newArrayList();
        for (AdvComBean advComBean : mComBeanList) {
            strings.add(advComBean.fullName);
        }
        TimeDialogUtil.showStringDialog(getActivity(), "选择公司", strings, (m, selected) -> {
            setText(companyViewHolder.mTvCompany, m);
            advComBean = mComBeanList.get(selected);
        });

    }

    /**
     * Sends the new application. It reads holders created only in the new-application branch, and
     * the submit handler has already ensured mActivityTypeBean and a contractCode exist. Location
     * comes from getAttendance, with empty strings for coordinates and region when that returns
     * null.
     */
    private void saveTsActApplyAddressSelectOutDoor() {
        attendance = getAttendance();
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsActAddressAndExecuteController:saveTsActApplyAddressSelectOutDoor")
                .actionType(ActionType.myCustomers)
                .addBody("businessId", getImg().businessid)
                .addBody("actType", "1")
                .addBody("accountCode", mActivityTypeBean.getAccountCode())
                .addBody("contractCode", mContractData.get("contractCode"))
                .addBody("contractName", mContractData.get("contractName"))
                .addBody("advName", getUserInfoEntity().getRealName())
                .addBody("advCode", user.getUserName())
                .addBody("gpsAddress", getText(mLocationViewHolder.mTextAddress))
                .addBody("longitude", attendance != null ? attendance.getLongitude() : "")
                .addBody("latitude", attendance != null ? attendance.getLatitude() : "")
                .addBody("province", attendance != null ? attendance.getProvince() : "")
                .addBody("city", attendance != null ? attendance.getCity() : "")
                .addBody("area", attendance != null ? attendance.getDistract() : "")
                .addBody("picVoList", newImageInfos)
                .addBody("remarks", getText(remarkViewHolder2.mTvRemark))
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // The progress view is closed by the completion callback, not here; an
                    // effective response posts SelectAddressEvent on EventBus and finishes this
                    // screen.
                    showToast(b.getMsg());
                    if (b.isEffective()) {
                        EventBus.getDefault().post(new SelectAddressEvent());
                        finish();
                    }
                }, throwable -> {
                    // On failure the completion callback does not run, so the progress view is
                    // closed here before the error toast.
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    /**
     * Saves the construction result for an existing record: the remark and place are read from the
     * construction video section, and picVoList holds the items queued by the same submit press.
     * Progress and result handling match saveTsActApplyAddressSelectOutDoor.
     */
    private void saveExecuteBpm(String id, String taskId, String processInstanceId) {
        String workplaceDesc = mVideoViewHolder.etRemark.getText().toString().trim();
        String place = mVideoViewHolder.tvPlace.getText().toString();
        attendance = getAttendance();
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsActAddressAndExecuteController:saveExecuteBpm")
                .actionType(ActionType.myCustomers).addBody("businessId", getImg().businessid)
                .addBody("picVoList", newImageInfos)
                .addBody("processInstanceId", processInstanceId)
                .addBody("taskId", taskId)
                .addBody("id", id)
                .addBody("constructionUploadRemark", workplaceDesc)
                .addBody("constructionAddress", place)
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType()).priorityType(PriorityType.immediate).requestPI(getActivity()).subscribe(b -> {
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

    private void findAdvComByCustomer(boolean isShow) {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<AdvComBean>>>builder()
                .method("apiTsAdvComRegInSfaController:findAdvComByCustomer")
                .addBody("customerCode", user.getUserName())
                .actionType(ActionType.myCustomers)
                .toJsonType(new TypeToken<GsonResponseBean<List<AdvComBean>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        dissmissProgressView();
                        mComBeanList.clear();
                        if (b.businessObject != null) {
                            mComBeanList.addAll(b.businessObject);
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    /**
     * Shows the current address in the new-application location row and, for a status 11 record,
     * in the construction place field. attendance is fetched only while the field is null; once it
     * is set, later calls reuse the stored value.
     */
    @Override
    protected void onLocationRefresh() {
        if (attendance == null) {
            attendance = getAttendance();
            if (mLocationViewHolder != null) {
                mLocationViewHolder.mTextAddress.setText(attendance.addressDetail);
            }
            LogUtil.print("location = " + attendance);
            if (mVideoViewHolder != null && mAddressInfo != null && mAddressInfo.bpmStatus == 11) {
                mVideoViewHolder.tvPlace.setText(attendance.addressDetail);
            }
        } else {
            if (mLocationViewHolder != null) {
                mLocationViewHolder.mTextAddress.setText(attendance.addressDetail);
            }
            LogUtil.print("location2 = " + attendance.addressDetail);
            if (mVideoViewHolder != null && mAddressInfo != null && mAddressInfo.bpmStatus == 11) {
                mVideoViewHolder.tvPlace.setText(attendance.addressDetail);
            }
        }
    }

    @Override
    public void photoCompress(int status, String srcPath, String path) {
        // Status 1 is the success case. The original file is deleted only after the copy named by
        // getSaveBitmapImageSrc is confirmed to exist and be non-empty, so a failed save keeps the
        // source photo. The kept path is then routed through getPhotoResult.
        if (status == 1) {
            String str = getSaveBitmapImageSrc(path);
            File file = new File(str);
            if (file.exists() && file.isFile() && file.length() > 0) {
                File originalFile = new File(path);
                if (originalFile.exists()) {
                    originalFile.delete();
                }
            }
            Log.w("photo_photoCompress", str);
            priceImagePath = str;
            getPhotoResult(priceNum, str);
        } else {
            showToast(R.string.error_str_photo);
        }
    }

    /**
     * Flag of the photo adapter that last called onPhotoChange; it decides which picker receives
     * the next compressed photo.
     */
    private int adapterUniqueFlag;

    /**
     * UNIQUE_FLAG_ENVIRONMENT and UNIQUE_FLAG_WORKPLACE route the path to the environment and
     * construction pickers through addUrlLimit; any other flag value falls back to addUrl.
     */
    @Override
    public void getPhotoResult(int id, String result) {
        if (adapterUniqueFlag == UNIQUE_FLAG_ENVIRONMENT) {
            environmentViewHolder.mPhotoView.getImageAdapter().addUrlLimit(result);
        } else if (adapterUniqueFlag == UNIQUE_FLAG_WORKPLACE) {
            workplacePhotoViewHolder.mPhotoView.getImageAdapter().addUrlLimit(result);
        } else {
            addUrl(result);
        }
    }

    /**
     * Each branch checks its own request code and RESULT_OK, so a cancelled picker changes
     * nothing; the checks are independent ifs, not an else chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_CONSTRUCT_VIDEO && resultCode == RESULT_OK) {
            handleConstructVideoResult(data);
        }
        if (requestCode == 999 && resultCode == RESULT_OK) {
            initVideoResult(data);
        }
        if (requestCode == SELECT_ACTIVITY && resultCode == RESULT_OK) {
            // The chosen activity type; a new-application submit cannot pass until it is set, and
            // its account code goes to both the contract picker and the save request.
            mActivityTypeBean = data.getParcelableExtra("data");
            if (mActivityTypeBean != null) {
                setText(companyViewHolder.mTvActivityType, mActivityTypeBean.getAccountName());
            }
        }
        if (requestCode == SELECT_CONTRACT && resultCode == RESULT_OK) {
            // Replaces the previous map. The label has no spaces before the parenthesis, unlike
            // the existing-record display, e.g. "C1" and "N" give "C1(N)".
            mContractData = (HashMap) data.getSerializableExtra("KEY_DATA_INFO");
            String contractCode = (String) mContractData.get("contractCode");
            String contractName = (String) mContractData.get("contractName");
            String realContractNum = Utils.replaceNull(contractCode, "") + "(" + Utils.replaceNull(contractName, "") + ")";
            companyViewHolder.mTvContractNum.setText(realContractNum);
        }
    }

    /**
     * Environment video path and screenshot path from the recorder; an empty or null videoUri
     * means no video.
     */
    private String videoUri;
    private String videoScreenshot;

    /**
     * Construction video result for SELECT_CONSTRUCT_VIDEO: the video path and the decoded
     * screenshot bitmap go to the construction video holder.
     */
    private void handleConstructVideoResult(Intent data) {
        String video_uri = data.getStringExtra("video_uri");
        String video_screenshot = data.getStringExtra("video_screenshot");
        Bitmap bitmap = BitmapFactory.decodeFile(video_screenshot);
        mVideoViewHolder.loadLocalSrc(video_uri, bitmap, SELECT_CONSTRUCT_VIDEO);
    }

    /**
     * Stores the environment video and shows its screenshot. The delete button is wired only when
     * the screenshot decodes; if it does not, videoUri is still kept and will be queued at submit.
     */
    private void initVideoResult(Intent data) {
        videoUri = data.getStringExtra("video_uri");
        videoScreenshot = data.getStringExtra("video_screenshot");
        Bitmap bitmap = BitmapFactory.decodeFile(videoScreenshot);
        LogUtil.print("video size: " + FileUtils.getFileSize(videoUri));
        if (bitmap != null) {
            environmentViewHolder.mIvVideo.setImageBitmap(bitmap);
            environmentViewHolder.mImgDelete.setVisibility(View.VISIBLE);
            // Delete clears both paths, so the next tile tap records again and submit treats the
            // video as missing.
            environmentViewHolder.mImgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    environmentViewHolder.mIvVideo.setImageBitmap(null);
                    environmentViewHolder.mImgDelete.setVisibility(View.GONE);
                    videoUri = "";
                    videoScreenshot = "";
                }
            });
        }
    }

    /**
     * Starts the recorder with fixed settings: width 480, height 0, bitrate 580 * 1000 = 580000,
     * 20 frames per second, and maximum and minimum lengths of 10 s and 3 s passed as 10000 and
     * 3000 milliseconds.
     */
    public void go(View view) {
        int videoWidth = 480;
        int videoHeight = 0;
        int bitrate = 580 * 1000;
        int frameRate = 20;
        int maxSecond = 10;
        int minSecond = 3;//最少录制时间
        int screenShootType = 1;//创建缩略图类型
        //是否全屏
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .fullScreen(true)
                .smallVideoWidth(videoWidth)
                .smallVideoHeight(videoHeight)
                .recordTimeMax(maxSecond * 1000)
                .recordTimeMin(minSecond * 1000)
                .maxFrameRate(frameRate)
                .videoBitrate(bitrate)
                .captureThumbnailsTime(screenShootType)
                .build();
        MediaRecorderActivity.goSmallVideoRecorder(this, null, config);
    }

    /**
     * Stores the reporting adapter's flag so the next getPhotoResult call knows which picker to
     * fill.
     */
    @Override
    public void onPhotoChange(int adapterUniqueFlag) {
        this.adapterUniqueFlag = adapterUniqueFlag;
    }
}
