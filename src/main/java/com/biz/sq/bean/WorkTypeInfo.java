package com.biz.sq.bean;

/**
 * A temporary work type (dictionary entry).
 */
public class WorkTypeInfo {
    private String dictCode;
    private String dictValue;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }
}
