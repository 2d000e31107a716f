/*
 * Holds a status summary made of an int status code, display text, addresses, date strings,
 * messages and a list of strings, and parcels it for transfer between Android components. Fields
 * are written and read in one shared order, with the int and the string list using their own
 * Parcel calls.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainStatusInfo implements Parcelable {

    /**
     * id : string
     * status : 1
     * statusStr : string
     * startAddress : string
     * endAddress : string
     * applyDateStr : string
     * startDateStr : string
     * endDateStr : string
     * showMess : string
     * pageShowMess : string
     * strList : []
     */
    public String id;
    /**
     * A primitive int, so an object from the no-arg constructor reports 0 until set, and no null
     * value can be represented.
     */
    public int status;
    public String statusStr;
    public String startAddress;
    public String endAddress;
    public String applyDateStr;
    public String startDateStr;
    public String endDateStr;
    public String showMess;
    public String pageShowMess;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList. A null list comes back
     * null, and element order is kept.
     */
    public List<String> strList;

    public MainStatusInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Written with writeInt, so the constructor must call readInt at the same position. A
        // readString there would misalign every later field.
        dest.writeInt(this.status);
        dest.writeString(this.statusStr);
        dest.writeString(this.startAddress);
        dest.writeString(this.endAddress);
        dest.writeString(this.applyDateStr);
        dest.writeString(this.startDateStr);
        dest.writeString(this.endDateStr);
        dest.writeString(this.showMess);
        dest.writeString(this.pageShowMess);
        dest.writeStringList(this.strList);
    }

    protected MainStatusInfo(Parcel in) {
        this.id = in.readString();
        this.status = in.readInt();
        this.statusStr = in.readString();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.applyDateStr = in.readString();
        this.startDateStr = in.readString();
        this.endDateStr = in.readString();
        this.showMess = in.readString();
        this.pageShowMess = in.readString();
        this.strList = in.createStringArrayList();
    }

    public static final Creator<MainStatusInfo> CREATOR = new Creator<MainStatusInfo>() {
        @Override
        public MainStatusInfo createFromParcel(Parcel source) {
            return new MainStatusInfo(source);
        }

        @Override
        public MainStatusInfo[] newArray(int size) {
            return new MainStatusInfo[size];
        }
    };
}
