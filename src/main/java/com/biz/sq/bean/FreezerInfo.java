/*
 * Holds one fridge record with public data fields and a private selection flag. It implements
 * Parcelable so it can be passed between Android components. writeToParcel and the protected
 * Parcel constructor handle the same ten values in the same order, writing the image list as a
 * string list and the flag as a byte. CREATOR gives the framework access to that constructor.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FreezerInfo implements Parcelable{

       /**
        * fridgeCode : 冰箱编码
        * fridgeSupplier : 供应商
        * fridgeType : 冰箱类型
        * fridgeStandard : 冰箱规格
        * fridgeModel : 冰箱型号
        * remark : 备注
        * images：图片
        * isCheck：是否选中
        */

       public String id;
       public String fridgeCode;
       public String fridgeSupplier;
       public String fridgeType;
       public String fridgeStandard;
       public String fridgeModel;
       public String remark;
       public String deliveryDate;
       /**
        * May be null, and it is the caller's own list object, since the fields are public and are
        * assigned directly.
        */
       public List<String> images;
       /**
        * Unlike the public fields, isCheck is private and reached only through isCheck/setCheck.
        * It defaults to false.
        */
       private boolean isCheck;

       public boolean isCheck() {
              return isCheck;
       }

       public void setCheck(boolean check) {
              isCheck = check;
       }

       @Override
       public int describeContents() {
              return 0;
       }

       @Override
       public void writeToParcel(Parcel dest, int flags) {
              dest.writeString(this.id);
              dest.writeString(this.fridgeCode);
              dest.writeString(this.fridgeSupplier);
              dest.writeString(this.fridgeType);
              dest.writeString(this.fridgeStandard);
              dest.writeString(this.fridgeModel);
              dest.writeString(this.remark);
              dest.writeString(this.deliveryDate);
              // A null images list is written as -1 and comes back null from
              // createStringArrayList, not as an empty list.
              dest.writeStringList(this.images);
              // true is stored as byte 1 and false as 0; the reader treats any nonzero byte as
              // true.
              dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
       }

       /**
        * No-arg constructor; callers set the public fields directly afterwards.
        */
       public FreezerInfo() {
       }

       /**
        * Reads the ten values in the exact order and types writeToParcel used. Changing one side
        * without the other misaligns every later field.
        */
       protected FreezerInfo(Parcel in) {
              this.id = in.readString();
              this.fridgeCode = in.readString();
              this.fridgeSupplier = in.readString();
              this.fridgeType = in.readString();
              this.fridgeStandard = in.readString();
              this.fridgeModel = in.readString();
              this.remark = in.readString();
              this.deliveryDate = in.readString();
              this.images = in.createStringArrayList();
              this.isCheck = in.readByte() != 0;
       }

       /**
        * Required public static field with this exact name, used by the framework to rebuild
        * FreezerInfo objects from a Parcel.
        */
       public static final Creator<FreezerInfo> CREATOR = new Creator<FreezerInfo>() {
              @Override
              public FreezerInfo createFromParcel(Parcel source) {
                     return new FreezerInfo(source);
              }

              @Override
              public FreezerInfo[] newArray(int size) {
                     return new FreezerInfo[size];
              }
       };
}
