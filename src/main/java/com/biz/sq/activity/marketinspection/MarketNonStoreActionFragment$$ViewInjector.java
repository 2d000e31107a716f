/*
 * Wires the non-store fragment's seven views from its inflated layout: the four stage buttons btn1
 * to btn4, the result list, the search text field and the search icon. inject calls
 * findRequiredView for each id, casts the result to the field's type and stores it, so every field
 * is set after a successful call. reset nulls the same seven fields so the fragment stops holding
 * the views.
 */
package com.biz.sq.activity.marketinspection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class MarketNonStoreActionFragment$$ViewInjector<T extends com.biz.sq.activity
        .marketinspection.MarketNonStoreActionFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view by id, with the quoted field name used in the error when it is
        // missing, then casts it to the declared field type.
        view = finder.findRequiredView(source, R.id.btn1, "field 'mBtn1'");
        target.mBtn1 = finder.castView(view, R.id.btn1, "field 'mBtn1'");
        view = finder.findRequiredView(source, R.id.btn2, "field 'mBtn2'");
        target.mBtn2 = finder.castView(view, R.id.btn2, "field 'mBtn2'");
        view = finder.findRequiredView(source, R.id.btn3, "field 'mBtn3'");
        target.mBtn3 = finder.castView(view, R.id.btn3, "field 'mBtn3'");
        view = finder.findRequiredView(source, R.id.btn4, "field 'mBtn4'");
        target.mBtn4 = finder.castView(view, R.id.btn4, "field 'mBtn4'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
        target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    }

    @Override
    public void reset(T target) {
        target.mBtn1 = null;
        target.mBtn2 = null;
        target.mBtn3 = null;
        target.mBtn4 = null;
        target.list = null;
        target.mEditSearch = null;
        target.mBtnSearch = null;
    }
}
