/*
 * Carries one activity-approval item, with dealer, activity, amount and workflow details plus a
 * list of past audit entries, and serialises it through Android Parcel. writeToParcel and the
 * Parcel constructor walk the fields in one shared order, and that order differs from the
 * declaration order: the three balance strings are written right after flag and before
 * startDateStr and endDateStr. Booleans travel as single bytes and nullable Integer fields go
 * through writeValue and readValue. The nested AuditHistory list is rebuilt with its own CREATOR.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//单个活动审批bean
public class ActApproveBean implements Parcelable {


    /**
     * Stored and parcelled as a boolean, written as byte 1 for true and 0 for false; any nonzero
     * byte reads back as true.
     */
    public boolean canEdit = false;//审核的编辑权限:1 有编辑权限 ,0 无编辑权限


    public String id;

    public String dealerName;//经销商
    public String auditName;//审批环节
    public String auditContent;//审批内容
    public String dealerCode;//经销商编码
    public String material;//物料
    public String doorNum;//门店
    /**
     * These are primitive doubles, so an absent value is 0.0 rather than null, and each is written
     * with writeDouble.
     */
    public double fundBalance;//配额资金
    public double applyAmount;//申请金额
    public String startDate;
    public String endDate;
    public String actCode;//活动编码
    public String actName;//活动名称
    public String actType;//活动类型
    public String actTypeName;//活动类型信息
    /**
     * Boxed Integer so it can be null; writeValue records a type tag with the value, which lets
     * null survive the round trip.
     */
    public Integer bpmStatus;//活动流程状态
    public String bpmStatusStr;
    public String startDate_begin;
    public String startDate_end;
    public String orgId; // 用户所属组织ID
    public String orgName; // 用户归属组织名称,中文
    public Integer isAreaAct; // 是否是区域活动
    public Integer useState; // 数据是否有效：1有效，0无效
    public String userId; // 创建用户ID
    public String userName; // 创建人姓名
    public String positionCode; // 职位编号

    public boolean flag; // 流程是否已经完成 审批 false 未完成 true已完成
    public String startDateStr;//开始时间，返回前台时用。
    public String endDateStr;//结束时间，返回前台时用。
    //经销商折让
    public String crmsBlance = "0.0"; //    crms余额
    /**
     * Like crmsBlance above, this defaults to the string "0.0" only for objects built with the
     * no-argument constructor; unparceling replaces it with the sent value.
     */
    public String eblance = "0.0"; //    2.0余额
    public String otherBalance = "0.0";//    其他



    /**
     * May be null: it has no initialiser, and createTypedArrayList returns null when a null list
     * was written.
     */
    public List<AuditHistory> auditHistory;


    public ActApproveBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format, and the Parcel constructor must mirror it
        // step for step.
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.dealerName);
        dest.writeString(this.auditName);
        dest.writeString(this.auditContent);
        dest.writeString(this.dealerCode);
        dest.writeString(this.material);
        dest.writeString(this.doorNum);
        dest.writeDouble(this.fundBalance);
        dest.writeDouble(this.applyAmount);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.actCode);
        dest.writeString(this.actName);
        dest.writeString(this.actType);
        dest.writeString(this.actTypeName);
        dest.writeValue(this.bpmStatus);
        dest.writeString(this.bpmStatusStr);
        dest.writeString(this.startDate_begin);
        dest.writeString(this.startDate_end);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeValue(this.isAreaAct);
        dest.writeValue(this.useState);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.positionCode);
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        // The balance strings are written out of declaration order, right after flag. The reader
        // uses this same position, so moving them on one side alone misaligns every later read.
        dest.writeString(this.crmsBlance);
        dest.writeString(this.eblance);
        dest.writeString(this.otherBalance);
        dest.writeString(this.startDateStr);
        dest.writeString(this.endDateStr);
        dest.writeTypedList(this.auditHistory);
    }

    protected ActApproveBean(Parcel in) {
        this.canEdit = in.readByte() != 0;
        this.id = in.readString();
        this.dealerName = in.readString();
        this.auditName = in.readString();
        this.auditContent = in.readString();
        this.dealerCode = in.readString();
        this.material = in.readString();
        this.doorNum = in.readString();
        this.fundBalance = in.readDouble();
        this.applyAmount = in.readDouble();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.actCode = in.readString();
        this.actName = in.readString();
        this.actType = in.readString();
        this.actTypeName = in.readString();
        // readValue returns Object, hence the cast; the Integer class loader is enough because
        // Integer is a platform class.
        this.bpmStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bpmStatusStr = in.readString();
        this.startDate_begin = in.readString();
        this.startDate_end = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.isAreaAct = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = in.readString();
        this.userName = in.readString();
        this.positionCode = in.readString();
        this.flag = in.readByte() != 0;
        this.crmsBlance = in.readString();
        this.eblance = in.readString();
        this.otherBalance = in.readString();
        this.startDateStr = in.readString();
        this.endDateStr = in.readString();
        // Each history entry is rebuilt by AuditHistory.CREATOR, matching the writeTypedList call
        // in writeToParcel.
        this.auditHistory = in.createTypedArrayList(AuditHistory.CREATOR);
    }

    public static final Parcelable.Creator<ActApproveBean> CREATOR = new Parcelable.Creator<ActApproveBean>() {
        @Override
        public ActApproveBean createFromParcel(Parcel source) {
            return new ActApproveBean(source);
        }

        @Override
        public ActApproveBean[] newArray(int size) {
            return new ActApproveBean[size];
        }
    };

    /**
     * One audit step, holding who audited and what they wrote, parcelled as two strings in that
     * order.
     */
    public static class AuditHistory implements Parcelable {
        public String auditUserName;
        public String auditComment;

        public AuditHistory() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.auditUserName);
            dest.writeString(this.auditComment);
        }

        /**
         * Package-private; the CREATOR below calls it, and it reads the two strings in the order
         * writeToParcel wrote them.
         */
        AuditHistory(Parcel in) {
            this.auditUserName = in.readString();
            this.auditComment = in.readString();
        }

        public static final Creator<AuditHistory> CREATOR = new Creator<AuditHistory>() {
            @Override
            public AuditHistory createFromParcel(Parcel source) {
                return new AuditHistory(source);
            }

            @Override
            public AuditHistory[] newArray(int size) {
                return new AuditHistory[size];
            }
        };
    }
}
