/*
 * Builds the holder for the business header from biz_header_layout. It binds the title and two
 * pairs of a more label and a vertical scrolling view, one pair for apply info and one for task
 * checks.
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

public class MainBizViewHolder extends BaseViewHolder {
    @InjectView(R.id.tvHeader)
    public TextView tvHeader;
    @InjectView(R.id.tv_more_apply_info)
    public TextView mTvMoreApplyInfo;
    @InjectView(R.id.tv_more_task_check)
    public TextView mTvMoreTaskCheck;
    @InjectView(R.id.applyInfoScrollTV)
    public VerticalTextView applyInfoScrollTV;
    @InjectView(R.id.taskCheckScrollTV)
    public VerticalTextView taskCheckScrollTV;

    private MainBizViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }

    /**
     * The returned holder already has all five fields bound. A layout missing any of the ids fails
     * here, not later when the fields are used.
     */
    public static MainBizViewHolder createMainBizViewHolder(Context context) {
        MainBizViewHolder holder = new MainBizViewHolder(
                Utils.inflaterWithContext(context, R.layout.biz_header_layout)
        );

        return holder;
    }
}
