/*
 * Holds an advertising company or staff entry as id, user name and full name, and parcels the
 * three strings in that order for transfer between Android components.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 广告公司、人员信息
public class AdCompanyInfo implements Parcelable {

    public String id; // id
    public String userName; // 用户名
    public String fullName; // 用户全名

    public AdCompanyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.fullName);
    }

    /**
     * Reads the strings in the order they were written; a null string written by writeString comes
     * back as null.
     */
    protected AdCompanyInfo(Parcel in) {
        this.id = in.readString();
        this.userName = in.readString();
        this.fullName = in.readString();
    }

    /**
     * Static CREATOR that Android uses by name to rebuild instances.
     */
    public static final Parcelable.Creator<AdCompanyInfo> CREATOR = new Parcelable.Creator<AdCompanyInfo>() {
        @Override
        public AdCompanyInfo createFromParcel(Parcel source) {
            return new AdCompanyInfo(source);
        }

        @Override
        public AdCompanyInfo[] newArray(int size) {
            return new AdCompanyInfo[size];
        }
    };
}
