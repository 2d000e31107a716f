/*
 * Binds the tab strip and pager of SteeringnterviewActivity to its fields when ButterKnife.inject
 * runs, and clears them again in reset.
 */
package com.biz.sq.activity.workexecute;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class SteeringnterviewActivity$$ViewInjector<T extends SteeringnterviewActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field when the id is missing from the
        // layout, and castView converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    }

    @Override public void reset(T target) {
        // Dropping both references lets the views be released once the activity no longer needs
        // them.
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
