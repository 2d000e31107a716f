package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A node an approval can be rejected back to.
 */
public class RejectList implements Parcelable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RejectList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected RejectList(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<RejectList> CREATOR = new Creator<RejectList>() {
        @Override
        public RejectList createFromParcel(Parcel source) {
            return new RejectList(source);
        }

        @Override
        public RejectList[] newArray(int size) {
            return new RejectList[size];
        }
    };
}
