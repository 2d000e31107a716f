package com.biz.sq.bean;

import java.util.List;

/**
 * One column of an approval detail table: its title and the values of every row.
 */
public class ApprovalDetailHeadList {
    private String title;
    private List<String> values;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
