/*
 * Callback that receives the chosen province, city, county and street as strings.
 */
package com.biz.crm.widget;

public interface OnAddressSelectedListener {
    public void onSelect(String province, String city, String county,
                         String street);

}
