package com.biz.crm.bean;

import java.util.List;

/**
 * Organization tree: the root and, flat in children, every organization under it; parentId
 * links each to its parent.
 */
public class OrgList {
    private String id;
    private String orgName;
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private String id;
        private String parentId;
        private String orgName;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}
