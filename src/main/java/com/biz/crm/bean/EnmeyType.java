package com.biz.crm.bean;

/**
 * Competitor-report type from the type dictionary.
 */
public class EnmeyType {
    private String type;
    private String typeName;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
