/*
 * Forms the header of a sales report for one account: identifiers, totals for a period and for the
 * month, per-product CrmsDaySalesVo rows, and query parameters. It parcels the four identifier
 * strings, then the list, then the remaining strings. The Parcel constructor reads in that same
 * order, which differs from declaration order.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CrmsHeadVo implements Parcelable {
    public String accntId;
    public String accntCode;
    public String accntName;
    public String userId;
    /**
     * The four totals default to "0" only through the no-argument constructor; values read from a
     * Parcel replace them, null included.
     */
    public String totalNum = "0";//总数量
    public String totalAmount = "0";//总金额
    public String totalNumMonth = "0";//总数量
    public String totalAmountMonth = "0";//总金额
    public List<CrmsDaySalesVo> list;
    public String showmess;
    public String start;
    public String end;
    public String taskId;
    public String searchText;
    public String accntNameOne;
    public String accntNameTow;
    public String accntNameThree;

    public CrmsHeadVo() {
    }

    /**
     * The list is the fifth item read, between userId and showmess, because writeToParcel writes
     * it there; moving either call alone misaligns every later field.
     */
    protected CrmsHeadVo(Parcel in) {
        this.accntId = in.readString();
        this.accntCode = in.readString();
        this.accntName = in.readString();
        this.userId = in.readString();
        this.list = in.createTypedArrayList(CrmsDaySalesVo.CREATOR);
        this.showmess = in.readString();
        this.start = in.readString();
        this.end = in.readString();
        this.taskId = in.readString();
        this.searchText = in.readString();
        this.totalNum = in.readString();
        this.totalAmount = in.readString();
        this.totalNumMonth = in.readString();
        this.totalAmountMonth = in.readString();
        this.accntNameOne = in.readString();
        this.accntNameTow = in.readString();
        this.accntNameThree = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accntId);
        dest.writeString(this.accntCode);
        dest.writeString(this.accntName);
        dest.writeString(this.userId);
        // Writes the list size, then each row through CrmsDaySalesVo.writeToParcel; a null list is
        // written as a marker and read back as null.
        dest.writeTypedList(this.list);
        dest.writeString(this.showmess);
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.taskId);
        dest.writeString(this.searchText);
        dest.writeString(this.totalNum);
        dest.writeString(this.totalAmount);
        dest.writeString(this.totalNumMonth);
        dest.writeString(this.totalAmountMonth);
        dest.writeString(this.accntNameOne);
        dest.writeString(this.accntNameTow);
        dest.writeString(this.accntNameThree);
    }

    public static final Creator<CrmsHeadVo> CREATOR = new Creator<CrmsHeadVo>() {
        @Override
        public CrmsHeadVo createFromParcel(Parcel source) {
            return new CrmsHeadVo(source);
        }

        @Override
        public CrmsHeadVo[] newArray(int size) {
            return new CrmsHeadVo[size];
        }
    };
}
