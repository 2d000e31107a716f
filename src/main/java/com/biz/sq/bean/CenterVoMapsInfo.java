/*
 * A flat record of ten String fields: names, a year-month and several amount values, all stored as
 * unparsed text. It can be written into a Parcel and read back through CREATOR. Because the
 * amounts are Strings, any arithmetic on them must parse them first and cope with null or
 * non-numeric text. No field is checked or converted anywhere in the class.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CenterVoMapsInfo implements Parcelable {


    private String id;

    private String finacialName;

    private String businessUnitName;

    private String orgName;

    /**
     * yearMonth is kept as raw text; nothing here checks its format.
     */
    private String yearMonth;

    /**
     * totalCostAmount, periodAmount, balanceAmount and costAmount are separate values. None is
     * computed from the others, so a total is only whatever string was set or unparcelled.
     */
    private String totalCostAmount;

    private String accountName;

    private String periodAmount;

    private String balanceAmount;

    private String costAmount;

    public String getFinacialName() {
        return finacialName;
    }

    public void setFinacialName(String finacialName) {
        this.finacialName = finacialName;
    }

    public String getBusinessUnitName() {
        return businessUnitName;
    }

    public void setBusinessUnitName(String businessUnitName) {
        this.businessUnitName = businessUnitName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getTotalCostAmount() {
        return totalCostAmount;
    }

    public void setTotalCostAmount(String totalCostAmount) {
        this.totalCostAmount = totalCostAmount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPeriodAmount() {
        return periodAmount;
    }

    public void setPeriodAmount(String periodAmount) {
        this.periodAmount = periodAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten writes run in declaration order and must match the ten reads in
        // CenterVoMapsInfo(Parcel) one for one. Inserting a field in only one of the two places
        // shifts every later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.finacialName);
        dest.writeString(this.businessUnitName);
        dest.writeString(this.orgName);
        dest.writeString(this.yearMonth);
        dest.writeString(this.totalCostAmount);
        dest.writeString(this.accountName);
        dest.writeString(this.periodAmount);
        dest.writeString(this.balanceAmount);
        dest.writeString(this.costAmount);
    }

    public CenterVoMapsInfo() {
    }

    /**
     * Reads back in the exact order writeToParcel wrote. A field written as null comes back as
     * null.
     */
    protected CenterVoMapsInfo(Parcel in) {
        this.id = in.readString();
        this.finacialName = in.readString();
        this.businessUnitName = in.readString();
        this.orgName = in.readString();
        this.yearMonth = in.readString();
        this.totalCostAmount = in.readString();
        this.accountName = in.readString();
        this.periodAmount = in.readString();
        this.balanceAmount = in.readString();
        this.costAmount = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name when unparcelling this type. newArray
     * gives an array of nulls of the requested size.
     */
    public static final Creator<CenterVoMapsInfo> CREATOR = new Creator<CenterVoMapsInfo>() {
        @Override
        public CenterVoMapsInfo createFromParcel(Parcel source) {
            return new CenterVoMapsInfo(source);
        }

        @Override
        public CenterVoMapsInfo[] newArray(int size) {
            return new CenterVoMapsInfo[size];
        }
    };
}
