/*
 * Binds HandProcess3Activity's tab layout and view pager by id, and clears them on reset.
 * findRequiredView fails if either id is missing, and castView converts each view to its field
 * type.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class HandProcess3Activity$$ViewInjector<T extends com.biz.sq.activity.mobileapproval.cchand.HandProcess3Activity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    /**
     * Drops both view references that inject set.
     */
    @Override
    public void reset(T target) {
        target.tab = null;
        target.viewpager = null;
    }
}
