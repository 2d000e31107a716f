/*
 * Fills the seven TextView fields of a ReimbursementViewHolder from the row view passed as source,
 * and nulls them in reset. Each field is found by its ID and cast to TextView; a missing ID or a
 * view of another type stops inject with an error naming the field. The holder's constructor
 * triggers inject, so the fields are ready before the adapter writes row data into them.
 */
package com.biz.crm.ui.journeyreimburse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ReimbursementListActivity$ReimbursementViewHolder$$ViewInjector<T extends ReimbursementListActivity.ReimbursementViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is independent, so the order of these pairs has no effect on the result.
        view = finder.findRequiredView(source, R.id.tv_oa_code, "field 'mTvOACode'");
        target.mTvOACode = finder.castView(view, R.id.tv_oa_code, "field 'mTvOACode'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTV'");
        target.titleTV = finder.castView(view, R.id.tv_title, "field 'titleTV'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'codeTV'");
        target.codeTV = finder.castView(view, R.id.tv_code, "field 'codeTV'");
        view = finder.findRequiredView(source, R.id.tv_reimbursement_status, "field 'mTvReimbursementStatus'");
        target.mTvReimbursementStatus = finder.castView(view, R.id.tv_reimbursement_status, "field 'mTvReimbursementStatus'");
        view = finder.findRequiredView(source, R.id.tv_recall, "field 'mTvRecall'");
        target.mTvRecall = finder.castView(view, R.id.tv_recall, "field 'mTvRecall'");
        view = finder.findRequiredView(source, R.id.tv_recall_date, "field 'mTvRecallDate'");
        target.mTvRecallDate = finder.castView(view, R.id.tv_recall_date, "field 'mTvRecallDate'");
    }

    /**
     * reset mirrors inject field for field; a field added to one must be added to the other.
     */
    @Override public void reset(T target) {
        target.mTvOACode = null;
        target.mTvDate = null;
        target.titleTV = null;
        target.codeTV = null;
        target.mTvReimbursementStatus = null;
        target.mTvRecall = null;
        target.mTvRecallDate = null;
    }
}
