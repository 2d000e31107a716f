/*
 * Binds CommunicateProcessActivity's TabLayout and ViewPager by id when ButterKnife.inject(this)
 * runs, casting each view to its field type. reset clears both fields. A missing id makes
 * findRequiredView fail.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CommunicateProcessActivity$$ViewInjector<T extends CommunicateProcessActivity> implements ButterKnife.Injector<T>  {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void reset(final T target) {
    target.tab = null;
    target.viewpager = null;
  }

}
