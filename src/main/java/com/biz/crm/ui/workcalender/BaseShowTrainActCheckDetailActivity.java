/*
 * Builds a detail screen as a stack of sections inside one scrolling LinearLayout, and subclasses
 * decide which sections appear. initView sets the layout, hides the submit button and then calls
 * addChildView. In addChildView a subclass calls the add* helpers. Each helper inflates one
 * section layout, appends it to mScrollContainer and returns a holder wrapping it, so the subclass
 * can fill or read that section. Because every helper appends, the call order inside addChildView
 * is the on-screen order from top to bottom. The helpers only work after initView has assigned
 * mScrollContainer.
 */
package com.biz.crm.ui.workcalender;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.workcalender.viewholder.ActCheckHeadViewHolder;
import com.biz.crm.ui.workcalender.viewholder.ActShowImageOnlyViewHolder;
import com.biz.crm.ui.workcalender.viewholder.ActShowImageViewHolder;
import com.biz.crm.ui.workcalender.viewholder.ActShowVideoViewHolder;
import com.biz.crm.ui.workcalender.viewholder.ActStoreShowInfoViewHolder;

public abstract class BaseShowTrainActCheckDetailActivity extends NewPhotoActivity {
    /**
     * Parent of every section. It is assigned in initView and is null before that, so no add*
     * helper may run earlier.
     */
    protected LinearLayout mScrollContainer;

    /**
     * Hidden in initView, so a subclass that needs it has to make it visible again itself.
     */
    protected Button mBtnSubmit;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_scollview);
        mScrollContainer = (LinearLayout) findViewById(R.id.scollview_container);

        mBtnSubmit = (Button) findViewById(R.id.btnSubmit);
        mBtnSubmit.setVisibility(View.GONE);

        // Runs last, so mScrollContainer and mBtnSubmit are already found when the subclass starts
        // adding sections.
        addChildView();
    }

    /**
     * Called once from initView. Implementations add their sections by calling the helpers below
     * in display order.
     */
    protected abstract void addChildView();

    /**
     * The head section's holder gets only the view, while the image and store holders also get
     * this activity.
     */
    protected ActCheckHeadViewHolder addActCheckHeadViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.view_act_check_head_layout);
        mScrollContainer.addView(view);
        return new ActCheckHeadViewHolder(view);
    }

    /**
     * Appends one image-check row using the layout shared by the next several helpers. These
     * helpers differ only in the caption written to mText, and each sets mText1 to empty.
     */
    protected ActShowImageViewHolder addPosterImageViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_show_train_check_layout);
        mScrollContainer.addView(view);
        ActShowImageViewHolder holder = new ActShowImageViewHolder(this, view);
        holder.mText.setText("海报+车票");
        holder.mText1.setText("");
        return holder;
    }

    protected ActShowImageViewHolder addGlassImageViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_show_train_check_layout);
        mScrollContainer.addView(view);
        ActShowImageViewHolder holder = new ActShowImageViewHolder(this, view);
        holder.mText.setText("玻璃要贴+车票");
        holder.mText1.setText("");
        return holder;
    }

    protected ActShowImageViewHolder addLedImageViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_show_train_check_layout);
        mScrollContainer.addView(view);
        ActShowImageViewHolder holder = new ActShowImageViewHolder(this, view);
        holder.mText.setText("车身外广告+车票");
        holder.mText1.setText("");
        return holder;
    }

    protected ActShowImageViewHolder addRailwayPlatformPhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_show_train_check_layout);
        mScrollContainer.addView(view);
        ActShowImageViewHolder holder = new ActShowImageViewHolder(this, view);
        holder.mText.setText("月台贴+车票");
        holder.mText1.setText("");
        return holder;
    }

    protected ActShowImageViewHolder addDisplayBoardPhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_show_train_check_layout);
        mScrollContainer.addView(view);
        ActShowImageViewHolder holder = new ActShowImageViewHolder(this, view);
        holder.mText.setText("展板+车票");
        holder.mText1.setText("");
        return holder;
    }

    protected ActShowImageViewHolder addPiecePhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_show_train_check_layout);
        mScrollContainer.addView(view);
        ActShowImageViewHolder holder = new ActShowImageViewHolder(this, view);
        holder.mText.setText("座椅顶部头片+车票");
        holder.mText1.setText("");
        return holder;
    }

    /**
     * Unlike the sibling image helpers, this one hides the checkbox row, the description field and
     * the cb_has_adv box before adding the view, so those three controls never show in this
     * section.
     */
    protected ActShowImageViewHolder addTrainBodyPhotoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_show_train_check_layout);
        // 隐藏相关view
        view.findViewById(R.id.ll_checkbox).setVisibility(View.GONE);
        view.findViewById(R.id.etDescription).setVisibility(View.GONE);
        view.findViewById(R.id.cb_has_adv).setVisibility(View.GONE);
        mScrollContainer.addView(view);
        ActShowImageViewHolder holder = new ActShowImageViewHolder(this, view);
        holder.mText.setText("车身+车票");
        holder.mText1.setText("");
        return holder;
    }

    /**
     * Uses the plain image layout and ActShowImageOnlyViewHolder, but sets the same caption as
     * addTrainBodyPhotoViewHolder.
     */
    protected ActShowImageOnlyViewHolder addActShowImageOnlyViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_image_layout);
        mScrollContainer.addView(view);
        ActShowImageOnlyViewHolder holder = new ActShowImageOnlyViewHolder(this, view);
        holder.mText.setText("车身+车票");
        holder.mText1.setText("");
        return holder;
    }

    /**
     * Appends a video section whose mRlVideo area is hidden, so the caller has to make it visible
     * for that area to appear.
     */
    protected ActShowVideoViewHolder addVideoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_show_video_layout);
        mScrollContainer.addView(view);
        ActShowVideoViewHolder holder = new ActShowVideoViewHolder(view);
        holder.mRlVideo.setVisibility(View.GONE);
        holder.mText.setText("站点语音播报+车票");
        return holder;
    }

    /**
     * Same as addVideoViewHolder apart from the caption.
     */
    protected ActShowVideoViewHolder addVideoViewHolder2() {
        View view = Utils.inflater(mScrollContainer, R.layout.item_show_video_layout);
        mScrollContainer.addView(view);
        ActShowVideoViewHolder holder = new ActShowVideoViewHolder(view);
        holder.mRlVideo.setVisibility(View.GONE);
        holder.mText.setText("LED显示屏+车票");
        return holder;
    }

    /**
     * Appends the store info section. Like the image holders, its holder also receives this
     * activity.
     */
    protected ActStoreShowInfoViewHolder addActStoreShowInfoViewHolder() {
        View view = Utils.inflater(mScrollContainer, R.layout.view_act_show_check_store_info_layout);
        mScrollContainer.addView(view);
        return new ActStoreShowInfoViewHolder(this, view);
    }
}
