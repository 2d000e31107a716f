/*
 * Holds one team member's names and three visit counts, all as strings, and lets Android move them
 * between components as a Parcel by writing and reading the five fields in the same order.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamVisitInfo implements Parcelable {
    public String userName;
    public String fullName;
    /**
     * The counts are strings, so they are parcelled with writeString, any arithmetic needs parsing
     * first, and a missing count stays null.
     */
    public String custVisitNum;
    public String terminalVisitNum;
    public String agentVisitNum;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.fullName);
        dest.writeString(this.custVisitNum);
        dest.writeString(this.terminalVisitNum);
        dest.writeString(this.agentVisitNum);
    }

    public TeamVisitInfo() {
    }

    protected TeamVisitInfo(Parcel in) {
        this.userName = in.readString();
        this.fullName = in.readString();
        this.custVisitNum = in.readString();
        this.terminalVisitNum = in.readString();
        this.agentVisitNum = in.readString();
    }
    public static final Creator<TeamVisitInfo> CREATOR = new Creator<TeamVisitInfo>() {
        @Override
        public TeamVisitInfo createFromParcel(Parcel source) {
            return new TeamVisitInfo(source);
        }

        @Override
        public TeamVisitInfo[] newArray(int size) {
            return new TeamVisitInfo[size];
        }
    };
}
