/*
 * A read-only row that shows photos together with a two-option radio choice, a description and a
 * checkbox. The constructor binds the views, adds a PhotoView with no add-image entry to the photo
 * container, and disables the checkbox and both radio buttons. Callers are left to set their
 * checked states and texts.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.photo.PhotoView;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActShowImageViewHolder extends BaseViewHolder {
    @InjectView(R.id.text)
    public TextView mText;
    @InjectView(R.id.text1)
    public TextView mText1;
    @InjectView(R.id.photoLayout)
    public LinearLayout mPhotoLayout;
    @InjectView(R.id.rb1)
    public RadioButton mRb1;
    @InjectView(R.id.rb2)
    public RadioButton mRb2;
    @InjectView(R.id.radioGroup)
    public RadioGroup mRadioGroup;
    @InjectView(R.id.etDescription)
    public TextView etDescription;
    @InjectView(R.id.cb_has_adv)
    public CheckBox hasAdvCB;

    /**
     * Created here, not injected, so it is non-null only after the constructor's PhotoView step.
     */
    public PhotoView mPhotoView;

    public ActShowImageViewHolder(NewPhotoActivity mBaseActivity, View view) {
        super(view);
        ButterKnife.inject(this, view);
        // The PhotoView needs the activity passed in, which is why this holder's constructor takes
        // one in addition to the view.
        mPhotoView = new PhotoView(mBaseActivity, 3, 3, 0);
        mPhotoView.setIsShowAddImage(false);
        mPhotoLayout.addView(mPhotoView);
        // Disabling the controls keeps the saved answers visible but stops the user from changing
        // them in this row.
        hasAdvCB.setEnabled(false);
        mRb1.setEnabled(false);
        mRb2.setEnabled(false);
    }
}
