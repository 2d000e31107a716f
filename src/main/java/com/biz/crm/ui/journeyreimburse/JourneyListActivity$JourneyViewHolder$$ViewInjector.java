/*
 * Fills the eight view fields of one journey list row holder from the row view, and nulls them on
 * reset. Each lookup pairs an id with the field named in its message. The cast target is the
 * field's declared type, so a text view id bound to the CheckBox field would fail at the cast.
 */
package com.biz.crm.ui.journeyreimburse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class JourneyListActivity$JourneyViewHolder$$ViewInjector<T extends JourneyListActivity.JourneyViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so an item layout missing any of these ids fails here rather
        // than later in the adapter.
        view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
        target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.tv_reimbursement_status, "field 'mTvReimbursementStatus'");
        target.mTvReimbursementStatus = finder.castView(view, R.id.tv_reimbursement_status, "field 'mTvReimbursementStatus'");
        view = finder.findRequiredView(source, R.id.tv_all_money, "field 'mTvAllMoney'");
        target.mTvAllMoney = finder.castView(view, R.id.tv_all_money, "field 'mTvAllMoney'");
        view = finder.findRequiredView(source, R.id.tv_all_page, "field 'mTvAllPage'");
        target.mTvAllPage = finder.castView(view, R.id.tv_all_page, "field 'mTvAllPage'");
        // The choice checkbox is the only non-text view bound here; the adapter sets its checked
        // state and visibility per row.
        view = finder.findRequiredView(source, R.id.cb_journey_choose, "field 'mCbChoose'");
        target.mCbChoose = finder.castView(view, R.id.cb_journey_choose, "field 'mCbChoose'");
    }

    /**
     * After reset, the holder's view fields must not be read until inject runs again.
     */
    @Override
    public void reset(T target) {
        target.mTvCode = null;
        target.mTvDate = null;
        target.mTvAddress = null;
        target.mTvStatus = null;
        target.mTvReimbursementStatus = null;
        target.mTvAllMoney = null;
        target.mTvAllPage = null;
        target.mCbChoose = null;
    }
}
