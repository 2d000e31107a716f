/*
 * Serializable type with no instance fields; its serialVersionUID is pinned to 0.
 */
package com.biz.sq.bean;

import java.io.Serializable;

public class OffLineData implements Serializable {

    private static final long serialVersionUID = 0;
}
