/*
 * One dictionary option, a code paired with its name, stored as two public String fields.
 */
package com.biz.sq.bean;

public class DirectoryInfo4 {
    public String dictCode;
    public String dictName;
}
