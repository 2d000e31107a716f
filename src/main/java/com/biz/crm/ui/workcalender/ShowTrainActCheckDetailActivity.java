/*
 * Shows a read-only detail screen for a checked advertising activity, fetched from the server and
 * laid out by activity type. addChildView reads an ActivityBean from the intent and passes its
 * actType, id and bussinessId to getActByIdActType, which posts them to
 * "actHisCheckController:getActByIdActType". The response bean then picks one of three builders:
 * actType "3" goes to initTranHasAd or initTranNoAd depending on isHaveAdv, and "1" or "2" go to
 * initStore. Each builder adds view holders through helpers inherited from
 * BaseShowTrainActCheckDetailActivity, fills text fields, and sends picture entries to photo views
 * by their imgType code. Video entries get a thumbnail built through RxUtil and open
 * VideoPlayerActivity when tapped.
 */
package com.biz.crm.ui.workcalender;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.ActivityBean;
import com.biz.crm.ui.video.VideoPlayerActivity;
import com.biz.crm.ui.workcalender.viewholder.ActCheckHeadViewHolder;
import com.biz.crm.ui.workcalender.viewholder.ActShowImageOnlyViewHolder;
import com.biz.crm.ui.workcalender.viewholder.ActShowImageViewHolder;
import com.biz.crm.ui.workcalender.viewholder.ActShowVideoViewHolder;
import com.biz.crm.ui.workcalender.viewholder.ActStoreShowInfoViewHolder;
import com.biz.crm.utils.ImageTypeUtil;
import com.biz.crm.utils.VideoUtils;
import com.biz.sq.bean.NewImageInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 活动检查详情（高铁普列、户外广告、门头广告）
 */

public class ShowTrainActCheckDetailActivity extends BaseShowTrainActCheckDetailActivity {

    /**
     * Bean taken from the intent in addChildView. The response callback reads its actType, not the
     * response's, to choose the layout, so it must be set before the request starts.
     */
    ActivityBean activityBean;
    /**
     * Path of the last "180" entry found by initStore. The empty default means no video, and the
     * thumbnail job and click handler read this field later from their lambdas.
     */
    private String videoUrl = "";

    /**
     * Without the "activity_key" extra the screen finishes and returns at once, so no request is
     * built from the fields of a null bean.
     */
    @Override
    protected void addChildView() {

        activityBean = getIntent().getParcelableExtra("activity_key");
        if (activityBean == null) {
            finish();
            return;
        }

        // Only these three keys go to the server; every field the layouts show comes from the
        // response bean, not from the intent bean.
        getActByIdActType(activityBean.actType, activityBean.id, activityBean.bussinessId);

    }

