/*
 * Binds the views of NewCustomerActivity's layout to its annotated fields, and clears those
 * references again later. inject resolves each view id against the source through the ButterKnife
 * finder, casts the view to the field's declared type and stores it on the target. reset sets the
 * same 21 fields back to null. inject needs the layout to be set first, because every lookup is a
 * required one.
 */
package com.biz.sq.activity.customer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class NewCustomerActivity$$ViewInjector<T extends NewCustomerActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the views are searched in. The activity passes itself through
   * ButterKnife.inject(this), so the activity is both target and source.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent instead of returning null, and the quoted text
    // names the field in that error. castView then fails if the view's class does not match the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userPhone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.userPhone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.text_province, "field 'text_province'");
    target.text_province = finder.castView(view, R.id.text_province, "field 'text_province'");
    view = finder.findRequiredView(source, R.id.text_city, "field 'text_city'");
    target.text_city = finder.castView(view, R.id.text_city, "field 'text_city'");
    view = finder.findRequiredView(source, R.id.text_area, "field 'text_area'");
    target.text_area = finder.castView(view, R.id.text_area, "field 'text_area'");
    view = finder.findRequiredView(source, R.id.text_town, "field 'text_town'");
    target.text_town = finder.castView(view, R.id.text_town, "field 'text_town'");
    view = finder.findRequiredView(source, R.id.address_details, "field 'address_details'");
    target.address_details = finder.castView(view, R.id.address_details, "field 'address_details'");
    view = finder.findRequiredView(source, R.id.storeType, "field 'storeType'");
    target.storeType = finder.castView(view, R.id.storeType, "field 'storeType'");
    // The id (cashier_num) and the field (cashierNum) differ, so the message text names the field,
    // not the id.
    view = finder.findRequiredView(source, R.id.cashier_num, "field 'cashierNum'");
    target.cashierNum = finder.castView(view, R.id.cashier_num, "field 'cashierNum'");
    view = finder.findRequiredView(source, R.id.storeArea, "field 'storeArea'");
    target.storeArea = finder.castView(view, R.id.storeArea, "field 'storeArea'");
    view = finder.findRequiredView(source, R.id.locationType, "field 'locationType'");
    target.locationType = finder.castView(view, R.id.locationType, "field 'locationType'");
    view = finder.findRequiredView(source, R.id.dealer_select, "field 'dealer_select'");
    target.dealer_select = finder.castView(view, R.id.dealer_select, "field 'dealer_select'");
    view = finder.findRequiredView(source, R.id.check_store, "field 'checkStore'");
    target.checkStore = finder.castView(view, R.id.check_store, "field 'checkStore'");
    view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
    target.viewPhoto = finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
    // The four checkbox ids map in order to mCheckBox1 through mCheckBox4, which the activity
    // reads and writes as extNumber1 to extNumber4.
    view = finder.findRequiredView(source, R.id.checkbox1, "field 'mCheckBox1'");
    target.mCheckBox1 = finder.castView(view, R.id.checkbox1, "field 'mCheckBox1'");
    view = finder.findRequiredView(source, R.id.checkbox2, "field 'mCheckBox2'");
    target.mCheckBox2 = finder.castView(view, R.id.checkbox2, "field 'mCheckBox2'");
    view = finder.findRequiredView(source, R.id.checkbox3, "field 'mCheckBox3'");
    target.mCheckBox3 = finder.castView(view, R.id.checkbox3, "field 'mCheckBox3'");
    view = finder.findRequiredView(source, R.id.checkbox4, "field 'mCheckBox4'");
    target.mCheckBox4 = finder.castView(view, R.id.checkbox4, "field 'mCheckBox4'");
    view = finder.findRequiredView(source, R.id.new_customer_submit, "field 'new_customer_submit'");
    target.new_customer_submit = finder.castView(view, R.id.new_customer_submit, "field 'new_customer_submit'");
    view = finder.findRequiredView(source, R.id.text_Customer, "field 'textCustomer'");
    target.textCustomer = finder.castView(view, R.id.text_Customer, "field 'textCustomer'");
  }

  /**
   * Drops every reference that inject set, so the target no longer holds the views. It changes
   * nothing else and does not check that inject ran first.
   */
  @Override public void reset(T target) {
    target.storeName = null;
    target.userName = null;
    target.userPhone = null;
    target.text_province = null;
    target.text_city = null;
    target.text_area = null;
    target.text_town = null;
    target.address_details = null;
    target.storeType = null;
    target.cashierNum = null;
    target.storeArea = null;
    target.locationType = null;
    target.dealer_select = null;
    target.checkStore = null;
    target.viewPhoto = null;
    target.mCheckBox1 = null;
    target.mCheckBox2 = null;
    target.mCheckBox3 = null;
    target.mCheckBox4 = null;
    target.new_customer_submit = null;
    target.textCustomer = null;
  }
}
