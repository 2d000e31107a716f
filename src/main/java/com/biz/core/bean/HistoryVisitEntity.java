/*
 * Carries one past visit's date text, summary and id across Android components as a Parcelable.
 */
package com.biz.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryVisitEntity implements Parcelable {
    public String visitDateStr;
    public String summary;
    public String id;
    public HistoryVisitEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor, or fields come
     * back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.visitDateStr);
        dest.writeString(this.summary);
        dest.writeString(this.id);
    }

    protected HistoryVisitEntity(Parcel in) {
        this.visitDateStr = in.readString();
        this.summary = in.readString();
        this.id = in.readString();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<HistoryVisitEntity> CREATOR = new Parcelable.Creator<HistoryVisitEntity>() {
        @Override
        public HistoryVisitEntity createFromParcel(Parcel source) {
            return new HistoryVisitEntity(source);
        }

        @Override
        public HistoryVisitEntity[] newArray(int size) {
            return new HistoryVisitEntity[size];
        }
    };
}
