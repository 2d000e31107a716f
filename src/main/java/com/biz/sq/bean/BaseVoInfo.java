/*
 * Carries the core fields of one approval task: string identifiers and flags, a nested
 * CommunicateVoInfo, and lists of logs, files, circulations and reject entries. It is flattened
 * into a Parcel so it can travel nested inside ApprovalDetailInfo. writeToParcel and the Parcel
 * constructor walk the same sixteen fields in the same order, and CREATOR connects that
 * constructor to Android's Parcelable lookup. Fields such as isReadFlag, isView and hasRejectNodes
 * are Strings, so callers compare text values rather than booleans.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BaseVoInfo implements Parcelable {
    private String id;

    private String taskId;

    private String processInstranceId;

    private String businessKey;

    private String positionCode;

    private String isReadFlag;

    private String isView;

    private CommunicateVoInfo communicateVo;

    private List<ApproveLogsInfo> approveLogs;

    private List<FielsInfo> fiels;

    private List<CirculationsInfo> circulations;

    private String hasRejectNodes;

    private List<RejectList> rejectList;

    private String isReply;

    private String copyId;

    private String taskStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProcessInstranceId() {
        return processInstranceId;
    }

    public void setProcessInstranceId(String processInstranceId) {
        this.processInstranceId = processInstranceId;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getIsReadFlag() {
        return isReadFlag;
    }

    public void setIsReadFlag(String isReadFlag) {
        this.isReadFlag = isReadFlag;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public CommunicateVoInfo getCommunicateVo() {
        return communicateVo;
    }

    public void setCommunicateVo(CommunicateVoInfo communicateVo) {
        this.communicateVo = communicateVo;
    }

    public List<ApproveLogsInfo> getApproveLogs() {
        return approveLogs;
    }

    public void setApproveLogs(List<ApproveLogsInfo> approveLogs) {
        this.approveLogs = approveLogs;
    }

    public List<FielsInfo> getFiels() {
        return fiels;
    }

    public void setFiels(List<FielsInfo> fiels) {
        this.fiels = fiels;
    }

    public List<CirculationsInfo> getCirculations() {
        return circulations;
    }

    public void setCirculations(List<CirculationsInfo> circulations) {
        this.circulations = circulations;
    }

    public String getHasRejectNodes() {
        return hasRejectNodes;
    }

    public void setHasRejectNodes(String hasRejectNodes) {
        this.hasRejectNodes = hasRejectNodes;
    }

    public List<RejectList> getRejectList() {
        return rejectList;
    }

    public void setRejectList(List<RejectList> rejectList) {
        this.rejectList = rejectList;
    }

    public String getIsReply() {
        return isReply;
    }

    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }

    public String getCopyId() {
        return copyId;
    }

    public void setCopyId(String copyId) {
        this.copyId = copyId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Returns 0 because the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in BaseVoInfo(Parcel). writeString
        // and readString carry null through, so any string field may round-trip as null.
        dest.writeString(this.id);
        dest.writeString(this.taskId);
        dest.writeString(this.processInstranceId);
        dest.writeString(this.businessKey);
        dest.writeString(this.positionCode);
        dest.writeString(this.isReadFlag);
        dest.writeString(this.isView);
        // writeParcelable records the concrete class name before the object's own data. A null
        // communicateVo is written as a null marker and read back as null.
        dest.writeParcelable(this.communicateVo, flags);
        // Typed lists write a count and then each element without a class name. A null list writes
        // -1 and createTypedArrayList turns that back into null.
        dest.writeTypedList(this.approveLogs);
        dest.writeTypedList(this.fiels);
        dest.writeTypedList(this.circulations);
        dest.writeString(this.hasRejectNodes);
        // rejectList goes through writeList instead, which tags every element with its type via
        // writeValue. Unlike the three typed lists above, the reading side always ends up with a
        // list object.
        dest.writeList(this.rejectList);
        dest.writeString(this.isReply);
        dest.writeString(this.copyId);
        dest.writeString(this.taskStatus);
    }

    /**
     * The no-argument constructor leaves every field null until a setter fills it.
     */
    public BaseVoInfo() {
    }

    protected BaseVoInfo(Parcel in) {
        this.id = in.readString();
        this.taskId = in.readString();
        this.processInstranceId = in.readString();
        this.businessKey = in.readString();
        this.positionCode = in.readString();
        this.isReadFlag = in.readString();
        this.isView = in.readString();
        this.communicateVo = in.readParcelable(CommunicateVoInfo.class.getClassLoader());
        this.approveLogs = in.createTypedArrayList(ApproveLogsInfo.CREATOR);
        this.fiels = in.createTypedArrayList(FielsInfo.CREATOR);
        this.circulations = in.createTypedArrayList(CirculationsInfo.CREATOR);
        this.hasRejectNodes = in.readString();
        // readList appends into an existing list rather than returning one, so the list must be
        // allocated first. As a result a null rejectList written on the other side comes back as
        // an empty list.
        this.rejectList = new ArrayList<>();
        // The class loader is passed so readValue can resolve the element classes recorded by
        // writeList.
        in.readList(this.rejectList, RejectList.class.getClassLoader());
        this.isReply = in.readString();
        this.copyId = in.readString();
        this.taskStatus = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild BaseVoInfo objects, for example when
     * ApprovalDetailInfo calls readParcelable. newArray supplies typed arrays of the requested
     * size.
     */
    public static final Creator<BaseVoInfo> CREATOR = new Creator<BaseVoInfo>() {
        @Override
        public BaseVoInfo createFromParcel(Parcel source) {
            return new BaseVoInfo(source);
        }

        @Override
        public BaseVoInfo[] newArray(int size) {
            return new BaseVoInfo[size];
        }
    };
}
