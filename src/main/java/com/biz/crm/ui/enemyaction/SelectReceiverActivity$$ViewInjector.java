/*
 * Binds the five view fields of SelectReceiverActivity to views found by resource id in the given
 * source, and clears them again on reset.
 */
package com.biz.crm.ui.enemyaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.crm.R;

public class SelectReceiverActivity$$ViewInjector<T extends SelectReceiverActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is missing, and
		// castView checks the view against the field's type before it is assigned.
		view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
		target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
		view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
		target.mLlSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
		view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
		target.mLayout = (LinearLayout) finder.castView(view, R.id.layout, "field 'mLayout'");
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
		target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
		target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
	}

	/**
	 * Nulls every bound field so no view references outlive the unbinding; inject must run again
	 * before these fields are used.
	 */
	@Override
	public void reset(T target) {
		target.mEditSearch = null;
		target.mLlSearch = null;
		target.mLayout = null;
		target.mRecyclerView = null;
		target.swipeToLoadLayout = null;
	}

}
