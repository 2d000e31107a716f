/*
 * Binds BillViewHolder's seven TextView fields to views in the bill header layout and releases
 * them. inject resolves each resource ID in source, casts the view to TextView and stores it on
 * target; reset nulls the same seven fields. Because the holder's constructor calls inject, a
 * missing ID or a view that is not a TextView makes construction fail with an error naming the
 * field.
 */
package com.biz.crm.ui.journeyreimburse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class BillViewHolder$$ViewInjector<T extends BillViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_journey, "field 'mTvJourney'");
        target.mTvJourney = finder.castView(view, R.id.tv_journey, "field 'mTvJourney'");
        // The ID tv_totla_amount and the field mTvTotlaAmount are spelled this way in the layout
        // and the holder; renaming one means renaming the others.
        view = finder.findRequiredView(source, R.id.tv_totla_amount, "field 'mTvTotlaAmount'");
        target.mTvTotlaAmount = finder.castView(view, R.id.tv_totla_amount, "field 'mTvTotlaAmount'");
        view = finder.findRequiredView(source, R.id.tv_total_count, "field 'mTvTotalCount'");
        target.mTvTotalCount = finder.castView(view, R.id.tv_total_count, "field 'mTvTotalCount'");
        view = finder.findRequiredView(source, R.id.tv_long_traffic, "field 'mTvLongTraffic'");
        target.mTvLongTraffic = finder.castView(view, R.id.tv_long_traffic, "field 'mTvLongTraffic'");
        view = finder.findRequiredView(source, R.id.tv_traffic, "field 'mTvTraffic'");
        target.mTvTraffic = finder.castView(view, R.id.tv_traffic, "field 'mTvTraffic'");
        view = finder.findRequiredView(source, R.id.tv_repast, "field 'mTvRepast'");
        target.mTvRepast = finder.castView(view, R.id.tv_repast, "field 'mTvRepast'");
        view = finder.findRequiredView(source, R.id.tv_other, "field 'mTvOther'");
        target.mTvOther = finder.castView(view, R.id.tv_other, "field 'mTvOther'");
    }

    @Override public void reset(T target) {
        target.mTvJourney = null;
        target.mTvTotlaAmount = null;
        target.mTvTotalCount = null;
        target.mTvLongTraffic = null;
        target.mTvTraffic = null;
        target.mTvRepast = null;
        target.mTvOther = null;
    }
}
