/*
 * Binds the views that ActStoreShowInfoViewHolder needs and later clears them, as that holder's
 * ButterKnife Injector. inject looks up each view by resource id under the given source, casts it,
 * and assigns it to the matching public field on the target. reset nulls the same eighteen fields
 * so the holder no longer holds its views. The two methods must cover the same fields, and inject
 * must run before the holder's constructor code reads any of them.
 */
package com.biz.crm.ui.workcalender.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * T is bounded to the holder type so the field assignments below compile against its public fields
 * without a cast.
 */
public class ActStoreShowInfoViewHolder$$ViewInjector<T extends com.biz.crm.ui.workcalender.viewholder.ActStoreShowInfoViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each find/cast pair overwrites it before the
        // next one.
        View view;
        // findRequiredView fails if the id is not in the inflated layout, and the quoted field
        // name is used in that error message. castView then casts to the field's declared type,
        // such as TextView here, and fails with the same label if the widget type differs.
        view = finder.findRequiredView(source, R.id.tv_localtion, "field 'mTvLocaltion'");
        target.mTvLocaltion = finder.castView(view, R.id.tv_localtion, "field 'mTvLocaltion'");
        view = finder.findRequiredView(source, R.id.ll_localtion, "field 'mLlLocaltion'");
        target.mLlLocaltion = finder.castView(view, R.id.ll_localtion, "field 'mLlLocaltion'");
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
        // The id viewPhoto is bound to mPhotoLayout, a LinearLayout; the holder adds its photo and
        // video views into this container after injection.
        view = finder.findRequiredView(source, R.id.viewPhoto, "field 'mPhotoLayout'");
        target.mPhotoLayout = finder.castView(view, R.id.viewPhoto, "field 'mPhotoLayout'");
        view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'");
        target.mTvRemarks = finder.castView(view, R.id.tv_remarks, "field 'mTvRemarks'");
        view = finder.findRequiredView(source, R.id.ll_contract, "field 'mLlContract'");
        target.mLlContract = finder.castView(view, R.id.ll_contract, "field 'mLlContract'");
        view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'mTvContractNum'");
        target.mTvContractNum = finder.castView(view, R.id.tv_contract_num, "field 'mTvContractNum'");
        // The seven status checkboxes are bound one per id, with suffixes 1 to 7. A layout missing
        // any of them makes the whole injection fail at this point, not later when the checkbox is
        // used.
        view = finder.findRequiredView(source, R.id.cb_show_store_status_1, "field 'cbShowStoreStatus1'");
        target.cbShowStoreStatus1 = finder.castView(view, R.id.cb_show_store_status_1, "field 'cbShowStoreStatus1'");
        view = finder.findRequiredView(source, R.id.cb_show_store_status_2, "field 'cbShowStoreStatus2'");
        target.cbShowStoreStatus2 = finder.castView(view, R.id.cb_show_store_status_2, "field 'cbShowStoreStatus2'");
        view = finder.findRequiredView(source, R.id.cb_show_store_status_3, "field 'cbShowStoreStatus3'");
        target.cbShowStoreStatus3 = finder.castView(view, R.id.cb_show_store_status_3, "field 'cbShowStoreStatus3'");
        view = finder.findRequiredView(source, R.id.cb_show_store_status_4, "field 'cbShowStoreStatus4'");
        target.cbShowStoreStatus4 = finder.castView(view, R.id.cb_show_store_status_4, "field 'cbShowStoreStatus4'");
        view = finder.findRequiredView(source, R.id.cb_show_store_status_5, "field 'cbShowStoreStatus5'");
        target.cbShowStoreStatus5 = finder.castView(view, R.id.cb_show_store_status_5, "field 'cbShowStoreStatus5'");
        view = finder.findRequiredView(source, R.id.cb_show_store_status_6, "field 'cbShowStoreStatus6'");
        target.cbShowStoreStatus6 = finder.castView(view, R.id.cb_show_store_status_6, "field 'cbShowStoreStatus6'");
        view = finder.findRequiredView(source, R.id.cb_show_store_status_7, "field 'cbShowStoreStatus7'");
        target.cbShowStoreStatus7 = finder.castView(view, R.id.cb_show_store_status_7, "field 'cbShowStoreStatus7'");
    }

    /**
     * Must list the same fields inject sets. A field left out here keeps its view reference after
     * the holder is reset.
     */
    @Override
    public void reset(T target) {
        target.mTvLocaltion = null;
        target.mLlLocaltion = null;
        target.mTvActivityNum = null;
        target.mTvTerminalName = null;
        target.mLlTerminalName = null;
        target.mTvExaminePerson = null;
        target.mTvDepartName = null;
        target.mPhotoLayout = null;
        target.mTvRemarks = null;
        target.mLlContract = null;
        target.mTvContractNum = null;
        target.cbShowStoreStatus1 = null;
        target.cbShowStoreStatus2 = null;
        target.cbShowStoreStatus3 = null;
        target.cbShowStoreStatus4 = null;
        target.cbShowStoreStatus5 = null;
        target.cbShowStoreStatus6 = null;
        target.cbShowStoreStatus7 = null;
    }
}
