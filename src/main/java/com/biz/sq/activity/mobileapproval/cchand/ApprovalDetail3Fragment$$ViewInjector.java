/*
 * Binds the fragment's edit field to the view with id edit in the given layout, and clears it
 * again on reset. Using findRequiredView makes a missing view fail the binding instead of leaving
 * the field null.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ApprovalDetail3Fragment$$ViewInjector<T extends ApprovalDetail3Fragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
        target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    }

    @Override public void reset(T target) {
        target.edit = null;
    }
}
