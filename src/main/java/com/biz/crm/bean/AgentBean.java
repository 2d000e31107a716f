/*
 * Holds one customer record as strings and lets Android pass it between components by flattening
 * it into a Parcel. The getters and setters only read and write fields; no value is parsed,
 * checked or derived here. writeToParcel and the protected Parcel constructor form a pair: the
 * constructor reads back exactly the eighteen strings in the order they were written. CREATOR is
 * the entry point the platform uses to call that constructor.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentBean implements Parcelable {
    private String id;//主键id

    private String customerCode;//经销商代码

    private String customerName;//经销商名称

    /**
     * Kept as text; nothing in this class converts it to a number, so its numeric format is up to
     * the code that sets and reads it.
     */
    private String deviation;//偏离度

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public void setLastVisitDate(String lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    private String lastVisitDate;//最后一次拜访时间

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    private String visitId;//最新一次拜访经销所的id

    public String getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(String mVisitStatus) {
        this.visitStatus = mVisitStatus;
    }

    private String visitStatus;//拜访的状态

    public String getVisitStatusStr() {
        return visitStatusStr;
    }

    public void setVisitStatusStr(String mVisitStatusStr) {
        this.visitStatusStr = mVisitStatusStr;
    }

    private String visitStatusStr;//拜访的状态标识

    public String getCustomerTypeStr() {
        return customerTypeStr;
    }

    public void setCustomerTypeStr(String mCustomerTypeStr) {
        this.customerTypeStr = mCustomerTypeStr;
    }

    private String customerTypeStr;//门店类型标识

    public String getDeviation() {
        return deviation;
    }

    public void setDeviation(String mDeviation) {
        this.deviation = mDeviation;
    }

    public String getLastVisitContent() {
        return lastVisitContent;
    }

    public void setLastVisitContent(String mLastVisitContent) {
        this.lastVisitContent = mLastVisitContent;
    }

    private String lastVisitContent;//最后一次拜访随访内容

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String mCustomerCode) {
        this.customerCode = mCustomerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String mCustomerName) {
        this.customerName = mCustomerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String mAddress) {
        this.address = mAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String mLongitude) {
        this.longitude = mLongitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String mLatitude) {
        this.latitude = mLatitude;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String mCustomerType) {
        this.customerType = mCustomerType;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String mLinkMan) {
        this.linkMan = mLinkMan;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public void setLinkManPhone(String mLinkManPhone) {
        this.linkManPhone = mLinkManPhone;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String mCreateName) {
        this.createName = mCreateName;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String mUpdateName) {
        this.updateName = mUpdateName;
    }

    private String address;//地址

    /**
     * Longitude and latitude are strings, so callers must parse them before any map or distance
     * math; a null or non-numeric value passes through unchanged.
     */
    private String longitude;//经度

    private String latitude;//纬度

    private String customerType;//门店类型

    private String linkMan;//联系人

    private String linkManPhone;//联系人电话

    private String createName;//创建人

    private String updateName;//更新人

    /**
     * Leaves every field null; values arrive only through the setters or the Parcel constructor.
     */
    public AgentBean() {
    }

    /**
     * Returns 0 because only strings are written, so the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that differs from their declaration order. The Parcel
     * constructor must read in this same order, so a new field has to go in at the same position
     * in both methods, or every later value lands in the wrong field. writeString accepts null, so
     * unset fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.customerCode);
        dest.writeString(this.customerName);
        dest.writeString(this.deviation);
        dest.writeString(this.address);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.customerType);
        dest.writeString(this.customerTypeStr);
        dest.writeString(this.linkMan);
        dest.writeString(this.linkManPhone);
        dest.writeString(this.lastVisitContent);
        dest.writeString(this.createName);
        dest.writeString(this.updateName);
        dest.writeString(this.visitStatus);
        dest.writeString(this.visitStatusStr);
        dest.writeString(this.visitId);
        dest.writeString(this.lastVisitDate);
    }

    /**
     * Reads the values back in the exact sequence writeToParcel wrote them; for example, the ninth
     * string read is customerTypeStr because it was the ninth written.
     */
    protected AgentBean(Parcel in) {
        this.id = in.readString();
        this.customerCode = in.readString();
        this.customerName = in.readString();
        this.deviation = in.readString();
        this.address = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.customerType = in.readString();
        this.customerTypeStr = in.readString();
        this.linkMan = in.readString();
        this.linkManPhone = in.readString();
        this.lastVisitContent = in.readString();
        this.createName = in.readString();
        this.updateName = in.readString();
        this.visitStatus = in.readString();
        this.visitStatusStr = in.readString();
        this.visitId = in.readString();
        this.lastVisitDate = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unmarshalling, so it must stay
     * public, static and final.
     */
    public static final Parcelable.Creator<AgentBean> CREATOR = new Parcelable.Creator<AgentBean>() {
        @Override
        public AgentBean createFromParcel(Parcel source) {
            return new AgentBean(source);
        }

        @Override
        public AgentBean[] newArray(int size) {
            // Only allocates an array of nulls of the given size; the platform fills the slots.
            return new AgentBean[size];
        }
    };
}
