package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file attached to an approval.
 */
public class FielsInfo implements Parcelable {
    private String realPath;

    public String getRealPath() {
        return realPath;
    }

    public FielsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realPath);
    }

    protected FielsInfo(Parcel in) {
        this.realPath = in.readString();
    }

    public static final Creator<FielsInfo> CREATOR = new Creator<FielsInfo>() {
        @Override
        public FielsInfo createFromParcel(Parcel source) {
            return new FielsInfo(source);
        }

        @Override
        public FielsInfo[] newArray(int size) {
            return new FielsInfo[size];
        }
    };
}
