/*
 * Binds the nine view fields of MyCustomerListActivity to views in its inflated layout and clears
 * them again. The Finder resolves each id against the source and casts the result to the field's
 * declared type, and reset undoes every assignment that inject makes.
 */
package com.biz.sq.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class MyCustomerListActivity$$ViewInjector<T extends MyCustomerListActivity> implements ButterKnife.Injector<T> {
    /**
     * Every field goes through the same two steps. findRequiredView fails with the quoted field
     * description when the id is absent from the source, and castView converts the found View to
     * the field's type. A layout missing any of these ids therefore stops injection at that field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
        target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
        view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
        target.mSpinner = finder.castView(view, R.id.spinner, "field 'mSpinner'");
        view = finder.findRequiredView(source, R.id.text2, "field 'mText2'");
        target.mText2 = finder.castView(view, R.id.text2, "field 'mText2'");
        view = finder.findRequiredView(source, R.id.text3, "field 'mText3'");
        target.mText3 = finder.castView(view, R.id.text3, "field 'mText3'");
        view = finder.findRequiredView(source, R.id.text4, "field 'mText4'");
        target.mText4 = finder.castView(view, R.id.text4, "field 'mText4'");
        view = finder.findRequiredView(source, R.id.tv_add_store, "field 'addStoreTV'");
        target.addStoreTV = finder.castView(view, R.id.tv_add_store, "field 'addStoreTV'");
        view = finder.findRequiredView(source, R.id.tv_add_com_agen, "field 'addComAgenTV'");
        target.addComAgenTV = finder.castView(view, R.id.tv_add_com_agen, "field 'addComAgenTV'");
    }

    /**
     * Sets each field assigned in inject back to null, so the target stops referencing the
     * layout's views once the binding is released. The fields are independent of each other, so
     * the order here does not matter.
     */
    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.mEditSearch = null;
        target.mBtnSearch = null;
        target.mSpinner = null;
        target.mText2 = null;
        target.mText3 = null;
        target.mText4 = null;
        target.addStoreTV = null;
        target.addComAgenTV = null;
    }
}
