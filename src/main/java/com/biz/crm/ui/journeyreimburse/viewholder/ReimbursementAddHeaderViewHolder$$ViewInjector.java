/*
 * Binds the header holder's three TextViews and two EditTexts from the add-reimbursement header
 * view, and clears them in reset. Each ID is looked up in source and cast to the field's declared
 * type, so tv_submit_title must be an EditText in the layout despite its tv_ prefix, or inject
 * fails naming titleET.
 */
package com.biz.crm.ui.journeyreimburse.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ReimbursementAddHeaderViewHolder$$ViewInjector<T extends ReimbursementAddHeaderViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_channel_internal_attendance, "field 'channelInternalAttendanceTV'");
        target.channelInternalAttendanceTV = finder.castView(view, R.id.tv_channel_internal_attendance, "field 'channelInternalAttendanceTV'");
        // reset drops only the references to the two EditTexts; it does not touch any text typed
        // into them.
        view = finder.findRequiredView(source, R.id.et_opinion, "field 'mOpinionET'");
        target.mOpinionET = finder.castView(view, R.id.et_opinion, "field 'mOpinionET'");
        view = finder.findRequiredView(source, R.id.tv_submit_title, "field 'titleET'");
        target.titleET = finder.castView(view, R.id.tv_submit_title, "field 'titleET'");
    }

    @Override public void reset(T target) {
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.channelInternalAttendanceTV = null;
        target.mOpinionET = null;
        target.titleET = null;
    }
}
