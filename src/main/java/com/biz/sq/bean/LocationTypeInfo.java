package com.biz.sq.bean;

/**
 * A store location type (dictionary entry).
 */
public class LocationTypeInfo {
    private String dictCode;
    private String dictValue;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }
}
