package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A circulated (CC) copy of an approval task, with the sender's and the receiver's comments.
 */
public class CirculationsInfo implements Parcelable {
    private String id;
    private String processInstanceId;
    private String contentId;
    private String content;
    private String reciveContent;

    public String getId() {
        return id;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContent() {
        return content;
    }

    public String getReciveContent() {
        return reciveContent;
    }

    public CirculationsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.processInstanceId);
        dest.writeString(this.contentId);
        dest.writeString(this.content);
        dest.writeString(this.reciveContent);
    }

    protected CirculationsInfo(Parcel in) {
        this.id = in.readString();
        this.processInstanceId = in.readString();
        this.contentId = in.readString();
        this.content = in.readString();
        this.reciveContent = in.readString();
    }

    public static final Creator<CirculationsInfo> CREATOR = new Creator<CirculationsInfo>() {
        @Override
        public CirculationsInfo createFromParcel(Parcel source) {
            return new CirculationsInfo(source);
        }

        @Override
        public CirculationsInfo[] newArray(int size) {
            return new CirculationsInfo[size];
        }
    };
}
