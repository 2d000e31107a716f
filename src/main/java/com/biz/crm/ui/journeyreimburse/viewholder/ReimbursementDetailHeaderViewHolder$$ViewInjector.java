/*
 * Binds the five text views of the reimbursement detail header to the holder's public fields by
 * layout id, and clears them again. inject looks up each view with findRequiredView, which fails
 * with the quoted field description when the id is absent, then casts it to the field's type with
 * castView; reset sets every field back to null so the holder stops referring to the views.
 */
package com.biz.crm.ui.journeyreimburse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ReimbursementDetailHeaderViewHolder$$ViewInjector<T extends ReimbursementDetailHeaderViewHolder>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// One view local is reused for every pair; the quoted string only labels failure messages,
		// while the id argument decides which view is bound.
		view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
		target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
		view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
		target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
		view = finder.findRequiredView(source, R.id.tv_submit_title, "field 'titleTV'");
		target.titleTV = finder.castView(view, R.id.tv_submit_title, "field 'titleTV'");
		view = finder.findRequiredView(source, R.id.tv_reimbursement_cause, "field 'reimbursementCauseTV'");
		target.reimbursementCauseTV = finder.castView(view, R.id.tv_reimbursement_cause, "field 'reimbursementCauseTV'");
		view = finder.findRequiredView(source, R.id.tv_channel_internal_attendance,
				"field 'channelInternalAttendanceTV'");
		target.channelInternalAttendanceTV = finder.castView(view, R.id.tv_channel_internal_attendance,
				"field 'channelInternalAttendanceTV'");
		
	}
	
	@Override
	public void reset(T target) {
		target.mTvStartTime = null;
		target.mTvEndTime = null;
		target.titleTV = null;
		target.reimbursementCauseTV = null;
		target.channelInternalAttendanceTV = null;
	}
}
