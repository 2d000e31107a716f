/*
 * Public-field holder with no behaviour: a dictionary code, a list of string values and six
 * further strings.
 */
package com.biz.sq.bean;

import java.util.List;

public class TemporaryInfo {
    //字段字典编码
    public String dictionaryCode;
    public List<String> dictionaryValue;
    public String lableName;
    public String lableCode;
    public String postfix;
    public String height;
    public String width;
    public String inputType;

}
