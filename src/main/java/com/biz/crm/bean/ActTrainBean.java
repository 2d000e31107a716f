/*
 * Holds one training record's identifiers, dates, status and audit names, and parcels them in
 * declaration order, with enableStatus as the only int and the rest as strings.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActTrainBean implements Parcelable {
    public String id;
    public String trainNumber;
    public String trainBtNumber;
    public String startDate;
    public String endDate;
    /**
     * Primitive int, so it defaults to 0 and cannot be null; it is written with writeInt and read
     * with readInt.
     */
    public int enableStatus;
    public String createName;
    public String createDate;
    public String updateName;
    public String updateDate;


    public ActTrainBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.trainNumber);
        dest.writeString(this.trainBtNumber);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.enableStatus);
        dest.writeString(this.createName);
        dest.writeString(this.createDate);
        dest.writeString(this.updateName);
        dest.writeString(this.updateDate);
    }

    /**
     * Reads the ten values in the same order writeToParcel writes them; changing either order
     * without the other shifts every later field.
     */
    protected ActTrainBean(Parcel in) {
        this.id = in.readString();
        this.trainNumber = in.readString();
        this.trainBtNumber = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.enableStatus = in.readInt();
        this.createName = in.readString();
        this.createDate = in.readString();
        this.updateName = in.readString();
        this.updateDate = in.readString();
    }

    /**
     * Android looks up this static field by name when rebuilding the bean from a parcel.
     */
    public static final Creator<ActTrainBean> CREATOR = new Creator<ActTrainBean>() {
        @Override
        public ActTrainBean createFromParcel(Parcel source) {
            return new ActTrainBean(source);
        }

        @Override
        public ActTrainBean[] newArray(int size) {
            return new ActTrainBean[size];
        }
    };
}
