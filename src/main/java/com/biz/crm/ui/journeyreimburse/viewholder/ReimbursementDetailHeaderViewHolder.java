/*
 * Header row holder for the reimbursement detail screen. The static factory inflates the header
 * layout with the given context and hands the root to the private constructor, which calls
 * ButterKnife.inject so that the generated injector fills the five public text fields before
 * callers set text on them.
 */
package com.biz.crm.ui.journeyreimburse.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReimbursementDetailHeaderViewHolder extends BaseViewHolder {
    /**
     * Private, so outside code builds holders only through createViewHolder, which supplies the
     * inflated header view.
     */
    private ReimbursementDetailHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public static ReimbursementDetailHeaderViewHolder createViewHolder(Context mContext) {
        View view = Utils.inflaterWithContext(mContext, R.layout.view_reimbursement_detail_header_layout);
        return new ReimbursementDetailHeaderViewHolder(view);
    }

    /**
     * Public so code outside this package can set text; each field is null until inject runs and
     * again after the injector's reset.
     */
    @InjectView(R.id.tv_start_time)
    public TextView mTvStartTime;
    @InjectView(R.id.tv_end_time)
    public TextView mTvEndTime;
    @InjectView(R.id.tv_submit_title)
    public TextView titleTV;
    @InjectView(R.id.tv_reimbursement_cause)
    public TextView reimbursementCauseTV;
    @InjectView(R.id.tv_channel_internal_attendance)
    public TextView channelInternalAttendanceTV;
}
