/*
 * Binds the twenty views of BillDetailActivity's layout to its fields, and clears them again.
 * inject finds each required view in source by its resource id, casts it to the field's declared
 * type and assigns it. The quoted field text is what the finder reports when a lookup or cast
 * fails. reset nulls exactly the same twenty fields, so the two methods must stay in step whenever
 * a view field is added or removed.
 */
package com.biz.crm.ui.journeyreimburse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * Generic over T, so one injector serves BillDetailActivity and any subclass; it writes the
 * activity's package-private fields directly, which only works from this same package.
 */
public class BillDetailActivity$$ViewInjector<T extends com.biz.crm.ui.journeyreimburse.BillDetailActivity> implements ButterKnife.Injector<T>
{

	/**
	 * Each lookup pair is independent of the others; a view missing from source stops injection at
	 * that pair, with the quoted text naming the field, so fields after it stay unset.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// Holds the found view only long enough to hand it from findRequiredView to castView;
		// reused for every pair.
		View view;
		// For example, R.id.tv_blong_journey is found in source and cast to TextView, the declared
		// type of mTvBlongJourney; castView takes its target type from the assignment.
		view = finder.findRequiredView(source, R.id.tv_blong_journey, "field 'mTvBlongJourney'");
		target.mTvBlongJourney = finder.castView(view, R.id.tv_blong_journey, "field 'mTvBlongJourney'");
		view = finder.findRequiredView(source, R.id.tv_big_type, "field 'mTvBigType'");
		target.mTvBigType = finder.castView(view, R.id.tv_big_type, "field 'mTvBigType'");
		view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
		target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
		view = finder.findRequiredView(source, R.id.tv_start_address, "field 'mTvStartAddress'");
		target.mTvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'mTvStartAddress'");
		// Row containers such as ll_start_address are bound as LinearLayout, so the activity can
		// show or hide a whole row at once.
		view = finder.findRequiredView(source, R.id.ll_start_address, "field 'mLlStartAddress'");
		target.mLlStartAddress = finder.castView(view, R.id.ll_start_address, "field 'mLlStartAddress'");
		view = finder.findRequiredView(source, R.id.tv_end_address, "field 'mTvEndAddress'");
		target.mTvEndAddress = finder.castView(view, R.id.tv_end_address, "field 'mTvEndAddress'");
		view = finder.findRequiredView(source, R.id.ll_end_address, "field 'mLlEndAddress'");
		target.mLlEndAddress = finder.castView(view, R.id.ll_end_address, "field 'mLlEndAddress'");
		view = finder.findRequiredView(source, R.id.tv_start_time_title, "field 'mTvStartTimeTitle'");
		target.mTvStartTimeTitle = finder.castView(view, R.id.tv_start_time_title, "field 'mTvStartTimeTitle'");
		view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
		target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
		view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
		target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
		view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
		target.mLlEndTime = finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
		view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
		target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
		// Unlike the other fields, viewPhoto has no m prefix, and its quoted text follows the
		// field name as it stands.
		view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
		target.viewPhoto = finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
		view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
		target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
		view = finder.findRequiredView(source, R.id.tv_invoice, "field 'mTvInvoice'");
		target.mTvInvoice = finder.castView(view, R.id.tv_invoice, "field 'mTvInvoice'");
		view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
		target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
		view = finder.findRequiredView(source, R.id.ll_address_type, "field 'mLlAddressType'");
		target.mLlAddressType = finder.castView(view, R.id.ll_address_type, "field 'mLlAddressType'");
		view = finder.findRequiredView(source, R.id.ll_standard, "field 'mLlStandard'");
		target.mLlStandard = finder.castView(view, R.id.ll_standard, "field 'mLlStandard'");
		view = finder.findRequiredView(source, R.id.tv_address_type, "field 'mTvAddressType'");
		target.mTvAddressType = finder.castView(view, R.id.tv_address_type, "field 'mTvAddressType'");
		view = finder.findRequiredView(source, R.id.tv_standard, "field 'mTvStandard'");
		target.mTvStandard = finder.castView(view, R.id.tv_standard, "field 'mTvStandard'");
	}

	/**
	 * A field set in inject but left out here would keep its old view after reset.
	 */
	@Override
	public void reset(T target) {
		target.mTvBlongJourney = null;
		target.mTvBigType = null;
		target.mTvType = null;
		target.mTvStartAddress = null;
		target.mLlStartAddress = null;
		target.mTvEndAddress = null;
		target.mLlEndAddress = null;
		target.mTvStartTimeTitle = null;
		target.mTvStartTime = null;
		target.mTvEndTime = null;
		target.mLlEndTime = null;
		target.mTvReason = null;
		target.viewPhoto = null;
		target.mBtnSubmit = null;
		target.mTvInvoice = null;
		target.mTvMoney = null;
		target.mLlAddressType = null;
		target.mLlStandard = null;
		target.mTvAddressType = null;
		target.mTvStandard = null;
	}

}
