package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an approval's log.
 */
public class ApproveLogsInfo implements Parcelable {
    private String logType;
    private String approvePerson;
    private String approveContent;
    private String approveDate;

    public String getLogType() {
        return logType;
    }

    public String getApprovePerson() {
        return approvePerson;
    }

    public String getApproveContent() {
        return approveContent;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public ApproveLogsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logType);
        dest.writeString(this.approvePerson);
        dest.writeString(this.approveContent);
        dest.writeString(this.approveDate);
    }

    protected ApproveLogsInfo(Parcel in) {
        this.logType = in.readString();
        this.approvePerson = in.readString();
        this.approveContent = in.readString();
        this.approveDate = in.readString();
    }

    public static final Creator<ApproveLogsInfo> CREATOR = new Creator<ApproveLogsInfo>() {
        @Override
        public ApproveLogsInfo createFromParcel(Parcel source) {
            return new ApproveLogsInfo(source);
        }

        @Override
        public ApproveLogsInfo[] newArray(int size) {
            return new ApproveLogsInfo[size];
        }
    };
}
