/*
 * Carries one advertising or activity record and moves it between Android components through
 * Parcel. The record holds location, workflow status, audit metadata, per-medium inspection
 * results, defect flags and a list of photo records. writeToParcel emits every field in
 * declaration order and the Parcel constructor reads them back in that same order, so together the
 * two methods define the wire format. Most flags are ints rather than booleans and travel with
 * writeInt; only flag is a boolean, sent as one byte. Only taskId and terminalCode have accessor
 * methods; all other fields are read and written directly.
 */
package com.biz.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.sq.bean.NewImageInfo;

import java.util.List;

public class ActivityBean implements Parcelable {

    public String id;
    public String advCode;
    public String advName;
    /**
     * Coordinates and deviation are primitive doubles, so an unset value is 0.0 and cannot be told
     * apart from a real zero after parcelling.
     */
    public double longitude;
    public double latitude;
    public double deviation;
    public String province;
    public String city;
    public String area;
    public String createDate;
    /**
     * These status codes are kept as ints and passed through untouched; this class gives no
     * meaning to their values.
     */
    public int bpmStatusAddress;
    public int bpmStatusComplete;
    public String status;
    public String receiveStatus;
    public String title;
    public String fullPathName;
    public String params;
    /**
     * The only boolean field; it is sent as a single byte, 1 for true and 0 for false.
     */
    public boolean flag;
    public String partnerCompany;
    public String userName;
    /**
     * Photo data exists twice, as this raw string and as the typed picVoList. Parcelling carries
     * both independently, and neither is derived from the other here.
     */
    public String picVoListJson;
    public int isHaveAdv;
    public String bussinessId;
    public String actCode;
    public String accountCode;
    public String applyDate;
    public String orgName;//--组织机构
    public String actType;
    public String actTypeStr;
    public String terminalName;
    public String checkUser; // 提报对象
    public String gpsAddress; // GPS地址
    public String remarks; // 备注
    public String createName; // 创建者
    public String updateName; // 更新人
    public String updateDate; // 更新时间
    public String createBy;
    public String actName; // 活动名称

    public String trainNumber; // 培训ID
    public String trainBtNumber; // 分销商培训活动ID

    /**
     * Each advertising medium from here through the door-head fields follows one pattern: count,
     * int defect flag, then defect description, parcelled as int, int, string in that order.
     */
    public int billNumber; // 广告牌数量_招牌
    public int isBillFlaw; // 广告牌是否破损_招牌
    public String billFlawContent; // 广告牌破损描述_招牌

    public int glassNumber; // 橱窗贴数量_橱窗
    public int isGlassFlaw; // 橱窗是否破损_橱窗
    public String glassFlawContent; // 橱窗破损描述_橱窗

    public int ledNumber; // led数量_led
    public int isLedFlaw; // led是否有晕影_led
    public String ledFlawContent; // led有晕影描述_led

    public int voiceNumber; // 语音灯数量_语音灯
    public int isVoiceFlaw; // 语音灯是否有故障_语音灯
    public String voiceFlawContent; // 语音灯有故障描述_语音灯

    public int outadvNumber; // 门头数量_门头
    public int isOutadvFlaw; // 门头是否破损_门头
    public String outadvFlawContent; // 门头破损描述_门头

    /**
     * The platform-sticker, seat-headrest and display-screen media have no count field. Their
     * three flags come first and their three descriptions after, and the parcel keeps that
     * grouping.
     */
    public int isPlatFormStickFlaw; // 站台贴是否有故障_站台贴
    public int isHeadPieceOfSeatTopFlaw; // 座头片是否有故障_座头片
    public int isDisplayBoardFlaw; // 电子显示屏是否有故障_显示屏
    public String isPlatFormStickFlawdesc; // 站台贴有故障描述_站台贴
    public String isHeadPieceOfSeatTopFlawdesc; // 座头片有故障描述_座头片
    public String isDisplayBoardFlawdesc; // 电子显示屏有故障描述_显示屏

    /**
     * Eight per-medium ints mark whether an ad position exists, one for each medium listed above.
     */
    public int isBillHaveAd; // 是否有广告位_招牌
    public int isGlassHaveAd; // 是否有广告位_橱窗
    public int isLedHaveAd; // 是否有广告位_led
    public int isVoiceHaveAd; // 是否有广告位_语音灯
    public int isPlatFormStickHaveAd; // 是否有广告位_站台贴
    public int isHeadPieceOfSeatTopHaveAd; // 是否有广告位_座头片
    public int isDisplayBoardHaveAd; // 是否有广告位_显示屏
    public int isOutHaveAd; // 是否有广告位_门头

