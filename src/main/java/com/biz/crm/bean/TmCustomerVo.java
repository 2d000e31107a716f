/*
 * Pairs an organisation id with a customer name and lets Android send the pair between components
 * as a Parcel.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TmCustomerVo implements Parcelable {
    public String orgId;
    public String customerName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // orgId is written before customerName and the Parcel constructor reads them in that same
        // order; swapping either side would exchange the two values.
        dest.writeString(this.orgId);
        dest.writeString(this.customerName);
    }

    public TmCustomerVo() {
    }

    protected TmCustomerVo(Parcel in) {
        this.orgId = in.readString();
        this.customerName = in.readString();
    }

    public static final Creator<TmCustomerVo> CREATOR = new Creator<TmCustomerVo>() {
        @Override
        public TmCustomerVo createFromParcel(Parcel source) {
            return new TmCustomerVo(source);
        }

        @Override
        public TmCustomerVo[] newArray(int size) {
            return new TmCustomerVo[size];
        }
    };
}
