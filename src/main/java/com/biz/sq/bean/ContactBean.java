package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A contact (user and position) from the contacts and department lists.
 */
public class ContactBean implements Parcelable, IndexableEntity {
    private String userId;
    private String realName;
    private String mobilePhone;
    private String posId;
    private String posCode;
    private String posName;
    /** 姓名的拼音, 由通讯录列表排序时设置 */
    private transient String pinyin;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPosId() {
        return posId;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosName() {
        return posName;
    }

    /** 通讯录按姓名索引 */
    @Override
    public String getFieldIndexBy() {
        return realName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.realName = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public ContactBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.realName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.posId);
        dest.writeString(this.posCode);
        dest.writeString(this.posName);
    }

    protected ContactBean(Parcel in) {
        this.userId = in.readString();
        this.realName = in.readString();
        this.mobilePhone = in.readString();
        this.posId = in.readString();
        this.posCode = in.readString();
        this.posName = in.readString();
    }

    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel source) {
            return new ContactBean(source);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };
}
