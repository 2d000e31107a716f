/*
 * Binds the seven view fields of MyCustomerDetailsActivity to their layout views through
 * ButterKnife's Finder, and clears them again on reset. inject must run after the layout is set,
 * because every lookup is required; reset undoes exactly the fields that inject filled.
 */
package com.biz.crm.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

@SuppressWarnings("all")
    public class MyCustomerDetailsActivity$$ViewInjector<T extends com.biz.crm.ui.customer.MyCustomerDetailsActivity>
            implements ButterKnife.Injector<T> {
    /**
     * Each field takes two steps: findRequiredView looks up the id in source and fails with the
     * quoted field description if the view is absent, then castView casts the view to the field's
     * declared type and reports that description on a mismatch.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
        target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer'");
        target.mTvCustomer = finder.castView(view, R.id.tv_customer, "field 'mTvCustomer'");
        view = finder.findRequiredView(source, R.id.tv_customer_type, "field 'mTvCustomerType'");
        target.mTvCustomerType = finder.castView(view, R.id.tv_customer_type, "field 'mTvCustomerType'");
        view = finder.findRequiredView(source, R.id.ll_customer_type, "field 'mLlCustomerType'");
        target.mLlCustomerType = finder.castView(view, R.id.ll_customer_type, "field 'mLlCustomerType'");
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
        target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    }

    /**
     * Nulls the same seven fields that inject set, dropping the target's references to its views.
     */
    @Override public void reset(T target) {
        target.mEtPhone = null;
        target.mEtAddress = null;
        target.mBtn = null;
        target.mTvCustomer = null;
        target.mTvCustomerType = null;
        target.mLlCustomerType = null;
        target.mTvContact = null;
    }
}
