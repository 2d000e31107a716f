/*
 * Two-level directory node: a primary code and name with its list of DirectoryInfo2 children, all
 * held as public fields.
 */
package com.biz.sq.bean;

import java.util.List;

public class DirectoryInfo {
    public String primaryDirectoryCode;
    public String primaryDirectoryName;
    public List<DirectoryInfo2> second;
}
