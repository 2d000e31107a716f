package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of a store (terminal) or customer. extNumber1..4 are 0/1 flags; extChar16/17/18 hold the
 * pain point, preferences and birthday in customer care.
 */
public class StoreInfo implements Parcelable {
    private String id;
    public String customerId;
    private String terminalName;
    private String terminalType;
    private String terminalCode;
    private String channelType;
    private String customerName;
    private String linkman;
    private String linkmanPhone;
    private String province;
    private String city;
    private String area;
    private String address;
    private String approvalContent;
    private String extChar1;
    private String extChar2;
    private String extChar3;
    private String extChar7;
    private String extChar8;
    private String extChar9;
    private String extChar11;
    private String extChar15;
    private String extChar16;
    private String extChar17;
    private String extChar18;
    public String extChar3Code;
    public String extChar9Code;
    private int extNumber1;
    private int extNumber2;
    private int extNumber3;
    private int extNumber4;
    private List<String> imgPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getApprovalContent() {
        return approvalContent;
    }

    public String getExtChar1() {
        return extChar1;
    }

    public String getExtChar2() {
        return extChar2;
    }

    public String getExtChar3() {
        return extChar3;
    }

    public String getExtChar7() {
        return extChar7;
    }

    public String getExtChar8() {
        return extChar8;
    }

    public String getExtChar9() {
        return extChar9;
    }

    public String getExtChar11() {
        return extChar11;
    }

    public String getExtChar15() {
        return extChar15;
    }

    public String getExtChar16() {
        return extChar16;
    }

    public void setExtChar16(String extChar16) {
        this.extChar16 = extChar16;
    }

    public String getExtChar17() {
        return extChar17;
    }

    public void setExtChar17(String extChar17) {
        this.extChar17 = extChar17;
    }

    public String getExtChar18() {
        return extChar18;
    }

    public void setExtChar18(String extChar18) {
        this.extChar18 = extChar18;
    }

    public int getExtNumber1() {
        return extNumber1;
    }

    public int getExtNumber2() {
        return extNumber2;
    }

    public int getExtNumber3() {
        return extNumber3;
    }

    public int getExtNumber4() {
        return extNumber4;
    }

    public List<String> getImgPath() {
        return imgPath;
    }

    public StoreInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.customerId);
        dest.writeString(this.terminalName);
        dest.writeString(this.terminalType);
        dest.writeString(this.terminalCode);
        dest.writeString(this.channelType);
        dest.writeString(this.customerName);
        dest.writeString(this.linkman);
        dest.writeString(this.linkmanPhone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeString(this.approvalContent);
        dest.writeString(this.extChar1);
        dest.writeString(this.extChar2);
        dest.writeString(this.extChar3);
        dest.writeString(this.extChar7);
        dest.writeString(this.extChar8);
        dest.writeString(this.extChar9);
        dest.writeString(this.extChar11);
        dest.writeString(this.extChar15);
        dest.writeString(this.extChar16);
        dest.writeString(this.extChar17);
        dest.writeString(this.extChar18);
        dest.writeString(this.extChar3Code);
        dest.writeString(this.extChar9Code);
        dest.writeInt(this.extNumber1);
        dest.writeInt(this.extNumber2);
        dest.writeInt(this.extNumber3);
        dest.writeInt(this.extNumber4);
        dest.writeStringList(this.imgPath);
    }

    protected StoreInfo(Parcel in) {
        this.id = in.readString();
        this.customerId = in.readString();
        this.terminalName = in.readString();
        this.terminalType = in.readString();
        this.terminalCode = in.readString();
        this.channelType = in.readString();
        this.customerName = in.readString();
        this.linkman = in.readString();
        this.linkmanPhone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.approvalContent = in.readString();
        this.extChar1 = in.readString();
        this.extChar2 = in.readString();
        this.extChar3 = in.readString();
        this.extChar7 = in.readString();
        this.extChar8 = in.readString();
        this.extChar9 = in.readString();
        this.extChar11 = in.readString();
        this.extChar15 = in.readString();
        this.extChar16 = in.readString();
        this.extChar17 = in.readString();
        this.extChar18 = in.readString();
        this.extChar3Code = in.readString();
        this.extChar9Code = in.readString();
        this.extNumber1 = in.readInt();
        this.extNumber2 = in.readInt();
        this.extNumber3 = in.readInt();
        this.extNumber4 = in.readInt();
        this.imgPath = in.createStringArrayList();
    }

    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel source) {
            return new StoreInfo(source);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return new StoreInfo[size];
        }
    };
}
