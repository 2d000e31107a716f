/*
 * Binds ActionDetailActivity's views to its fields and clears them again, as a ButterKnife
 * injector. inject looks up each of the fifteen ids in source through the finder and casts the
 * view to the field's declared type. reset sets the same fields back to null, so whenever a bound
 * field is added or removed, both methods must change together.
 */
package com.biz.sq.activity.marketinspection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * Binds the views of {@link ActionDetailActivity}.
 */
public class ActionDetailActivity$$ViewInjector<T extends ActionDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * ButterKnife.inject(activity) calls this with the activity as both target and source.
     * findRequiredView fails with the quoted field description when an id is missing from the
     * current content view, so the layout must be set before injection.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.costAccountName = finder.castView(finder.findRequiredView(source, R.id.costAccountName, "field 'costAccountName'"), R.id.costAccountName, "field 'costAccountName'");
        target.amount = finder.castView(finder.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'");
        target.actCount = finder.castView(finder.findRequiredView(source, R.id.actCount, "field 'actCount'"), R.id.actCount, "field 'actCount'");
        target.actTypeName = finder.castView(finder.findRequiredView(source, R.id.actTypeName, "field 'actTypeName'"), R.id.actTypeName, "field 'actTypeName'");
        target.premiumProductName = finder.castView(finder.findRequiredView(source, R.id.premiumProductName, "field 'premiumProductName'"), R.id.premiumProductName, "field 'premiumProductName'");
        target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.materialCode = finder.castView(finder.findRequiredView(source, R.id.materialCode, "field 'materialCode'"), R.id.materialCode, "field 'materialCode'");
        // Snake-case ids such as tv_remark feed camel-case fields. The quoted text names the
        // field, not the id, and only serves the error message.
        target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.viewPhoto = finder.castView(finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'"), R.id.viewPhoto, "field 'viewPhoto'");
        target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
        target.btnOk = finder.castView(finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'"), R.id.btn_ok, "field 'btnOk'");
        target.llCount = finder.castView(finder.findRequiredView(source, R.id.ll_count, "field 'llCount'"), R.id.ll_count, "field 'llCount'");
        target.llType = finder.castView(finder.findRequiredView(source, R.id.ll_type, "field 'llType'"), R.id.ll_type, "field 'llType'");
    }

    /**
     * Removes every view reference that inject set, so the target keeps no views from the old
     * layout.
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
        target.tvAddress = null;
        target.viewPhoto = null;
        target.etRemark = null;
        target.btnOk = null;
        target.llCount = null;
        target.llType = null;
    }
}
