/*
 * Wraps a string flag and one nested ActTrainBean and parcels both, flag first.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActTrainResultBean implements Parcelable {

    public String flag;
    public ActTrainBean trainvo;


    public ActTrainResultBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flag);
        // writeParcelable stores the class name before the object's data, so a null trainvo is
        // written as well and comes back as null.
        dest.writeParcelable(this.trainvo, flags);
    }

    protected ActTrainResultBean(Parcel in) {
        this.flag = in.readString();
        // The ActTrainBean class loader lets the stored class name be resolved to that bean.
        this.trainvo = in.readParcelable(ActTrainBean.class.getClassLoader());
    }

    public static final Creator<ActTrainResultBean> CREATOR = new Creator<ActTrainResultBean>() {
        @Override
        public ActTrainResultBean createFromParcel(Parcel source) {
            return new ActTrainResultBean(source);
        }

        @Override
        public ActTrainResultBean[] newArray(int size) {
            return new ActTrainResultBean[size];
        }
    };
}
