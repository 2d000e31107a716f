/*
 * Holds one attendance record (organisation, position, user, date and time, status, count,
 * location, remark, business and picture references) as public fields. It implements Parcelable so
 * it can be passed between Android components. writeToParcel writes all 22 values in declaration
 * order, and the protected Parcel constructor reads them back in that same order. CREATOR exposes
 * that constructor to the framework.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryCheckWorkInfo implements Parcelable{

    public String id;
    public String salOrgName;
    public String orgName;
    public String positionLevel;
    public String fullName;
    public String userName;
    public String waDate;
    public String yearMonth;
    public String onAttendanceTime;
    /**
     * attendanceStatus and attendanceNum are the only ints, so they default to 0. They go through
     * writeInt/readInt at positions 10 and 11 of the stream.
     */
    public int attendanceStatus;
    public int attendanceNum;
    public String attendanceAddress;
    /**
     * Coordinates are Strings; nothing here parses or range-checks them.
     */
    public String attendanceLongitude;
    public String attendanceLatitude;
    public String remark;

    /**
     * These fields come after remark in the parcel too, in the order they are declared.
     */
    public String positionCode;
    public String positionName;
    public String orgCode;
    public String salOrgCode;
    public String businessId;
    public String pictureId;
    public String workType;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format, and flags is ignored. The constructor must read the
     * same types in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.salOrgName);
        dest.writeString(this.orgName);
        dest.writeString(this.positionLevel);
        dest.writeString(this.fullName);
        dest.writeString(this.userName);
        dest.writeString(this.waDate);
        dest.writeString(this.yearMonth);
        dest.writeString(this.onAttendanceTime);
        dest.writeInt(this.attendanceStatus);
        dest.writeInt(this.attendanceNum);
        dest.writeString(this.attendanceAddress);
        dest.writeString(this.attendanceLongitude);
        dest.writeString(this.attendanceLatitude);
        dest.writeString(this.remark);
        dest.writeString(this.positionCode);
        dest.writeString(this.positionName);
        dest.writeString(this.orgCode);
        dest.writeString(this.salOrgCode);
        dest.writeString(this.businessId);
        dest.writeString(this.pictureId);
        dest.writeString(this.workType);
    }

    /**
     * No-arg constructor for setting the public fields directly.
     */
    public HistoryCheckWorkInfo() {
    }

    /**
     * Reads the values in write order; a value read with the wrong type or at the wrong position
     * shifts every field after it.
     */
    protected HistoryCheckWorkInfo(Parcel in) {
        this.id = in.readString();
        this.salOrgName = in.readString();
        this.orgName = in.readString();
        this.positionLevel = in.readString();
        this.fullName = in.readString();
        this.userName = in.readString();
        this.waDate = in.readString();
        this.yearMonth = in.readString();
        this.onAttendanceTime = in.readString();
        this.attendanceStatus = in.readInt();
        this.attendanceNum = in.readInt();
        this.attendanceAddress = in.readString();
        this.attendanceLongitude = in.readString();
        this.attendanceLatitude = in.readString();
        this.remark = in.readString();
        this.positionCode = in.readString();
        this.positionName = in.readString();
        this.orgCode = in.readString();
        this.salOrgCode = in.readString();
        this.businessId = in.readString();
        this.pictureId = in.readString();
        this.workType = in.readString();
    }

    /**
     * Required public static field with this exact name, used by the framework to rebuild
     * HistoryCheckWorkInfo objects and arrays.
     */
    public static final Creator<HistoryCheckWorkInfo> CREATOR = new Creator<HistoryCheckWorkInfo>() {
        @Override
        public HistoryCheckWorkInfo createFromParcel(Parcel source) {
            return new HistoryCheckWorkInfo(source);
        }

        @Override
        public HistoryCheckWorkInfo[] newArray(int size) {
            return new HistoryCheckWorkInfo[size];
        }
    };
}
