package com.biz.sq.bean;

import com.biz.core.bean.Head;

/**
 * A request as sent to the server: {"head": ..., "businessObject": ...}.
 */
public class RequestBean {
    private Head head;
    private Object businessObject;

    public Head getHead() {
        return head;
    }
}
