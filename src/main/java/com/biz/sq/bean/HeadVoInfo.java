package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key/value pair of an approval header; as a column header, key names the row maps' entry.
 */
public class HeadVoInfo implements Parcelable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public HeadVoInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected HeadVoInfo(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<HeadVoInfo> CREATOR = new Creator<HeadVoInfo>() {
        @Override
        public HeadVoInfo createFromParcel(Parcel source) {
            return new HeadVoInfo(source);
        }

        @Override
        public HeadVoInfo[] newArray(int size) {
            return new HeadVoInfo[size];
        }
    };
}
