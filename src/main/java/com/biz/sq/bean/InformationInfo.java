/*
 * Holds one notice with its text fields and a list of InformationDocInfo attachments, and
 * implements Parcelable. The parcel order is id, title, type, content, depart, date, area, people,
 * status, then attachments. That differs from the field declaration order but is the same in
 * writeToParcel and the protected constructor, which is what keeps the values aligned.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InformationInfo implements Parcelable{
    public String id;//通知id
    public String tbNoticeArer;//区域
    public String tbNoticeContent;//内容
    public String tbNoticeDate;//日期
    public String tbNoticeDepart;//部门
    public String tbNoticePeople;//发布人
    public String tbNoticeTitle;//标题
    public String tbNoticeType;//类型
    public String status;//状态

    /**
     * May be null; writeList records null as -1, and readArrayList then returns null.
     */
    public List<InformationDocInfo> tbDocAnnexEntitys;

    protected InformationInfo(Parcel in) {
        id = in.readString();
        tbNoticeTitle = in.readString();
        tbNoticeType = in.readString();
        tbNoticeContent = in.readString();
        tbNoticeDepart = in.readString();
        tbNoticeDate = in.readString();
        tbNoticeArer = in.readString();
        tbNoticePeople = in.readString();
        status = in.readString();
        // writeList stores each element together with its class name, so reading needs a class
        // loader that can find InformationDocInfo; here it is taken from that class. The result is
        // an unchecked raw ArrayList.
        tbDocAnnexEntitys = in.readArrayList(InformationDocInfo.class.getClassLoader());
    }

    public static final Creator<InformationInfo> CREATOR = new Creator<InformationInfo>() {
        @Override
        public InformationInfo createFromParcel(Parcel in) {
            return new InformationInfo(in);
        }

        @Override
        public InformationInfo[] newArray(int size) {
            return new InformationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tbNoticeTitle);
        dest.writeString(tbNoticeType);
        dest.writeString(tbNoticeContent);
        dest.writeString(tbNoticeDepart);
        dest.writeString(tbNoticeDate);
        dest.writeString(tbNoticeArer);
        dest.writeString(tbNoticePeople);
        dest.writeString(status);
        // Written last, matching the final read in the constructor.
        dest.writeList(tbDocAnnexEntitys);
    }
}
