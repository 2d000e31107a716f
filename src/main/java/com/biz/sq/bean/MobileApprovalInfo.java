package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One approval task in the mobile approval lists. modeType tells which detail screen opens it.
 */
public class MobileApprovalInfo implements Parcelable {
    private String id;
    private String taskId;
    private String processInstanceId;
    private String modeType;
    private String isCommunicate;
    private String inOutType;
    private String contentId;
    private String showName;
    private String createUserName;
    private String processTitle;
    private String processName;
    private String processDefinitionName;
    private String source;

    public String getId() {
        return id;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getModeType() {
        return modeType;
    }

    public String getIsCommunicate() {
        return isCommunicate;
    }

    public String getInOutType() {
        return inOutType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getShowName() {
        return showName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getProcessTitle() {
        return processTitle;
    }

    public String getProcessName() {
        return processName;
    }

    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    public String getSource() {
        return source;
    }

    public MobileApprovalInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.taskId);
        dest.writeString(this.processInstanceId);
        dest.writeString(this.modeType);
        dest.writeString(this.isCommunicate);
        dest.writeString(this.inOutType);
        dest.writeString(this.contentId);
        dest.writeString(this.showName);
        dest.writeString(this.createUserName);
        dest.writeString(this.processTitle);
        dest.writeString(this.processName);
        dest.writeString(this.processDefinitionName);
        dest.writeString(this.source);
    }

    protected MobileApprovalInfo(Parcel in) {
        this.id = in.readString();
        this.taskId = in.readString();
        this.processInstanceId = in.readString();
        this.modeType = in.readString();
        this.isCommunicate = in.readString();
        this.inOutType = in.readString();
        this.contentId = in.readString();
        this.showName = in.readString();
        this.createUserName = in.readString();
        this.processTitle = in.readString();
        this.processName = in.readString();
        this.processDefinitionName = in.readString();
        this.source = in.readString();
    }

    public static final Creator<MobileApprovalInfo> CREATOR = new Creator<MobileApprovalInfo>() {
        @Override
        public MobileApprovalInfo createFromParcel(Parcel source) {
            return new MobileApprovalInfo(source);
        }

        @Override
        public MobileApprovalInfo[] newArray(int size) {
            return new MobileApprovalInfo[size];
        }
    };
}
