/*
 * Binds the single remark TextView of a RemarkViewHolder by its required id and clears it in
 * reset; both remark layouts used by the base activity must define tv_remark.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class RemarkViewHolder$$ViewInjector<T extends RemarkViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    }

    @Override
    public void reset(T target) {
        target.mTvRemark = null;
    }
}
