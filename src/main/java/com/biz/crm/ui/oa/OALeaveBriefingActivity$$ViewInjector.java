/*
 * Binds the activity's recycler, id list, to rvOALeaveBriefing when ButterKnife.inject runs in
 * initView, failing with the field name if the layout lacks it; reset clears the field.
 */
package com.biz.crm.ui.oa;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerView;

public class OALeaveBriefingActivity$$ViewInjector<T extends OALeaveBriefingActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list, "field 'rvOALeaveBriefing'");
		target.rvOALeaveBriefing = finder.castView(view, R.id.list, "field 'rvOALeaveBriefing'");
		
	}
	
	@Override
	public void reset(T target) {
		target.rvOALeaveBriefing = null;
	}
}
