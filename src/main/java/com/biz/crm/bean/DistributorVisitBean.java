/*
 * Holds plan and actual numbers and amounts, plus four back-prefixed number and amount fields, all
 * as strings, and parcels them in declaration order. No parsing or arithmetic happens here, so
 * numeric formatting is left to the code that fills and reads the fields.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributorVisitBean implements Parcelable {
    public String planNum ;
    public String planAmount ;
    public String realNum ;
    public String realAmount ;
    public String backNumMounth ;
    public String backAmountMounth ;
    public String backNumLately ;
    public String backAmountLately ;

    /**
     * Leaves all eight public fields null until they are assigned directly.
     */
    public DistributorVisitBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value is written as a string, so null fields survive the round trip; the Parcel
     * constructor reads the same eight slots in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.planNum);
        dest.writeString(this.planAmount);
        dest.writeString(this.realNum);
        dest.writeString(this.realAmount);
        dest.writeString(this.backNumMounth);
        dest.writeString(this.backAmountMounth);
        dest.writeString(this.backNumLately);
        dest.writeString(this.backAmountLately);
    }

    protected DistributorVisitBean(Parcel in) {
        this.planNum = in.readString();
        this.planAmount = in.readString();
        this.realNum = in.readString();
        this.realAmount = in.readString();
        this.backNumMounth = in.readString();
        this.backAmountMounth = in.readString();
        this.backNumLately = in.readString();
        this.backAmountLately = in.readString();
    }

    public static final Creator<DistributorVisitBean> CREATOR = new Creator<DistributorVisitBean>() {
        @Override
        public DistributorVisitBean createFromParcel(Parcel source) {
            return new DistributorVisitBean(source);
        }

        @Override
        public DistributorVisitBean[] newArray(int size) {
            return new DistributorVisitBean[size];
        }
    };
}
