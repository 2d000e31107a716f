/*
 * Holds one customer visit record as 31 String fields plus an int visitStatus, with plain getters
 * and setters. It implements Parcelable so Android can pass it between components. writeToParcel
 * flattens every field in one fixed sequence, and the protected Parcel constructor reads them back
 * in exactly that sequence. CREATOR is the entry point the framework calls to rebuild single
 * instances or arrays. Any field that is added, removed or reordered must be changed in both
 * places together, or every later value is read into the wrong field.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable bean with no validation. Each setter stores its argument as given, null included, and no
 * field is derived from another.
 */
public class DateCustomerListInfo implements Parcelable{

       /**
        * Identifiers, dates, coordinates and the other values are all kept as Strings, so nothing
        * here parses, formats or range-checks them; they leave in whatever text form the caller
        * supplied.
        */
       private String id;
       private String userName;
       private String fullName;
       private String customerCode;
       private String customerName;
       private String customerType;
       private String visitDate;
       /**
        * The intoStore* fields (date, address, longitude, latitude, deviation) and the matching
        * outStore* fields below are independent; nothing in this class links or compares the two
        * groups.
        */
       private String intoStoreDate;
       private String intoStoreAddress;
       private String intoStoreLongitude;
       private String intoStoreLatitude;
       private String intoStoreDeviation;
       private String outStoreDate;
       private String outStoreRemark;
       private String outStoreAddress;
       private String outStoreLongitude;
       private String outStoreLatitude;
       private String outStoreDeviation;
       private String timeDistance;
       private String problemDescription;
       /**
        * The only primitive field, so it defaults to 0 when never set, while every String field
        * defaults to null. It is parcelled with writeInt/readInt rather than
        * writeString/readString.
        */
       private int visitStatus;
       private String positionCode;
       private String positionName;
       private String positionLevel;
       private String createName;
       private String createDate;
       private String updateDate;
       /**
        * businessId, the real* location fields and customerRealId are stored and parcelled like
        * every other String, with no lookup or check against the other fields.
        */
       private String businessId;
       /**
        * Spelled with a lowercase a, and the accessors follow that spelling
        * (getRealaddress/setRealaddress).
        */
       private String realaddress;
       private String realLongitude;
       private String realLatitude;
       private String customerRealId;

       /**
        * The accessors below are pass-through: no copying, trimming or null checks, so whatever is
        * set here is exactly what writeToParcel later writes.
        */
       public String getId() {
              return id;
       }

       public void setId(String id) {
              this.id = id;
       }

       public String getUserName() {
              return userName;
       }

       public void setUserName(String userName) {
              this.userName = userName;
       }

       public String getFullName() {
              return fullName;
       }

       public void setFullName(String fullName) {
              this.fullName = fullName;
       }

       public String getCustomerCode() {
              return customerCode;
       }

       public void setCustomerCode(String customerCode) {
              this.customerCode = customerCode;
       }

       public String getCustomerName() {
              return customerName;
       }

       public void setCustomerName(String customerName) {
              this.customerName = customerName;
       }

       public String getCustomerType() {
              return customerType;
       }

       public void setCustomerType(String customerType) {
              this.customerType = customerType;
       }

       public String getVisitDate() {
              return visitDate;
       }

       public void setVisitDate(String visitDate) {
              this.visitDate = visitDate;
       }

       public String getIntoStoreDate() {
              return intoStoreDate;
       }

       public void setIntoStoreDate(String intoStoreDate) {
              this.intoStoreDate = intoStoreDate;
       }

       public String getIntoStoreAddress() {
              return intoStoreAddress;
       }

       public void setIntoStoreAddress(String intoStoreAddress) {
              this.intoStoreAddress = intoStoreAddress;
       }

       public String getIntoStoreLongitude() {
              return intoStoreLongitude;
       }

       public void setIntoStoreLongitude(String intoStoreLongitude) {
              this.intoStoreLongitude = intoStoreLongitude;
       }

       public String getIntoStoreLatitude() {
              return intoStoreLatitude;
       }

