package com.biz.crm.bean;

/**
 * Activity code the server assigns to a customer for an activity type (getActCodeByCustomerInfo).
 */
public class ActCode {
    private String actCode;

    public String getActCode() {
        return actCode;
    }
}
