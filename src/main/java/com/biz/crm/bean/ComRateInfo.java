/*
 * Holds one user's completion-rate summary for a year-month and parcels it. Fields start with
 * display-ready defaults such as "0" and "0%", so an unset instance can still be shown. The
 * numeric rate and its text form rateStr are set independently, and nothing here keeps them in
 * step.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ComRateInfo implements Parcelable {
    private String userName = "";//用户名称
    private String sonumStr = "0";//分总时背后面的经销商个数
    private String pronumStr = "0";//front 为门店个数
    /**
     * A primitive double, so it defaults to 0.0, is parceled with writeDouble and can never be
     * null.
     */
    private double rate;//合计
    private String rateStr = "0%";//完成率
    private String rateStrLastMonth = "0%";//完成率
    private String yymm = "";//年月

    public String getSonumStr() {
        return sonumStr;
    }

    public void setSonumStr(String sonumStr) {
        this.sonumStr = sonumStr;
    }

    public String getPronumStr() {
        return pronumStr;
    }

    public void setPronumStr(String pronumStr) {
        this.pronumStr = pronumStr;
    }

    public String getRateStrLastMonth() {
        return rateStrLastMonth;
    }

    public void setRateStrLastMonth(String rateStrLastMonth) {
        this.rateStrLastMonth = rateStrLastMonth;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Declared after its accessors, but parceled last, after yymm.
     */
    private String unit = "";

    public String getRateStr() {
        return rateStr;
    }

    public void setRateStr(String mRateStr) {
        this.rateStr = mRateStr;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getYymm() {
        return yymm;
    }

    public void setYymm(String yymm) {
        this.yymm = yymm;
    }

    public ComRateInfo() {
    }

    /**
     * Field initializers run first, then each read overwrites its default; if null was written,
     * null replaces a default such as "0%".
     */
    protected ComRateInfo(Parcel in) {
        this.userName = in.readString();
        this.sonumStr = in.readString();
        this.pronumStr = in.readString();
        this.rate = in.readDouble();
        this.rateStr = in.readString();
        this.rateStrLastMonth = in.readString();
        this.yymm = in.readString();
        this.unit = in.readString();
    }

    public static final Creator<ComRateInfo> CREATOR = new Creator<ComRateInfo>() {
        @Override
        public ComRateInfo createFromParcel(Parcel source) {
            return new ComRateInfo(source);
        }

        @Override
        public ComRateInfo[] newArray(int size) {
            return new ComRateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order, with rate as the fourth value, must match the Parcel constructor; a double
     * written in a different slot would make readDouble consume string data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.sonumStr);
        dest.writeString(this.pronumStr);
        dest.writeDouble(this.rate);
        dest.writeString(this.rateStr);
        dest.writeString(this.rateStrLastMonth);
        dest.writeString(this.yymm);
        dest.writeString(this.unit);
    }
}
