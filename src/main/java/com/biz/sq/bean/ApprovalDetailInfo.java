/*
 * Holds one approval's detail payload: a list of header entries, a base record, a centre record
 * and two strings. Android can pass it between components because writeToParcel flattens it into a
 * Parcel and CREATOR rebuilds it through the Parcel constructor.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//审批详情基础
public class ApprovalDetailInfo implements Parcelable{
    private List<HeadVoInfo> headVo;

    private BaseVoInfo baseVo;

    private CenterVoInfo centerVo;

    private String remark;

    private String processDetail;

    public String getProcessDetail() {
        return processDetail;
    }

    public void setProcessDetail(String processDetail) {
        this.processDetail = processDetail;
    }

    public List<HeadVoInfo> getHeadVo() {
        return headVo;
    }

    public void setHeadVo(List<HeadVoInfo> headVo) {
        this.headVo = headVo;
    }

    public CenterVoInfo getCenterVo() {
        return centerVo;
    }

    public void setCenterVo(CenterVoInfo centerVo) {
        this.centerVo = centerVo;
    }

    public BaseVoInfo getBaseVo() {
        return baseVo;
    }

    public void setBaseVo(BaseVoInfo baseVo) {
        this.baseVo = baseVo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in ApprovalDetailInfo(Parcel) step for
        // step. If a field is added or moved in only one of them, every later value is read from
        // the wrong slot.
        dest.writeTypedList(this.headVo);
        dest.writeParcelable(this.baseVo, flags);
        dest.writeString(this.remark);
        dest.writeString(this.processDetail);
    }

    public ApprovalDetailInfo() {
    }

    protected ApprovalDetailInfo(Parcel in) {
        // createTypedArrayList rebuilds each element with HeadVoInfo.CREATOR. A null headVo
        // written by writeTypedList comes back as null, not as an empty list.
        this.headVo = in.createTypedArrayList(HeadVoInfo.CREATOR);
        // writeParcelable stores the class name first, so the reader needs a class loader that can
        // resolve BaseVoInfo.
        this.baseVo = in.readParcelable(BaseVoInfo.class.getClassLoader());
        this.remark = in.readString();
        this.processDetail = in.readString();
    }

    public static final Creator<ApprovalDetailInfo> CREATOR = new Creator<ApprovalDetailInfo>() {
        @Override
        public ApprovalDetailInfo createFromParcel(Parcel source) {
            return new ApprovalDetailInfo(source);
        }

        @Override
        public ApprovalDetailInfo[] newArray(int size) {
            return new ApprovalDetailInfo[size];
        }
    };
}
