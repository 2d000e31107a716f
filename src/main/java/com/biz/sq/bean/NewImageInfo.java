/*
 * Parcelable record of six public string fields about one image, so instances can be passed
 * between Android components through a Parcel. writeToParcel and the Parcel constructor move the
 * fields in the same fixed order.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewImageInfo implements Parcelable {
    public String businessId;
    public String imgType;
    public String uaccount;
    public String imgPath;
    public String psTime;
    public String imgedate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.businessId);
        dest.writeString(this.imgType);
        dest.writeString(this.uaccount);
        dest.writeString(this.imgPath);
        dest.writeString(this.psTime);
        dest.writeString(this.imgedate);
    }

    public NewImageInfo() {
    }

    protected NewImageInfo(Parcel in) {
        this.businessId = in.readString();
        this.imgType = in.readString();
        this.uaccount = in.readString();
        this.imgPath = in.readString();
        this.psTime = in.readString();
        this.imgedate = in.readString();
    }

    public static final Creator<NewImageInfo> CREATOR = new Creator<NewImageInfo>() {
        @Override
        public NewImageInfo createFromParcel(Parcel source) {
            return new NewImageInfo(source);
        }

        @Override
        public NewImageInfo[] newArray(int size) {
            return new NewImageInfo[size];
        }
    };
}
