package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A knowledge base category (dictionary entry).
 */
public class KnowledgeClassInfo implements Parcelable {
    private String dictCode;
    private String dictValue;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }

    public KnowledgeClassInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dictCode);
        dest.writeString(this.dictValue);
    }

    protected KnowledgeClassInfo(Parcel in) {
        this.dictCode = in.readString();
        this.dictValue = in.readString();
    }

    public static final Creator<KnowledgeClassInfo> CREATOR = new Creator<KnowledgeClassInfo>() {
        @Override
        public KnowledgeClassInfo createFromParcel(Parcel source) {
            return new KnowledgeClassInfo(source);
        }

        @Override
        public KnowledgeClassInfo[] newArray(int size) {
            return new KnowledgeClassInfo[size];
        }
    };
}
