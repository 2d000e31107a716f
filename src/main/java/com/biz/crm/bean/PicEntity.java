package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture attached to a record.
 */
public class PicEntity implements Parcelable {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public PicEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgPath);
    }

    protected PicEntity(Parcel in) {
        this.imgPath = in.readString();
    }

    public static final Creator<PicEntity> CREATOR = new Creator<PicEntity>() {
        @Override
        public PicEntity createFromParcel(Parcel source) {
            return new PicEntity(source);
        }

        @Override
        public PicEntity[] newArray(int size) {
            return new PicEntity[size];
        }
    };
}
