/*
 * Collects a competitor customer visit: name, contact, phone, visit text and location-stamped
 * photos, then sends it to the server. initView fills the form from an AgentBean passed under
 * activity_key, or treats the visit as a new customer when none is passed. The submit handler
 * checks the location and each required field and rejects photos that lack a location fix. It then
 * hands each photo to addQueue, builds the picture list and calls newOrAddCompetitiveAgentVisit,
 * which closes the screen on success. onLocationRefresh keeps mAttendance and the address label
 * current.
 */
package com.biz.crm.ui.workexecute;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.biz.crm.R;
import com.biz.crm.bean.AgentBean;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.NewImageInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

//竞品客户走访
public class AgentVisitActivity extends NewPhotoActivity {
    @InjectView(R.id.btnSubmit)
    Button mBtnSubmit;
    @InjectView(R.id.reflush)
    TextView mReflush;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_time)
    TextView mTvTime;
    @InjectView(R.id.viewPhoto)
    LinearLayout mViewPhoto;
    @InjectView(R.id.et_content)
    EditText mEtContent;
    @InjectView(R.id.tv_linkman)
    EditText mTvLinkman;
    @InjectView(R.id.tv_linkman_phone)
    EditText mTvLinkmanPhone;

    /**
     * Customer being visited, or null for a new one. Its id becomes headId on submit, and headId
     * is an empty string when this is null.
     */
    AgentBean mAgentBean;
    @InjectView(R.id.et_last_content)
    TextView mEtLastContent;
    @InjectView(R.id.ll_last_content)
    LinearLayout mLlLastContent;
    /**
     * Latest position from onLocationRefresh. Its coordinates are sent with the visit request.
     */
    protected Attendance mAttendance;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_visit_agent);
        ButterKnife.inject(this);
        // The intent extra decides the mode: present means an existing customer with prefilled
        // fields, absent means a new customer with no previous visit section.
        mAgentBean = getIntent().getParcelableExtra("activity_key");
        if (mAgentBean == null) {
            setToolbarTitle("新增竞品客户走访");
            mLlLastContent.setVisibility(View.GONE);
        } else {
            setToolbarTitle("竞品客户走访");
            setText(mTvName, mAgentBean.getCustomerName());
            setText(mTvLinkman, mAgentBean.getLinkMan());
            setText(mTvLinkmanPhone, mAgentBean.getLinkManPhone());
            setText(mEtLastContent, mAgentBean.getLastVisitContent());
        }
        // Adds the photo picker, sized by getPhotoCount, to the photo container.
        mViewPhoto.addView(getPhotoView(mViewPhoto, getPhotoCount()));
        // The time label is set once, when the form opens.
        setText(mTvTime, TimeUtil.getYMDHMS());

        RxUtil.clickQuick(mBtnSubmit).subscribe(aVoid -> {
            // Stops submission when the base class attendance is missing or has no address.
            if (attendance == null || TextUtils.isEmpty(attendance.getAddress()) || TextUtils.isEmpty(attendance.getLongitude() + "") || TextUtils.isEmpty(attendance.getLatitude() + "")) {
                ToastUtil.showToastAtCenter(this, "定位失败不能提交");
                return;
            }

            // Checks run in order and stop at the first empty field. For example, with the name
            // filled and the contact blank, only the contact message shows.
            if (TextUtils.isEmpty(getText(mTvName))) {
                showToast("名称不能为空");
                return;
            }

            if (TextUtils.isEmpty(getText(mTvLinkman))) {
                showToast("联系人不能为空");
                return;
            }

            if (TextUtils.isEmpty(getText(mTvLinkmanPhone))) {
                showToast("联系人电话不能为空");
                return;
            }

            if (TextUtils.isEmpty(getText(mEtContent))) {
                showToast("走访内容不能为空");
                return;
            }

            List<String> listImage = getLimitPhoto();
            Log.e("照片地址为:", getImageLocals() + "");
            // photos taken without a location fix carry this marker instead of a location
            for (String photoPath : getImageLocals()) {
                if (TextUtils.equals(photoPath, "当前无网络定位,无法定位")) {
                    ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                    return;
                }
            }

            // Every photo in one submission shares these dates, type and business id; only id and
            // path change per photo.
            getImg().pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd") + "";
            getImg().uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";
            getImg().userId = getUser_2().getUserID();
            getImg().state = 0;
            getImg().type = "175";
            // The business id is built from a prefix, the user name and a timestamp. It is also
            // sent as bussinessId, so the request and its images share one key.
            getImg().businessid = "CAV" + getUser_2().getUserName() + TimeUtil.getYMDHMS();

            // Cleared so a repeated submit does not resend the previous attempt's pictures.
            newImageInfos.clear();
            for (String path : listImage) {
                if (path != null) {
                    // Each queued image gets its own millisecond timestamp as its id.
                    getImg().id = System.currentTimeMillis();
                    getImg().path = path;
                    NewImageInfo imageInfo = new NewImageInfo();
                    imageInfo.businessId = getImg().businessid;
                    imageInfo.imgedate = getImg().pstime;
                    imageInfo.imgPath = getImg().path;
                    imageInfo.imgType = getImg().type;
                    imageInfo.psTime = getImg().uploadtime;
                    imageInfo.uaccount = getImg().userId;
                    newImageInfos.add(imageInfo);
                    // If queuing fails, submission stops before any request is sent, though
                    // earlier photos in the loop may already be queued.
                    if (!addQueue(getImg())) {
                        showToast(R.string.add_image_error);
                        return;
                    }
                }
            }
            // headId is empty for a new customer, so the server receives either a new visit or one
            // attached to mAgentBean's id.
            newOrAddCompetitiveAgentVisit(mAgentBean == null ? "" : mAgentBean.getId(), getImg().businessid, attendance.getAddress(), getImg().pstime, getText(mEtContent), getText(mTvName), getText(mTvLinkman), getText(mTvLinkmanPhone), newImageInfos);
        });
    }

    /**
     * Picture records sent as picVoList. They are rebuilt on every submit.
     */
    private List<NewImageInfo> newImageInfos = new ArrayList<>();

    @Override
    protected String getMakeString() {
        return mAddress.getText().toString() + "\n" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Posts the visit fields, coordinates and picture list in one immediate request, showing
     * progress until the error or completion callback.
     */
    private void newOrAddCompetitiveAgentVisit(String headId, String bussinessId, String address, String visitDate, String visitContent, String customerName, String linkMan, String linkManPhone, List<NewImageInfo> picVoList) {
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsVisitDetailController:newOrAddCompetitiveAgentVisit")
                .actionType(ActionType.myCustomers)
                .addBody("headId", headId)
                .addBody("bussinessId", bussinessId)
                .addBody("address", address)
                .addBody("longitude", mAttendance.getLongitude())
                .addBody("latitude", mAttendance.getLatitude())
                .addBody("visitDate", visitDate)
                .addBody("visitContent", visitContent)
                .addBody("customerName", customerName)
                .addBody("linkMan", linkMan)
                .addBody("linkManPhone", linkManPhone)
                .addBody("picVoList", picVoList)
                .toJsonType(new TypeToken<GsonResponseBean<List<AgentBean>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    // Success closes the form. Otherwise it stays open with the server message, so
                    // the user can resubmit.
                    if (response.isEffective()) {
                        finish();
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        if (mAttendance != null && mAttendance.getAddress() != null) {
            mAddress.setText(mAttendance.getAddress());
        }
    }

}
