package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A leave request to approve. status is set by the list: 0 approved list, 1 waiting list.
 */
public class LeaveApprovalListInfo implements Parcelable {
    private String id;
    private String realName;
    private String applyDate;
    private String leaveDate;
    private String leaveType;
    private String leaveReson;
    private String approvalOpinion;
    private int status;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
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

    public String getLeaveReson() {
        return leaveReson;
    }

    public String getApprovalOpinion() {
        return approvalOpinion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public LeaveApprovalListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.realName);
        dest.writeString(this.applyDate);
        dest.writeString(this.leaveDate);
        dest.writeString(this.leaveType);
        dest.writeString(this.leaveReson);
        dest.writeString(this.approvalOpinion);
        dest.writeInt(this.status);
    }

    protected LeaveApprovalListInfo(Parcel in) {
        this.id = in.readString();
        this.realName = in.readString();
        this.applyDate = in.readString();
        this.leaveDate = in.readString();
        this.leaveType = in.readString();
        this.leaveReson = in.readString();
        this.approvalOpinion = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<LeaveApprovalListInfo> CREATOR = new Creator<LeaveApprovalListInfo>() {
        @Override
        public LeaveApprovalListInfo createFromParcel(Parcel source) {
            return new LeaveApprovalListInfo(source);
        }

        @Override
        public LeaveApprovalListInfo[] newArray(int size) {
            return new LeaveApprovalListInfo[size];
        }
    };
}
