/*
 * Holds a user name and full name pair and parcels the two strings in that order; unlike
 * AdCompanyInfo, it carries no id field.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvComBean implements Parcelable {


    public String userName;
    public String fullName;

    public AdvComBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.fullName);
    }

    /**
     * Mirrors writeToParcel with userName first, then fullName; swapping the order on either side
     * alone would exchange the two values.
     */
    protected AdvComBean(Parcel in) {
        this.userName = in.readString();
        this.fullName = in.readString();
    }

    public static final Creator<AdvComBean> CREATOR = new Creator<AdvComBean>() {
        @Override
        public AdvComBean createFromParcel(Parcel source) {
            return new AdvComBean(source);
        }

        @Override
        public AdvComBean[] newArray(int size) {
            return new AdvComBean[size];
        }
    };
}
