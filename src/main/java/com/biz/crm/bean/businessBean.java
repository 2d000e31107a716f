package com.biz.crm.bean;

/**
 * Dictionary entry of a business type; checked marks the ones already chosen.
 */
public class businessBean {
    private String dictCode;
    private String dictValue;
    private boolean checked;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }

    public boolean isChecked() {
        return checked;
    }
}
