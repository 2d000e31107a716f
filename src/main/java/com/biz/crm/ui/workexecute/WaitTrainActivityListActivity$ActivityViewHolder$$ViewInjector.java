/*
 * Fills the three TextViews of one wait-list row holder from that row's view, and nulls them in
 * reset. Each id is required: a missing one stops inject with the quoted field name, and castView
 * then casts the view to TextView.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class WaitTrainActivityListActivity$ActivityViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.WaitTrainActivityListActivity.ActivityViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // init R.id.tv_title
        View tv_title_id_tv_title = (View) finder.findRequiredView(source, R.id.tv_title,
                "field 'mTvTitle'");
        // The lookup searches source, which is the row view passed in by the holder's constructor,
        // not the whole activity.
        target.mTvTitle = (TextView) finder.castView(tv_title_id_tv_title, R.id.tv_title, "field 'mTvTitle'");
        // init R.id.tv_type
        View tv_type_id_tv_type = (View) finder.findRequiredView(source, R.id.tv_type,
                "field 'mTvType'");
        target.mTvType = (TextView) finder.castView(tv_type_id_tv_type, R.id.tv_type, "field 'mTvType'");
        // init R.id.tv_time
        View tv_time_id_tv_time = (View) finder.findRequiredView(source, R.id.tv_time,
                "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(tv_time_id_tv_time, R.id.tv_time, "field 'mTvTime'");
    }

    @Override
    public void reset(T target) {
        target.mTvTitle = null;
        target.mTvType = null;
        target.mTvTime = null;
    }
}
