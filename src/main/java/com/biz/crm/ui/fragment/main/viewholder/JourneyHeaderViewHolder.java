/*
 * Inflates the journey header layout and wraps it in a holder whose title, more-notice label and
 * vertical scrolling notice view are bound by ButterKnife during construction.
 */
package com.biz.crm.ui.fragment.main.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.VerticalTextView;
import com.chad.library.adapter.base.BaseViewHolder;

public class JourneyHeaderViewHolder extends BaseViewHolder {
    @InjectView(R.id.tvHeader)
    public TextView mTvHeader;
    @InjectView(R.id.tv_more_notice)
    public TextView mTvMoreNotice;
    @InjectView(R.id.noticeScrollTV)
    public VerticalTextView noticeScrollTV;

    /**
     * Private, so holders come only from the factory below. Binding runs right after super stores
     * the view, so the fields are set once construction returns.
     */
    private JourneyHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public static JourneyHeaderViewHolder createJourneyHeaderViewHolder(Context mContext) {
        JourneyHeaderViewHolder holder = new JourneyHeaderViewHolder(
                Utils.inflaterWithContext(mContext, R.layout.journey_header_layout));

        return holder;
    }

}
