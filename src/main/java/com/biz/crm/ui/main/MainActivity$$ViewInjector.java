/*
 * Binds six views of MainActivity's layout to the activity's fields and clears them again,
 * following the ButterKnife injector contract. inject finds each view by resource id in the
 * source, casts it to the field's declared type and stores it on the target. reset nulls the same
 * six fields so the activity no longer holds its views.
 */
package com.biz.crm.ui.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list, "field 'superRecyclerView'");
		target.superRecyclerView = finder.castView(view, R.id.list, "field 'superRecyclerView'");
		view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
		target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
		view = finder.findRequiredView(source, R.id.view_main_menu, "field 'viewMainMenu'");
		target.viewMainMenu = finder.castView(view, R.id.view_main_menu, "field 'viewMainMenu'");
		view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
		target.listView = finder.castView(view, R.id.listView, "field 'listView'");
		view = finder.findRequiredView(source, R.id.tv_main_name, "field 'tvMainName'");
		target.tvMainName = finder.castView(view, R.id.tv_main_name, "field 'tvMainName'");
		view = finder.findRequiredView(source, R.id.tv_main_phone, "field 'tvMainPhone'");
		target.tvMainPhone = finder.castView(view, R.id.tv_main_phone, "field 'tvMainPhone'");
	}

	@Override
	public void reset(T target) {
		target.superRecyclerView = null;
		target.mDrawerLayout = null;
		target.viewMainMenu = null;
		target.listView = null;
		target.tvMainName = null;
		target.tvMainPhone = null;
	}
}
