/*
 * Holds one selectable journey row with its subsidy, amount and meal fee strings, and parcels it
 * for transfer between Android components. The boolean is written first as a single byte, and the
 * strings follow in the order the Parcel constructor reads them.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JourneySelection implements Parcelable {

    /**
     * selected : false
     * daysSubsidies : string
     * id : string
     * travelDestination : string
     * startAddress : string
     * ivcNum : string
     * amount : string
     */
    public boolean selected;
    public String daysSubsidies;
    public String id;
    public String travelDestination;
    public String startAddress;
    public String ivcNum;
    public String amount;
    /**
     * Not set by the seven-argument constructor, so it stays null there unless assigned
     * afterwards. It is still parceled, as the last string.
     */
    public String mealFee;

    public JourneySelection() {

    }

    /**
     * Fills every field except mealFee.
     */
    public JourneySelection(boolean selected, String daysSubsidies, String id, String travelDestination, String startAddress, String ivcNum, String amount) {
        this.selected = selected;
        this.daysSubsidies = daysSubsidies;
        this.id = id;
        this.travelDestination = travelDestination;
        this.startAddress = startAddress;
        this.ivcNum = ivcNum;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a byte: 1 for true and 0 for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.daysSubsidies);
        dest.writeString(this.id);
        dest.writeString(this.travelDestination);
        dest.writeString(this.startAddress);
        dest.writeString(this.ivcNum);
        dest.writeString(this.amount);
        dest.writeString(this.mealFee);
    }

    protected JourneySelection(Parcel in) {
        // Any non-zero byte reads back as true, which covers the 1 written for true.
        this.selected = in.readByte() != 0;
        this.daysSubsidies = in.readString();
        this.id = in.readString();
        this.travelDestination = in.readString();
        this.startAddress = in.readString();
        this.ivcNum = in.readString();
        this.amount = in.readString();
        this.mealFee = in.readString();
    }

    public static final Creator<JourneySelection> CREATOR = new Creator<JourneySelection>() {
        @Override
        public JourneySelection createFromParcel(Parcel source) {
            return new JourneySelection(source);
        }

        @Override
        public JourneySelection[] newArray(int size) {
            return new JourneySelection[size];
        }
    };
}
