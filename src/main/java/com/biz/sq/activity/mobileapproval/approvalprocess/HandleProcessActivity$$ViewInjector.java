/*
 * Looks up the tab and viewpager views in the given source, casts them and stores them in the
 * activity's fields; reset clears both fields again.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class HandleProcessActivity$$ViewInjector<T extends com.biz.sq.activity.mobileapproval.approvalprocess.HandleProcessActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the quoted field name is used in that
        // error message.
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override public void reset(T target) {
        target.tab = null;
        target.viewpager = null;
    }
}
