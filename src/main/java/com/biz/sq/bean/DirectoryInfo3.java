/*
 * Describes one labelled input: its dictionary code, a list of DirectoryInfo4 options, and
 * inputType, height, width and postfix, all kept as public Strings.
 */
package com.biz.sq.bean;

import java.util.List;

public class DirectoryInfo3 {
    public String dictionaryCode;
    public List<DirectoryInfo4> dictionaryValue;
    public String lableCode;
    public String lableName;
    public String inputType;
    public String height;
    public String width;
    public String postfix;
}
