/*
 * Fills the seven view fields of one terminal list row from the row's view. The holder's
 * constructor calls this whenever a row view is created. The final view, found by id
 * tv_last_visit_time, goes into mTvLastVisitTime, the field that shows the last visit date. reset
 * nulls the same fields.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class VisitTerminalListActivity$CustomerViewHolder$$ViewInjector<T extends VisitTerminalListActivity.CustomerViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must be present in the row layout; if it is absent, findRequiredView fails and
        // the row cannot be created.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
        // mLlRecall is the route button. The adapter hides it or shows it, and gives it a click
        // handler, on every bind.
        view = finder.findRequiredView(source, R.id.ll_recall, "field 'mLlRecall'");
        target.mLlRecall = finder.castView(view, R.id.ll_recall, "field 'mLlRecall'");
        view = finder.findRequiredView(source, R.id.tv_last_visit_time, "field 'mTvLastVisitTime'");
        target.mTvLastVisitTime = finder.castView(view, R.id.tv_last_visit_time, "field 'mTvLastVisitTime'");
    }

    @Override
    public void reset(T target) {
        // Mirrors inject field for field.
        target.mTvName = null;
        target.mTvAddress = null;
        target.mTvStatus = null;
        target.mImageView = null;
        target.mTvDistance = null;
        target.mLlRecall = null;
        target.mTvLastVisitTime = null;
    }
}
