/*
 * Holds one dictionary-style entry with id, code and value strings plus child entries of the same
 * type, forming a tree that is parcelled recursively through the children list.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TravelTypeInfo implements Parcelable {
    public String id;
    public String dictCode;
    public String dictValue;
    public List<TravelTypeInfo> children;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.dictCode);
        dest.writeString(this.dictValue);
        dest.writeList(this.children);
    }

    public TravelTypeInfo() {
    }

    protected TravelTypeInfo(Parcel in) {
        this.id = in.readString();
        this.dictCode = in.readString();
        this.dictValue = in.readString();
        // The list is created before readList fills it, so children is never null after
        // unparcelling, even if it was null when written.
        this.children = new ArrayList<TravelTypeInfo>();
        // The class loader of TravelTypeInfo lets readList locate this class's CREATOR for each
        // nested child.
        in.readList(this.children, TravelTypeInfo.class.getClassLoader());
    }

    public static final Creator<TravelTypeInfo> CREATOR = new Creator<TravelTypeInfo>() {
        @Override
        public TravelTypeInfo createFromParcel(Parcel source) {
            return new TravelTypeInfo(source);
        }

        @Override
        public TravelTypeInfo[] newArray(int size) {
            return new TravelTypeInfo[size];
        }
    };
}
