/*
 * Pairs a dictionary code with its display value and has no behavior.
 */
package com.biz.crm.bean;

public class ChannelType {
    public String dictValue;
    public String dictCode;
}
