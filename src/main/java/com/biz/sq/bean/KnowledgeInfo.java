package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A knowledge base article with its attachment urls.
 */
public class KnowledgeInfo implements Parcelable {
    private String knowledgeTitle;
    private String knowledgeContent;
    private String pushDate;
    private String fullName;
    private List<String> attachmentList;

    public String getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public String getKnowledgeContent() {
        return knowledgeContent;
    }

    public String getPushDate() {
        return pushDate;
    }

    public String getFullName() {
        return fullName;
    }

    public List<String> getAttachmentList() {
        return attachmentList;
    }

    public KnowledgeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.knowledgeTitle);
        dest.writeString(this.knowledgeContent);
        dest.writeString(this.pushDate);
        dest.writeString(this.fullName);
        dest.writeStringList(this.attachmentList);
    }

    protected KnowledgeInfo(Parcel in) {
        this.knowledgeTitle = in.readString();
        this.knowledgeContent = in.readString();
        this.pushDate = in.readString();
        this.fullName = in.readString();
        this.attachmentList = in.createStringArrayList();
    }

    public static final Creator<KnowledgeInfo> CREATOR = new Creator<KnowledgeInfo>() {
        @Override
        public KnowledgeInfo createFromParcel(Parcel source) {
            return new KnowledgeInfo(source);
        }

        @Override
        public KnowledgeInfo[] newArray(int size) {
            return new KnowledgeInfo[size];
        }
    };
}
