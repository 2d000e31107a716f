package com.biz.sq.bean;

/**
 * A store type dictionary entry; entries form a tree through parentId (empty at the top level).
 */
public class StoreTypeBean {
    private String id;
    private String parentId;
    private String dictCode;
    private String dictValue;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }
}
