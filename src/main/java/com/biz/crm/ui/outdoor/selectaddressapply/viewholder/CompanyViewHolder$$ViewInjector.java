/*
 * Binds the ten annotated views of a CompanyViewHolder by resource id and clears them again.
 * inject looks up each id in source through the finder and casts the view to the field's declared
 * type. The quoted field name goes into the error raised when a required view is missing or has
 * the wrong type. reset sets the same ten fields back to null, so the holder must not touch them
 * until inject runs again.
 */
package com.biz.crm.ui.outdoor.selectaddressapply.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * T may be CompanyViewHolder or a subclass; only fields declared on CompanyViewHolder are set.
 */
public class CompanyViewHolder$$ViewInjector<T extends CompanyViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Reused for every lookup; only the cast result is kept in the target.
        View view;
        // A required lookup fails instead of returning null, so every id here must exist in
        // item_company_layout as inflated by addCompanyViewHolder.
        view = (View) finder.findRequiredView(source, R.id.tv_activity_num, "field 'mTvActivityNum'");
        target.mTvActivityNum = (TextView) finder.castView(view, R.id.tv_activity_num, "field 'mTvActivityNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = (View) finder.findRequiredView(source, R.id.ll_activity_num, "field 'mLlActivityNum'");
        target.mLlActivityNum = (LinearLayout) finder.castView(view, R.id.ll_activity_num, "field 'mLlActivityNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_localtion, "field 'mTvLocaltion'");
        target.mTvLocaltion = (TextView) finder.castView(view, R.id.tv_localtion, "field 'mTvLocaltion'");
        view = (View) finder.findRequiredView(source, R.id.ll_localtion, "field 'mLlLocaltion'");
        target.mLlLocaltion = (LinearLayout) finder.castView(view, R.id.ll_localtion, "field 'mLlLocaltion'");
        view = (View) finder.findRequiredView(source, R.id.tv_activity_type, "field 'mTvActivityType'");
        target.mTvActivityType = (TextView) finder.castView(view, R.id.tv_activity_type, "field 'mTvActivityType'");
        view = (View) finder.findRequiredView(source, R.id.iv_activity_type, "field 'mIvActivityType'");
        target.mIvActivityType = (ImageView) finder.castView(view, R.id.iv_activity_type, "field 'mIvActivityType'");
        view = (View) finder.findRequiredView(source, R.id.ll_activity_type, "field 'mLlActivityType'");
        target.mLlActivityType = (LinearLayout) finder.castView(view, R.id.ll_activity_type, "field 'mLlActivityType'");
        view = (View) finder.findRequiredView(source, R.id.iv_contract_search, "field 'mIvcontractSearch'");
        target.mIvcontractSearch = (ImageView) finder.castView(view, R.id.iv_contract_search, "field 'mIvcontractSearch'");
        view = (View) finder.findRequiredView(source, R.id.tv_contract_num, "field 'mTvContractNum'");
        target.mTvContractNum = (TextView) finder.castView(view, R.id.tv_contract_num, "field 'mTvContractNum'");
    }

    /**
     * Clears exactly the fields inject set, dropping the holder's references to the view tree.
     */
    @Override
    public void reset(T target) {
        target.mTvActivityNum = null;
        target.mTvCompany = null;
        target.mLlActivityNum = null;
        target.mTvLocaltion = null;
        target.mLlLocaltion = null;
        target.mTvActivityType = null;
        target.mIvActivityType = null;
        target.mLlActivityType = null;
        target.mIvcontractSearch = null;
        target.mTvContractNum = null;
    }
}
