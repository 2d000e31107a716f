/*
 * Binds the eleven annotated view fields of the travel-apply screen to views found by id in a
 * source, and clears them again. Binding needs the layout to exist already. Each lookup requires
 * its view, so a missing id stops binding with an error naming the field. Each cast also checks
 * the declared widget type. reset sets the same eleven fields back to null so the target no longer
 * references those views.
 */
package com.biz.crm.ui.travelmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AddTravelActivity$$ViewInjector<T extends com.biz.crm.ui.travelmanager.AddTravelActivity>
      implements butterknife.ButterKnife.Injector<T> {
    /**
     * One view local is reused for every lookup; the quoted description only feeds the error
     * message when a view is absent or of the wrong type.
     */
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target,
            final Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_line_1_left, "field 'mStartDate'");
        target.mStartDate = (TextView) finder.castView(view, R.id.text_line_1_left, "field 'mStartDate'");
        view = finder.findRequiredView(source, R.id.text_line_3_left, "field 'mTextline3left'");
        target.mTextline3left = (EditText) finder.castView(view, R.id.text_line_3_left, "field 'mTextline3left'");
        view = finder.findRequiredView(source, R.id.text_line_2_left, "field 'mTextAddress'");
        target.mTextAddress = (TextView) finder.castView(view, R.id.text_line_2_left, "field 'mTextAddress'");
        view = finder.findRequiredView(source, R.id.text_line_5_left, "field 'mTextline5left'");
        target.mTextline5left = (TextView) finder.castView(view, R.id.text_line_5_left, "field 'mTextline5left'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
        target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.text_line_4_left, "field 'mTextline4left'");
        target.mTextline4left = (EditText) finder.castView(view, R.id.text_line_4_left, "field 'mTextline4left'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
        target.btnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        // The id btn is cast to TextView, so any widget that subclasses TextView, such as a
        // Button, satisfies the cast.
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtnRefresh'");
        target.mBtnRefresh = (TextView) finder.castView(view, R.id.btn, "field 'mBtnRefresh'");
        view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1'");
        target.mRb1 = (RadioButton) finder.castView(view, R.id.rb1, "field 'mRb1'");
        view = finder.findRequiredView(source, R.id.rb2, "field 'mRb2'");
        target.mRb2 = (RadioButton) finder.castView(view, R.id.rb2, "field 'mRb2'");
        view = finder.findRequiredView(source, R.id.et_address_start, "field 'addressStartET'");
        target.addressStartET = (EditText) finder.castView(view, R.id.et_address_start, "field 'addressStartET'");
    }

    /**
     * Must clear exactly the fields inject sets; a field added to one method needs adding to the
     * other.
     */
    @Override public void reset(final T target) {
        target.mStartDate = null;
        target.mTextline3left = null;
        target.mTextAddress = null;
        target.mTextline5left = null;
        target.mRadioGroup = null;
        target.mTextline4left = null;
        target.btnSubmit = null;
        target.mBtnRefresh = null;
        target.mRb1 = null;
        target.mRb2 = null;
        target.addressStartET = null;
    }
}
