/*
 * Describes one stored photo record, persisted by ORMLite in the "image" table and passable
 * between components as a Parcelable. The Parcel constructor and writeToParcel list the same
 * eleven fields in the same order, and any new field must be added to both at the same position.
 */
package com.biz.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "image")
public class ImagesEntity implements Parcelable {

    public ImagesEntity() {
    }
    

    protected ImagesEntity(Parcel in) {
        this.id = in.readLong();
        this.path = in.readString();
        this.userId = in.readString();
        this.pstime = in.readString();
        this.state = in.readInt();
        this.note = in.readString();
        this.type = in.readString();
        this.sort = in.readInt();
        this.uploadtime = in.readString();
        this.businessid = in.readString();
        this.typeName = in.readString();
    }

    /**
     * Returns this so the path can be set in a chain, e.g. new ImagesEntity().setPath(p).
     */
    public ImagesEntity setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Prints only path, userId, pstime and state.
     */
    @Override
    public String toString() {
        return "Images{" +
                "path='" + path + '\'' +
                ", userId='" + userId + '\'' +
                ", pstime='" + pstime + '\'' +
                ", state=" + state +
                '}';
    }

    /**
     * Assigned by the database on insert; a new object keeps 0 until then.
     */
    @DatabaseField(generatedId = true)
    public long id;

    @DatabaseField
    public String path;          //文件的本地路径
    @DatabaseField
    public String userId;        //用户的id
    @DatabaseField
    public String pstime;          // 拍照的时间
    @DatabaseField
    public int state ;           //状态 0：为上传， 1：已上传
    @DatabaseField
    public String note;
    @DatabaseField
    public String type;
    /**
     * Defaults to 0 for entries that never set it.
     */
    @DatabaseField
    public int sort = 0;
    @DatabaseField
    public String uploadtime;
    @DatabaseField
    public String businessid;
    /**
     * Not mapped to a column, so it is lost after a database round trip, though it is still
     * carried through a Parcel.
     */
    public String typeName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.path);
        dest.writeString(this.userId);
        dest.writeString(this.pstime);
        dest.writeInt(this.state);
        dest.writeString(this.note);
        dest.writeString(this.type);
        dest.writeInt(this.sort);
        dest.writeString(this.uploadtime);
        dest.writeString(this.businessid);
        dest.writeString(this.typeName);
    }


    public static final Parcelable.Creator<ImagesEntity> CREATOR = new Parcelable.Creator<ImagesEntity>() {
        @Override
        public ImagesEntity createFromParcel(Parcel source) {
            return new ImagesEntity(source);
        }

        @Override
        public ImagesEntity[] newArray(int size) {
            return new ImagesEntity[size];
        }
    };

}
