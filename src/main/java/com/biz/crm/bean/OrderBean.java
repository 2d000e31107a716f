/*
 * Holds order query fields as strings: identifiers, account and position names, paging values and
 * an order status. It parcels them for transfer between Android components. writeToParcel and the
 * Parcel constructor walk the same fourteen fields in the same order.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderBean implements Parcelable {

    /**
     * id : 12
     * positionCode : 130191
     * acctId : 12
     * positionName : catedb
     * rows : 50
     * orderNo : 12
     * orgCode : 12
     * page : 1
     * orgName : 12
     * orderStatus : 1
     */
    public String id;
    public String acctName;
    public String positionCode;
    public String acctId;
    public String  acctCode;
    public String userName;
    public String positionName;
    public String fullName;
    /**
     * rows and page are strings like every other field here, so numeric paging values such as 50
     * and 1 must be converted by callers.
     */
    public String rows;
    public String orderNo;
    public String orgCode;
    public String page;
    public String orgName;
    public String orderStatus;

    public OrderBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the constructor. For example, swapping
        // acctName and positionCode here would make a rebuilt object show each value in the
        // other's field.
        dest.writeString(this.id);
        dest.writeString(this.acctName);
        dest.writeString(this.positionCode);
        dest.writeString(this.acctId);
        dest.writeString(this.acctCode);
        dest.writeString(this.userName);
        dest.writeString(this.positionName);
        dest.writeString(this.fullName);
        dest.writeString(this.rows);
        dest.writeString(this.orderNo);
        dest.writeString(this.orgCode);
        dest.writeString(this.page);
        dest.writeString(this.orgName);
        dest.writeString(this.orderStatus);
    }

    protected OrderBean(Parcel in) {
        this.id = in.readString();
        this.acctName = in.readString();
        this.positionCode = in.readString();
        this.acctId = in.readString();
        this.acctCode = in.readString();
        this.userName = in.readString();
        this.positionName = in.readString();
        this.fullName = in.readString();
        this.rows = in.readString();
        this.orderNo = in.readString();
        this.orgCode = in.readString();
        this.page = in.readString();
        this.orgName = in.readString();
        this.orderStatus = in.readString();
    }

    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
