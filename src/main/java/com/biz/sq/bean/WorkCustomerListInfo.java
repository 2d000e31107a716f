/*
 * Holds a customer record with visit, into-store and out-store, position and image fields, exposed
 * through getters and setters that store or return each value as given. Fields are declared in
 * scattered order around the accessors; Java resolves them class-wide, so their placement does not
 * matter. The Parcel sequence in writeToParcel is what must stay fixed. The public no-arg
 * constructor builds an empty instance for callers that fill it through setters, while CREATOR
 * rebuilds one from a Parcel through the protected constructor.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkCustomerListInfo implements Parcelable {

    /**
     * Customer identity and location fields. Like nearly all fields here they are plain strings,
     * and this class neither parses nor validates them.
     */
    private String customerCode;
    private String customerName;
    private String customerType;
    private String posId;
    private String realaddress;
    private String deviation;
    private String customerRealId;
    /**
     * The only boolean field. It is parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean isCheck;
    /**
     * Kept as a String rather than a boolean, so it is parcelled with writeString and may be null.
     */
    private String isHaveFridgeCheck;
    private String visitStatusStr;
    private String lastOutStoreRemark;

    /**
     * The getter and setter for visitId come before its declaration below; Java allows this
     * because field scope covers the whole class.
     */
    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    private String visitId;
    /**
     * Into-store and out-store data: date, address, longitude, latitude and deviation, all as
     * strings, so nothing here converts the coordinates to numbers.
     */
    private String lastVisitDate;
    private String intoStoreDate;
    private String intoStoreAddress;
    private String intoStoreLongitude;
    private String intoStoreLatitude;
    private String intoStoreDeviation;
    private String outStoreDate;
    private String outStoreAddress;
    private String outStoreLongitude;
    private String outStoreLatitude;
    private String outStoreDeviation;
    private String timeDistance;
    private String problemDescription;
    private String customerTypeStr;
    private String lastOutStoreDateStr;
    private String createName;
    private String businessId;

    /**
     * String list parcelled with writeStringList; unlike picVoList it needs no CREATOR to rebuild.
     */
    private List<String> imgPath;
    private String intoStoreRemark;
    private String outStoreRemark;

    /**
     * Parcelled as a typed list and rebuilt with NewImageInfo.CREATOR, so NewImageInfo must stay
     * Parcelable for this class to unparcel.
     */
    private List<NewImageInfo> picVoList;
    private String linkMan;
    private String linkManPhone;

    /**
     * Returns the stored list itself, so changes made through the result change this object.
     */
    public List<NewImageInfo> getPicVoList() {
        return picVoList;
    }

    /**
     * Stores the passed list by reference, without copying it.
     */
    public void setPicVoList(List<NewImageInfo> mPicVoList) {
        this.picVoList = mPicVoList;
    }

    public String getLastOutStoreDateStr() {
        return lastOutStoreDateStr;
    }

    public void setLastOutStoreDateStr(String mLastOutStoreDateStr) {
        this.lastOutStoreDateStr = mLastOutStoreDateStr;
    }


    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public void setLastVisitDate(String lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    public String getLastOutStoreRemark() {
        return lastOutStoreRemark;
    }

    public void setLastOutStoreRemark(String mLastOutStoreRemark) {
        this.lastOutStoreRemark = mLastOutStoreRemark;
    }

    /**
     * imgPath, like picVoList, is handed out and stored by reference.
     */
    public List<String> getImgPath() {
        return imgPath;
    }

    public void setImgPath(List<String> imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * visitType is an int, so an unset value reads as 0 rather than null.
     */
    public int getVisitType() {
        return visitType;
    }

    public void setVisitType(int visitType) {
        this.visitType = visitType;
    }

    /**
     * The getter keeps the field name and the setter drops the "is", so JavaBeans tools see a
     * property named check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCustomerTypeStr() {
        return customerTypeStr;
    }

    public void setCustomerTypeStr(String mCustomerTypeStr) {
        this.customerTypeStr = mCustomerTypeStr;
    }

    public String getVisitStatusStr() {
        return visitStatusStr;
    }

    public void setVisitStatusStr(String mVisitStatusStr) {
        this.visitStatusStr = mVisitStatusStr;
    }

    /**
     * Returns the string as stored; nothing here converts it to a boolean.
     */
    public String getIsHaveFridgeCheck() {
        return isHaveFridgeCheck;
    }

    public void setIsHaveFridgeCheck(String isHaveFridgeCheck) {
        this.isHaveFridgeCheck = isHaveFridgeCheck;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getRealaddress() {
        return realaddress;
    }

    public void setRealaddress(String realaddress) {
        this.realaddress = realaddress;
    }

    public String getDeviation() {
        return deviation;
    }

    public void setDeviation(String deviation) {
        this.deviation = deviation;
    }

    public String getCustomerRealId() {
        return customerRealId;
    }

    public void setCustomerRealId(String customerRealId) {
        this.customerRealId = customerRealId;
    }

    /**
     * Leaves strings and lists null, ints 0 and isCheck false until setters run. It is separate
     * from the Parcel constructor.
     */
    public WorkCustomerListInfo() {
    }

    /**
     * id is a field apart from visitId, customerRealId and businessId; no method here derives one
     * from another.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    /**
     * visitStatus is an int and visitStatusStr is a separate string; setting one does not update
     * the other.
     */
    public int getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionLevel() {
        return positionLevel;
    }

    public void setPositionLevel(String positionLevel) {
        this.positionLevel = positionLevel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Real coordinates are strings, and they are the last two values parcelled.
     */
    public String getRealLongitude() {
        return realLongitude;
    }

    public void setRealLongitude(String realLongitude) {
        this.realLongitude = realLongitude;
    }

    public String getRealLatitude() {
        return realLatitude;
    }

    public void setRealLatitude(String realLatitude) {
        this.realLatitude = realLatitude;
    }

    /**
     * Declared after the accessors that use it, which Java permits; it is parcelled as an int
     * right after linkManPhone.
     */
    private int visitType;


    private String id;
    private String userName;
    private String fullName;
    private String visitDate;
    /**
     * visitStatus is parcelled with writeInt between visitDate and positionCode.
     */
    private int visitStatus;
    private String positionCode;
    private String positionName;
    private String positionLevel;
    private String createDate;
    private String updateDate;

    private String realLongitude;
    private String realLatitude;

    public String getIntoStoreDate() {
        return intoStoreDate;
    }

    public void setIntoStoreDate(String intoStoreDate) {
        this.intoStoreDate = intoStoreDate;
    }

    public String getIntoStoreAddress() {
        return intoStoreAddress;
    }

    public void setIntoStoreAddress(String intoStoreAddress) {
        this.intoStoreAddress = intoStoreAddress;
    }

    public String getIntoStoreLongitude() {
        return intoStoreLongitude;
    }

    public void setIntoStoreLongitude(String intoStoreLongitude) {
        this.intoStoreLongitude = intoStoreLongitude;
    }

    public String getIntoStoreLatitude() {
        return intoStoreLatitude;
    }

    public void setIntoStoreLatitude(String intoStoreLatitude) {
        this.intoStoreLatitude = intoStoreLatitude;
    }

    public String getIntoStoreDeviation() {
        return intoStoreDeviation;
    }

    public void setIntoStoreDeviation(String intoStoreDeviation) {
        this.intoStoreDeviation = intoStoreDeviation;
    }

    public String getOutStoreDate() {
        return outStoreDate;
    }

    public void setOutStoreDate(String outStoreDate) {
        this.outStoreDate = outStoreDate;
    }

    public String getOutStoreAddress() {
        return outStoreAddress;
    }

    public void setOutStoreAddress(String outStoreAddress) {
        this.outStoreAddress = outStoreAddress;
    }

    public String getOutStoreLongitude() {
        return outStoreLongitude;
    }

    public void setOutStoreLongitude(String outStoreLongitude) {
        this.outStoreLongitude = outStoreLongitude;
    }

    public String getOutStoreLatitude() {
        return outStoreLatitude;
    }

    public void setOutStoreLatitude(String outStoreLatitude) {
        this.outStoreLatitude = outStoreLatitude;
    }

    public String getOutStoreDeviation() {
        return outStoreDeviation;
    }

    public void setOutStoreDeviation(String outStoreDeviation) {
        this.outStoreDeviation = outStoreDeviation;
    }

    public String getTimeDistance() {
        return timeDistance;
    }

    public void setTimeDistance(String timeDistance) {
        this.timeDistance = timeDistance;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * intoStoreRemark and outStoreRemark are separate from lastOutStoreRemark, and each is
     * parcelled at its own position.
     */
    public String getIntoStoreRemark() {
        return intoStoreRemark;
    }

    public void setIntoStoreRemark(String intoStoreRemark) {
        this.intoStoreRemark = intoStoreRemark;
    }

    public String getOutStoreRemark() {
        return outStoreRemark;
    }

    public void setOutStoreRemark(String outStoreRemark) {
        this.outStoreRemark = outStoreRemark;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public void setLinkManPhone(String linkManPhone) {
        this.linkManPhone = linkManPhone;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that follows neither declaration order nor accessor order,
     * and the Parcel constructor must read the same sequence. For example, a new writeString added
     * after customerName with no matching read would put that value into customerType and shift
     * every later string by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerCode);
        dest.writeString(this.customerName);
        dest.writeString(this.customerType);
        dest.writeString(this.posId);
        dest.writeString(this.realaddress);
        dest.writeString(this.deviation);
        dest.writeString(this.customerRealId);
        // isCheck becomes one byte, so the reader must call readByte at this same position.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.isHaveFridgeCheck);
        dest.writeString(this.visitStatusStr);
        dest.writeString(this.lastOutStoreRemark);
        dest.writeString(this.visitId);
        dest.writeString(this.lastVisitDate);
        dest.writeString(this.intoStoreDate);
        dest.writeString(this.intoStoreAddress);
        dest.writeString(this.intoStoreLongitude);
        dest.writeString(this.intoStoreLatitude);
        dest.writeString(this.intoStoreDeviation);
        dest.writeString(this.outStoreDate);
        dest.writeString(this.outStoreAddress);
        dest.writeString(this.outStoreLongitude);
        dest.writeString(this.outStoreLatitude);
        dest.writeString(this.outStoreDeviation);
        dest.writeString(this.timeDistance);
        dest.writeString(this.problemDescription);
        dest.writeString(this.customerTypeStr);
        dest.writeString(this.lastOutStoreDateStr);
        dest.writeString(this.createName);
        dest.writeString(this.businessId);
        // Lists are written with their size first; a null list is written as a marker that reads
        // back as null.
        dest.writeStringList(this.imgPath);
        dest.writeString(this.intoStoreRemark);
        dest.writeString(this.outStoreRemark);
        // Each NewImageInfo is written through its own writeToParcel, and the read side needs
        // NewImageInfo.CREATOR.
        dest.writeTypedList(this.picVoList);
        dest.writeString(this.linkMan);
        dest.writeString(this.linkManPhone);
        // visitType and visitStatus are the only ints in this sequence; they sit among strings and
        // must be read with readInt at the same points.
        dest.writeInt(this.visitType);
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.fullName);
        dest.writeString(this.visitDate);
        dest.writeInt(this.visitStatus);
        dest.writeString(this.positionCode);
        dest.writeString(this.positionName);
        dest.writeString(this.positionLevel);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeString(this.realLongitude);
        dest.writeString(this.realLatitude);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. It is protected, so outside
     * code reaches it through CREATOR.
     */
    protected WorkCustomerListInfo(Parcel in) {
        this.customerCode = in.readString();
        this.customerName = in.readString();
        this.customerType = in.readString();
        this.posId = in.readString();
        this.realaddress = in.readString();
        this.deviation = in.readString();
        this.customerRealId = in.readString();
        // Any non-zero byte means true, which matches the 1 or 0 written for isCheck.
        this.isCheck = in.readByte() != 0;
        this.isHaveFridgeCheck = in.readString();
        this.visitStatusStr = in.readString();
        this.lastOutStoreRemark = in.readString();
        this.visitId = in.readString();
        this.lastVisitDate = in.readString();
        this.intoStoreDate = in.readString();
        this.intoStoreAddress = in.readString();
        this.intoStoreLongitude = in.readString();
        this.intoStoreLatitude = in.readString();
        this.intoStoreDeviation = in.readString();
        this.outStoreDate = in.readString();
        this.outStoreAddress = in.readString();
        this.outStoreLongitude = in.readString();
        this.outStoreLatitude = in.readString();
        this.outStoreDeviation = in.readString();
        this.timeDistance = in.readString();
        this.problemDescription = in.readString();
        this.customerTypeStr = in.readString();
        this.lastOutStoreDateStr = in.readString();
        this.createName = in.readString();
        this.businessId = in.readString();
        // createStringArrayList returns a new ArrayList, or null if a null list was written.
        this.imgPath = in.createStringArrayList();
        this.intoStoreRemark = in.readString();
        this.outStoreRemark = in.readString();
        // Each element is built by NewImageInfo.CREATOR; a list written as null comes back as
        // null.
        this.picVoList = in.createTypedArrayList(NewImageInfo.CREATOR);
        this.linkMan = in.readString();
        this.linkManPhone = in.readString();
        this.visitType = in.readInt();
        this.id = in.readString();
        this.userName = in.readString();
        this.fullName = in.readString();
        this.visitDate = in.readString();
        this.visitStatus = in.readInt();
        this.positionCode = in.readString();
        this.positionName = in.readString();
        this.positionLevel = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.realLongitude = in.readString();
        this.realLatitude = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR field. createFromParcel calls the Parcel
     * constructor, and newArray returns an array of null slots.
     */
    public static final Creator<WorkCustomerListInfo> CREATOR = new Creator<WorkCustomerListInfo>() {
        @Override
        public WorkCustomerListInfo createFromParcel(Parcel source) {
            return new WorkCustomerListInfo(source);
        }

        @Override
        public WorkCustomerListInfo[] newArray(int size) {
            return new WorkCustomerListInfo[size];
        }
    };
}
