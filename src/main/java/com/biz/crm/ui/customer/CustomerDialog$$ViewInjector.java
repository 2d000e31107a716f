/*
 * Binds the dialog's list and submit button. inject finds each required view in the source by id
 * and stores it cast to the field's type, failing with the field name when the view is missing.
 * reset sets both fields back to null.
 */
package com.biz.crm.ui.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class CustomerDialog$$ViewInjector<T extends CustomerDialog> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        View viewIgnore;

        viewIgnore = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(viewIgnore, R.id.recyclerView, "field 'recyclerView'");

        viewIgnore = (View) finder.findRequiredView(source, R.id.submit, "field 'submit'");
        target.submit = (Button) finder.castView(viewIgnore, R.id.submit, "field 'submit'");
    }

    @Override
    public void reset(T target) {

        target.recyclerView = null;
        target.submit = null;
    }
}
