/*
 * Single directory entry holding only a code and a name as public String fields.
 */
package com.biz.sq.bean;

public class DirectoryInfo2 {
    public String directoryCode;
    public String directoryName;
}
