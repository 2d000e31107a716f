package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Activity (cost account) type picked in SelectActivityActivity and returned as a Parcelable.
 * isActApply is 1 when the activity needs an applied activity code.
 */
public class ActivityTypeBean implements Parcelable {
    private String accountCode;
    private String accountName;
    private int isActApply;

    public String getAccountCode() {
        return accountCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getIsActApply() {
        return isActApply;
    }

    public ActivityTypeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountCode);
        dest.writeString(this.accountName);
        dest.writeInt(this.isActApply);
    }

    protected ActivityTypeBean(Parcel in) {
        this.accountCode = in.readString();
        this.accountName = in.readString();
        this.isActApply = in.readInt();
    }

    public static final Creator<ActivityTypeBean> CREATOR = new Creator<ActivityTypeBean>() {
        @Override
        public ActivityTypeBean createFromParcel(Parcel source) {
            return new ActivityTypeBean(source);
        }

        @Override
        public ActivityTypeBean[] newArray(int size) {
            return new ActivityTypeBean[size];
        }
    };
}
