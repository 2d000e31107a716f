package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An activity to check in market inspection, or one store/season of it. collCount is a numeric
 * string: above zero means photos were already collected. images maps a photo type to its urls.
 */
public class ActionCheckInfo implements Parcelable {
    public String id;
    public String actCode;
    public String actName;
    public String actDaRequireName;
    public String amount;
    public String auditMaterialName;
    public String beginDate;
    public String endDate;
    public String collCount;
    public String costAccountName;
    public String customerName;
    public String displayTypeName;
    public String productName;
    public String quantity;
    public String remark;
    public String seasonNum;
    public String address;
    public String actCount;
    public String terminalCode;
    public String terminalName;
    private String checkStatus;
    private String isNotChecked;
    private String realLatitude;
    private String realLongitude;
    private String totalTerminal;
    private Map<String, List<String>> images;

    public String getTerminalCode() {
        return terminalCode;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getIsNotChecked() {
        return isNotChecked;
    }

    public String getRealLatitude() {
        return realLatitude;
    }

    public String getRealLongitude() {
        return realLongitude;
    }

    public String getTotalTerminal() {
        return totalTerminal;
    }

    public Map<String, List<String>> getImages() {
        return images;
    }

    public ActionCheckInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.actCode);
        dest.writeString(this.actName);
        dest.writeString(this.actDaRequireName);
        dest.writeString(this.amount);
        dest.writeString(this.auditMaterialName);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        dest.writeString(this.collCount);
        dest.writeString(this.costAccountName);
        dest.writeString(this.customerName);
        dest.writeString(this.displayTypeName);
        dest.writeString(this.productName);
        dest.writeString(this.quantity);
        dest.writeString(this.remark);
        dest.writeString(this.seasonNum);
        dest.writeString(this.address);
        dest.writeString(this.actCount);
        dest.writeString(this.terminalCode);
        dest.writeString(this.terminalName);
        dest.writeString(this.checkStatus);
        dest.writeString(this.isNotChecked);
        dest.writeString(this.realLatitude);
        dest.writeString(this.realLongitude);
        dest.writeString(this.totalTerminal);
        dest.writeMap(this.images);
    }

    protected ActionCheckInfo(Parcel in) {
        this.id = in.readString();
        this.actCode = in.readString();
        this.actName = in.readString();
        this.actDaRequireName = in.readString();
        this.amount = in.readString();
        this.auditMaterialName = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.collCount = in.readString();
        this.costAccountName = in.readString();
        this.customerName = in.readString();
        this.displayTypeName = in.readString();
        this.productName = in.readString();
        this.quantity = in.readString();
        this.remark = in.readString();
        this.seasonNum = in.readString();
        this.address = in.readString();
        this.actCount = in.readString();
        this.terminalCode = in.readString();
        this.terminalName = in.readString();
        this.checkStatus = in.readString();
        this.isNotChecked = in.readString();
        this.realLatitude = in.readString();
        this.realLongitude = in.readString();
        this.totalTerminal = in.readString();
        this.images = new HashMap<>();
        in.readMap(this.images, getClass().getClassLoader());
    }

    public static final Creator<ActionCheckInfo> CREATOR = new Creator<ActionCheckInfo>() {
        @Override
        public ActionCheckInfo createFromParcel(Parcel source) {
            return new ActionCheckInfo(source);
        }

        @Override
        public ActionCheckInfo[] newArray(int size) {
            return new ActionCheckInfo[size];
        }
    };
}
