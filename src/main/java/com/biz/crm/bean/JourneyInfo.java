/*
 * Holds one journey record with status codes, their display strings, fee totals and a list of
 * BillInfo entries, and moves it between Android components through Parcel. Most fields are public
 * and read directly; only some have getter and setter pairs. writeToParcel and the Parcel
 * constructor share one fixed field order, with the bill list in the middle of the sequence rather
 * than at the end.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JourneyInfo implements Parcelable {

    /**
     * id : string
     * applyDate : string
     * travelDestination : string
     * bpmStatus : 1
     * accountStatus : 1
     * accountStatusStr : 未申请
     * code : string
     * isCouldUnDo : 1
     * bpmStatusStr : 未申请
     * title : string
     * totalAmount : 100
     * totalLongDistanceFee : string
     * totalshortDistanceFee : string
     * hotelFee : string
     * otherFee : string
     * deAccountVos : [{"deptCode":"string","orgCode":"string","remark":"string","id":"1ylssobpl","accountId":"string","costAttribution":"string","applyDate":"string","incomePos":"string","invoiceAn":"string","invoiceAmount":"string","relatedEmployee":"string","invoiceNum":"string","expenseCity":"string","specialInfo":"string","accountProject":"string"}]
     */
    public String id;
    public String applyDate;
    public String travelDestination;
    /**
     * Status values such as bpmStatus and accountStatus are kept as strings, with separate *Str
     * fields for their display text. Nothing in this class keeps a code and its text in step.
     */
    public String bpmStatus;
    public String accountStatus;
    public String accountStatusStr;
    public String code;
    public String isCouldUnDo;
    public String bpmStatusStr;
    public String title;
    /**
     * Defaults to the string "0" for objects built with the no-arg constructor. A parceled copy
     * gets whatever was written instead, so a null written here reads back as null, not "0".
     */
    public String totalAmount = "0";
    public String totalLongDistanceFee;
    public String totalshortDistanceFee;
    public String hotelFee;
    public String otherFee;
    public List<BillInfo> deAccountVos;
    /**
     * Has the same default as totalAmount: "0" only until a parcel read overwrites it.
     */
    public String ivcNum = "0";
    public String requestId;
    public String withdrawTime;

    public String getBpmStatusStr() {
        return bpmStatusStr;
    }

    public void setBpmStatusStr(String bpmStatusStr) {
        this.bpmStatusStr = bpmStatusStr;
    }

    public String getAccountStatusStr() {
        return accountStatusStr;
    }

    public void setAccountStatusStr(String accountStatusStr) {
        this.accountStatusStr = accountStatusStr;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalLongDistanceFee() {
        return totalLongDistanceFee;
    }

    public void setTotalLongDistanceFee(String totalLongDistanceFee) {
        this.totalLongDistanceFee = totalLongDistanceFee;
    }

    public String getTotalshortDistanceFee() {
        return totalshortDistanceFee;
    }

    public void setTotalshortDistanceFee(String totalshortDistanceFee) {
        this.totalshortDistanceFee = totalshortDistanceFee;
    }

    public String getHotelFee() {
        return hotelFee;
    }

    public void setHotelFee(String hotelFee) {
        this.hotelFee = hotelFee;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public JourneyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.applyDate);
        dest.writeString(this.travelDestination);
        dest.writeString(this.bpmStatus);
        dest.writeString(this.accountStatus);
        dest.writeString(this.accountStatusStr);
        dest.writeString(this.code);
        dest.writeString(this.isCouldUnDo);
        dest.writeString(this.bpmStatusStr);
        dest.writeString(this.title);
        dest.writeString(this.totalAmount);
        dest.writeString(this.totalLongDistanceFee);
        dest.writeString(this.totalshortDistanceFee);
        dest.writeString(this.hotelFee);
        dest.writeString(this.otherFee);
        // The list sits between otherFee and ivcNum, so the constructor must read it at the same
        // point. Reading it last instead would hand the list's bytes to ivcNum.
        dest.writeTypedList(this.deAccountVos);
        dest.writeString(this.ivcNum);
        dest.writeString(this.requestId);
        dest.writeString(this.withdrawTime);
    }

    /**
     * Field initializers run before this body, so each readString here replaces the "0" defaults
     * of totalAmount and ivcNum with the parceled value.
     */
    protected JourneyInfo(Parcel in) {
        this.id = in.readString();
        this.applyDate = in.readString();
        this.travelDestination = in.readString();
        this.bpmStatus = in.readString();
        this.accountStatus = in.readString();
        this.accountStatusStr = in.readString();
        this.code = in.readString();
        this.isCouldUnDo = in.readString();
        this.bpmStatusStr = in.readString();
        this.title = in.readString();
        this.totalAmount = in.readString();
        this.totalLongDistanceFee = in.readString();
        this.totalshortDistanceFee = in.readString();
        this.hotelFee = in.readString();
        this.otherFee = in.readString();
        // Rebuilds each element with BillInfo.CREATOR. A null list, written as a -1 marker, comes
        // back null.
        this.deAccountVos = in.createTypedArrayList(BillInfo.CREATOR);
        this.ivcNum = in.readString();
        this.requestId = in.readString();
        this.withdrawTime = in.readString();
    }

    public static final Creator<JourneyInfo> CREATOR = new Creator<JourneyInfo>() {
        @Override
        public JourneyInfo createFromParcel(Parcel source) {
            return new JourneyInfo(source);
        }

        @Override
        public JourneyInfo[] newArray(int size) {
            return new JourneyInfo[size];
        }
    };
}