    /**
     * Builds the full train layout: a header, seven photo sections and two video sections.
     * Pictures are sent to their sections by imgType, then each section gets its flaw state, its
     * description and its ad checkbox from the response flags.
     */
    private void initTranHasAd(ActivityBean mActivityBean) {

        setToolbarTitle("待检查高铁普列活动");
        // 高铁普列活动头部
        ActCheckHeadViewHolder actCheckHeadViewHolder = addActCheckHeadViewHolder();
        // 车身摄影-pv
        ActShowImageViewHolder trainBodyPhotoViewHolder = addTrainBodyPhotoViewHolder();
        // 宣传画海报-pv
        ActShowImageViewHolder posterImageViewHolder = addPosterImageViewHolder();
        // 车窗-pv
        ActShowImageViewHolder glassImageViewHolder = addGlassImageViewHolder();
        // 外LED-pv
        ActShowImageViewHolder ledImageViewHolder = addLedImageViewHolder();
        // 站台柱车站名称-pv
        ActShowImageViewHolder railwayPlatformPhotoViewHolder = addRailwayPlatformPhotoViewHolder();
        // 座椅头套-pv
        ActShowImageViewHolder piecePhotoViewHolder = addPiecePhotoViewHolder();
        // 车厢显示屏-pv
        ActShowImageViewHolder displayBoardPhotoViewHolder = addDisplayBoardPhotoViewHolder();
        // 车厢音频-video
        ActShowVideoViewHolder actShowVideoViewHolder = addVideoViewHolder();
        // led视频屏-video
        ActShowVideoViewHolder actShowVideoViewHolder1 = addVideoViewHolder2();


        setText(actCheckHeadViewHolder.mTvLocaltion, mActivityBean.gpsAddress);// 位置信息
        // The activity type is a fixed label here, while initTranNoAd shows the response's actName
        // instead.
        setText(actCheckHeadViewHolder.mTvActivityType, "高铁普列广告");// 活动类型
        setText(actCheckHeadViewHolder.mTvTrainTimesNum, mActivityBean.trainNumber);// 车次
        setText(actCheckHeadViewHolder.mTvTrainBtNum, mActivityBean.trainBtNumber);// 车底号
        setText(actCheckHeadViewHolder.mTvLocaltion, mActivityBean.gpsAddress);// 位置信息
        setText(actCheckHeadViewHolder.mTvLocaltion, mActivityBean.gpsAddress);// 位置信息

        // A null picVoList leaves every photo and video section empty, but the flaw and ad flags
        // below are still applied.
        if (mActivityBean.picVoList != null) {

            //循环图片列表根据类型设置到对应的view上面
            for (NewImageInfo newImageInfo : mActivityBean.picVoList) {
                //宣传画海报
                if (TextUtils.equals(newImageInfo.imgType, "110")) {
                    // Each entry matches at most one code and continue skips the remaining checks.
                    // For example, imgType "115" lands in the window section, while a code
                    // matching none of these branches, such as "140", is dropped.
                    posterImageViewHolder.mPhotoView.addImageUrl(newImageInfo.imgPath);
                    continue;
                }
                //车窗
                if (TextUtils.equals(newImageInfo.imgType, "115")) {
                    glassImageViewHolder.mPhotoView.addImageUrl(newImageInfo.imgPath);
                    continue;
                }
                //外LED
                if (TextUtils.equals(newImageInfo.imgType, "135")) {
                    ledImageViewHolder.mPhotoView.addImageUrl(newImageInfo.imgPath);
                    continue;
                }
                //车身摄影
                if (TextUtils.equals(newImageInfo.imgType, "150")) {
                    trainBodyPhotoViewHolder.mPhotoView.addImageUrl(newImageInfo.imgPath);
                    continue;
                }
                //站台柱车站名称
                if (TextUtils.equals(newImageInfo.imgType, "151")) {
                    railwayPlatformPhotoViewHolder.mPhotoView.addImageUrl(newImageInfo.imgPath);
                    continue;
                }
                //座椅头套
                if (TextUtils.equals(newImageInfo.imgType, "152")) {
                    piecePhotoViewHolder.mPhotoView.addImageUrl(newImageInfo.imgPath);
                    continue;
                }
                //车厢显示屏
                if (TextUtils.equals(newImageInfo.imgType, "153")) {
                    displayBoardPhotoViewHolder.mPhotoView.addImageUrl(newImageInfo.imgPath);
                    continue;
                }
                //车厢音频,视频的imgtype为130的时候播放
                if (TextUtils.equals(newImageInfo.imgType, "130")) {
                    // The video area is made visible only when a "130" entry is present.
                    actShowVideoViewHolder.mRlVideo.setVisibility(View.VISIBLE);

                    // The thumbnail is built inside an Observable handed to
                    // RxUtil.bindNewThreadSendMainThread with this activity. The error handler is
                    // empty, so a failed decode leaves the image view as it was.
                    RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.<Bitmap>create(mSubscriber -> {

                        Bitmap bitmap = VideoUtils.createVideoThumbnail(newImageInfo.imgPath, 1);
                        mSubscriber.onNext(bitmap);
                        mSubscriber.onCompleted();

                    })).subscribe(mBitmap -> {

                        actShowVideoViewHolder.mIvVideo.setImageBitmap(mBitmap);
                    }, mThrowable -> {
                    }, () -> {
                    });

                    // A tap opens VideoPlayerActivity with the entry's path under the key "path".
                    // An empty path makes the tap do nothing.
                    RxUtil.clickQuick(actShowVideoViewHolder.mIvVideo).subscribe((v) -> {

                        if (!TextUtils.isEmpty(newImageInfo.imgPath)) {

                            Bundle bundle = new Bundle();
                            bundle.putString("path", newImageInfo.imgPath);
                            startActivity(VideoPlayerActivity.class, bundle);

                        }

                    });

                    continue;
                }

                //led视频
                if (TextUtils.equals(newImageInfo.imgType, "120")) {
                    // Same flow as the "130" branch, but bound to the second video section.
                    actShowVideoViewHolder1.mRlVideo.setVisibility(View.VISIBLE);

                    RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.<Bitmap>create(mSubscriber -> {

                        Bitmap bitmap = VideoUtils.createVideoThumbnail(newImageInfo.imgPath, 1);
                        mSubscriber.onNext(bitmap);
                        mSubscriber.onCompleted();

                    })).subscribe((mBitmap) -> {

                        actShowVideoViewHolder1.mIvVideo.setImageBitmap(mBitmap);
                    }, mThrowable -> {
                    }, () -> {
                    });

                    RxUtil.clickQuick(actShowVideoViewHolder1.mIvVideo).subscribe((v) -> {

                        if (!TextUtils.isEmpty(newImageInfo.imgPath)) {

                            Bundle bundle = new Bundle();
                            bundle.putString("path", newImageInfo.imgPath);
                            startActivity(VideoPlayerActivity.class, bundle);

                        }

                    });
                    continue;
                }
            }
        }

        //海报有无破损
        if (mActivityBean.isBillFlaw == 1) {
            //检查出破损
            setText(posterImageViewHolder.etDescription, mActivityBean.billFlawContent);
            // A flag of exactly 1 selects rb1 and fills the description. Any other value, not only
            // 0, takes the else branch, which hides the description field and selects rb2. The
            // same rule holds for every section below.
            posterImageViewHolder.mRadioGroup.check(R.id.rb1);
        } else {
            posterImageViewHolder.etDescription.setVisibility(View.GONE);
            // The hasAdvCB boxes in this method are checked when their HaveAd flag is 0, so 0
            // counts as the ad being visible. A value of 1 or any other number leaves the box
            // unchecked.
            posterImageViewHolder.mRadioGroup.check(R.id.rb2);
        }
        //海报是否可见广告
        posterImageViewHolder.hasAdvCB.setChecked(mActivityBean.isBillHaveAd == 0);


        //车窗是否有破损
        if (mActivityBean.isGlassFlaw == 1) {
            // 检查出破损
            setText(glassImageViewHolder.etDescription, mActivityBean.glassFlawContent);
            glassImageViewHolder.mRadioGroup.check(R.id.rb1);
        } else {
            // 没有检查出问题
            glassImageViewHolder.etDescription.setVisibility(View.GONE);
            glassImageViewHolder.mRadioGroup.check(R.id.rb2);
        }

        //车窗是否可见广告
        glassImageViewHolder.hasAdvCB.setChecked(mActivityBean.isGlassHaveAd == 0);

        //车厢音频是否有破损
        if (mActivityBean.isVoiceFlaw == 1) {
            //检查出是语音故障
            setText(actShowVideoViewHolder.etDescription, mActivityBean.voiceFlawContent);
            // The carriage audio section uses the first video holder, so its flaw state sits next
            // to the "130" video thumbnail.
            actShowVideoViewHolder.mRadioGroup.check(R.id.rb1);
        } else {
            //没有检查出问题
            actShowVideoViewHolder.etDescription.setVisibility(View.GONE);
            actShowVideoViewHolder.mRadioGroup.check(R.id.rb2);
        }

        //车厢音频是否可见广告
        actShowVideoViewHolder.hasAdvCB.setChecked(mActivityBean.isVoiceHaveAd == 0);

        //外led是否有破损
        if (mActivityBean.isOutadvFlaw == 1) {
            // 检查出破损
            setText(ledImageViewHolder.etDescription, mActivityBean.outadvFlawContent);
            ledImageViewHolder.mRadioGroup.check(R.id.rb1);
        } else {
            // 没有检查出问题
            ledImageViewHolder.etDescription.setVisibility(View.GONE);
            ledImageViewHolder.mRadioGroup.check(R.id.rb2);
        }
        //外led是否可见广告
        ledImageViewHolder.hasAdvCB.setChecked(mActivityBean.isOutHaveAd == 0);

        //led视频是否有破损
        if (mActivityBean.isLedFlaw == 1) {
            // 检查出破损
            setText(actShowVideoViewHolder1.etDescription, mActivityBean.ledFlawContent);
            // The LED flaw state goes to the second video holder, the same one that shows the
            // "120" video.
            actShowVideoViewHolder1.mRadioGroup.check(R.id.rb1);
        } else {
            // 没有检查出问题
            actShowVideoViewHolder1.etDescription.setVisibility(View.GONE);
            actShowVideoViewHolder1.mRadioGroup.check(R.id.rb2);
        }
        //led视频是否可见广告
        actShowVideoViewHolder1.hasAdvCB.setChecked(mActivityBean.isLedHaveAd == 0);

        //站台牌车站名称是否有破损
        if (mActivityBean.isPlatFormStickFlaw == 1) {
            // 检查出破损
            setText(railwayPlatformPhotoViewHolder.etDescription, mActivityBean.isPlatFormStickFlawdesc);
            // The platform, seat-cover and display-board sections read their descriptions from the
            // fields ending in "Flawdesc" rather than "FlawContent".
            railwayPlatformPhotoViewHolder.mRadioGroup.check(R.id.rb1);
        } else {
            // 没有检查出问题
            railwayPlatformPhotoViewHolder.etDescription.setVisibility(View.GONE);
            railwayPlatformPhotoViewHolder.mRadioGroup.check(R.id.rb2);
        }
        //站台牌车站名称是否可见广告
        railwayPlatformPhotoViewHolder.hasAdvCB.setChecked(mActivityBean.isPlatFormStickHaveAd == 0);

        //座椅头套是否有破损
        if (mActivityBean.isHeadPieceOfSeatTopFlaw == 1) {
            // 检查出破损
            setText(piecePhotoViewHolder.etDescription, mActivityBean.isHeadPieceOfSeatTopFlawdesc);
            piecePhotoViewHolder.mRadioGroup.check(R.id.rb1);
        } else {
            // 没有检查出问题
            piecePhotoViewHolder.etDescription.setVisibility(View.GONE);
            piecePhotoViewHolder.mRadioGroup.check(R.id.rb2);
        }
        //座椅头套是否可见广告
        piecePhotoViewHolder.hasAdvCB.setChecked(mActivityBean.isHeadPieceOfSeatTopHaveAd == 0);


        //车厢显示屏是否有破损
        if (mActivityBean.isDisplayBoardFlaw == 1) {
            // 检查出破损
            setText(displayBoardPhotoViewHolder.etDescription, mActivityBean.isDisplayBoardFlawdesc);
            displayBoardPhotoViewHolder.mRadioGroup.check(R.id.rb1);
        } else {
            // 没有检查出问题
            displayBoardPhotoViewHolder.etDescription.setVisibility(View.GONE);
            displayBoardPhotoViewHolder.mRadioGroup.check(R.id.rb2);
        }
        //车厢显示屏是否可见广告
        displayBoardPhotoViewHolder.hasAdvCB.setChecked(mActivityBean.isDisplayBoardHaveAd == 0);

    }

    /**
     * Train layout used when isHaveAdv is not 1. It has the same header, labelled with actName,
     * and one image-only section; no flaw or ad flags are shown.
     */
    private void initTranNoAd(ActivityBean mActivityBean) {
        setToolbarTitle("待检查高铁普列活动");
        // 高铁普列活动头部
        ActCheckHeadViewHolder actCheckHeadViewHolder = addActCheckHeadViewHolder();
        ActShowImageOnlyViewHolder showImageOnlyViewHolder = addActShowImageOnlyViewHolder();

        setText(actCheckHeadViewHolder.mTvLocaltion, mActivityBean.gpsAddress);// 位置信息
        setText(actCheckHeadViewHolder.mTvActivityType, mActivityBean.actName);// 活动类型
        setText(actCheckHeadViewHolder.mTvTrainTimesNum, mActivityBean.trainNumber);// 车次
        setText(actCheckHeadViewHolder.mTvTrainBtNum, mActivityBean.trainBtNumber);// 车底号

        if (mActivityBean.picVoList != null) {
            // Only entries with imgType "140" are kept by ImageTypeUtil.getImageUrlListByType.
            // Nothing is added when picVoList is null.
            showImageOnlyViewHolder.mPhotoView.addAllImageUrl(ImageTypeUtil.getImageUrlListByType(mActivityBean.picVoList, "140"));
        }
    }

    /**
     * One layout serves both outdoor (actType "1") and storefront advertising. It sets seven
     * status checkboxes, each checked only when its flag equals 1, keeps any video apart from the
     * pictures, and then picks the title and picture code by actType.
     */
    private void initStore(ActivityBean mActivityBean) {
        ActStoreShowInfoViewHolder viewHolder = addActStoreShowInfoViewHolder();

        setText(viewHolder.mTvLocaltion, mActivityBean.gpsAddress);
        setText(viewHolder.mTvActivityNum, mActivityBean.actCode);
        setText(viewHolder.mTvRemarks, mActivityBean.remarks);

        //破损
        viewHolder.cbShowStoreStatus1.setChecked(mActivityBean.isDamaged == 1);
        //发现安全隐患
        viewHolder.cbShowStoreStatus2.setChecked(mActivityBean.isImpactSafety == 1);
        //拒绝封赠
        viewHolder.cbShowStoreStatus3.setChecked(mActivityBean.isRefuse == 1);
        //旧版封赠广告
        viewHolder.cbShowStoreStatus4.setChecked(mActivityBean.isOldVersion == 1);
        //灯不亮
        viewHolder.cbShowStoreStatus5.setChecked(mActivityBean.isUnlightedLamp == 1);
        //灯光异常
        viewHolder.cbShowStoreStatus6.setChecked(mActivityBean.isAbnormalLight == 1);
        //未发现封赠广告
        viewHolder.cbShowStoreStatus7.setChecked(mActivityBean.isUndiscoveredAdv == 1);

        // Entries of type "180" overwrite videoUrl and all others go to picList, so only the last
        // video is kept. For example, [105 p, 180 a, 180 b] gives videoUrl = b and picList = [105
        // p].
        List<NewImageInfo> allResourcesList = mActivityBean.picVoList;
        List<NewImageInfo> picList = new ArrayList<>();
        if (allResourcesList != null) {
            for (NewImageInfo image : allResourcesList) {
                //视频
                if ("180".equals(image.imgType)) {
                    videoUrl = image.imgPath;
                } else {
                    picList.add(image);
                }
            }
        }

        // With no video entry the thumbnail job and the play-button binding are both skipped, so
        // tapping ivVideoViewPlay does nothing.
        if (!TextUtils.isEmpty(videoUrl)) {
            RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.<Bitmap>create(mSubscriber -> {

                Bitmap bitmap = VideoUtils.createVideoThumbnail(videoUrl, 1);
                mSubscriber.onNext(bitmap);
                mSubscriber.onCompleted();

            })).subscribe((mBitmap) -> {

                viewHolder.ivVideoViewImage.setImageBitmap(mBitmap);
            }, mThrowable -> {
            }, () -> {
            });

            // The path is read from videoUrl when the tap happens, not copied when the handler is
            // bound.
            RxUtil.clickQuick(viewHolder.ivVideoViewPlay).subscribe((v) -> {

                Bundle bundle = new Bundle();
                bundle.putString("path", videoUrl);
                startActivity(VideoPlayerActivity.class, bundle);

            });
        }


        // This tests the response bean's actType. Any value other than "1", including "2", gets
        // the storefront title, the terminal name and pictures of type "125".
        if (TextUtils.equals(mActivityBean.actType, "1")) {
            setToolbarTitle("户外广告检查");
            viewHolder.mLlTerminalName.setVisibility(View.GONE);
            if (mActivityBean.picVoList != null) {
                // The filter runs on picList, which already excludes "180" video entries.
                viewHolder.mPhotoView.addAllImageUrl(ImageTypeUtil.getImageUrlListByType(picList, "105"));
            }
        } else {
            setToolbarTitle("门头广告检查");
            setText(viewHolder.mTvTerminalName, mActivityBean.terminalName);
            if (mActivityBean.picVoList != null) {
                viewHolder.mPhotoView.addAllImageUrl(ImageTypeUtil.getImageUrlListByType(picList, "125"));
            }
        }

        // The inspector and department fields are filled for both outdoor and storefront layouts.
        setText(viewHolder.mTvExaminePerson, mActivityBean.checkUser);
        setText(viewHolder.mTvDepartName, mActivityBean.orgName);
    }

    /**
     * Shows a progress view, then posts the three keys with immediate priority and parses the
     * reply as GsonResponseBean<ActivityBean>. The success handler only builds the layout;
     * dismissing the progress view is left to the completion and error callbacks.
     */
    private void getActByIdActType(String actType, String id, String bussinessId) {

        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method(
                        "actHisCheckController:getActByIdActType"
                )

                .addBody("id", id)
                .addBody("bussinessId", bussinessId)
                .addBody("actType", actType)
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .toJsonType(
                        new TypeToken<GsonResponseBean<ActivityBean>>() {
                        }.getType()
                )
                .requestPI(getActivity())
                .subscribe(
                        b -> {

                            // When isEffective is false the server's message is shown as a toast.
                            // An effective reply with a null businessObject shows nothing.
                            if (b.isEffective()) {
                                if (b.businessObject != null) {

                                    // The layout is chosen by the intent bean's actType, while
                                    // isHaveAdv comes from the response. An actType other than
                                    // "1", "2" or "3" leaves the screen without added sections.
                                    if (TextUtils.equals(activityBean.actType, "3")) {
                                        if (((ActivityBean) b.businessObject).isHaveAdv == 1) {

                                            initTranHasAd((ActivityBean) b.businessObject);

                                        } else {

                                            initTranNoAd((ActivityBean) b.businessObject);

                                        }
                                    } else if (TextUtils.equals(activityBean.actType, "1")) {

                                        initStore((ActivityBean) b.businessObject);
                                    } else if (TextUtils.equals(activityBean.actType, "2")) {

                                        initStore((ActivityBean) b.businessObject);
                                    }

                                }
                            } else {
                                showToast(b.getMsg());
                            }

                        }
                        ,
                        throwable -> {

                            // In RxJava an error ends the stream without onCompleted, so this
                            // branch must dismiss the progress view itself.
                            dissmissProgressView();
                            showToast(throwable);

                        }
                        ,
                        this::dissmissProgressView
                );

    }

    /**
     * Adds nothing to the parent's setup; the sections are built only after the response arrives.
     */
    @Override
    protected void initView() {
        super.initView();

    }
}
