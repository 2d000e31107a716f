/*
 * Binds the contacts screen's views to their fields. inject looks up each id in the given source,
 * casts the view to the field's type and stores it on the target. reset clears the same three
 * fields.
 */
package com.biz.crm.ui.contact;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ContactsActivity$$ViewInjector<T extends ContactsActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        View viewIgnore;

        // A required lookup fails with an error naming the field when the layout has no view with
        // this id, so the layout and these fields must stay in step.
        viewIgnore = (View) finder.findRequiredView(source, R.id.indexableLayout, "field 'mIndexableLayout'");
        target.mIndexableLayout = (IndexableLayout) finder.castView(viewIgnore, R.id.indexableLayout,
                        "field 'mIndexableLayout'");

        viewIgnore = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = (EditText) finder.castView(viewIgnore, R.id.edit_search, "field 'mEditSearch'");

        viewIgnore = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
        target.mBtnSearch = (AppCompatImageView) finder.castView(viewIgnore, R.id.btn_search, "field 'mBtnSearch'");
    }

    @Override
    public void reset(T target) {

        target.mIndexableLayout = null;
        target.mEditSearch = null;
        target.mBtnSearch = null;
    }
}
