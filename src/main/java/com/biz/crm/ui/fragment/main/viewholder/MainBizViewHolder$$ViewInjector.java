/*
 * Fills the five public view fields of a MainBizViewHolder and nulls them in reset. These are a
 * header title, plus a more label and a vertical scrolling view for each of two lists.
 */
package com.biz.crm.ui.fragment.main.viewholder;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class MainBizViewHolder$$ViewInjector<T extends MainBizViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each id is looked up inside the source view, then cast to the field's declared type. The
        // quoted field name appears only in the exception raised when either step fails.
        target.tvHeader = finder.castView(finder.findRequiredView(source, R.id.tvHeader, "field 'tvHeader'"), R.id.tvHeader, "field 'tvHeader'");
        target.mTvMoreApplyInfo = finder.castView(finder.findRequiredView(source, R.id.tv_more_apply_info, "field 'mTvMoreApplyInfo'"), R.id.tv_more_apply_info, "field 'mTvMoreApplyInfo'");
        target.mTvMoreTaskCheck = finder.castView(finder.findRequiredView(source,
                R.id.tv_more_task_check, "field 'mTvMoreTaskCheck'"), R.id.tv_more_task_check, "field 'mTvMoreTaskCheck'");
        target.applyInfoScrollTV = finder.castView(finder.findRequiredView(source, R.id.applyInfoScrollTV, "field 'applyInfoScrollTV'"), R.id.applyInfoScrollTV, "field 'applyInfoScrollTV'");
        target.taskCheckScrollTV = finder.castView(finder.findRequiredView(source, R.id.taskCheckScrollTV, "field 'taskCheckScrollTV'"), R.id.taskCheckScrollTV, "field 'taskCheckScrollTV'");
    }

    @Override
    public void reset(T target) {
        // Clearing the fields drops the holder's references to the views, so a field read after
        // reset yields null.
        target.tvHeader = null;
        target.mTvMoreApplyInfo = null;
        target.mTvMoreTaskCheck = null;
        target.applyInfoScrollTV = null;
        target.taskCheckScrollTV = null;
    }
}
