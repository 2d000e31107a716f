/*
 * Parcelable record for one travel application, holding applicant, schedule, location and approval
 * fields behind getter and setter pairs. Beyond plain storage, its one job is the Parcel round
 * trip. writeToParcel emits all 32 fields as strings, ints and doubles, and the protected Parcel
 * constructor reads them back in exactly the same sequence, with CREATOR as the entry point the
 * framework calls. Nothing is validated or derived; dates, flags and statuses are carried as
 * given.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelApplyListInfo implements Parcelable {

    /**
     * Date fields such as applyDate, travelDate, startDate and endDate are unparsed strings, so no
     * format or start-before-end order is checked.
     */
    private String id;
    private String applyDate;
    private String approvalStatus;
    private String travelDate;
    private String travelDestination;
    /**
     * hasStay is a string while isLive is an int; the two are stored and parceled independently,
     * and nothing keeps them consistent.
     */
    private String hasStay;
    private String intent;
    private String locationAdress;
    private String approvalOpinion;
    /**
     * Defaults to "1" only for objects built with the no-arg constructor. The Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    private String itHasChare = "1";
    private String approverName;
    private String createName;
    private String updateName;
    /**
     * status, isLive and bpmStatus are ints that default to 0, so an unset value cannot be told
     * apart from an explicit 0. They cross the parcel as ints.
     */
    private int status;
    private String applyName;
    private String userName;
    private String positionCode;
    private String positionName;
    private String gpsAddress;
    /**
     * Coordinates are primitive doubles that default to 0.0. They are stored independently of the
     * text fields gpsAddress and locationAdress, and nothing here keeps the numbers and the text
     * in agreement.
     */
    private double longitude;
    private double latitude;
    private String startDate;
    private String endDate;
    private String travelTransport;
    private int isLive;
    private String travelReason;
    private String travelStatusStr;
    private int bpmStatus;
    /**
     * The audit fields are separate from approverName and approvalOpinion; setting one group does
     * not update the other.
     */
    private String auditUserId;
    private String auditUserName;
    private String auditPositionCode;
    private String auditComment;

    public String getApprovalOpinion() {
        return approvalOpinion;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        this.approvalOpinion = approvalOpinion;
    }

    public String getTravelStatusStr() {
        return travelStatusStr;
    }

    public void setTravelStatusStr(String travelStatusStr) {
        this.travelStatusStr = travelStatusStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getTravelDestination() {
        return travelDestination;
    }

    public void setTravelDestination(String travelDestination) {
        this.travelDestination = travelDestination;
    }

    public String getHasStay() {
        return hasStay;
    }

    public void setHasStay(String hasStay) {
        this.hasStay = hasStay;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getLocationAdress() {
        return locationAdress;
    }

    public void setLocationAdress(String locationAdress) {
        this.locationAdress = locationAdress;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTravelTransport() {
        return travelTransport;
    }

    public void setTravelTransport(String travelTransport) {
        this.travelTransport = travelTransport;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public String getTravelReason() {
        return travelReason;
    }

    public void setTravelReason(String travelReason) {
        this.travelReason = travelReason;
    }

    public int getBpmStatus() {
        return bpmStatus;
    }

    public void setBpmStatus(int bpmStatus) {
        this.bpmStatus = bpmStatus;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public String getAuditPositionCode() {
        return auditPositionCode;
    }

    public void setAuditPositionCode(String auditPositionCode) {
        this.auditPositionCode = auditPositionCode;
    }

    public String getAuditComment() {
        return auditComment;
    }

    public void setAuditComment(String auditComment) {
        this.auditComment = auditComment;
    }

    public String getItHasChare() {
        return itHasChare;
    }

    /**
     * Accepts any string, including null; the "1" default is not restored afterwards.
     */
    public void setItHasChare(String itHasChare) {
        this.itHasChare = itHasChare;
    }
    /**
     * Leaves every field at its Java default except itHasChare, which the field initializer sets
     * to "1".
     */
    public TravelApplyListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.applyDate);
        dest.writeString(this.approvalStatus);
        dest.writeString(this.travelDate);
        dest.writeString(this.travelDestination);
        dest.writeString(this.hasStay);
        dest.writeString(this.intent);
        dest.writeString(this.locationAdress);
        dest.writeString(this.approvalOpinion);
        dest.writeString(this.itHasChare);
        dest.writeString(this.approverName);
        dest.writeString(this.createName);
        dest.writeString(this.updateName);
        // status is written with writeInt between two strings. Reading it as a string on the other
        // side would misread the stream from this point on.
        dest.writeInt(this.status);
        dest.writeString(this.applyName);
        dest.writeString(this.userName);
        dest.writeString(this.positionCode);
        dest.writeString(this.positionName);
        dest.writeString(this.gpsAddress);
        // longitude is written before latitude, both as doubles. Swapping only these two lines
        // would exchange the coordinates after a round trip, so a longitude of 116.4 would arrive
        // as latitude.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.travelTransport);
        dest.writeInt(this.isLive);
        dest.writeString(this.travelReason);
        dest.writeString(this.travelStatusStr);
        dest.writeInt(this.bpmStatus);
        dest.writeString(this.auditUserId);
        dest.writeString(this.auditUserName);
        dest.writeString(this.auditPositionCode);
        dest.writeString(this.auditComment);
    }

    /**
     * Called through CREATOR. It expects the Parcel to start at the first value written by
     * writeToParcel and consumes exactly the 32 values that method wrote.
     */
    protected TravelApplyListInfo(Parcel in) {
        this.id = in.readString();
        this.applyDate = in.readString();
        this.approvalStatus = in.readString();
        this.travelDate = in.readString();
        this.travelDestination = in.readString();
        this.hasStay = in.readString();
        this.intent = in.readString();
        this.locationAdress = in.readString();
        this.approvalOpinion = in.readString();
        // Overwrites the "1" from the field initializer, since field initializers run before this
        // constructor body.
        this.itHasChare = in.readString();
        this.approverName = in.readString();
        this.createName = in.readString();
        this.updateName = in.readString();
        this.status = in.readInt();
        this.applyName = in.readString();
        this.userName = in.readString();
        this.positionCode = in.readString();
        this.positionName = in.readString();
        this.gpsAddress = in.readString();
        // These doubles must line up with the writeDouble calls; a misaligned read yields wrong
        // values for this field and every later one.
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.travelTransport = in.readString();
        this.isLive = in.readInt();
        this.travelReason = in.readString();
        this.travelStatusStr = in.readString();
        this.bpmStatus = in.readInt();
        this.auditUserId = in.readString();
        this.auditUserName = in.readString();
        this.auditPositionCode = in.readString();
        this.auditComment = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR; the framework uses it to rebuild
     * single instances and arrays of this type.
     */
    public static final Parcelable.Creator<TravelApplyListInfo> CREATOR = new Parcelable.Creator<TravelApplyListInfo>() {
        @Override
        public TravelApplyListInfo createFromParcel(Parcel source) {
            return new TravelApplyListInfo(source);
        }

        @Override
        public TravelApplyListInfo[] newArray(int size) {
            return new TravelApplyListInfo[size];
        }
    };
}
