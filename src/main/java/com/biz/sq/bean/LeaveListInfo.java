package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the user's own leave requests.
 */
public class LeaveListInfo implements Parcelable {
    private String id;
    private String applyDate;
    private String leaveDate;
    private String leaveType;
    private String reason;
    private String approverName;
    private String approvalStatus;
    private String approvalOpinion;

    public String getId() {
        return id;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getReason() {
        return reason;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalOpinion() {
        return approvalOpinion;
    }

    public LeaveListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.applyDate);
        dest.writeString(this.leaveDate);
        dest.writeString(this.leaveType);
        dest.writeString(this.reason);
        dest.writeString(this.approverName);
        dest.writeString(this.approvalStatus);
        dest.writeString(this.approvalOpinion);
    }

    protected LeaveListInfo(Parcel in) {
        this.id = in.readString();
        this.applyDate = in.readString();
        this.leaveDate = in.readString();
        this.leaveType = in.readString();
        this.reason = in.readString();
        this.approverName = in.readString();
        this.approvalStatus = in.readString();
        this.approvalOpinion = in.readString();
    }

    public static final Creator<LeaveListInfo> CREATOR = new Creator<LeaveListInfo>() {
        @Override
        public LeaveListInfo createFromParcel(Parcel source) {
            return new LeaveListInfo(source);
        }

        @Override
        public LeaveListInfo[] newArray(int size) {
            return new LeaveListInfo[size];
        }
    };
}
