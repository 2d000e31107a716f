package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An announcement or product-knowledge item. picList holds image urls, picVoList named attachments.
 */
public class NoticeInfo implements Parcelable {
    private String id;
    private String noticeTitle;
    private String noticeContent;
    private String createDate;
    private String createName;
    private String read;
    private List<String> picList;
    private List<PicVo> picVoList;

    public String getId() {
        return id;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateName() {
        return createName;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public List<String> getPicList() {
        return picList;
    }

    public List<PicVo> getPicVoList() {
        return picVoList;
    }

    public NoticeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.noticeTitle);
        dest.writeString(this.noticeContent);
        dest.writeString(this.createDate);
        dest.writeString(this.createName);
        dest.writeString(this.read);
        dest.writeStringList(this.picList);
        dest.writeTypedList(this.picVoList);
    }

    protected NoticeInfo(Parcel in) {
        this.id = in.readString();
        this.noticeTitle = in.readString();
        this.noticeContent = in.readString();
        this.createDate = in.readString();
        this.createName = in.readString();
        this.read = in.readString();
        this.picList = in.createStringArrayList();
        this.picVoList = in.createTypedArrayList(PicVo.CREATOR);
    }

    public static final Creator<NoticeInfo> CREATOR = new Creator<NoticeInfo>() {
        @Override
        public NoticeInfo createFromParcel(Parcel source) {
            return new NoticeInfo(source);
        }

        @Override
        public NoticeInfo[] newArray(int size) {
            return new NoticeInfo[size];
        }
    };

    public static class PicVo implements Parcelable {
        public String photoName;
        public String imgPath;

        public PicVo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.photoName);
            dest.writeString(this.imgPath);
        }

        protected PicVo(Parcel in) {
            this.photoName = in.readString();
            this.imgPath = in.readString();
        }

        public static final Creator<PicVo> CREATOR = new Creator<PicVo>() {
            @Override
            public PicVo createFromParcel(Parcel source) {
                return new PicVo(source);
            }

            @Override
            public PicVo[] newArray(int size) {
                return new PicVo[size];
            }
        };
    }
}
