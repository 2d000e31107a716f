/*
 * Binds CCWaitHandleFragment's search box, search button and list from a view hierarchy by id, and
 * clears them again. findRequiredView fails if any of the three ids is missing from the source.
 * castView converts each found view to its field's declared type.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class CCWaitHandleFragment$$ViewInjector<T extends com.biz.sq.activity.mobileapproval.cchand.CCWaitHandleFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");

        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");

    }

    /**
     * Nulls the same three fields that inject set, dropping the references to the old views.
     */
    @Override
    public void reset(T target) {
        target.editSearch = null;
        target.btnSearch = null;
        target.mRecyclerView = null;
    }
}
