/*
 * Binds the four password-screen views from the layout into a PasswordActivity's fields by
 * resource id, and clears those fields again on reset.
 */
package com.biz.crm.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.ClearableEditText;

public class PasswordActivity$$ViewInjector<T extends com.biz.crm.ui.user.PasswordActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up by id and then cast to the field's declared type; findRequiredView
     * fails with the quoted field name when an id is absent from source, so the layout must
     * contain all four.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.et_oldpassword, "field 'etOldPassword'");
        target.etOldPassword = finder.castView(view, R.id.et_oldpassword, "field 'etOldPassword'");
        view = finder.findRequiredView(source, R.id.editPwd1, "field 'editPwd1'");
        target.editPwd1 = finder.castView(view, R.id.editPwd1, "field 'editPwd1'");
        view = finder.findRequiredView(source, R.id.editPwd2, "field 'editPwd2'");
        target.editPwd2 = finder.castView(view, R.id.editPwd2, "field 'editPwd2'");
    }

    /**
     * Nulls all four bound fields so the target keeps no references to its views after reset.
     */
    @Override public void reset(T target) {
        target.btnSubmit = null;
        target.etOldPassword = null;
        target.editPwd1 = null;
        target.editPwd2 = null;
    }
}
