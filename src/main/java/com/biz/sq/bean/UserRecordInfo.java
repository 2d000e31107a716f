/*
 * Carries one user's record figures and personal details between Android components, and turns
 * some of those figures into float lists. Four planned and four actual int counts feed
 * getChat1ListHis and getChat1List, and the second list is built only when the first is non-empty.
 * getChat2List, getChat3List and getChat4List each parse a pair of string fields into two floats.
 * writeToParcel and the Parcel constructor move every field in one fixed sequence, and CREATOR
 * uses that constructor to rebuild instances.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.core.utils.Lists;

import java.util.List;

public class UserRecordInfo implements Parcelable {
    /**
     * Planned counts in four series; getChat1ListHis returns them as floats in the order One, Two,
     * Three, Foure unless all four are 0.
     */
    public int customerOneSeriesCount;
    public int customerTwoSeriesCount;
    public int customerThreeSeriesCount;
    public int customerFoureSeriesCount;
    /**
     * Actual counts in the same four series, listed by getChat1List in the same order, but only
     * when the planned counts are not all 0.
     */
    public int actualCustomerOneSeriesCount;
    public int actualCustomerTwoSeriesCount;
    public int actualCustomerThreeSeriesCount;
    public int actualCustomerFoureSeriesCount;
    /**
     * These values are kept as strings. Only notFinished, finished, placeOrder, noplaceOrder,
     * alreadySale and noSale are parsed, by getChat2List to getChat4List; the rest, including the
     * percent fields, are only stored and parcelled.
     */
    public String channel;
    public String notFinished;
    public String planVisit;
    public String finished;
    public String notFinishedVisit;
    public String finishedVisit;
    public String placeOrder;
    public String noplaceOrder;
    public String placeOrderPercent;
    public String noplaceOrderPercent;
    public String ltcustomer;
    public String saleTager;
    public String alreadySale;
    public String noSale;
    public String alreadySalePercent;
    public String noSalePercent;
    /**
     * Parcelled with writeStringList and rebuilt as a new ArrayList by createStringArrayList; a
     * null list is written as a marker and comes back as null.
     */
    public List<String> times;
    public String empName;
    public String mobilePhone;
    public String departName;
    public String posName;
    public String userId;
    public String posId;

    /**
     * Returns a new list on each call: empty when all four planned counts are 0, otherwise the
     * four counts as floats. For example, counts 5, 0, 0, 0 give [5.0, 0.0, 0.0, 0.0], since only
     * the all-zero case is filtered.
     */
    public List<Float> getChat1ListHis() {
        List<Float> list;
        if (customerOneSeriesCount == 0 && customerTwoSeriesCount == 0 && customerThreeSeriesCount == 0 && customerFoureSeriesCount == 0) {
            list = Lists.newArrayList();
        } else {
            list = Lists.newArrayList();
            list.add((float) customerOneSeriesCount);
            list.add((float) customerTwoSeriesCount);
            list.add((float) customerThreeSeriesCount);
            list.add((float) customerFoureSeriesCount);
        }
        return list;
    }
    /**
     * Both this list and getChat1ListHis are either empty or four entries long. The test looks
     * only at the planned counts, so planned 0, 0, 0, 0 with actual 3, 1, 0, 2 still yields an
     * empty list.
     */
    public List<Float> getChat1List() {
        List<Float> list;
        // A whole planned list is built here only for its size to be checked.
        if (getChat1ListHis().size() <=0) {
            list = Lists.newArrayList();
        } else {
            list = Lists.newArrayList();
            list.add((float) actualCustomerOneSeriesCount);
            list.add((float) actualCustomerTwoSeriesCount);
            list.add((float) actualCustomerThreeSeriesCount);
            list.add((float) actualCustomerFoureSeriesCount);
        }
        return list;
    }
    /**
     * Parses notFinished and finished and returns them as floats in that order, or an empty list
     * when both end up 0. For example, "3" and "7" give [3.0, 7.0]; a zero on one side alone still
     * gives two entries.
     */
    public List<Float> getChat2List() {
        int _notFinished = 0;
        int _finished = 0;
        // A null or non-integer string makes Integer.valueOf throw NumberFormatException, which is
        // swallowed. If notFinished fails, finished is never parsed and both stay 0. If only
        // finished fails, notFinished keeps its value, so "4" and "x" give [4.0, 0.0].
        try {
            _notFinished = Integer.valueOf(notFinished);
            _finished = Integer.valueOf(finished);
        } catch (Exception e) {
        }
        List<Float> list;
        if ((_finished == 0 && _notFinished == 0)) {
            list = Lists.newArrayList();
        } else {
            list = Lists.newArrayList();
            list.add((float) (_notFinished));
            list.add((float) (_finished));
        }
        return list;
    }
    /**
     * Same scheme as getChat2List, with noplaceOrder parsed first and placed first: "2" and "8"
     * give [2.0, 8.0]. A failed noplaceOrder parse skips placeOrder, so both count as 0 and the
     * list is empty.
     */
    public List<Float> getChat3List() {
        int _noplaceOrder = 0;
        int _placeOrder = 0;
        try {
            _noplaceOrder = Integer.valueOf(noplaceOrder);
            _placeOrder = Integer.valueOf(placeOrder);
        } catch (Exception e) {
        }
        List<Float> list;
        if ((_noplaceOrder == 0 && _placeOrder == 0)) {
            list = Lists.newArrayList();
        } else {
            list = Lists.newArrayList();
            list.add((float) (_noplaceOrder));
            list.add((float) (_placeOrder));
        }
        return list;
    }
    /**
     * Same scheme for noSale and then alreadySale, in that order in the result. A failed noSale
     * parse skips alreadySale, so both count as 0 and the list is empty.
     */
    public List<Float> getChat4List() {
        int _noSale = 0;
        int _alreadySale = 0;
        try {
            _noSale = Integer.valueOf(noSale);
            _alreadySale = Integer.valueOf(alreadySale);
        } catch (Exception e) {
        }
        List<Float> list;
        if ((_noSale == 0 && _alreadySale == 0)) {
            list = Lists.newArrayList();
        } else {
            list = Lists.newArrayList();
            list.add((float) (_noSale));
            list.add((float) (_alreadySale));
        }
        return list;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight ints first, then the strings, with the times list among them, in a fixed
     * sequence. The Parcel constructor must read in exactly this order, because a Parcel stores no
     * field names and any shift makes later reads land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.customerOneSeriesCount);
        dest.writeInt(this.customerTwoSeriesCount);
        dest.writeInt(this.customerThreeSeriesCount);
        dest.writeInt(this.customerFoureSeriesCount);
        dest.writeInt(this.actualCustomerOneSeriesCount);
        dest.writeInt(this.actualCustomerTwoSeriesCount);
        dest.writeInt(this.actualCustomerThreeSeriesCount);
        dest.writeInt(this.actualCustomerFoureSeriesCount);
        dest.writeString(this.channel);
        dest.writeString(this.notFinished);
        dest.writeString(this.planVisit);
        dest.writeString(this.finished);
        dest.writeString(this.notFinishedVisit);
        dest.writeString(this.finishedVisit);
        dest.writeString(this.placeOrder);
        dest.writeString(this.noplaceOrder);
        dest.writeString(this.placeOrderPercent);
        dest.writeString(this.noplaceOrderPercent);
        dest.writeString(this.ltcustomer);
        dest.writeString(this.saleTager);
        dest.writeString(this.alreadySale);
        dest.writeString(this.noSale);
        dest.writeString(this.alreadySalePercent);
        dest.writeString(this.noSalePercent);
        dest.writeStringList(this.times);
        dest.writeString(this.empName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.departName);
        dest.writeString(this.posName);
        dest.writeString(this.userId);
        dest.writeString(this.posId);
    }

    /**
     * Reads values back in the order writeToParcel wrote them. It is protected, so outside code
     * goes through CREATOR.
     */
    protected UserRecordInfo(Parcel in) {
        this.customerOneSeriesCount = in.readInt();
        this.customerTwoSeriesCount = in.readInt();
        this.customerThreeSeriesCount = in.readInt();
        this.customerFoureSeriesCount = in.readInt();
        this.actualCustomerOneSeriesCount = in.readInt();
        this.actualCustomerTwoSeriesCount = in.readInt();
        this.actualCustomerThreeSeriesCount = in.readInt();
        this.actualCustomerFoureSeriesCount = in.readInt();
        this.channel = in.readString();
        this.notFinished = in.readString();
        this.planVisit = in.readString();
        this.finished = in.readString();
        this.notFinishedVisit = in.readString();
        this.finishedVisit = in.readString();
        this.placeOrder = in.readString();
        this.noplaceOrder = in.readString();
        this.placeOrderPercent = in.readString();
        this.noplaceOrderPercent = in.readString();
        this.ltcustomer = in.readString();
        this.saleTager = in.readString();
        this.alreadySale = in.readString();
        this.noSale = in.readString();
        this.alreadySalePercent = in.readString();
        this.noSalePercent = in.readString();
        this.times = in.createStringArrayList();
        this.empName = in.readString();
        this.mobilePhone = in.readString();
        this.departName = in.readString();
        this.posName = in.readString();
        this.userId = in.readString();
        this.posId = in.readString();
    }

    /**
     * Parcelable needs this public static field. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of null slots of the requested size.
     */
    public static final Creator<UserRecordInfo> CREATOR = new Creator<UserRecordInfo>() {
        @Override
        public UserRecordInfo createFromParcel(Parcel source) {
            return new UserRecordInfo(source);
        }

        @Override
        public UserRecordInfo[] newArray(int size) {
            return new UserRecordInfo[size];
        }
    };
}
