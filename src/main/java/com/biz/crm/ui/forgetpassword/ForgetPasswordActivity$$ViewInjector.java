/*
 * Looks up twelve layout views of a ForgetPasswordActivity by resource id and stores each in the
 * matching package-visible field. It clears those same fields on reset. inject must run after the
 * activity's layout is set, because every lookup is required. reset undoes exactly the set of
 * fields that inject assigns.
 */
package com.biz.crm.ui.forgetpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity> implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls first finds the view in source by id, failing with the quoted field
     * description if it is absent. It then casts the view to the field's declared type, failing
     * with the same description on a mismatch. So a missing or wrongly typed view stops injection
     * at that field, and the fields assigned before it stay set.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etUserName, "field 'mEtUserName'");
        target.mEtUserName = finder.castView(view, R.id.etUserName, "field 'mEtUserName'");
        view = finder.findRequiredView(source, R.id.icon_delete, "field 'mIconDelete'");
        target.mIconDelete = finder.castView(view, R.id.icon_delete, "field 'mIconDelete'");
        view = finder.findRequiredView(source, R.id.view_etUserName, "field 'mViewEtUserName'");
        target.mViewEtUserName = finder.castView(view, R.id.view_etUserName, "field 'mViewEtUserName'");
        view = finder.findRequiredView(source, R.id.etEmail, "field 'mEtEmail'");
        target.mEtEmail = finder.castView(view, R.id.etEmail, "field 'mEtEmail'");
        view = finder.findRequiredView(source, R.id.btnSendVerify, "field 'mBtnSendVerify'");
        target.mBtnSendVerify = finder.castView(view, R.id.btnSendVerify, "field 'mBtnSendVerify'");
        view = finder.findRequiredView(source, R.id.etVerfyCode, "field 'mEtVerfyCode'");
        target.mEtVerfyCode = finder.castView(view, R.id.etVerfyCode, "field 'mEtVerfyCode'");
        view = finder.findRequiredView(source, R.id.etPwd, "field 'mEtPwd'");
        target.mEtPwd = finder.castView(view, R.id.etPwd, "field 'mEtPwd'");
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.view_pwd, "field 'mViewPwd'");
        target.mViewPwd = finder.castView(view, R.id.view_pwd, "field 'mViewPwd'");
        view = finder.findRequiredView(source, R.id.etPwd2, "field 'mEtPwd2'");
        target.mEtPwd2 = finder.castView(view, R.id.etPwd2, "field 'mEtPwd2'");
        view = finder.findRequiredView(source, R.id.icon2, "field 'mIcon2'");
        target.mIcon2 = finder.castView(view, R.id.icon2, "field 'mIcon2'");
        // The view with id btnLogin is bound to the field mBtn, which the activity uses as its
        // submit button.
        view = finder.findRequiredView(source, R.id.btnLogin, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btnLogin, "field 'mBtn'");
    }

    /**
     * Sets all twelve fields back to null so the target no longer holds the views; any field read
     * after reset is null.
     */
    @Override public void reset(T target) {
        target.mEtUserName = null;
        target.mIconDelete = null;
        target.mViewEtUserName = null;
        target.mEtEmail = null;
        target.mBtnSendVerify = null;
        target.mEtVerfyCode = null;
        target.mEtPwd = null;
        target.mIcon = null;
        target.mViewPwd = null;
        target.mEtPwd2 = null;
        target.mIcon2 = null;
        target.mBtn = null;
    }
}
