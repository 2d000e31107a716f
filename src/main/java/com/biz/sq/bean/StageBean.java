package com.biz.sq.bean;

import java.util.List;

/**
 * A node of a selection tree (business units or administrative divisions); selected marks the
 * node chosen by default.
 */
public class StageBean {
    private String code;
    private String name;
    private boolean selected;
    private List<StageBean> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<StageBean> getChildren() {
        return children;
    }
}
