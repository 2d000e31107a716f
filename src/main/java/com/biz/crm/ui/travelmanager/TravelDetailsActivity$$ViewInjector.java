/*
 * Binds the fourteen views of TravelDetailsActivity through ButterKnife. inject looks up each view
 * by its id, failing for any that is missing, and casts it into the matching field. reset sets
 * every one of those fields back to null.
 */
package com.biz.crm.ui.travelmanager;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class TravelDetailsActivity$$ViewInjector<T extends TravelDetailsActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView and castView are called in pairs, one pair for each field; the description
     * string names the field in any error raised for that id.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.applyName, "field 'mApplyName'");
        // castView is generic, so the same call returns a TextView, EditText, Button or
        // LinearLayout depending on the type of the field being assigned.
        target.mApplyName = finder.castView(view, R.id.applyName, "field 'mApplyName'");
        view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'");
        target.mTvApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'mTvApplyTime'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.travel_reason, "field 'mLeaveReason'");
        target.mLeaveReason = finder.castView(view, R.id.travel_reason, "field 'mLeaveReason'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = finder.findRequiredView(source, R.id.travel_transport, "field 'mTravelTransport'");
        target.mTravelTransport = finder.castView(view, R.id.travel_transport, "field 'mTravelTransport'");
        view = finder.findRequiredView(source, R.id.travel_destination, "field 'mTravelDestination'");
        target.mTravelDestination = finder.castView(view, R.id.travel_destination, "field 'mTravelDestination'");
        view = finder.findRequiredView(source, R.id.isLive, "field 'isLive'");
        // The isLive field is bound here like the others, though its name lacks the m prefix.
        target.isLive = finder.castView(view, R.id.isLive, "field 'isLive'");
        view = finder.findRequiredView(source, R.id.tv_opinion, "field 'mTvOpinion'");
        // mTvOpinion is an EditText, so approvers can type their opinion into it.
        target.mTvOpinion = finder.castView(view, R.id.tv_opinion, "field 'mTvOpinion'");
        view = finder.findRequiredView(source, R.id.btnReject, "field 'mBtnReject'");
        // The reject and approve buttons are bound in every mode; TravelDetailsActivity hides
        // their container when it shows the user's own application.
        target.mBtnReject = finder.castView(view, R.id.btnReject, "field 'mBtnReject'");
        view = finder.findRequiredView(source, R.id.btnOk, "field 'mBtnOk'");
        target.mBtnOk = finder.castView(view, R.id.btnOk, "field 'mBtnOk'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
        target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
        view = finder.findRequiredView(source, R.id.ll_opinion, "field 'mLlOpinion'");
        target.mLlOpinion = finder.castView(view, R.id.ll_opinion, "field 'mLlOpinion'");
        view = finder.findRequiredView(source, R.id.ll_travel_details_location, "field 'llTravelDetailsLocation'");
        // The location row is bound so the own-application mode can hide it.
        target.llTravelDetailsLocation = finder.castView(view, R.id.ll_travel_details_location, "field 'llTravelDetailsLocation'");
    }

    @Override
    public void reset(T target) {
        // Each field set in inject is cleared here, so none of the views is still referenced once
        // the binding is reset.
        target.mApplyName = null;
        target.mTvApplyTime = null;
        target.mTvAddress = null;
        target.mLeaveReason = null;
        target.mTvStartTime = null;
        target.mTravelTransport = null;
        target.mTravelDestination = null;
        target.isLive = null;
        target.mTvOpinion = null;
        target.mBtnReject = null;
        target.mBtnOk = null;
        target.mBottomLayout = null;
        target.mLlOpinion = null;
        target.llTravelDetailsLocation = null;
    }
}
