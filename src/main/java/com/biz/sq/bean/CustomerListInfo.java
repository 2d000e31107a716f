package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer or store row of the customer lists. customerType "1" is a dealer, "11" a
 * terminal customer. check is the list's local selection flag.
 */
public class CustomerListInfo implements Parcelable {
    private String id;
    private String customerName;
    private String terminalId;
    private String terminalName;
    private String terminalCode;
    private String terminalTypeName;
    private String name;
    private String address;
    private String adress;
    private String realaddress;
    private String deviation;
    private String tempDeviation;
    private String realLatitude;
    private String realLongitude;
    private String linkman;
    private String linkmanPhone;
    private String birthDay;
    private String painPoint;
    private String fance;
    private String taskId;
    private String processInstanceId;
    private String extChar7;
    private String extChar10;
    private String customerRealId;
    private String customerType;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public String getTerminalTypeName() {
        return terminalTypeName;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAdress() {
        return adress;
    }

    public String getRealaddress() {
        return realaddress;
    }

    public String getDeviation() {
        return deviation;
    }

    public String getTempDeviation() {
        return tempDeviation;
    }

    public String getRealLatitude() {
        return realLatitude;
    }

    public String getRealLongitude() {
        return realLongitude;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getPainPoint() {
        return painPoint;
    }

    public String getFance() {
        return fance;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getExtChar7() {
        return extChar7;
    }

    public String getExtChar10() {
        return extChar10;
    }

    public String getCustomerRealId() {
        return customerRealId;
    }

    public void setCustomerRealId(String customerRealId) {
        this.customerRealId = customerRealId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public CustomerListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.customerName);
        dest.writeString(this.terminalId);
        dest.writeString(this.terminalName);
        dest.writeString(this.terminalCode);
        dest.writeString(this.terminalTypeName);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.adress);
        dest.writeString(this.realaddress);
        dest.writeString(this.deviation);
        dest.writeString(this.tempDeviation);
        dest.writeString(this.realLatitude);
        dest.writeString(this.realLongitude);
        dest.writeString(this.linkman);
        dest.writeString(this.linkmanPhone);
        dest.writeString(this.birthDay);
        dest.writeString(this.painPoint);
        dest.writeString(this.fance);
        dest.writeString(this.taskId);
        dest.writeString(this.processInstanceId);
        dest.writeString(this.extChar7);
        dest.writeString(this.extChar10);
        dest.writeString(this.customerRealId);
        dest.writeString(this.customerType);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected CustomerListInfo(Parcel in) {
        this.id = in.readString();
        this.customerName = in.readString();
        this.terminalId = in.readString();
        this.terminalName = in.readString();
        this.terminalCode = in.readString();
        this.terminalTypeName = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.adress = in.readString();
        this.realaddress = in.readString();
        this.deviation = in.readString();
        this.tempDeviation = in.readString();
        this.realLatitude = in.readString();
        this.realLongitude = in.readString();
        this.linkman = in.readString();
        this.linkmanPhone = in.readString();
        this.birthDay = in.readString();
        this.painPoint = in.readString();
        this.fance = in.readString();
        this.taskId = in.readString();
        this.processInstanceId = in.readString();
        this.extChar7 = in.readString();
        this.extChar10 = in.readString();
        this.customerRealId = in.readString();
        this.customerType = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Creator<CustomerListInfo> CREATOR = new Creator<CustomerListInfo>() {
        @Override
        public CustomerListInfo createFromParcel(Parcel source) {
            return new CustomerListInfo(source);
        }

        @Override
        public CustomerListInfo[] newArray(int size) {
            return new CustomerListInfo[size];
        }
    };
}
