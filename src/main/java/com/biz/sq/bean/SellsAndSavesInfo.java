/*
 * Parcelable record for one terminal, with four public string fields and a private coordinate pair
 * behind accessors. writeToParcel sends all six strings and the Parcel constructor reads them back
 * in the identical order. This lets CREATOR rebuild an equal copy on the receiving side.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SellsAndSavesInfo implements Parcelable {
    // 终端名称
    public String terminalName;
    // 地址
    public String address;
    // 偏差
    public String deviation;
    public String terminalCode;
    /**
     * Coordinates are strings, so they are neither parsed nor range-checked here, and a null stays
     * null through a parcel round trip.
     */
    private String realLongitude;
    private String realLatitude;

    public SellsAndSavesInfo() {
    }

    public String getRealLongitude() {
        return realLongitude;
    }

    public void setRealLongitude(String realLongitude) {
        this.realLongitude = realLongitude;
    }

    public String getRealLatitude() {
        return realLatitude;
    }

    public void setRealLatitude(String realLatitude) {
        this.realLatitude = realLatitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.terminalName);
        dest.writeString(this.address);
        dest.writeString(this.deviation);
        dest.writeString(this.terminalCode);
        dest.writeString(this.realLongitude);
        dest.writeString(this.realLatitude);
    }

    protected SellsAndSavesInfo(Parcel in) {
        this.terminalName = in.readString();
        this.address = in.readString();
        this.deviation = in.readString();
        this.terminalCode = in.readString();
        this.realLongitude = in.readString();
        this.realLatitude = in.readString();
    }

    public static final Parcelable.Creator<SellsAndSavesInfo> CREATOR = new Parcelable.Creator<SellsAndSavesInfo>() {
        @Override
        public SellsAndSavesInfo createFromParcel(Parcel source) {
            return new SellsAndSavesInfo(source);
        }

        @Override
        public SellsAndSavesInfo[] newArray(int size) {
            return new SellsAndSavesInfo[size];
        }
    };
}
