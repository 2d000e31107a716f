/*
 * Bundles a list of customer-type dictionary entries with a list of customers, and parcels both as
 * typed lists, custType first, then tmCustomer. Each element is rebuilt through its own class's
 * CREATOR. Both lists start null and come back null if written null.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CusTypeVo implements Parcelable {
    public List<TmDictDataVo> custType;
    public List<TmCustomerVo> tmCustomer;

    public CusTypeVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.custType);
        dest.writeTypedList(this.tmCustomer);
    }

    protected CusTypeVo(Parcel in) {
        this.custType = in.createTypedArrayList(TmDictDataVo.CREATOR);
        this.tmCustomer = in.createTypedArrayList(TmCustomerVo.CREATOR);
    }

    public static final Creator<CusTypeVo> CREATOR = new Creator<CusTypeVo>() {
        @Override
        public CusTypeVo createFromParcel(Parcel source) {
            return new CusTypeVo(source);
        }

        @Override
        public CusTypeVo[] newArray(int size) {
            return new CusTypeVo[size];
        }
    };
}
