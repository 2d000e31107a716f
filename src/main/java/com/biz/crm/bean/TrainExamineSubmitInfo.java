/*
 * Carries one submitted inspection record as a mutable bean that can cross Android component
 * boundaries through a Parcel. Callers fill it through the setters, usually starting from the
 * empty constructor, and writeToParcel then flattens every field, including the picVoList list of
 * NewImageInfo, in one fixed sequence. The framework rebuilds a copy through CREATOR, which calls
 * the protected Parcel constructor to read the same fields back in the same sequence. That shared
 * sequence is the only link between the two sides, so both must change together. The accessors add
 * no checks and just read or replace the fields.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.sq.bean.NewImageInfo;

import java.util.List;

public class TrainExamineSubmitInfo implements Parcelable {
    /**
     * Identifier fields like this one are plain strings passed through unchanged; nothing in this
     * class checks them for null or empty values, and writeString carries a null across the parcel
     * as null.
     */
    private String bussinessId;
    private String actName;
    private String partnerCompany;
    private String actType;
    private String taskId;
    private String trainNumber;
    /**
     * Flag fields such as this one are held as int rather than boolean and written with writeInt;
     * the class enforces no range, so any int set here is delivered as is.
     */
    private int isHaveAdv;
    private String trainBtNumber;
    private String gpsAddress;
    /**
     * Coordinates are stored as double with no range check; writeToParcel sends them as two
     * consecutive writeDouble calls, longitude first, and the reader must take them in that same
     * order.
     */
    private double longitude;
    private double latitude;
    /**
     * Fields from here to outadvFlawContent come in triples of count, int flag and text, one
     * triple per item kind, and both writeToParcel and the Parcel constructor walk them triple by
     * triple in this declaration order.
     */
    private int billNumber;
    private int isBillFlaw;
    private String billFlawContent;
    private int glassNumber;
    private int isGlassFlaw;
    private String glassFlawContent;
    private int ledNumber;
    private int isLedFlaw;
    private String ledFlawContent;
    private int voiceNumber;
    private int isVoiceFlaw;
    private String voiceFlawContent;
    private int outadvNumber;
    private int isOutadvFlaw;
    private String outadvFlawContent;
    /**
     * These three int flags and the three desc strings after them are parcelled as a block of
     * three ints followed by three strings, not as interleaved pairs, so a new item added here
     * must go into both blocks at matching positions on write and read.
     */
    private int isPlatFormStickFlaw;
    private int isHeadPieceOfSeatTopFlaw;
    private int isDisplayBoardFlaw;
    private String isPlatFormStickFlawdesc;
    private String isHeadPieceOfSeatTopFlawdesc;
    private String isDisplayBoardFlawdesc;
    /**
     * The eight HaveAd flags are written and read as one consecutive run of ints; since a parcel
     * carries no field names, swapping two of them on one side only would silently exchange their
     * values.
     */
    private int isBillHaveAd;
    private int isGlassHaveAd;
    private int isLedHaveAd;
    private int isVoiceHaveAd;
    private int isPlatFormStickHaveAd;
    private int isHeadPieceOfSeatTopHaveAd;
    private int isDisplayBoardHaveAd;
    private int isOutHaveAd;
    private String createBy;
    private String status;
    private String imgJson;//图片路径
    private List<NewImageInfo> picVoList;//图片全路径
    /**
     * User and position fields are the last ones in the parcel, after picVoList, so a field
     * appended at the end of both writeToParcel and the constructor leaves all earlier positions
     * untouched.
     */
    private String userId;
    private String userName;
    private String fullName;
    private String positionCode;    //岗位code
    private String positionName;    //岗位名称
    private String positionId;    //岗位Id
    private String orgName; //公司
    private String orgCode;
    private String posId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String mUserId) {
        userId = mUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String mUserName) {
        userName = mUserName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String mFullName) {
        fullName = mFullName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String mPositionCode) {
        positionCode = mPositionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String mPositionName) {
        positionName = mPositionName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String mPositionId) {
        positionId = mPositionId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String mOrgName) {
        orgName = mOrgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String mOrgCode) {
        orgCode = mOrgCode;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String mPosId) {
        posId = mPosId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String mTaskId) {
        taskId = mTaskId;
    }

    public int getIsHaveAdv() {
        return isHaveAdv;
    }

    public void setIsHaveAdv(int mIsHaveAdv) {
        isHaveAdv = mIsHaveAdv;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * the next writeToParcel.
     */
    public List<NewImageInfo> getPicVoList() {
        return picVoList;
    }

    /**
     * Keeps the caller's reference without copying; a null list is allowed and is parcelled as
     * null.
     */
    public void setPicVoList(List<NewImageInfo> mPicVoList) {
        picVoList = mPicVoList;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(String mBussinessId) {
        bussinessId = mBussinessId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String mActName) {
        actName = mActName;
    }

    public String getPartnerCompany() {
        return partnerCompany;
    }

    public void setPartnerCompany(String mPartnerCompany) {
        partnerCompany = mPartnerCompany;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String mActType) {
        actType = mActType;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String mTrainNumber) {
        trainNumber = mTrainNumber;
    }

    public String getTrainBtNumber() {
        return trainBtNumber;
    }

    public void setTrainBtNumber(String mTrainBtNumber) {
        trainBtNumber = mTrainBtNumber;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String mGpsAddress) {
        gpsAddress = mGpsAddress;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double mLongitude) {
        longitude = mLongitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double mLatitude) {
        latitude = mLatitude;
    }

    public int getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(int mBillNumber) {
        billNumber = mBillNumber;
    }

    public int getIsBillFlaw() {
        return isBillFlaw;
    }

    public void setIsBillFlaw(int mIsBillFlaw) {
        isBillFlaw = mIsBillFlaw;
    }

    public String getBillFlawContent() {
        return billFlawContent;
    }

    public void setBillFlawContent(String mBillFlawContent) {
        billFlawContent = mBillFlawContent;
    }

    public int getGlassNumber() {
        return glassNumber;
    }

    public void setGlassNumber(int mGlassNumber) {
        glassNumber = mGlassNumber;
    }

    public int getIsGlassFlaw() {
        return isGlassFlaw;
    }

    public void setIsGlassFlaw(int mIsGlassFlaw) {
        isGlassFlaw = mIsGlassFlaw;
    }

    public String getGlassFlawContent() {
        return glassFlawContent;
    }

    public void setGlassFlawContent(String mGlassFlawContent) {
        glassFlawContent = mGlassFlawContent;
    }

    public int getLedNumber() {
        return ledNumber;
    }

    public void setLedNumber(int mLedNumber) {
        ledNumber = mLedNumber;
    }

    public int getIsLedFlaw() {
        return isLedFlaw;
    }

    public void setIsLedFlaw(int mIsLedFlaw) {
        isLedFlaw = mIsLedFlaw;
    }

    public String getLedFlawContent() {
        return ledFlawContent;
    }

    public void setLedFlawContent(String mLedFlawContent) {
        ledFlawContent = mLedFlawContent;
    }

    public int getVoiceNumber() {
        return voiceNumber;
    }

    public void setVoiceNumber(int mVoiceNumber) {
        voiceNumber = mVoiceNumber;
    }

    public int getIsVoiceFlaw() {
        return isVoiceFlaw;
    }

    public void setIsVoiceFlaw(int mIsVoiceFlaw) {
        isVoiceFlaw = mIsVoiceFlaw;
    }

    public String getVoiceFlawContent() {
        return voiceFlawContent;
    }

    public void setVoiceFlawContent(String mVoiceFlawontent) {
        voiceFlawContent = mVoiceFlawontent;
    }

    public int getOutadvNumber() {
        return outadvNumber;
    }

    public void setOutadvNumber(int mOutadvNumber) {
        outadvNumber = mOutadvNumber;
    }

    public int getIsOutadvFlaw() {
        return isOutadvFlaw;
    }

    public void setIsOutadvFlaw(int mIsOutadvFlaw) {
        isOutadvFlaw = mIsOutadvFlaw;
    }

    public String getOutadvFlawContent() {
        return outadvFlawContent;
    }

    public void setOutadvFlawContent(String mOutadvFlawContent) {
        outadvFlawContent = mOutadvFlawContent;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String mCreateBy) {
        createBy = mCreateBy;
    }

    public int getIsPlatFormStickFlaw() {
        return isPlatFormStickFlaw;
    }

    public void setIsPlatFormStickFlaw(int isPlatFormStickFlaw) {
        this.isPlatFormStickFlaw = isPlatFormStickFlaw;
    }

    public int getIsHeadPieceOfSeatTopFlaw() {
        return isHeadPieceOfSeatTopFlaw;
    }

    public void setIsHeadPieceOfSeatTopFlaw(int isHeadPieceOfSeatTopFlaw) {
        this.isHeadPieceOfSeatTopFlaw = isHeadPieceOfSeatTopFlaw;
    }

    public int getIsDisplayBoardFlaw() {
        return isDisplayBoardFlaw;
    }

    public void setIsDisplayBoardFlaw(int isDisplayBoardFlaw) {
        this.isDisplayBoardFlaw = isDisplayBoardFlaw;
    }

    public String getIsPlatFormStickFlawdesc() {
        return isPlatFormStickFlawdesc;
    }

    public void setIsPlatFormStickFlawdesc(String isPlatFormStickFlawdesc) {
        this.isPlatFormStickFlawdesc = isPlatFormStickFlawdesc;
    }

    public String getIsHeadPieceOfSeatTopFlawdesc() {
        return isHeadPieceOfSeatTopFlawdesc;
    }

    public void setIsHeadPieceOfSeatTopFlawdesc(String isHeadPieceOfSeatTopFlawdesc) {
        this.isHeadPieceOfSeatTopFlawdesc = isHeadPieceOfSeatTopFlawdesc;
    }

    public String getIsDisplayBoardFlawdesc() {
        return isDisplayBoardFlawdesc;
    }

    public void setIsDisplayBoardFlawdesc(String isDisplayBoardFlawdesc) {
        this.isDisplayBoardFlawdesc = isDisplayBoardFlawdesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String mStatus) {
        status = mStatus;
    }

    public String getImgJson() {
        return imgJson;
    }

    public void setImgJson(String mImgJson) {
        imgJson = mImgJson;
    }


    public int getIsBillHaveAd() {
        return isBillHaveAd;
    }

    public void setIsBillHaveAd(int isBillHaveAd) {
        this.isBillHaveAd = isBillHaveAd;
    }

    public int getIsGlassHaveAd() {
        return isGlassHaveAd;
    }

    public void setIsGlassHaveAd(int isGlassHaveAd) {
        this.isGlassHaveAd = isGlassHaveAd;
    }

    public int getIsLedHaveAd() {
        return isLedHaveAd;
    }

    public void setIsLedHaveAd(int isLedHaveAd) {
        this.isLedHaveAd = isLedHaveAd;
    }

    public int getIsVoiceHaveAd() {
        return isVoiceHaveAd;
    }

    public void setIsVoiceHaveAd(int isVoiceHaveAd) {
        this.isVoiceHaveAd = isVoiceHaveAd;
    }

    public int getIsPlatFormStickHaveAd() {
        return isPlatFormStickHaveAd;
    }

    public void setIsPlatFormStickHaveAd(int isPlatFormStickHaveAd) {
        this.isPlatFormStickHaveAd = isPlatFormStickHaveAd;
    }

    public int getIsHeadPieceOfSeatTopHaveAd() {
        return isHeadPieceOfSeatTopHaveAd;
    }

    public void setIsHeadPieceOfSeatTopHaveAd(int isHeadPieceOfSeatTopHaveAd) {
        this.isHeadPieceOfSeatTopHaveAd = isHeadPieceOfSeatTopHaveAd;
    }

    public int getIsDisplayBoardHaveAd() {
        return isDisplayBoardHaveAd;
    }

    public void setIsDisplayBoardHaveAd(int isDisplayBoardHaveAd) {
        this.isDisplayBoardHaveAd = isDisplayBoardHaveAd;
    }

    public int getIsOutHaveAd() {
        return isOutHaveAd;
    }

    public void setIsOutHaveAd(int isOutHaveAd) {
        this.isOutHaveAd = isOutHaveAd;
    }

    /**
     * Leaves every int at 0, both coordinates at 0.0 and every reference, including picVoList, at
     * null until setters run; writeToParcel accepts that state because writeString and
     * writeTypedList both take null.
     */
    public TrainExamineSubmitInfo() {
    }

    /**
     * Returns 0 because no field holds a file descriptor; only strings, numbers and the typed
     * image list are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields by position with no names or headers, so this sequence must match the Parcel
     * constructor call for call. Example: if a writeInt were added just before longitude with no
     * matching readInt, the reader would take that int plus the first four bytes of longitude as
     * the longitude double, and every later field would be read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bussinessId);
        dest.writeString(this.actName);
        dest.writeString(this.partnerCompany);
        dest.writeString(this.actType);
        dest.writeString(this.taskId);
        dest.writeString(this.trainNumber);
        // isHaveAdv is written between trainNumber and trainBtNumber, so its read must stay
        // between those two string reads.
        dest.writeInt(this.isHaveAdv);
        dest.writeString(this.trainBtNumber);
        dest.writeString(this.gpsAddress);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.billNumber);
        dest.writeInt(this.isBillFlaw);
        dest.writeString(this.billFlawContent);
        dest.writeInt(this.glassNumber);
        dest.writeInt(this.isGlassFlaw);
        dest.writeString(this.glassFlawContent);
        dest.writeInt(this.ledNumber);
        dest.writeInt(this.isLedFlaw);
        dest.writeString(this.ledFlawContent);
        dest.writeInt(this.voiceNumber);
        dest.writeInt(this.isVoiceFlaw);
        dest.writeString(this.voiceFlawContent);
        dest.writeInt(this.outadvNumber);
        dest.writeInt(this.isOutadvFlaw);
        dest.writeString(this.outadvFlawContent);
        dest.writeInt(this.isPlatFormStickFlaw);
        dest.writeInt(this.isHeadPieceOfSeatTopFlaw);
        dest.writeInt(this.isDisplayBoardFlaw);
        dest.writeString(this.isPlatFormStickFlawdesc);
        dest.writeString(this.isHeadPieceOfSeatTopFlawdesc);
        dest.writeString(this.isDisplayBoardFlawdesc);
        dest.writeInt(this.isBillHaveAd);
        dest.writeInt(this.isGlassHaveAd);
        dest.writeInt(this.isLedHaveAd);
        dest.writeInt(this.isVoiceHaveAd);
        dest.writeInt(this.isPlatFormStickHaveAd);
        dest.writeInt(this.isHeadPieceOfSeatTopHaveAd);
        dest.writeInt(this.isDisplayBoardHaveAd);
        dest.writeInt(this.isOutHaveAd);
        dest.writeString(this.createBy);
        dest.writeString(this.status);
        dest.writeString(this.imgJson);
        // writeTypedList stores the element count and then each NewImageInfo through its own
        // writeToParcel, writing -1 for a null list; it sits between imgJson and userId, and the
        // reader must call createTypedArrayList at that same point.
        dest.writeTypedList(this.picVoList);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.fullName);
        dest.writeString(this.positionCode);
        dest.writeString(this.positionName);
        dest.writeString(this.positionId);
        dest.writeString(this.orgName);
        dest.writeString(this.orgCode);
        // posId is the last value written; anything appended after it must also be read after
        // posId in the constructor.
        dest.writeString(this.posId);
    }

    /**
     * Rebuilds an instance by reading each field in exactly the sequence writeToParcel used; being
     * protected, it is reached from outside the package only through CREATOR.
     */
    protected TrainExamineSubmitInfo(Parcel in) {
        this.bussinessId = in.readString();
        this.actName = in.readString();
        this.partnerCompany = in.readString();
        this.actType = in.readString();
        this.taskId = in.readString();
        this.trainNumber = in.readString();
        this.isHaveAdv = in.readInt();
        this.trainBtNumber = in.readString();
        this.gpsAddress = in.readString();
        // readDouble here pairs with the two writeDouble calls; reading these with readInt would
        // take only four of each double's eight bytes and shift all later fields.
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.billNumber = in.readInt();
        this.isBillFlaw = in.readInt();
        this.billFlawContent = in.readString();
        this.glassNumber = in.readInt();
        this.isGlassFlaw = in.readInt();
        this.glassFlawContent = in.readString();
        this.ledNumber = in.readInt();
        this.isLedFlaw = in.readInt();
        this.ledFlawContent = in.readString();
        this.voiceNumber = in.readInt();
        this.isVoiceFlaw = in.readInt();
        this.voiceFlawContent = in.readString();
        this.outadvNumber = in.readInt();
        this.isOutadvFlaw = in.readInt();
        this.outadvFlawContent = in.readString();
        this.isPlatFormStickFlaw = in.readInt();
        this.isHeadPieceOfSeatTopFlaw = in.readInt();
        this.isDisplayBoardFlaw = in.readInt();
        this.isPlatFormStickFlawdesc = in.readString();
        this.isHeadPieceOfSeatTopFlawdesc = in.readString();
        this.isDisplayBoardFlawdesc = in.readString();
        this.isBillHaveAd = in.readInt();
        this.isGlassHaveAd = in.readInt();
        this.isLedHaveAd = in.readInt();
        this.isVoiceHaveAd = in.readInt();
        this.isPlatFormStickHaveAd = in.readInt();
        this.isHeadPieceOfSeatTopHaveAd = in.readInt();
        this.isDisplayBoardHaveAd = in.readInt();
        this.isOutHaveAd = in.readInt();
        this.createBy = in.readString();
        this.status = in.readString();
        this.imgJson = in.readString();
        // createTypedArrayList uses NewImageInfo.CREATOR to rebuild each element into a new
        // ArrayList and returns null when the writer stored -1, so a null picVoList stays null
        // after the round trip.
        this.picVoList = in.createTypedArrayList(NewImageInfo.CREATOR);
        this.userId = in.readString();
        this.userName = in.readString();
        this.fullName = in.readString();
        this.positionCode = in.readString();
        this.positionName = in.readString();
        this.positionId = in.readString();
        this.orgName = in.readString();
        this.orgCode = in.readString();
        this.posId = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and type for the class to be readable from a Parcel.
     */
    public static final Creator<TrainExamineSubmitInfo> CREATOR = new Creator<TrainExamineSubmitInfo>() {
        @Override
        public TrainExamineSubmitInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which assumes the parcel is positioned at this
            // object's first field.
            return new TrainExamineSubmitInfo(source);
        }

        @Override
        public TrainExamineSubmitInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, left for the caller to
            // fill.
            return new TrainExamineSubmitInfo[size];
        }
    };
}
