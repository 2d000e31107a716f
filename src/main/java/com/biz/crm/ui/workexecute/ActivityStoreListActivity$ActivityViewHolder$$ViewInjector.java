/*
 * Fills the three TextViews of one activity row (title, type, time) from the row view, failing if
 * any id is absent or not a TextView. reset clears them. The nested holder type is named with a
 * dot in the bound because it is a static member class.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ActivityStoreListActivity$ActivityViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.ActivityStoreListActivity.ActivityViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    }

    @Override
    public void reset(T target) {
        target.mTvTitle = null;
        target.mTvType = null;
        target.mTvTime = null;
    }
}
