/*
 * A leaf row of the two-level collection catalog. It holds a directory's display name and code and
 * reports view type 1 to the multi-type adapter. It can travel inside an Intent as a Parcel,
 * writing and reading its two strings in the same order.
 */
package com.biz.sq.activity.temporary;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LevelSubItem implements MultiItemEntity, Parcelable {
    public String name;
    public String code;

    @Override public int getItemType() {
        return 1;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The order matters: name is written first, then code, and the Parcel constructor reads them
     * back in that same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    public LevelSubItem() {

    }

    protected LevelSubItem(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<LevelSubItem> CREATOR
            = new Parcelable.Creator<LevelSubItem>() {
        @Override public LevelSubItem createFromParcel(Parcel source) {
            return new LevelSubItem(source);
        }

        @Override public LevelSubItem[] newArray(int size) {
            return new LevelSubItem[size];
        }
    };
}
