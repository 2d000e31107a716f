/*
 * Holds one reimbursement record (organisation, applicant, amounts and approval status) and lets
 * Android pass it between components as a Parcel. writeToParcel flattens every field in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two lists must always change together.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ReimbursementBean implements Parcelable {
    public String orgSapCode;
    public String orgName;
    public String expeNum;
    public String id;
    public String title;
    public String applyDate;
    public String approverName;
    public String username;
    public String applyName;
    public String orgId;
    /**
     * The four amounts and bpmStatus are BigDecimal, for which Parcel has no dedicated writer, so
     * they travel through Java serialization; a null amount comes back as null.
     */
    public BigDecimal payableAmount;//应付金额
    public BigDecimal budgetAmount;//预算金额(元)
    public BigDecimal submitAmount;//申请金额
    public BigDecimal realAmount;//实报金额(元)
    public String reason;
    public String status;
    public BigDecimal bpmStatus;
    public String bpmStatusStr;
    public String expensesTypeStr;
    public String createName;
    public String createDate;
    public String updateName;
    public String updateDate;
    public String orgCode;

    /**
     * Every field starts out null, so an instance can be built empty and filled in field by field.
     */
    public ReimbursementBean() {
    }
    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries no field names, so this write sequence is the whole format and must
        // mirror the reads in the Parcel constructor one for one.
        dest.writeString(this.orgSapCode);
        dest.writeString(this.orgName);
        dest.writeString(this.expeNum);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.applyDate);
        dest.writeString(this.approverName);
        dest.writeString(this.username);
        dest.writeString(this.applyName);
        dest.writeString(this.orgId);
        dest.writeSerializable(this.payableAmount);
        dest.writeSerializable(this.budgetAmount);
        dest.writeSerializable(this.submitAmount);
        dest.writeSerializable(this.realAmount);
        dest.writeString(this.reason);
        dest.writeString(this.status);
        dest.writeSerializable(this.bpmStatus);
        dest.writeString(this.bpmStatusStr);
        dest.writeString(this.expensesTypeStr);
        dest.writeString(this.createName);
        dest.writeString(this.createDate);
        dest.writeString(this.updateName);
        dest.writeString(this.updateDate);
        dest.writeString(this.orgCode);
    }

    /**
     * Rebuilds an instance by reading the fields in the order writeToParcel wrote them; if a
     * string were written after orgId but not read here, payableAmount would try to deserialize
     * that string's bytes and every later field would shift.
     */
    protected ReimbursementBean(Parcel in) {
        this.orgSapCode = in.readString();
        this.orgName = in.readString();
        this.expeNum = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.applyDate = in.readString();
        this.approverName = in.readString();
        this.username = in.readString();
        this.applyName = in.readString();
        this.orgId = in.readString();
        this.payableAmount = (BigDecimal) in.readSerializable();
        this.budgetAmount = (BigDecimal) in.readSerializable();
        this.submitAmount = (BigDecimal) in.readSerializable();
        this.realAmount = (BigDecimal) in.readSerializable();
        this.reason = in.readString();
        this.status = in.readString();
        this.bpmStatus = (BigDecimal) in.readSerializable();
        this.bpmStatusStr = in.readString();
        this.expensesTypeStr = in.readString();
        this.createName = in.readString();
        this.createDate = in.readString();
        this.updateName = in.readString();
        this.updateDate = in.readString();
        this.orgCode = in.readString();
    }

    /**
     * Android looks up this public static field by name to unmarshal the class; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<ReimbursementBean> CREATOR = new Creator<ReimbursementBean>() {
        @Override
        public ReimbursementBean createFromParcel(Parcel source) {
            return new ReimbursementBean(source);
        }

        @Override
        public ReimbursementBean[] newArray(int size) {
            return new ReimbursementBean[size];
        }
    };
}
