/*
 * Records a new competitor customer with name, contact, phone, location and photos, and submits it
 * to a remote service. Location arrives through onLocationRefresh, which stores it in mAttendance
 * and shows its address. The submit handler checks location, the text fields, the phone format and
 * the photos in turn, and stops with a toast at the first failure. It then fills the image record
 * from getImg for each photo, queues it and records a NewImageInfo. Finally addCompetitiveAgent
 * sends the form with that picture list and closes the screen when the server accepts it.
 */
package com.biz.crm.ui.comagent;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.AgentBean;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.NewImageInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddComAgentActivity extends NewPhotoActivity {

    @InjectView(R.id.btnSubmit)
    Button mBtnSubmit;
    @InjectView(R.id.reflush)
    TextView mReflush;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    @InjectView(R.id.tv_linkman)
    EditText mTvLinkman;
    @InjectView(R.id.tv_linkman_phone)
    EditText mTvLinkmanPhone;

    /**
     * Location last delivered by onLocationRefresh; addCompetitiveAgent reads longitude and
     * latitude from it.
     */
    protected Attendance mAttendance;
    /**
     * Picture descriptors sent as picVoList; cleared and rebuilt on every submit so a retried
     * submit sends no leftovers.
     */
    private List<NewImageInfo> newImageInfos=new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_com_agent);
        ButterKnife.inject(this);
        setToolbarTitle("新增竞品客户");
        viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));
        RxUtil.clickQuick(mBtnSubmit).subscribe(action1 -> {
            // Submitting needs a location with a non-empty address in the attendance field;
            // without one a centred toast stops it.
            if (attendance == null || TextUtils.isEmpty(attendance.getAddress())
                    || TextUtils.isEmpty(attendance.getLongitude() + "")
                    || TextUtils.isEmpty(attendance.getLatitude() + "")) {
                ToastUtil.showToastAtCenter(AddComAgentActivity.this, "定位失败不能提交");
                return;
            }
            if (TextUtils.isEmpty(getText(mTvName))) {
                showToast("名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(getText(mTvLinkman))) {
                showToast("联系人不能为空");
                return;
            }
            String phoneNum = getText(mTvLinkmanPhone);
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("联系人电话不能为空");
                return;
            }
            // A phone number that is present must also pass Utils.isPhoneNumber.
            if (!Utils.isPhoneNumber(phoneNum)) {
                showToast("请输入正确的手机号码");
                return;
            }
            List<String> listImage = getLimitPhoto();
            // With no photos, the local image records are cleared and the user is asked to take
            // photos.
            if(listImage==null || listImage.size()<1){
                cleanImageLocal();
                showToast(R.string.please_photo);
                return;
            }
            Log.e("照片地址为:", "" + getImageLocals());
            // Reject photos taken without a location fix
            for (String imgAddress : getImageLocals()) {
                // One photo carrying this location-failure text is enough to block the whole
                // submit.
                if (TextUtils.equals(imgAddress, "当前无网络定位,无法定位")){
                    ToastUtil.showToastAtCenter(AddComAgentActivity.this,"照片定位异常，请删除所有照片后重新拍摄");
                    return;
                }
            }
            // Both timestamps come from SysTimeUtil's system time: pstime holds only the date,
            // uploadtime the date and time. businessid joins the user name with the current millis
            // and is shared by the photos and the agent record.
            getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
            getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
            getImg().userId = getUser_2().getUserID();
            getImg().state = 0;
            getImg().type = "174";
            getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();
            newImageInfos.clear();
            for(String s:listImage){
                if(s!=null) {
                    // For each photo, id and path are set on the image record, which is then
                    // copied into a NewImageInfo and queued.
                    getImg().id = System.currentTimeMillis();
                    getImg().path = s;
                    NewImageInfo newImageInfo = new NewImageInfo();
                    newImageInfo.businessId=getImg().businessid;
                    newImageInfo.imgedate=getImg().pstime;
                    newImageInfo.imgPath=getImg().path;
                    newImageInfo.imgType=getImg().type;
                    newImageInfo.psTime=getImg().uploadtime;
                    newImageInfo.uaccount=getImg().userId;
                    newImageInfos.add(newImageInfo);
                    // A failed enqueue stops the submit; entries already added to newImageInfos
                    // stay until the next submit clears them.
                    if (!addQueue(getImg())) {
                        showToast(R.string.add_image_error);
                        return;
                    }
                }
            }
            // The agent record reuses the photos' businessid and sends pstime, the date only, as
            // its visit date.
            addCompetitiveAgent(getImg().businessid, attendance.getAddress(), getImg().pstime, getText(mTvName),
                    getText(mTvLinkman), getText(mTvLinkmanPhone));
        });

    }

    /**
     * Appends two lines to the base text: the location address, or the location_error string when
     * the address is empty, or nothing when there is no attendance, followed by the user's real
     * name.
     */
    @Override
    protected String getMakeString() {
        return super.getMakeString() + "\n"
                + (attendance == null ? ""
                : (TextUtils.isEmpty(attendance.getAddress()) ? getString(R.string.location_error) : attendance
                .getAddress())) + "\n" + getUserInfoEntity().getRealName();
    }

    /**
     * Sends an empty headId, the form values, mAttendance's coordinates and the picture list to
     * tsVisitDetailController:newOrAddCompetitiveAgent, with the reply parsed as a list of
     * AgentBean.
     */
    private void addCompetitiveAgent(String bussinessId, String address, String visitDate, String customerName, String linkMan, String linkManPhone) {
        showProgressView(getString(R.string.loading_data));

        Request.builder()
                .method("tsVisitDetailController:newOrAddCompetitiveAgent")
                .actionType(ActionType.myCustomers)
                .addBody("headId", "")
                .addBody("headBussinessId", bussinessId)
                .addBody("address", address)
                .addBody("longitude", mAttendance.getLongitude())
                .addBody("latitude", mAttendance.getLatitude())
                .addBody("visitDate", visitDate)
                .addBody("customerName", customerName)
                .addBody("linkMan", linkMan)
                .addBody("linkManPhone", linkManPhone)
                .addBody("picVoList", newImageInfos)
                .toJsonType(new TypeToken<GsonResponseBean<List<AgentBean>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(_rb -> {
                    // A rejected response keeps the form open and shows the message; an accepted
                    // one closes the screen.
                    if (!_rb.isEffective())
                        showToast(_rb.getMsg());
                    else
                        finish();
                }, t -> {
                    // No completion follows an error, so progress is dismissed here.
                    dissmissProgressView();
                    showToast(t);
                }, this::dissmissProgressView);
    }

    @Override
    protected void onLocationRefresh() {
        // The latest location is always kept, but the address label changes only when that
        // location has an address.
        mAttendance = getAttendance();
        if (mAttendance != null) {
            if (mAttendance.getAddress() != null) {
                mAddress.setText(mAttendance.getAddress());
            }
        }
    }
}
