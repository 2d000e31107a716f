/*
 * Holds one dictionary entry as a code, a value and a description, and makes it Parcelable so it
 * can be passed between Android components.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TmDictDataVo implements Parcelable {
    public String dictCode;
    public String dictValue;
    public String dictDesc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dictCode);
        dest.writeString(this.dictValue);
        dest.writeString(this.dictDesc);
    }

    public TmDictDataVo() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them, dictCode, dictValue and then
     * dictDesc; a field written as null comes back as null.
     */
    protected TmDictDataVo(Parcel in) {
        this.dictCode = in.readString();
        this.dictValue = in.readString();
        this.dictDesc = in.readString();
    }

    public static final Creator<TmDictDataVo> CREATOR = new Creator<TmDictDataVo>() {
        @Override
        public TmDictDataVo createFromParcel(Parcel source) {
            return new TmDictDataVo(source);
        }

        @Override
        public TmDictDataVo[] newArray(int size) {
            return new TmDictDataVo[size];
        }
    };
}
