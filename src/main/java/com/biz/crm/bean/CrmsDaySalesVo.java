/*
 * Represents one product line of daily sales, with all six values kept as strings and parceled in
 * declaration order. CrmsHeadVo uses its CREATOR to rebuild its list of rows.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmsDaySalesVo implements Parcelable {
    public String accntId;
    public String num;
    public String prodModel;
    public String totals;
    public String taskcount;
    public String taskMonry;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor below; null strings round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accntId);
        dest.writeString(this.num);
        dest.writeString(this.prodModel);
        dest.writeString(this.totals);
        dest.writeString(this.taskcount);
        dest.writeString(this.taskMonry);
    }

    public CrmsDaySalesVo() {
    }

    /**
     * Reads in the same six-step order. The public constructor leaves every field null, so this is
     * the only constructor that fills them.
     */
    protected CrmsDaySalesVo(Parcel in) {
        this.accntId = in.readString();
        this.num = in.readString();
        this.prodModel = in.readString();
        this.totals = in.readString();
        this.taskcount = in.readString();
        this.taskMonry = in.readString();
    }

    public static final Creator<CrmsDaySalesVo> CREATOR = new Creator<CrmsDaySalesVo>() {
        @Override
        public CrmsDaySalesVo createFromParcel(Parcel source) {
            return new CrmsDaySalesVo(source);
        }

        @Override
        public CrmsDaySalesVo[] newArray(int size) {
            return new CrmsDaySalesVo[size];
        }
    };
}
