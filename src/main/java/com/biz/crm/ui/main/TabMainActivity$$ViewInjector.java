/*
 * Binds TabMainActivity's view pager and bottom bar by id when the activity calls
 * ButterKnife.inject, failing with the field name if either view is missing; reset nulls both so
 * the views are no longer held.
 */
package com.biz.crm.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.NoSwipeViewPager;
import com.biz.core.widget.bottombar.BottomBar;

public class TabMainActivity$$ViewInjector<T extends TabMainActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
		target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
		view = finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
		target.bottomBar = finder.castView(view, R.id.bottomBar, "field 'bottomBar'");
		
	}
	
	@Override
	public void reset(T target) {
		target.viewpager = null;
		target.bottomBar = null;
	}
}
