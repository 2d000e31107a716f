/*
 * Fills the six text fields of a leave briefing row holder from the inflated row view; the
 * holder's constructor triggers it through ButterKnife.inject. Each field is looked up with
 * findRequiredView, so a row layout missing any of the ids throws with the quoted field name, and
 * castView turns the view into the TextView type. reset nulls all six so a discarded holder drops
 * its views.
 */
package com.biz.crm.ui.oa;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class OALeaveBriefingActivity$OALeaveBriefingViewHolder$$ViewInjector<T extends OALeaveBriefingActivity.OALeaveBriefingViewHolder> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted field name appears only in failure messages; the id argument is what picks
		// the view.
		view = finder.findRequiredView(source, R.id.tv_oa_leavebriefing_code, "field 'tvOaLeavebriefingCode'");
		target.tvOaLeavebriefingCode = finder.castView(view, R.id.tv_oa_leavebriefing_code, "field 'tvOaLeavebriefingCode'");
		view = finder.findRequiredView(source, R.id.tv_oa_leavebriefing_data, "field 'tvOaLeavebriefingData'");
		target.tvOaLeavebriefingData = finder.castView(view, R.id.tv_oa_leavebriefing_data, "field 'tvOaLeavebriefingData'");
		view = finder.findRequiredView(source, R.id.tv_oa_leavebriefing_type, "field 'tvOaLeavebriefingType'");
		target.tvOaLeavebriefingType = finder.castView(view, R.id.tv_oa_leavebriefing_type, "field 'tvOaLeavebriefingType'");
		view = finder.findRequiredView(source, R.id.tv_oa_leavebriefing_apply, "field 'tvOaLeavebriefingApply'");
		target.tvOaLeavebriefingApply = finder.castView(view, R.id.tv_oa_leavebriefing_apply, "field 'tvOaLeavebriefingApply'");
		view = finder.findRequiredView(source, R.id.tv_oa_leavebriefing_reason, "field 'tvOaLeavebriefingReason'");
		target.tvOaLeavebriefingReason = finder.castView(view, R.id.tv_oa_leavebriefing_reason, "field 'tvOaLeavebriefingReason'");
		view = finder.findRequiredView(source, R.id.tv_oa_leavebriefing_status, "field 'tvOaLeavebriefingStatus'");
		target.tvOaLeavebriefingStatus = finder.castView(view, R.id.tv_oa_leavebriefing_status, "field 'tvOaLeavebriefingStatus'");
		
	}
	
	@Override
	public void reset(T target) {
		target.tvOaLeavebriefingCode = null;
		target.tvOaLeavebriefingData = null;
		target.tvOaLeavebriefingType = null;
		target.tvOaLeavebriefingApply = null;
		target.tvOaLeavebriefingReason = null;
		target.tvOaLeavebriefingStatus = null;
	}
}
