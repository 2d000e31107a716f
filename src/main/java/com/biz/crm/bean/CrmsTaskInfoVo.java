/*
 * Holds a task's planned and actual quantities and amounts, a rate, and a start and an end, all as
 * strings, and parcels them in declaration order. Nothing here computes rate from the plan and
 * actual figures; it is stored as given.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmsTaskInfoVo implements Parcelable {
    public String type;
    public String planNum;
    public String planAmount;
    public String realNum;
    public String realAmount;
    public String rate;
    public String start;
    public String end;

    /**
     * Leaves all eight public fields null until they are assigned directly.
     */
    public CrmsTaskInfoVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings in a fixed order that the Parcel constructor must repeat exactly, so a
     * new field needs the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.planNum);
        dest.writeString(this.planAmount);
        dest.writeString(this.realNum);
        dest.writeString(this.realAmount);
        dest.writeString(this.rate);
        dest.writeString(this.start);
        dest.writeString(this.end);
    }

    protected CrmsTaskInfoVo(Parcel in) {
        this.type = in.readString();
        this.planNum = in.readString();
        this.planAmount = in.readString();
        this.realNum = in.readString();
        this.realAmount = in.readString();
        this.rate = in.readString();
        this.start = in.readString();
        this.end = in.readString();
    }

    public static final Creator<CrmsTaskInfoVo> CREATOR = new Creator<CrmsTaskInfoVo>() {
        @Override
        public CrmsTaskInfoVo createFromParcel(Parcel source) {
            return new CrmsTaskInfoVo(source);
        }

        @Override
        public CrmsTaskInfoVo[] newArray(int size) {
            return new CrmsTaskInfoVo[size];
        }
    };
}
