/*
 * Carries one dealer/customer record (codes, names, status, region, contact person and phone, ext*
 * values, a list of image paths and a selection flag) with getters and setters. It implements
 * Parcelable so it can be passed between Android components. writeToParcel emits the 26 fields in
 * a fixed sequence, and the protected Parcel constructor consumes them in that same sequence.
 * CREATOR is how the framework invokes that constructor. Because isCheck is parcelled along with
 * the data, a selection made on one side is still set after the object is rebuilt.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No validation or copying anywhere. Setters keep the references they are given, so a list passed
 * to setImgPath is the same object the caller still holds, and later changes to it show up here.
 */
public class DealerInfo implements Parcelable{


       /**
        * imgPath：图片路径集合
        * isCheck：是否选中
        */

       private String id;
       private String customerCode;
       private String erpCode;
       private String customerName;
       private String cooperative;
       private String cooperativeName;
       /**
        * enableStatus is a String rather than a boolean or int, so any check on it is a text
        * comparison left to callers.
        */
       private String enableStatus;
       private String createDate;
       private String createName;
       private String updateDate;
       private String updateName;
       /**
        * The ext* fields are stored and parcelled like any other field; nothing in this class
        * interprets them.
        */
       private String extChar7;
       /**
        * extNumber4 and extNumber1 are ints, so they default to 0. They are parcelled with
        * writeInt/readInt at the 13th and 19th positions of the stream.
        */
       private int extNumber4;
       private String channelTypeName;
       private String province;
       private String city;
       private String area;
       private String extChar13;
       private int extNumber1;
       private String customerType;
       private String extChar10;
       private String extChar12;
       private String linkman;
       /**
        * May be null. writeStringList records a null list as length -1 and createStringArrayList
        * turns that back into null, so null and an empty list stay distinct across a parcel.
        */
       private List<String> imgPath;
       /**
        * The accessors are named isCheck/setCheck, so bean-style tools see a property called
        * check. The flag defaults to false.
        */
       private boolean isCheck;
       private String linkmanPhone;

       public List<String> getImgPath() {
              return imgPath;
       }

       public void setImgPath(List<String> imgPath) {
              this.imgPath = imgPath;
       }

       public boolean isCheck() {
              return isCheck;
       }

       public void setCheck(boolean check) {
              isCheck = check;
       }

       public String getLinkman() {
              return linkman;
       }

       public void setLinkman(String linkman) {
              this.linkman = linkman;
       }

       public String getLinkmanPhone() {
              return linkmanPhone;
       }

       public void setLinkmanPhone(String linkmanPhone) {
              this.linkmanPhone = linkmanPhone;
       }

       public String getId() {
              return id;
       }

       public void setId(String id) {
              this.id = id;
       }

       public String getCustomerCode() {
              return customerCode;
       }

       public void setCustomerCode(String customerCode) {
              this.customerCode = customerCode;
       }

       public String getErpCode() {
              return erpCode;
       }

       public void setErpCode(String erpCode) {
              this.erpCode = erpCode;
       }

       public String getCustomerName() {
              return customerName;
       }

       public void setCustomerName(String customerName) {
              this.customerName = customerName;
       }

       public String getCooperative() {
              return cooperative;
       }

       public void setCooperative(String cooperative) {
              this.cooperative = cooperative;
       }

       public String getCooperativeName() {
              return cooperativeName;
       }

       public void setCooperativeName(String cooperativeName) {
              this.cooperativeName = cooperativeName;
       }

       public String getEnableStatus() {
              return enableStatus;
       }

       public void setEnableStatus(String enableStatus) {
              this.enableStatus = enableStatus;
       }

       public String getCreateDate() {
              return createDate;
       }

       public void setCreateDate(String createDate) {
              this.createDate = createDate;
       }

       public String getCreateName() {
              return createName;
       }

       public void setCreateName(String createName) {
              this.createName = createName;
       }

       public String getUpdateDate() {
              return updateDate;
       }

       public void setUpdateDate(String updateDate) {
              this.updateDate = updateDate;
       }

       public String getUpdateName() {
              return updateName;
       }

       public void setUpdateName(String updateName) {
              this.updateName = updateName;
       }

       public String getExtChar7() {
              return extChar7;
       }

       public void setExtChar7(String extChar7) {
              this.extChar7 = extChar7;
       }

       public int getExtNumber4() {
              return extNumber4;
       }

       public void setExtNumber4(int extNumber4) {
              this.extNumber4 = extNumber4;
       }

       public String getChannelTypeName() {
              return channelTypeName;
       }

       public void setChannelTypeName(String channelTypeName) {
              this.channelTypeName = channelTypeName;
       }

