/*
 * Manages one video slot on a form: it inflates the slot into a parent and shows a thumbnail. The
 * user can record a new video, play the current one, or delete a local one. mVideoSrc is the
 * shared state: empty means no video, an http prefix means a remote video, and any other value is
 * treated as a local path. loadSrc or loadLocalSrc wires up both click handlers, so taps do
 * nothing until one of them has run.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseActivity;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.video.VideoPlayerActivity;
import com.biz.crm.utils.VideoUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import rx.Observable;

public class WorkplaceVideoViewHolder extends BaseViewHolder {
    @InjectView(R.id.iv_construct_video)
    public ImageView ivConstructVideo;
    @InjectView(R.id.iv_construct_del)
    public ImageView ivConstructDel;
    @InjectView(R.id.rl_construct)
    public RelativeLayout rlConstruct;
    @InjectView(R.id.et_remark)
    public EditText etRemark;
    @InjectView(R.id.tv_place)
    public TextView tvPlace;
    @InjectView(R.id.ll_desc)
    LinearLayout llDesc;
    private BaseActivity mActivity;

    public String mVideoSrc = null;

    /**
     * Private, so instances come only from addVideoViewHolder, which also attaches the inflated
     * view to its parent.
     */
    private WorkplaceVideoViewHolder(BaseActivity activity, final View view) {
        super(view);
        mActivity = activity;
        ButterKnife.inject(this, view);
    }

    public static WorkplaceVideoViewHolder addVideoViewHolder(BaseActivity activity, final ViewGroup viewGroup) {
        final View view = Utils.inflater(viewGroup, R.layout.view_workplace_video_layout);
        viewGroup.addView(view);
        return new WorkplaceVideoViewHolder(activity, view);
    }

    public void loadSrc(final String src, final int CODE) {
        mVideoSrc = src;
        if (TextUtils.isEmpty(mVideoSrc) || mVideoSrc.startsWith("http")) {
            // Only local videos can be deleted here, so empty and remote sources keep the delete
            // button hidden.
            ivConstructDel.setVisibility(View.GONE);
        } else {
            ivConstructDel.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mVideoSrc) && mVideoSrc.startsWith("http")) {
            // Remote sources get a thumbnail built from mVideoSrc. A failed load is swallowed and
            // leaves the image as it was.
            rxObservable()
                    .subscribe(bitmap -> ivConstructVideo.setImageBitmap(bitmap), throwable -> {
                    });
        }

        RxUtil.clickQuick(ivConstructVideo)
                .subscribe(o -> {
                    // mVideoSrc is read at tap time rather than captured from src. After a delete,
                    // the same tap starts recording with CODE instead of playing.
                    if (TextUtils.isEmpty(mVideoSrc)) {
                        VideoUtils.goVideoRecord(mActivity, CODE);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", mVideoSrc);
                        mActivity.startActivity(VideoPlayerActivity.class, bundle);
                    }
                });

        RxUtil.clickQuick(ivConstructDel)
                .subscribe(o -> {
                    // Clearing mVideoSrc here is what switches the video tap back to recording.
                    ivConstructDel.setVisibility(View.GONE);
                    mVideoSrc = null;
                    ivConstructVideo.setImageBitmap(null);
                });
    }


    public void loadLocalSrc(final String src, final Bitmap videoImage, final int CODE) {
        // loadSrc runs first so that the supplied frame is set last. For a local path loadSrc
        // starts no thumbnail load, so this bitmap is the only image, and a null one leaves the
        // view unchanged.
        loadSrc(src, CODE);
        if (videoImage != null) {
            ivConstructVideo.setImageBitmap(videoImage);
        }
    }

    private Observable<Bitmap> rxObservable() {
        return RxUtil.bindNewThreadSendMainThread(
                mActivity,
                Observable.create(subscriber -> {
                    // Runs at subscription and reads mVideoSrc at that moment, not when the
                    // Observable was built.
                    Bitmap bitmap = VideoUtils.createVideoThumbnail(mVideoSrc,
                            MediaStore.Images.Thumbnails.MINI_KIND);
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                })
        );
    }

    /**
     * @param flag true 则展示，false 则不展示
     */
    public void showAddressView(boolean flag) {
        if (flag) {
            llDesc.setVisibility(View.VISIBLE);
        } else {
            llDesc.setVisibility(View.GONE);
        }

    }
}
