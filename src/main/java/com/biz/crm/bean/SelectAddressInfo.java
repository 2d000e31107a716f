/*
 * Carries a flat set of fields (identifiers, account and contract codes, GPS coordinates, status
 * values, remarks) plus two nested lists, and moves them across Android component boundaries as a
 * Parcel. writeToParcel and the Parcel constructor walk the fields in one fixed order that differs
 * from declaration order: managerPassTimeStr is declared first but travels last. The two lists are
 * packed into the same Parcel through the CREATOR of each element class. toString renders a
 * readable text form of the record.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.sq.bean.NewImageInfo;

import java.util.List;

public class SelectAddressInfo implements Parcelable {
    public String managerPassTimeStr;
    public int page;
    public int rows;

    public String id;
    public String processInstanceId;
    public String taskId;
    public String taskName;
    public String businessId;
    public String actType;
    public String accountCode;
    public String accountName;
    public String gpsAddress;
    public String remarks;
    public String bpmStatusStr;
    public String activityName;
    public String applyDate;
    /**
     * Coordinates, distance and deviation are primitive doubles written with writeDouble, so a
     * location that was never set arrives as 0.0, 0.0 rather than null.
     */
    public double longitude;
    public double latitude;
    public int bpmStatus;
    public double distance;
    public double deviation;
    public String contractCode;
    public String contractName;
    public String actCode;
    public String advName;
    public String terminalName;
    public String constructionAddress;
    public String constructionUploadRemark;
    public String customerName;
    public String managerPassTime;
    public String managerBpmStatusStr;
    public String manager;
    public String showPassButton;
    /**
     * isUploaded, like bpmStatus, is an int that defaults to 0 when never set.
     */
    public int isUploaded;
    public String rejectReason;
    public String managerBpmStatus;
    /**
     * The nested lists are flattened into this same Parcel rather than passed by reference, so the
     * receiver gets its own copies of the images and store details.
     */
    public List<NewImageInfo> picVoList;
    public List<StoreDetailVo> detailVos;

    public SelectAddressInfo() {
    }

    /**
     * Concatenates the listed fields into a single string; null strings show as null between the
     * quotes, and each list prints through its elements' own toString.
     */
    @Override
    public String toString() {
        return "SelectAddressInfo{" +
                "page=" + page +
                ", rows=" + rows +
                ", id='" + id + '\'' +
                ", processInstanceId='" + processInstanceId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", taskName='" + taskName + '\'' +
                ", businessId='" + businessId + '\'' +
                ", actType='" + actType + '\'' +
                ", accountCode='" + accountCode + '\'' +
                ", accountName='" + accountName + '\'' +
                ", gpsAddress='" + gpsAddress + '\'' +
                ", remarks='" + remarks + '\'' +
                ", bpmStatusStr='" + bpmStatusStr + '\'' +
                ", activityName='" + activityName + '\'' +
                ", applyDate='" + applyDate + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", bpmStatus=" + bpmStatus +
                ", distance=" + distance +
                ", deviation=" + deviation +
                ", contractCode='" + contractCode + '\'' +
                ", contractName='" + contractName + '\'' +
                ", picVoList=" + picVoList +
                ", detailVos=" + detailVos +
                ", actCode='" + actCode + '\'' +
                ", advName='" + advName + '\'' +
                ", terminalName='" + terminalName + '\'' +
                ", constructionAddress='" + constructionAddress + '\'' +
                ", constructionUploadRemark='" + constructionUploadRemark + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the Parcel layout and must match the constructor read for read. Since
        // managerPassTimeStr is declared first yet written last, a new field is easiest to keep
        // aligned by appending it at the end of both methods.
        dest.writeInt(this.page);
        dest.writeInt(this.rows);
        dest.writeString(this.id);
        dest.writeString(this.processInstanceId);
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        dest.writeString(this.businessId);
        dest.writeString(this.actType);
        dest.writeString(this.accountCode);
        dest.writeString(this.accountName);
        dest.writeString(this.gpsAddress);
        dest.writeString(this.remarks);
        dest.writeString(this.bpmStatusStr);
        dest.writeString(this.activityName);
        dest.writeString(this.applyDate);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.bpmStatus);
        dest.writeDouble(this.distance);
        dest.writeDouble(this.deviation);
        dest.writeString(this.contractCode);
        dest.writeString(this.contractName);
        // writeTypedList writes a length and then each element through its own writeToParcel, so
        // NewImageInfo and StoreDetailVo must themselves be Parcelable.
        dest.writeTypedList(this.picVoList);
        dest.writeTypedList(this.detailVos);
        dest.writeString(this.actCode);
        dest.writeString(this.advName);
        dest.writeString(this.terminalName);
        dest.writeString(this.constructionAddress);
        dest.writeString(this.constructionUploadRemark);
        dest.writeString(this.customerName);
        dest.writeString(this.managerPassTime);
        dest.writeString(this.managerBpmStatusStr);
        dest.writeString(this.manager);
        dest.writeString(this.showPassButton);
        dest.writeInt(this.isUploaded);
        dest.writeString(this.rejectReason);
        dest.writeString(this.managerBpmStatus);
        dest.writeString(this.managerPassTimeStr);
    }

    /**
     * Restores the fields in the order they were written; with no names in the stream, a mismatch
     * misassigns silently, and swapping the two readDouble calls for longitude and latitude, for
     * example, would still run but exchange the coordinates.
     */
    protected SelectAddressInfo(Parcel in) {
        this.page = in.readInt();
        this.rows = in.readInt();
        this.id = in.readString();
        this.processInstanceId = in.readString();
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.businessId = in.readString();
        this.actType = in.readString();
        this.accountCode = in.readString();
        this.accountName = in.readString();
        this.gpsAddress = in.readString();
        this.remarks = in.readString();
        this.bpmStatusStr = in.readString();
        this.activityName = in.readString();
        this.applyDate = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.bpmStatus = in.readInt();
        this.distance = in.readDouble();
        this.deviation = in.readDouble();
        this.contractCode = in.readString();
        this.contractName = in.readString();
        // Each list is rebuilt with the element class's CREATOR; a null list written above comes
        // back as null here, not as an empty list.
        this.picVoList = in.createTypedArrayList(NewImageInfo.CREATOR);
        this.detailVos = in.createTypedArrayList(StoreDetailVo.CREATOR);
        this.actCode = in.readString();
        this.advName = in.readString();
        this.terminalName = in.readString();
        this.constructionAddress = in.readString();
        this.constructionUploadRemark = in.readString();
        this.customerName = in.readString();
        this.managerPassTime = in.readString();
        this.managerBpmStatusStr = in.readString();
        this.manager = in.readString();
        this.showPassButton = in.readString();
        this.isUploaded = in.readInt();
        this.rejectReason = in.readString();
        this.managerBpmStatus = in.readString();
        this.managerPassTimeStr = in.readString();
    }

    /**
     * Android finds this public static field by name when unmarshalling; newArray allocates an
     * array of the requested size whose slots are null.
     */
    public static final Creator<SelectAddressInfo> CREATOR = new Creator<SelectAddressInfo>() {
        @Override
        public SelectAddressInfo createFromParcel(Parcel source) {
            return new SelectAddressInfo(source);
        }

        @Override
        public SelectAddressInfo[] newArray(int size) {
            return new SelectAddressInfo[size];
        }
    };
}
