package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A business travel application. isLive is 1 when accommodation is needed.
 */
public class TravelApprovalListInfo implements Parcelable {
    private String id;
    private String applyName;
    private String applyDate;
    private String startDate;
    private String travelDestination;
    private String travelReason;
    private String travelTransport;
    private String gpsAddress;
    private int isLive;

    public String getId() {
        return id;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTravelDestination() {
        return travelDestination;
    }

    public String getTravelReason() {
        return travelReason;
    }

    public String getTravelTransport() {
        return travelTransport;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public int getIsLive() {
        return isLive;
    }

    public TravelApprovalListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.applyName);
        dest.writeString(this.applyDate);
        dest.writeString(this.startDate);
        dest.writeString(this.travelDestination);
        dest.writeString(this.travelReason);
        dest.writeString(this.travelTransport);
        dest.writeString(this.gpsAddress);
        dest.writeInt(this.isLive);
    }

    protected TravelApprovalListInfo(Parcel in) {
        this.id = in.readString();
        this.applyName = in.readString();
        this.applyDate = in.readString();
        this.startDate = in.readString();
        this.travelDestination = in.readString();
        this.travelReason = in.readString();
        this.travelTransport = in.readString();
        this.gpsAddress = in.readString();
        this.isLive = in.readInt();
    }

    public static final Creator<TravelApprovalListInfo> CREATOR = new Creator<TravelApprovalListInfo>() {
        @Override
        public TravelApprovalListInfo createFromParcel(Parcel source) {
            return new TravelApprovalListInfo(source);
        }

        @Override
        public TravelApprovalListInfo[] newArray(int size) {
            return new TravelApprovalListInfo[size];
        }
    };
}
