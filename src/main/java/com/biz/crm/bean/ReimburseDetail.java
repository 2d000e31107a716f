/*
 * Holds the subsidy days and meal fee for one travel record, keyed by travelId, and parcels the
 * three strings for transfer between Android components.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReimburseDetail implements Parcelable {

    /**
     * travelId : string
     * daysSubsidies : string
     * mealFee : string
     */
    public String travelId;
    /**
     * Both amounts are strings and are parceled as given, including null.
     */
    public String daysSubsidies;
    public String mealFee;

    public ReimburseDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order travelId, daysSubsidies, mealFee must match the read order in the Parcel
        // constructor. Otherwise, for example, a meal fee would land in daysSubsidies.
        dest.writeString(this.travelId);
        dest.writeString(this.daysSubsidies);
        dest.writeString(this.mealFee);
    }

    protected ReimburseDetail(Parcel in) {
        this.travelId = in.readString();
        this.daysSubsidies = in.readString();
        this.mealFee = in.readString();
    }

    public static final Creator<ReimburseDetail> CREATOR = new Creator<ReimburseDetail>() {
        @Override
        public ReimburseDetail createFromParcel(Parcel source) {
            return new ReimburseDetail(source);
        }

        @Override
        public ReimburseDetail[] newArray(int size) {
            return new ReimburseDetail[size];
        }
    };
}
