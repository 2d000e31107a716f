/*
 * Holds one record made of text fields, GPS coordinates and a list of picture entries, and lets
 * Android pass it between components through Parcel. writeToParcel writes each field in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence, so the two must
 * change together. CREATOR is the entry point the platform uses to rebuild single instances and
 * arrays. Every scalar is a String, so a null field survives the round trip as null.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EnmeyactionIfo implements Parcelable {

    /**
     * userName : string
     * id : le6ueqrt2
     * picVoListJson : string
     * fullName : string
     * createName : string
     * describe : string
     * receiveUser : er8b4m388
     * receiveFullName : string
     * title : string
     * contacts : string
     * contactsPhone : string
     * longitude : string
     * latitude : string
     * status : string
     * businessId : string
     * createDate : string
     * createTime : string
     * gpsAddress : string
     * picVoList : [{"bucketName":"string","fileName":"string","id":"7xs6yhyhc","realyName":"string"}]
     */
    private String userName;
    private String id;
    /**
     * Carries the picture list as a single string alongside the typed picVoList. The two are
     * stored and parceled independently, so setting one does not update the other.
     */
    private String picVoListJson;
    private String fullName;
    private String createName;
    private String describe;
    private String receiveUser;
    private String receiveFullName;
    private String title;
    private String contacts;
    private String contactsPhone;
    /**
     * Coordinates are kept as text, not numbers, so callers must parse them before any arithmetic.
     * A null or unparsable value passes through the parcel unchanged.
     */
    private String longitude;
    private String latitude;
    private String status;
    private String businessId;
    private String createDate;
    private String createTime;
    private String gpsAddress;
    /**
     * Elements must be PicEntity instances, because the Parcel constructor rebuilds them with
     * PicEntity.CREATOR.
     */
    private List<PicEntity> picVoList;

    public String getCreateName() {
        return createName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object and in anything parceled from it later.
     */
    public List<PicEntity> getPicVoList() {
        return picVoList;
    }

    public void setPicVoList(List<PicEntity> picVoList) {
        this.picVoList = picVoList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicVoListJson() {
        return picVoListJson;
    }

    public void setPicVoListJson(String picVoListJson) {
        this.picVoListJson = picVoListJson;
    }

    public void setCreateName(String mCreateName) {
        this.createName = mCreateName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String mCreateTime) {
        this.createTime = mCreateTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String mCreateDate) {
        this.createDate = mCreateDate;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String mGpsAddress) {
        this.gpsAddress = mGpsAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String mUserName) {
        this.userName = mUserName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String mFullName) {
        this.fullName = mFullName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String mDescribe) {
        this.describe = mDescribe;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(String mReceiveUser) {
        this.receiveUser = mReceiveUser;
    }

    public String getReceiveFullName() {
        return receiveFullName;
    }

    public void setReceiveFullName(String mReceiveFullName) {
        this.receiveFullName = mReceiveFullName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String mContacts) {
        this.contacts = mContacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String mContactsPhone) {
        this.contactsPhone = mContactsPhone;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String mLongitude) {
        this.longitude = mLongitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String mLatitude) {
        this.latitude = mLatitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String mStatus) {
        this.status = mStatus;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String mBusinessId) {
        this.businessId = mBusinessId;
    }

    public EnmeyactionIfo() {
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below defines the parcel layout. Adding, removing or moving a field here
        // without the same change in the Parcel constructor shifts every later read onto the wrong
        // value.
        dest.writeString(this.userName);
        dest.writeString(this.id);
        dest.writeString(this.picVoListJson);
        dest.writeString(this.fullName);
        dest.writeString(this.createName);
        dest.writeString(this.describe);
        dest.writeString(this.receiveUser);
        dest.writeString(this.receiveFullName);
        dest.writeString(this.title);
        dest.writeString(this.contacts);
        dest.writeString(this.contactsPhone);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.status);
        dest.writeString(this.businessId);
        dest.writeString(this.createDate);
        dest.writeString(this.createTime);
        dest.writeString(this.gpsAddress);
        // The typed list goes last, matching the last read. A null list is written as a -1 length
        // marker and read back as null, while an empty list comes back empty.
        dest.writeTypedList(this.picVoList);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, the third string
     * read lands in picVoListJson because picVoListJson was the third string written.
     */
    protected EnmeyactionIfo(Parcel in) {
        this.userName = in.readString();
        this.id = in.readString();
        this.picVoListJson = in.readString();
        this.fullName = in.readString();
        this.createName = in.readString();
        this.describe = in.readString();
        this.receiveUser = in.readString();
        this.receiveFullName = in.readString();
        this.title = in.readString();
        this.contacts = in.readString();
        this.contactsPhone = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.status = in.readString();
        this.businessId = in.readString();
        this.createDate = in.readString();
        this.createTime = in.readString();
        this.gpsAddress = in.readString();
        this.picVoList = in.createTypedArrayList(PicEntity.CREATOR);
    }

    /**
     * Parcelable requires this public static field by name. The platform calls createFromParcel to
     * rebuild one object and newArray to allocate arrays of this type.
     */
    public static final Creator<EnmeyactionIfo> CREATOR = new Creator<EnmeyactionIfo>() {
        @Override
        public EnmeyactionIfo createFromParcel(Parcel source) {
            return new EnmeyactionIfo(source);
        }

        @Override
        public EnmeyactionIfo[] newArray(int size) {
            return new EnmeyactionIfo[size];
        }
    };
}
