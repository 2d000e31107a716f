package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The logged-in user as loginPIController:checkUser returns it. Kept in Global and saved in the
 * activity state as a Parcelable.
 */
public class UserAccount implements Parcelable {
    private String userID;
    private String userName;
    private String employName;
    private String phoneNum;
    private String role;
    private String ticket;
    private String token;
    private String wgtName;
    private String hasFirstTime;
    private String isShow;
    private String tips;
    private String engLanguage;
    private String frUserName;
    private String frPassword;
    private boolean online;
    private boolean level;
    private UserInfoEntity userInfoEntity;
    private List<PosInfo> posInfos;
    private List<UserMenu> tpMenues;

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmployName() {
        return employName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRole() {
        return role;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getWgtName() {
        return wgtName;
    }

    public String getHasFirstTime() {
        return hasFirstTime;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getTips() {
        return tips;
    }

    public String getEngLanguage() {
        return engLanguage;
    }

    public String getFrUserName() {
        return frUserName;
    }

    public String getFrPassword() {
        return frPassword;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isLevel() {
        return level;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public List<PosInfo> getPosInfos() {
        return posInfos;
    }

    public List<UserMenu> getTpMenues() {
        return tpMenues;
    }

    public void setTpMenues(List<UserMenu> tpMenues) {
        this.tpMenues = tpMenues;
    }

    public UserAccount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userID);
        dest.writeString(this.userName);
        dest.writeString(this.employName);
        dest.writeString(this.phoneNum);
        dest.writeString(this.role);
        dest.writeString(this.ticket);
        dest.writeString(this.token);
        dest.writeString(this.wgtName);
        dest.writeString(this.hasFirstTime);
        dest.writeString(this.isShow);
        dest.writeString(this.tips);
        dest.writeString(this.engLanguage);
        dest.writeString(this.frUserName);
        dest.writeString(this.frPassword);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeByte(this.level ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.userInfoEntity, flags);
        dest.writeTypedList(this.posInfos);
        dest.writeTypedList(this.tpMenues);
    }

    protected UserAccount(Parcel in) {
        this.userID = in.readString();
        this.userName = in.readString();
        this.employName = in.readString();
        this.phoneNum = in.readString();
        this.role = in.readString();
        this.ticket = in.readString();
        this.token = in.readString();
        this.wgtName = in.readString();
        this.hasFirstTime = in.readString();
        this.isShow = in.readString();
        this.tips = in.readString();
        this.engLanguage = in.readString();
        this.frUserName = in.readString();
        this.frPassword = in.readString();
        this.online = in.readByte() != 0;
        this.level = in.readByte() != 0;
        this.userInfoEntity = in.readParcelable(UserInfoEntity.class.getClassLoader());
        this.posInfos = in.createTypedArrayList(PosInfo.CREATOR);
        this.tpMenues = in.createTypedArrayList(UserMenu.CREATOR);
    }

    public static final Creator<UserAccount> CREATOR = new Creator<UserAccount>() {
        @Override
        public UserAccount createFromParcel(Parcel source) {
            return new UserAccount(source);
        }

        @Override
        public UserAccount[] newArray(int size) {
            return new UserAccount[size];
        }
    };
}
