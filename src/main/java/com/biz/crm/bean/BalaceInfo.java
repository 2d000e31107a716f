/*
 * Carries account balance data with related sale and payment fields as strings, and can nest
 * further instances of itself in five lists, all parcelable. writeToParcel emits the twenty-four
 * strings first, then accountVos and the five lists as typed lists. The Parcel constructor reads
 * them back in that same order. Nested BalaceInfo items go through the same writeToParcel, so a
 * whole tree of instances is written and rebuilt. AccountVo is a small parcelable holding one
 * account type, its description and its balance.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BalaceInfo implements Parcelable {
    public String accountCode;
    /**
     * This default applies only to instances built with the no-argument constructor; the Parcel
     * constructor overwrites it with whatever was written, including null.
     */
    public String creditControll = "6000";
    public String beginTime;
    public String endTime;
    /**
     * Starts null, unlike list1 to list5. writeTypedList writes a null marker for it, and
     * createTypedArrayList then restores null rather than an empty list.
     */
    public List<AccountVo> accountVos;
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
     * The five lists start empty, so a new instance can be added to without a null check. After
     * unmarshalling they hold whatever was written, and a list written as null comes back null.
     */
    public ArrayList<BalaceInfo> list1 = new ArrayList<>();
    public ArrayList<BalaceInfo> list2 = new ArrayList<>();
    public ArrayList<BalaceInfo> list3 = new ArrayList<>();
    public ArrayList<BalaceInfo> list4 = new ArrayList<>();
    public ArrayList<BalaceInfo> list5 = new ArrayList<>();


    /**
     * Writes and reads its three strings in the same order: type, description, balance.
     */
    public static class AccountVo implements Parcelable {
        public String accountType;
        public String accountTypeDescribe;
        public String balance;

        public AccountVo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accountType);
            dest.writeString(this.accountTypeDescribe);
            dest.writeString(this.balance);
        }

        protected AccountVo(Parcel in) {
            this.accountType = in.readString();
            this.accountTypeDescribe = in.readString();
            this.balance = in.readString();
        }

        /**
         * The outer class's createTypedArrayList uses this to rebuild each accountVos element.
         */
        public static final Creator<AccountVo> CREATOR = new Creator<AccountVo>() {
            @Override
            public AccountVo createFromParcel(Parcel source) {
                return new AccountVo(source);
            }

            @Override
            public AccountVo[] newArray(int size) {
                return new AccountVo[size];
            }
        };
    }

    public BalaceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor: strings first, then accountVos, then
     * list1 through list5. Changing one side without the other misreads every following value.
     */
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
        // Each typed list writes its size followed by each element's own writeToParcel output, so
        // nested BalaceInfo items carry their own lists recursively.
        dest.writeTypedList(this.accountVos);
        dest.writeTypedList(this.list1);
        dest.writeTypedList(this.list2);
        dest.writeTypedList(this.list3);
        dest.writeTypedList(this.list4);
        dest.writeTypedList(this.list5);
    }

    /**
     * list1 to list5 are rebuilt with this class's own CREATOR, so each nested item passes through
     * this same constructor.
     */
    protected BalaceInfo(Parcel in) {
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
        this.accountVos = in.createTypedArrayList(AccountVo.CREATOR);
        this.list1 = in.createTypedArrayList(BalaceInfo.CREATOR);
        this.list2 = in.createTypedArrayList(BalaceInfo.CREATOR);
        this.list3 = in.createTypedArrayList(BalaceInfo.CREATOR);
        this.list4 = in.createTypedArrayList(BalaceInfo.CREATOR);
        this.list5 = in.createTypedArrayList(BalaceInfo.CREATOR);
    }

    public static final Creator<BalaceInfo> CREATOR = new Creator<BalaceInfo>() {
        @Override
        public BalaceInfo createFromParcel(Parcel source) {
            return new BalaceInfo(source);
        }

        @Override
        public BalaceInfo[] newArray(int size) {
            return new BalaceInfo[size];
        }
    };
}