       public String getProvince() {
              return province;
       }

       public void setProvince(String province) {
              this.province = province;
       }

       public String getCity() {
              return city;
       }

       public void setCity(String city) {
              this.city = city;
       }

       public String getArea() {
              return area;
       }

       public void setArea(String area) {
              this.area = area;
       }

       public String getExtChar13() {
              return extChar13;
       }

       public void setExtChar13(String extChar13) {
              this.extChar13 = extChar13;
       }

       public int getExtNumber1() {
              return extNumber1;
       }

       public void setExtNumber1(int extNumber1) {
              this.extNumber1 = extNumber1;
       }

       public String getCustomerType() {
              return customerType;
       }

       public void setCustomerType(String customerType) {
              this.customerType = customerType;
       }

       public String getExtChar10() {
              return extChar10;
       }

       public void setExtChar10(String extChar10) {
              this.extChar10 = extChar10;
       }

       public String getExtChar12() {
              return extChar12;
       }

       public void setExtChar12(String extChar12) {
              this.extChar12 = extChar12;
       }

       /**
        * No-arg constructor for filling the bean through setters. Strings and the list start null,
        * ints start at 0 and isCheck starts false.
        */
       public DealerInfo() {
       }

       /**
        * Returns 0 because no field holds a file descriptor.
        */
       @Override
       public int describeContents() {
              return 0;
       }

       /**
        * Writes 26 values and ignores flags. The order must match the Parcel constructor exactly,
        * because the stream has no field names, only positions and types.
        */
       @Override
       public void writeToParcel(Parcel dest, int flags) {
              dest.writeString(this.id);
              dest.writeString(this.customerCode);
              dest.writeString(this.erpCode);
              dest.writeString(this.customerName);
              dest.writeString(this.cooperative);
              dest.writeString(this.cooperativeName);
              dest.writeString(this.enableStatus);
              dest.writeString(this.createDate);
              dest.writeString(this.createName);
              dest.writeString(this.updateDate);
              dest.writeString(this.updateName);
              dest.writeString(this.extChar7);
              dest.writeInt(this.extNumber4);
              dest.writeString(this.channelTypeName);
              dest.writeString(this.province);
              dest.writeString(this.city);
              dest.writeString(this.area);
              dest.writeString(this.extChar13);
              dest.writeInt(this.extNumber1);
              dest.writeString(this.customerType);
              dest.writeString(this.extChar10);
              dest.writeString(this.extChar12);
              dest.writeString(this.linkman);
              // Writes the list length and then each string; a null list is written as -1 so it
              // can be restored as null.
              dest.writeStringList(this.imgPath);
              // The flag is encoded as a single byte: true becomes 1 and false becomes 0.
              dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
              // Last value in the stream. New fields belong after it here and after the matching
              // read in the constructor.
              dest.writeString(this.linkmanPhone);
       }

       /**
        * Reads values back in write order. A mismatch in either order or type shifts every later
        * field, for example by reading the list length as if it were a String.
        */
       protected DealerInfo(Parcel in) {
              this.id = in.readString();
              this.customerCode = in.readString();
              this.erpCode = in.readString();
              this.customerName = in.readString();
              this.cooperative = in.readString();
              this.cooperativeName = in.readString();
              this.enableStatus = in.readString();
              this.createDate = in.readString();
              this.createName = in.readString();
              this.updateDate = in.readString();
              this.updateName = in.readString();
              this.extChar7 = in.readString();
              this.extNumber4 = in.readInt();
              this.channelTypeName = in.readString();
              this.province = in.readString();
              this.city = in.readString();
              this.area = in.readString();
              this.extChar13 = in.readString();
              this.extNumber1 = in.readInt();
              this.customerType = in.readString();
              this.extChar10 = in.readString();
              this.extChar12 = in.readString();
              this.linkman = in.readString();
              // Returns a new ArrayList, or null if -1 was written for a null list.
              this.imgPath = in.createStringArrayList();
              // Any nonzero byte reads as true and only 0 gives false; for example, the 1 written
              // for true reads back as true.
              this.isCheck = in.readByte() != 0;
              this.linkmanPhone = in.readString();
       }

       /**
        * Required public static field with this exact name; the framework uses it to rebuild
        * DealerInfo objects and arrays from a Parcel.
        */
       public static final Creator<DealerInfo> CREATOR = new Creator<DealerInfo>() {
              @Override
              public DealerInfo createFromParcel(Parcel source) {
                     return new DealerInfo(source);
              }

              @Override
              public DealerInfo[] newArray(int size) {
                     // Returns an array of the requested length with every slot null, for the
                     // caller to fill.
                     return new DealerInfo[size];
              }
       };
}
