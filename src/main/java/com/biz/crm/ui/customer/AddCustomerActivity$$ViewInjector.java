/*
 * Binds AddCustomerActivity's annotated view fields to views in its layout, and clears them again.
 * ButterKnife finds this binder by the activity's class name. ButterKnife.inject(this) in the
 * activity's initView, which runs after setContentView, leads to inject here, and
 * ButterKnife.reset leads to reset. Each field is looked up by its R.id, cast to the field's
 * declared widget type and written straight onto the target. That direct write is why those fields
 * are package-private in the activity. The ids here must match the @InjectView annotations and the
 * inflated layout, or inject fails when the screen opens.
 */
package com.biz.crm.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * The type parameter lets this binder serve AddCustomerActivity or any subclass of it, because
 * every write goes through fields the target inherits.
 */
public class AddCustomerActivity$$ViewInjector<T extends AddCustomerActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs once per ButterKnife.inject call. Source is whatever object ButterKnife was given, the
     * activity itself in initView, and the finder decides how views are searched for in it.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It only holds the found view between the required
        // lookup and the typed cast.
        View view;
        // findRequiredView throws if the id is not found in source, and its error names the field
        // through the description string. So every one of these views must exist in the layout.
        // castView then converts the view to the field type and reports the same description if
        // the types do not match.
        view = (View) finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
        target.viewPhoto = (LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
        view = (View) finder.findRequiredView(source, R.id.new_customer_submit, "field 'mNewCustomerSubmit'");
        target.mNewCustomerSubmit = (Button) finder.castView(view, R.id.new_customer_submit, "field 'mNewCustomerSubmit'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_cust_name, "field 'mTvCustName'");
        // Some rows bind EditText rather than TextView. The cast must match the field's declared
        // type in the activity, so changing a widget in the layout means changing both the field
        // and this cast.
        target.mTvCustName = (EditText) finder.castView(view, R.id.tv_cust_name, "field 'mTvCustName'");
        view = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
        target.mTvContact = (EditText) finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = (EditText) finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_detail_address, "field 'mTvDetailAddress'");
        target.mTvDetailAddress = (TextView) finder.castView(view, R.id.tv_detail_address, "field 'mTvDetailAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_customer_type, "field 'mTvCustomerType'");
        target.mTvCustomerType = (TextView) finder.castView(view, R.id.tv_customer_type, "field 'mTvCustomerType'");
        view = (View) finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
        target.mTvArea = (EditText) finder.castView(view, R.id.tv_area, "field 'mTvArea'");
        view = (View) finder.findRequiredView(source, R.id.tv_dealer, "field 'mTvDealer'");
        target.mTvDealer = (TextView) finder.castView(view, R.id.tv_dealer, "field 'mTvDealer'");
        view = (View) finder.findRequiredView(source, R.id.ll_dealer, "field 'mLlDealer'");
        target.mLlDealer = (LinearLayout) finder.castView(view, R.id.ll_dealer, "field 'mLlDealer'");
        view = (View) finder.findRequiredView(source, R.id.tv_cust_ssdq, "field 'mTvCustSsdq'");
        target.mTvCustSsdq = (TextView) finder.castView(view, R.id.tv_cust_ssdq, "field 'mTvCustSsdq'");
        view = (View) finder.findRequiredView(source, R.id.tv_cust_ssmanager, "field 'mTvCustSsmanager'");
        target.mTvCustSsmanager = (TextView) finder.castView(view, R.id.tv_cust_ssmanager, "field 'mTvCustSsmanager'");
        view = (View) finder.findRequiredView(source, R.id.tv_customer_adstp, "field 'mTvCustAdstp'");
        target.mTvCustAdstp = (TextView) finder.castView(view, R.id.tv_customer_adstp, "field 'mTvCustAdstp'");
        view = (View) finder.findRequiredView(source, R.id.tv_main_battery_btmodel, "field 'mTvMainBtmodel'");
        target.mTvMainBtmodel = (TextView) finder.castView(view, R.id.tv_main_battery_btmodel, "field 'mTvMainBtmodel'");
        view = (View) finder.findRequiredView(source, R.id.tv_battery_btmave, "field 'mTvBatteryBtmave'");
        target.mTvBatteryBtmave = (TextView) finder.castView(view, R.id.tv_battery_btmave, "field 'mTvBatteryBtmave'");
        view = (View) finder.findRequiredView(source, R.id.tv_battery_tnbtmave, "field 'mTvBatteryTnBtmave'");
        target.mTvBatteryTnBtmave = (TextView) finder.castView(view, R.id.tv_battery_tnbtmave, "field 'mTvBatteryTnBtmave'");
        view = (View) finder.findRequiredView(source, R.id.tv_main_business, "field 'mTvMainBusiness'");
        target.mTvMainBusiness = (TextView) finder.castView(view, R.id.tv_main_business, "field 'mTvMainBusiness'");
        view = (View) finder.findRequiredView(source, R.id.tv_supply_channels, "field 'mTvSupplyChannels'");
        target.mTvSupplyChannels = (TextView) finder.castView(view, R.id.tv_supply_channels, "field 'mTvSupplyChannels'");
        view = (View) finder.findRequiredView(source, R.id.tv_main_battery_product, "field 'mTvMainBatteryProduct'");
        target.mTvMainBatteryProduct = (TextView) finder.castView(view, R.id.tv_main_battery_product, "field 'mTvMainBatteryProduct'");
        view = (View) finder.findRequiredView(source, R.id.tv_main_note, "field 'mTvMainNote'");
        target.mTvMainNote = (TextView) finder.castView(view, R.id.tv_main_note, "field 'mTvMainNote'");
        // These container ids bind whole rows of the form. Having them bound is what lets initView
        // hide groups of fields with setVisibility, depending on the user type.
        view = (View) finder.findRequiredView(source, R.id.zdqy, "field 'zdqy'");
        target.zdqy = (LinearLayout) finder.castView(view, R.id.zdqy, "field 'zdqy'");
        view = (View) finder.findRequiredView(source, R.id.xxdz, "field 'xxdz'");
        target.xxdz = (LinearLayout) finder.castView(view, R.id.xxdz, "field 'xxdz'");
        view = (View) finder.findRequiredView(source, R.id.zyyw, "field 'zyyw'");
        target.zyyw = (LinearLayout) finder.castView(view, R.id.zyyw, "field 'zyyw'");
        view = (View) finder.findRequiredView(source, R.id.jhqd, "field 'jhqd'");
        target.jhqd = (LinearLayout) finder.castView(view, R.id.jhqd, "field 'jhqd'");
        view = (View) finder.findRequiredView(source, R.id.zydcjp, "field 'zydcjp'");
        target.zydcjp = (LinearLayout) finder.castView(view, R.id.zydcjp, "field 'zydcjp'");
        view = (View) finder.findRequiredView(source, R.id.bz, "field 'bz'");
        target.bz = (LinearLayout) finder.castView(view, R.id.bz, "field 'bz'");

        // The line_ rows bind the same way. initView hides either most of them or only
        // line_customer_type, depending on the user type.
        view = (View) finder.findRequiredView(source, R.id.line_main_battery_btmodel, "field 'line_main_battery_btmodel'");
        target.line_main_battery_btmodel = (LinearLayout) finder.castView(view, R.id.line_main_battery_btmodel, "field 'line_main_battery_btmodel'");
        view = (View) finder.findRequiredView(source, R.id.line_battery_btmave, "field 'line_battery_btmave'");
        target.line_battery_btmave = (LinearLayout) finder.castView(view, R.id.line_battery_btmave, "field 'line_battery_btmave'");
        view = (View) finder.findRequiredView(source, R.id.line_battery_tnbtmave, "field 'line_battery_tnbtmave'");
        target.line_battery_tnbtmave = (LinearLayout) finder.castView(view, R.id.line_battery_tnbtmave, "field 'line_battery_tnbtmave'");
        view = (View) finder.findRequiredView(source, R.id.line_cust_ssdq, "field 'line_cust_ssdq'");
        target.line_cust_ssdq = (LinearLayout) finder.castView(view, R.id.line_cust_ssdq, "field 'line_cust_ssdq'");
        view = (View) finder.findRequiredView(source, R.id.line_cust_ssmanager, "field 'line_cust_ssmanager'");
        target.line_cust_ssmanager = (LinearLayout) finder.castView(view, R.id.line_cust_ssmanager, "field 'line_cust_ssmanager'");
        view = (View) finder.findRequiredView(source, R.id.line_customer_adstp, "field 'line_customer_adstp'");
        target.line_customer_adstp = (LinearLayout) finder.castView(view, R.id.line_customer_adstp, "field 'line_customer_adstp'");
        view = (View) finder.findRequiredView(source, R.id.line_customer_type, "field 'line_customer_type'");
        target.line_customer_type = (LinearLayout) finder.castView(view, R.id.line_customer_type, "field 'line_customer_type'");
        view = (View) finder.findRequiredView(source, R.id.line_area, "field 'line_area'");
        target.line_area = (LinearLayout) finder.castView(view, R.id.line_area, "field 'line_area'");

    }

    /**
     * Sets every bound field to null so the target no longer holds views from a discarded layout.
     * Each field bound in inject needs a matching line here, and any code that reads these fields
     * after reset sees null.
     */
    @Override
    public void reset(T target) {
        target.viewPhoto = null;
        target.mNewCustomerSubmit = null;
        target.mTvAddress = null;
        target.mTvCustName = null;
        target.mTvContact = null;
        target.mTvPhone = null;
        target.mTvDetailAddress = null;
        target.mTvCustomerType = null;
        target.mTvArea = null;
        target.mTvDealer = null;
        target.mLlDealer = null;
        target.mTvCustSsdq = null;
        target.mTvCustSsmanager = null;
        target.mTvCustAdstp = null;
        target.mTvMainBtmodel = null;
        target.mTvBatteryBtmave = null;
        target.mTvBatteryTnBtmave = null;
        target.mTvMainBusiness = null;
        target.mTvSupplyChannels = null;
        target.mTvMainBatteryProduct = null;
        target.mTvMainNote = null;
        target.zdqy = null;
        target.xxdz = null;
        target.zyyw = null;
        target.jhqd = null;
        target.zydcjp = null;
        target.bz = null;
        target.line_main_battery_btmodel = null;
        target.line_battery_btmave = null;
        target.line_battery_tnbtmave = null;
        target.line_cust_ssdq = null;
        target.line_cust_ssmanager = null;
        target.line_customer_adstp = null;
        target.line_customer_type = null;
        target.line_area = null;
    }
}
