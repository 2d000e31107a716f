/*
 * Holds one expense entry (category, route, dates, amount, location and attached pictures) and
 * flattens it into a Parcel and back. Strings go through writeString, and the boxed Integer and
 * Double fields go through writeValue so they may be null. picVoList is written as a typed list
 * and rebuilt through PicEntity.CREATOR, and the Parcel constructor reads everything in write
 * order.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BillInfo implements Parcelable {
    public String costCateg;
    public String costCategStr;//费用类别

    public String conType;
    public String conTypeStr;//差旅补助类别

    public String startAddress;
    public String endAddress;

    public String startDate;
    public String endDate;

    public String amount;
    /**
     * Boxed so an unset count can be null, which is why it is parceled with writeValue rather than
     * writeInt.
     */
    public Integer ivcNum;
    public String remark;
    public String address;
    public Double longitude;//经度
    public Double latitude;//纬度
    public String otherId;
    public String id;
    public List<PicEntity> picVoList;

    public BillInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.costCateg);
        dest.writeString(this.costCategStr);
        dest.writeString(this.conType);
        dest.writeString(this.conTypeStr);
        dest.writeString(this.startAddress);
        dest.writeString(this.endAddress);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.amount);
        // writeValue stores a type tag before the number, so readValue can return null for an
        // unset value; the matching cast is needed on read.
        dest.writeValue(this.ivcNum);
        dest.writeString(this.remark);
        dest.writeString(this.address);
        dest.writeValue(this.longitude);
        dest.writeValue(this.latitude);
        dest.writeString(this.otherId);
        dest.writeString(this.id);
        dest.writeTypedList(this.picVoList);
    }

    protected BillInfo(Parcel in) {
        this.costCateg = in.readString();
        this.costCategStr = in.readString();
        this.conType = in.readString();
        this.conTypeStr = in.readString();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.amount = in.readString();
        // The cast must match the type written in this slot; reading a Double slot as Integer
        // would throw ClassCastException.
        this.ivcNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remark = in.readString();
        this.address = in.readString();
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.otherId = in.readString();
        this.id = in.readString();
        // PicEntity.CREATOR rebuilds the elements; a list written as null comes back null.
        this.picVoList = in.createTypedArrayList(PicEntity.CREATOR);
    }

    public static final Parcelable.Creator<BillInfo> CREATOR = new Parcelable.Creator<BillInfo>() {
        @Override
        public BillInfo createFromParcel(Parcel source) {
            return new BillInfo(source);
        }

        @Override
        public BillInfo[] newArray(int size) {
            return new BillInfo[size];
        }
    };
}
