package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's current position and department. The position fields change when the user switches
 * position.
 */
public class UserInfoEntity implements Parcelable {
    private String userId;
    private String userName;
    private String userType;
    private String realName;
    private String posId;
    private String posCode;
    private String posName;
    private String posTypeName;
    private String posFlag;
    private String departId;
    private String departCode;
    private String departName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getPosFlag() {
        return posFlag;
    }

    public void setPosFlag(String posFlag) {
        this.posFlag = posFlag;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public UserInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userType);
        dest.writeString(this.realName);
        dest.writeString(this.posId);
        dest.writeString(this.posCode);
        dest.writeString(this.posName);
        dest.writeString(this.posTypeName);
        dest.writeString(this.posFlag);
        dest.writeString(this.departId);
        dest.writeString(this.departCode);
        dest.writeString(this.departName);
    }

    protected UserInfoEntity(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.userType = in.readString();
        this.realName = in.readString();
        this.posId = in.readString();
        this.posCode = in.readString();
        this.posName = in.readString();
        this.posTypeName = in.readString();
        this.posFlag = in.readString();
        this.departId = in.readString();
        this.departCode = in.readString();
        this.departName = in.readString();
    }

    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel source) {
            return new UserInfoEntity(source);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };
}
