/*
 * Binds the eight text views of the distributor visit screen to their fields, each looked up by id
 * in the source and cast to TextView; reset sets all eight back to null. In each pair, the view
 * with suffix 1 shows a count and the view with suffix 2 an amount, for plan, visit, monthly
 * return and recent return.
 */
package com.biz.crm.ui.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class DistributorVisitActivity$$ViewInjector<T extends DistributorVisitActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        View viewIgnore;

        // Plan pair, filled with planNum and planAmount. A required lookup fails with an error
        // naming the field when the id is missing, so no field after it is assigned.
        viewIgnore = (View) finder.findRequiredView(source, R.id.tv_plan_count_1, "field 'tvPlanCount1'");
        target.tvPlanCount1 = (TextView) finder.castView(viewIgnore, R.id.tv_plan_count_1,
                        "field 'tvPlanCount1'");

        viewIgnore = (View) finder.findRequiredView(source, R.id.tv_plan_count_2, "field 'tvPlanCount2'");
        target.tvPlanCount2 = (TextView) finder.castView(viewIgnore, R.id.tv_plan_count_2,
                        "field 'tvPlanCount2'");

        // Visit pair, filled with realNum and realAmount.
        viewIgnore = (View) finder.findRequiredView(source, R.id.tv_visit_count_1, "field 'tvVisitCount1'");
        target.tvVisitCount1 = (TextView) finder.castView(viewIgnore, R.id.tv_visit_count_1,
                        "field 'tvVisitCount1'");

        viewIgnore = (View) finder.findRequiredView(source, R.id.tv_visit_count_2, "field 'tvVisitCount2'");
        target.tvVisitCount2 = (TextView) finder.castView(viewIgnore, R.id.tv_visit_count_2,
                        "field 'tvVisitCount2'");

        // Return pair, filled with backNumMounth and backAmountMounth.
        viewIgnore = (View) finder.findRequiredView(source, R.id.tv_return_count_1, "field 'tvReturnCount1'");
        target.tvReturnCount1 = (TextView) finder.castView(viewIgnore, R.id.tv_return_count_1,
                        "field 'tvReturnCount1'");

        viewIgnore = (View) finder.findRequiredView(source, R.id.tv_return_count_2, "field 'tvReturnCount2'");
        target.tvReturnCount2 = (TextView) finder.castView(viewIgnore, R.id.tv_return_count_2,
                        "field 'tvReturnCount2'");

        // Recent-return pair, filled with backNumLately and backAmountLately.
        viewIgnore = (View) finder.findRequiredView(source, R.id.tv_recent_return_count_1,
                        "field 'tvRecentReturnCount1'");
        target.tvRecentReturnCount1 = (TextView) finder.castView(viewIgnore,
                        R.id.tv_recent_return_count_1,
                        "field 'tvRecentReturnCount1'");

        viewIgnore = (View) finder.findRequiredView(source, R.id.tv_recent_return_count_2,
                        "field 'tvRecentReturnCount2'");
        target.tvRecentReturnCount2 = (TextView) finder.castView(viewIgnore,
                        R.id.tv_recent_return_count_2,
                        "field 'tvRecentReturnCount2'");
    }

    @Override
    public void reset(T target) {

        // reset clears exactly the fields that inject sets, so the two lists must change together.
        target.tvPlanCount1 = null;
        target.tvPlanCount2 = null;
        target.tvVisitCount1 = null;
        target.tvVisitCount2 = null;
        target.tvReturnCount1 = null;
        target.tvReturnCount2 = null;
        target.tvRecentReturnCount1 = null;
        target.tvRecentReturnCount2 = null;
    }
}
