/*
 * Binds the process activity's tab strip and pager: inject finds R.id.tab and R.id.viewpager in
 * the source, fails naming the field if either is missing, and stores the cast views on the
 * target; reset clears both references.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CCProcessActivity$$ViewInjector<T extends CCProcessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
