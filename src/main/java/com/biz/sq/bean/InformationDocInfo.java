/*
 * Holds one attachment entry of three Strings and implements Parcelable so it can travel inside
 * InformationInfo's attachment list. Its only constructor is protected and reads from a Parcel.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InformationDocInfo implements Parcelable {
    public String id;
    public String tbDocAnnexName;
    public String tbDocAnnexCode;

    /**
     * The read order id, name, code must stay identical to writeToParcel.
     */
    protected InformationDocInfo(Parcel in) {
        id = in.readString();
        tbDocAnnexName = in.readString();
        tbDocAnnexCode = in.readString();
    }

    public static final Creator<InformationDocInfo> CREATOR = new Creator<InformationDocInfo>() {
        @Override
        public InformationDocInfo createFromParcel(Parcel in) {
            return new InformationDocInfo(in);
        }

        @Override
        public InformationDocInfo[] newArray(int size) {
            return new InformationDocInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, tbDocAnnexName and tbDocAnnexCode in the same order the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tbDocAnnexName);
        dest.writeString(tbDocAnnexCode);
    }
}
