package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position the user holds. selected marks the current one in the position picker.
 */
public class PosInfo implements Parcelable {
    private String posId;
    private String posCode;
    private String posName;
    private String posTypeName;
    private String posFlag;
    private String departId;
    private String departCode;
    private String departName;
    private boolean selected;

    public String getPosId() {
        return posId;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosName() {
        return posName;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public String getPosFlag() {
        return posFlag;
    }

    public String getDepartId() {
        return departId;
    }

    public String getDepartCode() {
        return departCode;
    }

    public String getDepartName() {
        return departName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PosInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.posId);
        dest.writeString(this.posCode);
        dest.writeString(this.posName);
        dest.writeString(this.posTypeName);
        dest.writeString(this.posFlag);
        dest.writeString(this.departId);
        dest.writeString(this.departCode);
        dest.writeString(this.departName);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected PosInfo(Parcel in) {
        this.posId = in.readString();
        this.posCode = in.readString();
        this.posName = in.readString();
        this.posTypeName = in.readString();
        this.posFlag = in.readString();
        this.departId = in.readString();
        this.departCode = in.readString();
        this.departName = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<PosInfo> CREATOR = new Creator<PosInfo>() {
        @Override
        public PosInfo createFromParcel(Parcel source) {
            return new PosInfo(source);
        }

        @Override
        public PosInfo[] newArray(int size) {
            return new PosInfo[size];
        }
    };
}
