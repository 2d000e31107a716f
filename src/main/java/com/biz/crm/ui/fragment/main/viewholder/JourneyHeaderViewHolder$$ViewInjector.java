/*
 * Binds the three header views of a JourneyHeaderViewHolder from its item view, and clears them
 * again. ButterKnife.inject on the holder reaches inject, and reset undoes it.
 */
package com.biz.crm.ui.fragment.main.viewholder;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class JourneyHeaderViewHolder$$ViewInjector<T extends JourneyHeaderViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: a missing id or a view of the wrong type stops binding with an
        // exception naming the field.
        target.mTvHeader = finder.castView(finder.findRequiredView(source, R.id.tvHeader, "field 'mTvHeader'"), R.id.tvHeader, "field 'mTvHeader'");
        target.mTvMoreNotice = finder.castView(finder.findRequiredView(source, R.id.tv_more_notice, "field 'mTvMoreNotice'"), R.id.tv_more_notice, "field 'mTvMoreNotice'");
        target.noticeScrollTV = finder.castView(finder.findRequiredView(source, R.id.noticeScrollTV, "field 'noticeScrollTV'"), R.id.noticeScrollTV, "field 'noticeScrollTV'");
    }

    @Override
    public void reset(T target) {
        target.mTvHeader = null;
        target.mTvMoreNotice = null;
        target.noticeScrollTV = null;
    }
}