       public void setIntoStoreLatitude(String intoStoreLatitude) {
              this.intoStoreLatitude = intoStoreLatitude;
       }

       public String getIntoStoreDeviation() {
              return intoStoreDeviation;
       }

       public void setIntoStoreDeviation(String intoStoreDeviation) {
              this.intoStoreDeviation = intoStoreDeviation;
       }

       public String getOutStoreDate() {
              return outStoreDate;
       }

       public void setOutStoreDate(String outStoreDate) {
              this.outStoreDate = outStoreDate;
       }

       public String getOutStoreRemark() {
              return outStoreRemark;
       }

       public void setOutStoreRemark(String outStoreRemark) {
              this.outStoreRemark = outStoreRemark;
       }

       public String getOutStoreAddress() {
              return outStoreAddress;
       }

       public void setOutStoreAddress(String outStoreAddress) {
              this.outStoreAddress = outStoreAddress;
       }

       public String getOutStoreLongitude() {
              return outStoreLongitude;
       }

       public void setOutStoreLongitude(String outStoreLongitude) {
              this.outStoreLongitude = outStoreLongitude;
       }

       public String getOutStoreLatitude() {
              return outStoreLatitude;
       }

       public void setOutStoreLatitude(String outStoreLatitude) {
              this.outStoreLatitude = outStoreLatitude;
       }

       public String getOutStoreDeviation() {
              return outStoreDeviation;
       }

       public void setOutStoreDeviation(String outStoreDeviation) {
              this.outStoreDeviation = outStoreDeviation;
       }

       public String getTimeDistance() {
              return timeDistance;
       }

       public void setTimeDistance(String timeDistance) {
              this.timeDistance = timeDistance;
       }

       public String getProblemDescription() {
              return problemDescription;
       }

       public void setProblemDescription(String problemDescription) {
              this.problemDescription = problemDescription;
       }

       /**
        * Returns 0 for a record whose status was never set, which cannot be told apart from an
        * explicit 0.
        */
       public int getVisitStatus() {
              return visitStatus;
       }

       public void setVisitStatus(int visitStatus) {
              this.visitStatus = visitStatus;
       }

       public String getPositionCode() {
              return positionCode;
       }

       public void setPositionCode(String positionCode) {
              this.positionCode = positionCode;
       }

       public String getPositionName() {
              return positionName;
       }

       public void setPositionName(String positionName) {
              this.positionName = positionName;
       }

       public String getPositionLevel() {
              return positionLevel;
       }

       public void setPositionLevel(String positionLevel) {
              this.positionLevel = positionLevel;
       }

       public String getCreateName() {
              return createName;
       }

       public void setCreateName(String createName) {
              this.createName = createName;
       }

       public String getCreateDate() {
              return createDate;
       }

       public void setCreateDate(String createDate) {
              this.createDate = createDate;
       }

       public String getUpdateDate() {
              return updateDate;
       }

       public void setUpdateDate(String updateDate) {
              this.updateDate = updateDate;
       }

       public String getBusinessId() {
              return businessId;
       }

       public void setBusinessId(String businessId) {
              this.businessId = businessId;
       }

       public String getRealaddress() {
              return realaddress;
       }

       public void setRealaddress(String realaddress) {
              this.realaddress = realaddress;
       }

       public String getRealLongitude() {
              return realLongitude;
       }

       public void setRealLongitude(String realLongitude) {
              this.realLongitude = realLongitude;
       }

       public String getRealLatitude() {
              return realLatitude;
       }

       public void setRealLatitude(String realLatitude) {
              this.realLatitude = realLatitude;
       }

       public String getCustomerRealId() {
              return customerRealId;
       }

       public void setCustomerRealId(String customerRealId) {
              this.customerRealId = customerRealId;
       }

       /**
        * Returns 0 because no field holds a file descriptor, so no special content flags are
        * reported.
        */
       @Override
       public int describeContents() {
              return 0;
       }

