/*
 * A two-string record, an id and a communication text. BaseVoInfo nests it in its own Parcel with
 * writeParcelable and readParcelable, so its write and read order has to stay in step.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunicateVoInfo implements Parcelable{
    private String id;

    private String communicateContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunicateContent() {
        return communicateContent;
    }

    public void setCommunicateContent(String communicateContent) {
        this.communicateContent = communicateContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the content, and CommunicateVoInfo(Parcel) reads them in that
        // same order. Swapping one side would exchange the two values.
        dest.writeString(this.id);
        dest.writeString(this.communicateContent);
    }

    public CommunicateVoInfo() {
    }

    protected CommunicateVoInfo(Parcel in) {
        this.id = in.readString();
        this.communicateContent = in.readString();
    }

    /**
     * Android calls createFromParcel when BaseVoInfo reads its communicateVo back.
     */
    public static final Creator<CommunicateVoInfo> CREATOR = new Creator<CommunicateVoInfo>() {
        @Override
        public CommunicateVoInfo createFromParcel(Parcel source) {
            return new CommunicateVoInfo(source);
        }

        @Override
        public CommunicateVoInfo[] newArray(int size) {
            return new CommunicateVoInfo[size];
        }
    };
}
