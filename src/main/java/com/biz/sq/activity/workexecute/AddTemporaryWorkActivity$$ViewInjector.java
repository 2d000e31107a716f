/*
 * ButterKnife injector that binds six views of AddTemporaryWorkActivity by resource id in inject,
 * and clears the same six fields in reset.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AddTemporaryWorkActivity$$ViewInjector<T extends com.biz.sq.activity.workexecute.AddTemporaryWorkActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is missing from the layout, and the quoted field name
		// goes into that error. castView then casts the view to the target field's type.
		view = finder.findRequiredView(source, R.id.edit_workcontent, "field 'editWorkContent'");
		target.editWorkContent = finder.castView(view, R.id.edit_workcontent, "field 'editWorkContent'");
		view = finder.findRequiredView(source, R.id.address, "field 'address'");
		target.address = finder.castView(view, R.id.address, "field 'address'");
		view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
		target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
		view = finder.findRequiredView(source, R.id.workType, "field 'workType'");
		target.workType = finder.castView(view, R.id.workType, "field 'workType'");
		view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
		target.viewPhoto = finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
		view = finder.findRequiredView(source, R.id.reflush, "field 'reflush'");
		target.reflush = finder.castView(view, R.id.reflush, "field 'reflush'");
	}

	@Override
	public void reset(T target) {
		// Clearing each bound field stops the target from holding its views after reset.
		target.editWorkContent = null;
		target.address = null;
		target.btnSubmit = null;
		target.workType = null;
		target.viewPhoto = null;
		target.reflush = null;
	}
}