    /**
     * Seven inspection outcome flags, each an int sent with writeInt; the class itself attaches no
     * rule linking them to the per-medium flags.
     */
    public int isDamaged; // 破损
    public int isImpactSafety; // 发现安全隐患
    public int isRefuse; // 拒绝封赠
    public int isOldVersion; // 旧版封赠广告
    public int isUnlightedLamp; // 灯不亮
    public int isAbnormalLight; // 灯光异常
    public int isUndiscoveredAdv; // 未发现封赠广告

    public String costTypeName; // 费用类型
    public String bigCostTypeName; // 大类

    /**
     * Typed photo list, written with writeTypedList and rebuilt with NewImageInfo.CREATOR; it
     * stays null until assigned, and a null list comes back as null.
     */
    public List<NewImageInfo> picVoList;

    public String taskId; // 该字段为活动执行前台传值 模型单据id
    public String terminalCode; // 终端编号

    public String accountName; // 经销商名称
    public String contractCode; // 合同编号
    public String contractName; // 合同名称

    public ActivityBean() {
    }

    /**
     * These getters and setters read and assign the public field directly with no checks, so both
     * access routes see the same value.
     */
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    /**
     * Zero reports that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: the constructor below reads the same
        // sequence, so any field change must be mirrored there in the same position.
        dest.writeString(this.id);
        dest.writeString(this.advCode);
        dest.writeString(this.advName);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.deviation);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.createDate);
        dest.writeInt(this.bpmStatusAddress);
        dest.writeInt(this.bpmStatusComplete);
        // status and receiveStatus are strings, unlike the int bpm status codes, so they are sent
        // with writeString.
        dest.writeString(this.status);
        dest.writeString(this.receiveStatus);
        dest.writeString(this.title);
        dest.writeString(this.fullPathName);
        dest.writeString(this.params);
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.partnerCompany);
        dest.writeString(this.userName);
        dest.writeString(this.picVoListJson);
        dest.writeInt(this.isHaveAdv);
        dest.writeString(this.bussinessId);
        dest.writeString(this.actCode);
        dest.writeString(this.accountCode);
        dest.writeString(this.applyDate);
        dest.writeString(this.orgName);
        dest.writeString(this.actType);
        dest.writeString(this.actTypeStr);
        dest.writeString(this.terminalName);
        dest.writeString(this.checkUser);
        dest.writeString(this.gpsAddress);
        dest.writeString(this.remarks);
        dest.writeString(this.createName);
        dest.writeString(this.updateName);
        dest.writeString(this.updateDate);
        dest.writeString(this.createBy);
        dest.writeString(this.actName);
        dest.writeString(this.trainNumber);
        dest.writeString(this.trainBtNumber);
        // Start of the per-medium inspection blocks; each triple is written int, int, string to
        // match the read sequence.
        dest.writeInt(this.billNumber);
        dest.writeInt(this.isBillFlaw);
        dest.writeString(this.billFlawContent);
        dest.writeInt(this.glassNumber);
        dest.writeInt(this.isGlassFlaw);
        dest.writeString(this.glassFlawContent);
        dest.writeInt(this.ledNumber);
        dest.writeInt(this.isLedFlaw);
        dest.writeString(this.ledFlawContent);
        dest.writeInt(this.voiceNumber);
        dest.writeInt(this.isVoiceFlaw);
        dest.writeString(this.voiceFlawContent);
        dest.writeInt(this.outadvNumber);
        dest.writeInt(this.isOutadvFlaw);
        dest.writeString(this.outadvFlawContent);
        // Grouped order, three flags then three descriptions, matching the reader; interleaving
        // them on one side only would swap ints and strings and corrupt the read.
        dest.writeInt(this.isPlatFormStickFlaw);
        dest.writeInt(this.isHeadPieceOfSeatTopFlaw);
        dest.writeInt(this.isDisplayBoardFlaw);
        dest.writeString(this.isPlatFormStickFlawdesc);
        dest.writeString(this.isHeadPieceOfSeatTopFlawdesc);
        dest.writeString(this.isDisplayBoardFlawdesc);
        dest.writeInt(this.isBillHaveAd);
        dest.writeInt(this.isGlassHaveAd);
        dest.writeInt(this.isLedHaveAd);
        dest.writeInt(this.isVoiceHaveAd);
        dest.writeInt(this.isPlatFormStickHaveAd);
        dest.writeInt(this.isHeadPieceOfSeatTopHaveAd);
        dest.writeInt(this.isDisplayBoardHaveAd);
        dest.writeInt(this.isOutHaveAd);
        dest.writeInt(this.isDamaged);
        dest.writeInt(this.isImpactSafety);
        dest.writeInt(this.isRefuse);
        dest.writeInt(this.isOldVersion);
        dest.writeInt(this.isUnlightedLamp);
        dest.writeInt(this.isAbnormalLight);
        dest.writeInt(this.isUndiscoveredAdv);
        dest.writeString(this.costTypeName);
        dest.writeString(this.bigCostTypeName);
        // Each photo is flattened by NewImageInfo's own writeToParcel; a null list is written as a
        // marker and restored as null.
        dest.writeTypedList(this.picVoList);
        dest.writeString(this.taskId);
        dest.writeString(this.terminalCode);
        dest.writeString(this.accountName);
        dest.writeString(this.contractCode);
        dest.writeString(this.contractName);
    }

    /**
     * Rebuilds the bean by reading values in writeToParcel's order. Parcel has no field names, so
     * position alone decides which value lands in which field.
     */
    protected ActivityBean(Parcel in) {
        this.id = in.readString();
        this.advCode = in.readString();
        this.advName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.deviation = in.readDouble();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.createDate = in.readString();
        this.bpmStatusAddress = in.readInt();
        this.bpmStatusComplete = in.readInt();
        this.status = in.readString();
        this.receiveStatus = in.readString();
        this.title = in.readString();
        this.fullPathName = in.readString();
        this.params = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written for flag.
        this.flag = in.readByte() != 0;
        this.partnerCompany = in.readString();
        this.userName = in.readString();
        this.picVoListJson = in.readString();
        this.isHaveAdv = in.readInt();
        this.bussinessId = in.readString();
        this.actCode = in.readString();
        this.accountCode = in.readString();
        this.applyDate = in.readString();
        this.orgName = in.readString();
        this.actType = in.readString();
        this.actTypeStr = in.readString();
        this.terminalName = in.readString();
        this.checkUser = in.readString();
        this.gpsAddress = in.readString();
        this.remarks = in.readString();
        this.createName = in.readString();
        this.updateName = in.readString();
        this.updateDate = in.readString();
        this.createBy = in.readString();
        this.actName = in.readString();
        this.trainNumber = in.readString();
        this.trainBtNumber = in.readString();
        // Inspection counts and flags are read as ints in the same per-medium triples they were
        // written in.
        this.billNumber = in.readInt();
        this.isBillFlaw = in.readInt();
        this.billFlawContent = in.readString();
        this.glassNumber = in.readInt();
        this.isGlassFlaw = in.readInt();
        this.glassFlawContent = in.readString();
        this.ledNumber = in.readInt();
        this.isLedFlaw = in.readInt();
        this.ledFlawContent = in.readString();
        this.voiceNumber = in.readInt();
        this.isVoiceFlaw = in.readInt();
        this.voiceFlawContent = in.readString();
        this.outadvNumber = in.readInt();
        this.isOutadvFlaw = in.readInt();
        this.outadvFlawContent = in.readString();
        this.isPlatFormStickFlaw = in.readInt();
        this.isHeadPieceOfSeatTopFlaw = in.readInt();
        this.isDisplayBoardFlaw = in.readInt();
        this.isPlatFormStickFlawdesc = in.readString();
        this.isHeadPieceOfSeatTopFlawdesc = in.readString();
        this.isDisplayBoardFlawdesc = in.readString();
        this.isBillHaveAd = in.readInt();
        this.isGlassHaveAd = in.readInt();
        this.isLedHaveAd = in.readInt();
        this.isVoiceHaveAd = in.readInt();
        this.isPlatFormStickHaveAd = in.readInt();
        this.isHeadPieceOfSeatTopHaveAd = in.readInt();
        this.isDisplayBoardHaveAd = in.readInt();
        this.isOutHaveAd = in.readInt();
        this.isDamaged = in.readInt();
        this.isImpactSafety = in.readInt();
        this.isRefuse = in.readInt();
        this.isOldVersion = in.readInt();
        this.isUnlightedLamp = in.readInt();
        this.isAbnormalLight = in.readInt();
        this.isUndiscoveredAdv = in.readInt();
        this.costTypeName = in.readString();
        this.bigCostTypeName = in.readString();
        // Reads the photo list from the same slot it was written to, between bigCostTypeName and
        // taskId.
        this.picVoList = in.createTypedArrayList(NewImageInfo.CREATOR);
        // The five trailing strings close the parcel on both sides, so the reader and writer must
        // agree on this tail as well.
        this.taskId = in.readString();
        this.terminalCode = in.readString();
        this.accountName = in.readString();
        this.contractCode = in.readString();
        this.contractName = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild single beans and arrays, including the
     * elements of typed lists that hold ActivityBean.
     */
    public static final Parcelable.Creator<ActivityBean> CREATOR = new Parcelable.Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel source) {
            return new ActivityBean(source);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };
}
