/*
 * A plain holder pairing a label code with its value, with no behavior.
 */
package com.biz.sq.activity.temporary;

public class SendTemporaryInfo {

    public String labelCode;
    public String labelValue;
}
