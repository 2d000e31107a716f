/*
 * Binds the eleven views of the competitor customer visit form to AgentVisitActivity fields by
 * resource id, and clears them on reset. inject looks up each id with findRequiredView and casts
 * it to the field's declared type, naming the field in the error if either step fails. The layout
 * must therefore contain every id with a compatible view class. reset sets the same eleven fields
 * back to null, so the activity stops holding the views.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AgentVisitActivity$$ViewInjector<T extends AgentVisitActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The submit button, which the activity wires to validation and upload.
        View view = (View) finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
        target.mBtnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
        view = (View) finder.findRequiredView(source, R.id.reflush, "field 'mReflush'");
        target.mReflush = (TextView) finder.castView(view, R.id.reflush, "field 'mReflush'");
        // The address label, which onLocationRefresh fills with the current position's address.
        view = (View) finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = (TextView) finder.castView(view, R.id.address, "field 'mAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = (View) finder.findRequiredView(source, R.id.viewPhoto, "field 'mViewPhoto'");
        target.mViewPhoto = (LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'mViewPhoto'");
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
        // tv_linkman and tv_linkman_phone are cast to EditText despite the tv prefix, so the
        // contact name and phone can be edited before submitting.
        view = (View) finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
        target.mTvLinkman = (EditText) finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
        view = (View) finder.findRequiredView(source, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
        target.mTvLinkmanPhone = (EditText) finder.castView(view, R.id.tv_linkman_phone, "field 'mTvLinkmanPhone'");
        // et_last_content is bound as a TextView that shows the previous visit's text. Its
        // container ll_last_content is hidden when no existing customer is passed in.
        view = (View) finder.findRequiredView(source, R.id.et_last_content, "field 'mEtLastContent'");
        target.mEtLastContent = (TextView) finder.castView(view, R.id.et_last_content, "field 'mEtLastContent'");
        view = (View) finder.findRequiredView(source, R.id.ll_last_content, "field 'mLlLastContent'");
        target.mLlLastContent = (LinearLayout) finder.castView(view, R.id.ll_last_content, "field 'mLlLastContent'");
    }

    /**
     * Nulls every field that inject assigned.
     */
    @Override
    public void reset(T target) {
        target.mBtnSubmit = null;
        target.mReflush = null;
        target.mAddress = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mViewPhoto = null;
        target.mEtContent = null;
        target.mTvLinkman = null;
        target.mTvLinkmanPhone = null;
        target.mEtLastContent = null;
        target.mLlLastContent = null;
    }
}
