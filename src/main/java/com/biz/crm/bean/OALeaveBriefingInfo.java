/*
 * A plain holder of six public text fields describing a leave application, with no parceling or
 * logic.
 */
package com.biz.crm.bean;

public class OALeaveBriefingInfo {
    public String type;
    public String workCode;
    public String applyDate;
    public String applyPeriod;
    public String reason;
    public String currStatus;
}
