/*
 * Binds the five TextViews of one competitor customer row to an AgentViewHolder, and nulls them on
 * reset. The holder's constructor runs this through ButterKnife.inject with the row view as
 * source, so every id must exist in item_visit_agent.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AgentListActivity$AgentViewHolder$$ViewInjector<T extends AgentListActivity.AgentViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        // R.id.tv_status fills mTvType, which the adapter uses for the last visit date. The visit
        // status text goes into text_status, bound next.
        view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvType'");
        target.mTvType = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvType'");
        view = (View) finder.findRequiredView(source, R.id.text_status, "field 'mTextStatus'");
        target.mTextStatus = (TextView) finder.castView(view, R.id.text_status, "field 'mTextStatus'");
        view = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    }

    /**
     * Clears the same five fields that inject set, in the same order.
     */
    @Override
    public void reset(T target) {
        target.mTvName = null;
        target.mTvAddress = null;
        target.mTvType = null;
        target.mTextStatus = null;
        target.mTvDistance = null;
    }
}
