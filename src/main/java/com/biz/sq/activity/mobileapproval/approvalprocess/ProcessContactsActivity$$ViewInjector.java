/*
 * Binds the contact screen's three views into the target activity's fields by resource id: the
 * indexable list, the search box and the search button. It also clears those fields again on
 * reset.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ProcessContactsActivity$$ViewInjector<T extends com.biz.sq.activity.mobileapproval.approvalprocess.ProcessContactsActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so all
        // three ids must exist in the layout set before injection.
        view = finder.findRequiredView(source, R.id.indexableLayout, "field 'mIndexableLayout'");
        target.mIndexableLayout = finder.castView(view, R.id.indexableLayout, "field 'mIndexableLayout'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
        target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    }

    @Override
    public void reset(T target) {

        // After reset the activity must not touch these views until inject runs again.
        target.mIndexableLayout = null;
        target.mEditSearch = null;
        target.mBtnSearch = null;
    }

}
