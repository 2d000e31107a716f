/*
 * Holds one person's visit summary, with three visit counts kept as strings, plus a list of
 * per-customer visit details, and parcels both levels for transfer between Android components. The
 * outer writeToParcel writes the detail list last with writeTypedList. The outer Parcel
 * constructor rebuilds that list through the nested class's CREATOR, so the nested class's own
 * write and read order governs each element. Each level keeps its write and read sequences in
 * lockstep.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyVisitInfo implements Parcelable {

    /**
     * userName : string
     * fullName : string
     * custVisitNum : string
     * terminalVisitNum : string
     * agentVisitNum : string
     * detailVos : [{"id":"4e2xs0unk","userName":"string","customerCode":"string","customerName":"string","customerType":"string","visitDate":"string","customerTypeStr":"string"}]
     */
    public String userName;
    public String fullName;
    /**
     * The counts are strings, so summing or comparing them needs parsing first.
     */
    public String custVisitNum;
    public String terminalVisitNum;
    public String agentVisitNum;
    public List<DetailVosEntity> detailVos;

    public MyVisitInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.fullName);
        dest.writeString(this.custVisitNum);
        dest.writeString(this.terminalVisitNum);
        dest.writeString(this.agentVisitNum);
        // Each element is written by DetailVosEntity.writeToParcel. A null list is stored as a -1
        // marker and reads back as null.
        dest.writeTypedList(this.detailVos);
    }

    protected MyVisitInfo(Parcel in) {
        this.userName = in.readString();
        this.fullName = in.readString();
        this.custVisitNum = in.readString();
        this.terminalVisitNum = in.readString();
        this.agentVisitNum = in.readString();
        // Uses the nested CREATOR to rebuild each element, which is why DetailVosEntity must stay
        // Parcelable with a public static CREATOR.
        this.detailVos = in.createTypedArrayList(DetailVosEntity.CREATOR);
    }

    public static final Creator<MyVisitInfo> CREATOR = new Creator<MyVisitInfo>() {
        @Override
        public MyVisitInfo createFromParcel(Parcel source) {
            return new MyVisitInfo(source);
        }

        @Override
        public MyVisitInfo[] newArray(int size) {
            return new MyVisitInfo[size];
        }
    };

    /**
     * A static nested class, so it can be created without an outer instance; both its no-arg
     * constructor and CREATOR rely on that.
     */
    public static class DetailVosEntity implements Parcelable {
        /**
         * id : 4e2xs0unk
         * userName : string
         * customerCode : string
         * customerName : string
         * customerType : string
         * visitDate : string
         * customerTypeStr : string
         */
        public String id;
        public String userName;
        public String customerCode;
        public String customerName;
        public String customerType;
        /**
         * visitDate is plain text; no date parsing happens in this class.
         */
        public String visitDate;
        public String customerTypeStr;

        public DetailVosEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match the read order in the Parcel constructor below.
            dest.writeString(this.id);
            dest.writeString(this.userName);
            dest.writeString(this.customerCode);
            dest.writeString(this.customerName);
            dest.writeString(this.customerType);
            dest.writeString(this.visitDate);
            dest.writeString(this.customerTypeStr);
        }

        protected DetailVosEntity(Parcel in) {
            this.id = in.readString();
            this.userName = in.readString();
            this.customerCode = in.readString();
            this.customerName = in.readString();
            this.customerType = in.readString();
            this.visitDate = in.readString();
            this.customerTypeStr = in.readString();
        }

        public static final Creator<DetailVosEntity> CREATOR = new Creator<DetailVosEntity>() {
            @Override
            public DetailVosEntity createFromParcel(Parcel source) {
                return new DetailVosEntity(source);
            }

            @Override
            public DetailVosEntity[] newArray(int size) {
                return new DetailVosEntity[size];
            }
        };
    }

}
