package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.sq.bean.NewImageInfo;

import java.util.List;

/**
 * One advertising spot of a store: place type, address remark and its photos/video.
 */
public class StoreDetailVo implements Parcelable {
    private String id;
    private String place;
    private String remarks;
    private List<NewImageInfo> picVoList;

    public String getId() {
        return id;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<NewImageInfo> getPicVoList() {
        return picVoList;
    }

    public void setPicVoList(List<NewImageInfo> picVoList) {
        this.picVoList = picVoList;
    }

    public StoreDetailVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.place);
        dest.writeString(this.remarks);
        dest.writeTypedList(this.picVoList);
    }

    protected StoreDetailVo(Parcel in) {
        this.id = in.readString();
        this.place = in.readString();
        this.remarks = in.readString();
        this.picVoList = in.createTypedArrayList(NewImageInfo.CREATOR);
    }

    public static final Creator<StoreDetailVo> CREATOR = new Creator<StoreDetailVo>() {
        @Override
        public StoreDetailVo createFromParcel(Parcel source) {
            return new StoreDetailVo(source);
        }

        @Override
        public StoreDetailVo[] newArray(int size) {
            return new StoreDetailVo[size];
        }
    };
}
