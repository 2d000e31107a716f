/*
 * Binds the views of ShopActionCheckDetailActivity by id into its annotated fields, and clears
 * them again. ButterKnife.inject(this) in that activity runs inject with the activity itself as
 * source. Each field is filled in two steps: the view is looked up, then cast to the field's type.
 * reset sets the same thirteen fields back to null.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * T may be ShopActionCheckDetailActivity or any subclass, so one injector serves both.
 */
public class ShopActionCheckDetailActivity$$ViewInjector<T extends com.biz.sq.activity.workexecute.ShopActionCheckDetailActivity> implements ButterKnife.Injector<T> {

    /**
     * The one View variable is reused for each lookup. Each value is written straight into the
     * target's package-private field, which is why those fields cannot be private.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description, such as "field 'name'", when the
        // layout has no view with that id. A missing view is reported when the screen is set up,
        // not later as a null field.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        // castView reports the same description if the view found is not of the field's declared
        // type.
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.costAccountName, "field 'costAccountName'");
        target.costAccountName = (TextView) finder.castView(view, R.id.costAccountName, "field 'costAccountName'");
        view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
        target.amount = (TextView) finder.castView(view, R.id.amount, "field 'amount'");
        view = finder.findRequiredView(source, R.id.actCount, "field 'actCount'");
        target.actCount = (TextView) finder.castView(view, R.id.actCount, "field 'actCount'");
        view = finder.findRequiredView(source, R.id.actTypeName, "field 'actTypeName'");
        target.actTypeName = (TextView) finder.castView(view, R.id.actTypeName, "field 'actTypeName'");
        view = finder.findRequiredView(source, R.id.premiumProductName, "field 'premiumProductName'");
        target.premiumProductName = (TextView) finder.castView(view, R.id.premiumProductName, "field 'premiumProductName'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.materialCode, "field 'materialCode'");
        target.materialCode = (TextView) finder.castView(view, R.id.materialCode, "field 'materialCode'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
        target.viewPhoto = (LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = (EditText) finder.castView(view, R.id.et_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
        target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    }

    /**
     * Drops each view reference so the target no longer holds the views. Each field assigned in
     * inject is cleared, and no other field is touched.
     */
    @Override
    public void reset(T target) {
        target.name = null;
        target.costAccountName = null;
        target.amount = null;
        target.actCount = null;
        target.actTypeName = null;
        target.premiumProductName = null;
        target.time = null;
        target.materialCode = null;
        target.tvRemark = null;
        target.viewPhoto = null;
        target.etRemark = null;
        target.btnOk = null;
        target.tvAddress = null;
    }
}
