/*
 * Fills eight fields of TrainCheckPhotoViewHolder from its row view: two labels, the photo
 * container, two radio buttons and their group, a description box and a checkbox. Every id is
 * looked up with findRequiredView and cast to the field's type. Any missing or mistyped view
 * therefore stops inject with the quoted field name. reset nulls the same eight fields.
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

import com.biz.crm.R;

public class TrainCheckPhotoViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.viewholder.TrainCheckPhotoViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // init R.id.text
        View text_id_text = (View) finder.findRequiredView(source, R.id.text,
                "field 'mText'");
        target.mText = (TextView) finder.castView(text_id_text, R.id.text, "field 'mText'");
        // init R.id.text1
        View text1_id_text1 = (View) finder.findRequiredView(source, R.id.text1,
                "field 'mText1'");
        target.mText1 = (TextView) finder.castView(text1_id_text1, R.id.text1, "field 'mText1'");
        // init R.id.photoLayout
        View photoLayout_id_photoLayout = (View) finder.findRequiredView(source, R.id.photoLayout,
                "field 'mPhotoLayout'");
        // mPhotoLayout must be set here, because the holder's constructor adds its PhotoView to it
        // right after injection.
        target.mPhotoLayout = (LinearLayout) finder.castView(photoLayout_id_photoLayout, R.id.photoLayout, "field 'mPhotoLayout'");
        // init R.id.rb1
        View rb1_id_rb1 = (View) finder.findRequiredView(source, R.id.rb1,
                "field 'mRb1'");
        target.mRb1 = (RadioButton) finder.castView(rb1_id_rb1, R.id.rb1, "field 'mRb1'");
        // init R.id.rb2
        View rb2_id_rb2 = (View) finder.findRequiredView(source, R.id.rb2,
                "field 'mRb2'");
        target.mRb2 = (RadioButton) finder.castView(rb2_id_rb2, R.id.rb2, "field 'mRb2'");
        // init R.id.radioGroup
        View radioGroup_id_radioGroup = (View) finder.findRequiredView(source, R.id.radioGroup,
                "field 'mRadioGroup'");
        // The group and its two buttons are bound as separate fields, so callers can use either
        // the buttons or the group.
        target.mRadioGroup = (RadioGroup) finder.castView(radioGroup_id_radioGroup, R.id.radioGroup, "field 'mRadioGroup'");
        // init R.id.etDescription
        View etDescription_id_etDescription = (View) finder.findRequiredView(source, R.id.etDescription,
                "field 'etDescription'");
        // This field has no m prefix, and the description string matches its real name,
        // etDescription.
        target.etDescription = (EditText) finder.castView(etDescription_id_etDescription, R.id.etDescription, "field 'etDescription'");
        // init R.id.cb_has_adv
        View cb_has_adv_id_cb_has_adv = (View) finder.findRequiredView(source, R.id.cb_has_adv,
                "field 'mCbHasAdv'");
        target.mCbHasAdv = (CheckBox) finder.castView(cb_has_adv_id_cb_has_adv, R.id.cb_has_adv, "field 'mCbHasAdv'");
    }

    @Override
    public void reset(T target) {
        // mPhotoView is not cleared here because it is created in the constructor rather than
        // injected, so reset leaves it set.
        target.mText = null;
        target.mText1 = null;
        target.mPhotoLayout = null;
        target.mRb1 = null;
        target.mRb2 = null;
        target.mRadioGroup = null;
        target.etDescription = null;
        target.mCbHasAdv = null;
    }
}
