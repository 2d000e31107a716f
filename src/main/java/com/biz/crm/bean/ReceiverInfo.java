package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user who can receive a shared report; selected is a local flag for the picker.
 */
public class ReceiverInfo implements Parcelable {
    private String userName;
    private String fullName;
    private boolean selected;

    public String getUserName() {
        return userName;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ReceiverInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.fullName);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected ReceiverInfo(Parcel in) {
        this.userName = in.readString();
        this.fullName = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ReceiverInfo> CREATOR = new Creator<ReceiverInfo>() {
        @Override
        public ReceiverInfo createFromParcel(Parcel source) {
            return new ReceiverInfo(source);
        }

        @Override
        public ReceiverInfo[] newArray(int size) {
            return new ReceiverInfo[size];
        }
    };
}
