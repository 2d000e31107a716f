/*
 * Binds the eleven annotated views of an EnvironmentViewHolder2, each through a required lookup
 * followed by a cast to the field's type, and reset nulls all eleven. A missing id or a view of
 * the wrong type stops binding with an error that quotes the field name, so the layout used by
 * addEnvironmentViewHolder2 must define every id.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class EnvironmentViewHolder2$$ViewInjector<T extends EnvironmentViewHolder2> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Lookups run in a fixed order; the first missing id ends inject, leaving the later fields
        // unset.
        view = (View) finder.findRequiredView(source, R.id.text2, "field 'mText2'");
        target.mText2 = (TextView) finder.castView(view, R.id.text2, "field 'mText2'");
        view = (View) finder.findRequiredView(source, R.id.text3, "field 'mText3'");
        target.mText3 = (TextView) finder.castView(view, R.id.text3, "field 'mText3'");
        // The three icons and the video frame bound here are resized by the holder's constructor
        // right after inject returns, so they must be non-null by then.
        view = (View) finder.findRequiredView(source, R.id.icon1, "field 'mIcon1'");
        target.mIcon1 = (ImageView) finder.castView(view, R.id.icon1, "field 'mIcon1'");
        view = (View) finder.findRequiredView(source, R.id.icon2, "field 'mIcon2'");
        target.mIcon2 = (ImageView) finder.castView(view, R.id.icon2, "field 'mIcon2'");
        view = (View) finder.findRequiredView(source, R.id.icon3, "field 'mIcon3'");
        target.mIcon3 = (ImageView) finder.castView(view, R.id.icon3, "field 'mIcon3'");
        view = (View) finder.findRequiredView(source, R.id.viewPhoto, "field 'mViewPhoto'");
        target.mViewPhoto = (LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'mViewPhoto'");
        view = (View) finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = (TextView) finder.castView(view, R.id.text, "field 'mText'");
        view = (View) finder.findRequiredView(source, R.id.text1, "field 'mText1'");
        target.mText1 = (TextView) finder.castView(view, R.id.text1, "field 'mText1'");
        view = (View) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
        target.mIvVideo = (ImageView) finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
        view = (View) finder.findRequiredView(source, R.id.img_delete, "field 'mImgDelete'");
        target.mImgDelete = (ImageView) finder.castView(view, R.id.img_delete, "field 'mImgDelete'");
        view = (View) finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
        target.mRlVideo = (RelativeLayout) finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    }

    /**
     * Clearing these drops the holder's hold on the views; the sizes set in the constructor stay
     * on the views themselves.
     */
    @Override
    public void reset(T target) {
        target.mText2 = null;
        target.mText3 = null;
        target.mIcon1 = null;
        target.mIcon2 = null;
        target.mIcon3 = null;
        target.mViewPhoto = null;
        target.mText = null;
        target.mText1 = null;
        target.mIvVideo = null;
        target.mImgDelete = null;
        target.mRlVideo = null;
    }
}
