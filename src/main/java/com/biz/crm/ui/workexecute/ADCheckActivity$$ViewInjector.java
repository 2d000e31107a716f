/*
 * Binds the views of the advertising check screen to its fields, and clears them again. inject
 * looks up each of 18 ids under the given source through the ButterKnife Finder. It casts each
 * view to the declared type of the matching field and stores it on the target. reset sets the same
 * 18 fields back to null. ButterKnife.inject(this) in the activity's initView is what runs inject,
 * so the layout must already be set at that point.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * T is bounded by ADCheckActivity so the field writes below compile against its package-private
 * fields, which works only because both classes share a package.
 */
public class ADCheckActivity$$ViewInjector<T extends ADCheckActivity> implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls finds one view by id under source, casts it to the declared type of the
     * target field and assigns it. findRequiredView fails when the id is absent, and the quoted
     * field name is put into that error.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the typed field keeps the reference.
        View view;
        view = finder.findRequiredView(source, R.id.text_line_2_left, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.text_line_2_left, "field 'mTvAddress'");
        // The id is btn but the field is typed TextView, so castView accepts any TextView subclass
        // placed at this id.
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtnRefresh'");
        target.mBtnRefresh = finder.castView(view, R.id.btn, "field 'mBtnRefresh'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
        target.viewPhoto = finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
        view = finder.findRequiredView(source, R.id.tv_activity_num, "field 'mTvActivityNum'");
        target.mTvActivityNum = finder.castView(view, R.id.tv_activity_num, "field 'mTvActivityNum'");
        view = finder.findRequiredView(source, R.id.tv_terminal_name, "field 'mTvTerminalName'");
        target.mTvTerminalName = finder.castView(view, R.id.tv_terminal_name, "field 'mTvTerminalName'");
        view = finder.findRequiredView(source, R.id.ll_terminal_name, "field 'mLlTerminalName'");
        target.mLlTerminalName = finder.castView(view, R.id.ll_terminal_name, "field 'mLlTerminalName'");
        view = finder.findRequiredView(source, R.id.tv_examine_person, "field 'mTvExaminePerson'");
        target.mTvExaminePerson = finder.castView(view, R.id.tv_examine_person, "field 'mTvExaminePerson'");
        view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
        // tv_remarks must be an EditText in the layout, because mTvRemarks is typed EditText even
        // though its name reads like a label.
        view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'");
        target.mTvRemarks = finder.castView(view, R.id.tv_remarks, "field 'mTvRemarks'");
        // The seven check boxes are bound in numeric order, status_1 to status_7, and these are
        // the fields that actApplyByAddress reads when building the request.
        view = finder.findRequiredView(source, R.id.cb_adcheck_status_1, "field 'cbAdCheckStatus1'");
        target.cbAdCheckStatus1 = finder.castView(view, R.id.cb_adcheck_status_1, "field 'cbAdCheckStatus1'");
        view = finder.findRequiredView(source, R.id.cb_adcheck_status_2, "field 'cbAdCheckStatus2'");
        target.cbAdCheckStatus2 = finder.castView(view, R.id.cb_adcheck_status_2, "field 'cbAdCheckStatus2'");
        view = finder.findRequiredView(source, R.id.cb_adcheck_status_3, "field 'cbAdCheckStatus3'");
        target.cbAdCheckStatus3 = finder.castView(view, R.id.cb_adcheck_status_3, "field 'cbAdCheckStatus3'");
        view = finder.findRequiredView(source, R.id.cb_adcheck_status_4, "field 'cbAdCheckStatus4'");
        target.cbAdCheckStatus4 = finder.castView(view, R.id.cb_adcheck_status_4, "field 'cbAdCheckStatus4'");
        view = finder.findRequiredView(source, R.id.cb_adcheck_status_5, "field 'cbAdCheckStatus5'");
        target.cbAdCheckStatus5 = finder.castView(view, R.id.cb_adcheck_status_5, "field 'cbAdCheckStatus5'");
        view = finder.findRequiredView(source, R.id.cb_adcheck_status_6, "field 'cbAdCheckStatus6'");
        target.cbAdCheckStatus6 = finder.castView(view, R.id.cb_adcheck_status_6, "field 'cbAdCheckStatus6'");
        view = finder.findRequiredView(source, R.id.cb_adcheck_status_7, "field 'cbAdCheckStatus7'");
        target.cbAdCheckStatus7 = finder.castView(view, R.id.cb_adcheck_status_7, "field 'cbAdCheckStatus7'");
    }

    /**
     * Sets the same 18 fields to null, in the order inject filled them, so the target no longer
     * holds its views.
     */
    @Override
    public void reset(T target) {
        target.mTvAddress = null;
        target.mBtnRefresh = null;
        target.btnSubmit = null;
        target.ivSearch = null;
        target.viewPhoto = null;
        target.mTvActivityNum = null;
        target.mTvTerminalName = null;
        target.mLlTerminalName = null;
        target.mTvExaminePerson = null;
        target.mTvDepartName = null;
        target.mTvRemarks = null;
        target.cbAdCheckStatus1 = null;
        target.cbAdCheckStatus2 = null;
        target.cbAdCheckStatus3 = null;
        target.cbAdCheckStatus4 = null;
        target.cbAdCheckStatus5 = null;
        target.cbAdCheckStatus6 = null;
        target.cbAdCheckStatus7 = null;
    }
}
