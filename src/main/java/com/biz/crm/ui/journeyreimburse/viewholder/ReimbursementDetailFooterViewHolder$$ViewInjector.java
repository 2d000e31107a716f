/*
 * Binds the footer holder's name and opinion TextViews from the footer child view and nulls both
 * in reset; inject fails, naming the field, if either ID is missing or not a TextView.
 */
package com.biz.crm.ui.journeyreimburse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ReimbursementDetailFooterViewHolder$$ViewInjector<T extends ReimbursementDetailFooterViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_opinion, "field 'mTvOpinion'");
        target.mTvOpinion = finder.castView(view, R.id.tv_opinion, "field 'mTvOpinion'");
    }

    /**
     * reset must clear the same two fields that inject sets.
     */
    @Override public void reset(T target) {
        target.mTvName = null;
        target.mTvOpinion = null;
    }
}