       /**
        * Writes 32 values in declaration order and ignores flags. writeString also encodes null,
        * so a null field is restored as null rather than as an empty string.
        */
       @Override
       public void writeToParcel(Parcel dest, int flags) {
              dest.writeString(this.id);
              dest.writeString(this.userName);
              dest.writeString(this.fullName);
              dest.writeString(this.customerCode);
              dest.writeString(this.customerName);
              dest.writeString(this.customerType);
              dest.writeString(this.visitDate);
              dest.writeString(this.intoStoreDate);
              dest.writeString(this.intoStoreAddress);
              dest.writeString(this.intoStoreLongitude);
              dest.writeString(this.intoStoreLatitude);
              dest.writeString(this.intoStoreDeviation);
              dest.writeString(this.outStoreDate);
              dest.writeString(this.outStoreRemark);
              dest.writeString(this.outStoreAddress);
              dest.writeString(this.outStoreLongitude);
              dest.writeString(this.outStoreLatitude);
              dest.writeString(this.outStoreDeviation);
              dest.writeString(this.timeDistance);
              dest.writeString(this.problemDescription);
              // visitStatus is the 21st value in the stream and is written as an int. The
              // constructor reads it with readInt at the same position; reading it as a String
              // instead would misalign it and the 11 values that follow.
              dest.writeInt(this.visitStatus);
              dest.writeString(this.positionCode);
              dest.writeString(this.positionName);
              dest.writeString(this.positionLevel);
              dest.writeString(this.createName);
              dest.writeString(this.createDate);
              dest.writeString(this.updateDate);
              dest.writeString(this.businessId);
              dest.writeString(this.realaddress);
              dest.writeString(this.realLongitude);
              dest.writeString(this.realLatitude);
              // customerRealId is the last value. A new field appended to the class must be
              // written after it here and read after it in the constructor to keep both sides
              // aligned.
              dest.writeString(this.customerRealId);
       }

       /**
        * No-arg constructor for code that fills the bean through setters. All Strings start null
        * and visitStatus starts at 0.
        */
       public DateCustomerListInfo() {
       }

       /**
        * Mirror of writeToParcel: it reads the same 32 values, with the same types, in the same
        * order. The Parcel carries no field names, so position alone decides which value lands in
        * which field.
        */
       protected DateCustomerListInfo(Parcel in) {
              this.id = in.readString();
              this.userName = in.readString();
              this.fullName = in.readString();
              this.customerCode = in.readString();
              this.customerName = in.readString();
              this.customerType = in.readString();
              this.visitDate = in.readString();
              this.intoStoreDate = in.readString();
              this.intoStoreAddress = in.readString();
              this.intoStoreLongitude = in.readString();
              this.intoStoreLatitude = in.readString();
              this.intoStoreDeviation = in.readString();
              this.outStoreDate = in.readString();
              this.outStoreRemark = in.readString();
              this.outStoreAddress = in.readString();
              this.outStoreLongitude = in.readString();
              this.outStoreLatitude = in.readString();
              this.outStoreDeviation = in.readString();
              this.timeDistance = in.readString();
              this.problemDescription = in.readString();
              this.visitStatus = in.readInt();
              this.positionCode = in.readString();
              this.positionName = in.readString();
              this.positionLevel = in.readString();
              this.createName = in.readString();
              this.createDate = in.readString();
              this.updateDate = in.readString();
              this.businessId = in.readString();
              this.realaddress = in.readString();
              this.realLongitude = in.readString();
              this.realLatitude = in.readString();
              this.customerRealId = in.readString();
       }

       /**
        * Android's Parcelable contract requires a public static field with exactly this name; the
        * framework reads it reflectively to recreate objects from a Parcel.
        */
       public static final Creator<DateCustomerListInfo> CREATOR = new Creator<DateCustomerListInfo>() {
              @Override
              public DateCustomerListInfo createFromParcel(Parcel source) {
                     // Delegates to the protected constructor, which consumes this object's values
                     // from the Parcel's current read position.
                     return new DateCustomerListInfo(source);
              }

              @Override
              public DateCustomerListInfo[] newArray(int size) {
                     // Returns an array of the requested length with every slot null; the caller
                     // fills it.
                     return new DateCustomerListInfo[size];
              }
       };
}
