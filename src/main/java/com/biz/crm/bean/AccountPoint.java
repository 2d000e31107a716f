/*
 * Holds one account-rebate record as plain string fields plus five lists of nested records of the
 * same type, and moves it between Android components through Parcel. writeToParcel emits the 24
 * strings and then the five lists in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Parcel data carries no field names, so a field
 * added, removed or reordered in one method must change the same way in the other, or every later
 * value shifts.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//账户返点
public class AccountPoint implements Parcelable {

    public String accountCode;
    /**
     * This default applies only to objects made with the no-argument constructor; the Parcel
     * constructor overwrites it with whatever string was written, which may be null.
     */
    public String creditControll = "6000";
    public String beginTime;
    public String endTime;

    public String cashBalance;
    public String cashType;
    public String saleNum;
    public String saleDate;
    public String saleTime;
    public String saleType;
    public String saleComment;
    public String comments;
    public String bankNum;
    public String acceptMoneyDate;
    public String sendMoneyDate;
    public String bank;
    public String acceptMoneyType;
    public String gxpBalance;
    public String doorHeadBalance;
    public String litterBattery;
    public String bigBattery;
    public String saleedToNewPoint;
    public String saledTotalPoint;
    public String adjuctComments;
    /**
     * These lists are package-private and start empty. After unparceling, each holds whatever
     * createTypedArrayList returns, which is null if the sender's list was null.
     */
    List<AccountPoint> list1 = new ArrayList<>();
    List<AccountPoint> list2 = new ArrayList<>();
    List<AccountPoint> list3 = new ArrayList<>();
    List<AccountPoint> list4 = new ArrayList<>();
    List<AccountPoint> list5 = new ArrayList<>();


    public AccountPoint() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountCode);
        dest.writeString(this.creditControll);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.cashBalance);
        dest.writeString(this.cashType);
        dest.writeString(this.saleNum);
        dest.writeString(this.saleDate);
        dest.writeString(this.saleTime);
        dest.writeString(this.saleType);
        dest.writeString(this.saleComment);
        dest.writeString(this.comments);
        dest.writeString(this.bankNum);
        dest.writeString(this.acceptMoneyDate);
        dest.writeString(this.sendMoneyDate);
        dest.writeString(this.bank);
        dest.writeString(this.acceptMoneyType);
        dest.writeString(this.gxpBalance);
        dest.writeString(this.doorHeadBalance);
        dest.writeString(this.litterBattery);
        dest.writeString(this.bigBattery);
        dest.writeString(this.saleedToNewPoint);
        dest.writeString(this.saledTotalPoint);
        dest.writeString(this.adjuctComments);
        // Each element is flattened through AccountPoint.writeToParcel, so nested lists can
        // themselves hold nested lists to any depth.
        dest.writeTypedList(this.list1);
        dest.writeTypedList(this.list2);
        dest.writeTypedList(this.list3);
        dest.writeTypedList(this.list4);
        dest.writeTypedList(this.list5);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; strings written as null come
     * back as null.
     */
    protected AccountPoint(Parcel in) {
        this.accountCode = in.readString();
        this.creditControll = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.cashBalance = in.readString();
        this.cashType = in.readString();
        this.saleNum = in.readString();
        this.saleDate = in.readString();
        this.saleTime = in.readString();
        this.saleType = in.readString();
        this.saleComment = in.readString();
        this.comments = in.readString();
        this.bankNum = in.readString();
        this.acceptMoneyDate = in.readString();
        this.sendMoneyDate = in.readString();
        this.bank = in.readString();
        this.acceptMoneyType = in.readString();
        this.gxpBalance = in.readString();
        this.doorHeadBalance = in.readString();
        this.litterBattery = in.readString();
        this.bigBattery = in.readString();
        this.saleedToNewPoint = in.readString();
        this.saledTotalPoint = in.readString();
        this.adjuctComments = in.readString();
        // Rebuilds each nested list by calling CREATOR for every element, so the list fields are
        // replaced rather than appended to.
        this.list1 = in.createTypedArrayList(AccountPoint.CREATOR);
        this.list2 = in.createTypedArrayList(AccountPoint.CREATOR);
        this.list3 = in.createTypedArrayList(AccountPoint.CREATOR);
        this.list4 = in.createTypedArrayList(AccountPoint.CREATOR);
        this.list5 = in.createTypedArrayList(AccountPoint.CREATOR);
    }

    /**
     * Required by the Parcelable contract: Android finds this static field by name to rebuild
     * instances and arrays.
     */
    public static final Creator<AccountPoint> CREATOR = new Creator<AccountPoint>() {
        @Override
        public AccountPoint createFromParcel(Parcel source) {
            return new AccountPoint(source);
        }

        @Override
        public AccountPoint[] newArray(int size) {
            return new AccountPoint[size];
        }
    };

}
