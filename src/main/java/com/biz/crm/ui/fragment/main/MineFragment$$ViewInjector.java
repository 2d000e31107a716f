/*
 * Binds eight views of the fragment's layout to its fields by id, and clears them again. inject
 * looks up each id in the source view and casts the result to the field's type. The quoted field
 * name is the label ButterKnife uses in the error it raises when a view is missing or has the
 * wrong type. reset nulls the same fields. MineFragment calls inject from onCreateView and reset
 * from onDestroyView.
 */
package com.biz.crm.ui.fragment.main;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * The type bound lets subclasses of MineFragment reuse these bindings, since the fields are
 * inherited.
 */
public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for each lookup: the view is found first, then cast and stored
        // before the next id is read.
        View view;
        view = (View) finder.findRequiredView(source, R.id.offline_data, "field 'mOfflineData'");
        target.mOfflineData = (RelativeLayout) finder.castView(view, R.id.offline_data, "field 'mOfflineData'");
        view = (View) finder.findRequiredView(source, R.id.personal_file, "field 'mPersonalFile'");
        target.mPersonalFile = (RelativeLayout) finder.castView(view, R.id.personal_file, "field 'mPersonalFile'");
        view = (View) finder.findRequiredView(source, R.id.contact, "field 'mContact'");
        target.mContact = (RelativeLayout) finder.castView(view, R.id.contact, "field 'mContact'");
        view = (View) finder.findRequiredView(source, R.id.about_us, "field 'mAboutUs'");
        target.mAboutUs = (RelativeLayout) finder.castView(view, R.id.about_us, "field 'mAboutUs'");
        view = (View) finder.findRequiredView(source, R.id.bug_upload, "field 'mBugUpload'");
        target.mBugUpload = (RelativeLayout) finder.castView(view, R.id.bug_upload, "field 'mBugUpload'");
        // This is the only binding cast to Button; the other seven are RelativeLayout rows.
        view = (View) finder.findRequiredView(source, R.id.btnLogout, "field 'mBtnLogout'");
        target.mBtnLogout = (Button) finder.castView(view, R.id.btnLogout, "field 'mBtnLogout'");
        view = (View) finder.findRequiredView(source, R.id.change_password, "field 'mChangePassword'");
        target.mChangePassword = (RelativeLayout) finder.castView(view, R.id.change_password, "field 'mChangePassword'");
        view = (View) finder.findRequiredView(source, R.id.change_pos, "field 'mChangePos'");
        target.mChangePos = (RelativeLayout) finder.castView(view, R.id.change_pos, "field 'mChangePos'");
    }

    /**
     * The fields cleared here are exactly the ones set in inject, so the fragment keeps no view
     * references once its view is destroyed.
     */
    @Override
    public void reset(T target) {
        target.mOfflineData = null;
        target.mPersonalFile = null;
        target.mContact = null;
        target.mAboutUs = null;
        target.mBugUpload = null;
        target.mBtnLogout = null;
        target.mChangePassword = null;
        target.mChangePos = null;
    }
}
