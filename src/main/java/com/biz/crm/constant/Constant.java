/*
 * Holds shared constants: page sizes of 5 and 20, an image cache directory path, string codes for
 * activity kinds, and a key name.
 */
package com.biz.crm.constant;

public class Constant {

    public static final int FOOT_PAGE_SIZE = 5;

    public static final int LIST_PAGE_SIZE = 20;
    public static final String DIR_IMG_CACHE = "/img/";

    public static final String ACTIVITY_MATERIAL_CHECK = "0";
    public static final String ACTIVITY_MATERIAL_IN = "1";
    public static final String ACTIVITY_MATERIAL_OUT = "2";
    /**
     * Shares the value "2" with ACTIVITY_MATERIAL_OUT, so a code alone does not say which set of
     * codes it belongs to.
     */
    public static final String ACTIVITY_CUSTOMER_VISIT = "2";
    public static final String ACTIVITY_NEARBY_CUSTOMER = "1";
    public static final String ACTIVITY_MY_CUSTOMER = "3";

    public static final String ACTIVITY_CUSTOMER_APPROVAL = "4";
    public static final String ACTIVITY_CUSTOMER_APPLY = "5";

    public static final String ACTIVITY_KEY="material_key";
}
