/*
 * Row holder for a train check item that combines labels, a radio pair, a description field and a
 * checkbox with a PhotoView. The constructor binds the views first. Only then does it create the
 * PhotoView for the given activity and adapterUniqueFlag and place it in mPhotoLayout; in the
 * reverse order, mPhotoLayout would still be null.
 */
package com.biz.crm.ui.workexecute.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class TrainCheckPhotoViewHolder extends BaseViewHolder {
    @InjectView(R.id.text)
    public TextView mText;
    @InjectView(R.id.text1)
    public TextView mText1;
    @InjectView(R.id.photoLayout)
    public LinearLayout mPhotoLayout;
    public PhotoView mPhotoView;
    @InjectView(R.id.rb1)
    public RadioButton mRb1;
    @InjectView(R.id.rb2)
    public RadioButton mRb2;
    @InjectView(R.id.radioGroup)
    public RadioGroup mRadioGroup;
    @InjectView(R.id.etDescription)
    public EditText etDescription;
    @InjectView(R.id.cb_has_adv)
    public CheckBox mCbHasAdv;

    public TrainCheckPhotoViewHolder(NewPhotoActivity mBaseActivity, View view, int adapterUniqueFlag) {
        super(view);
        ButterKnife.inject(this, view);
        mPhotoView = new PhotoView(mBaseActivity, 3, 3, adapterUniqueFlag);
        mPhotoLayout.addView(mPhotoView);
    }
}
