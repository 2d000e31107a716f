/*
 * Collects the closing summary of a customer visit and posts it as the departure record. initView
 * binds the layout, reads the customer parcel and subscribes to submit clicks. A click with a
 * located attendance opens a confirmation dialog, and only the confirm callback calls visitOutPost
 * with the current day and timestamp. visitOutPost checks mAttendance and the remark, then posts
 * arriveEnd with the out-store remark, address and coordinates and no photos, returning 1001 on
 * success.
 */
package com.biz.crm.ui.workexecute;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

public class VisitSummaryActivity extends NewPhotoActivity {

    /**
     * Intent extra key for the WorkCustomerListInfo parcel; it has the same text as
     * VisitInActivity.KEY.
     */
    public static final String KEY = "visit";

    @InjectView(R.id.etDescription)
    EditText etDescription;
    @InjectView(R.id.btnSubmit)
    Button mBtnSubmit;

    /**
     * Read once in initView and again on each location refresh; visitOutPost requires it to be
     * non-null.
     */
    private Attendance mAttendance;
    private WorkCustomerListInfo mInfo;

    @Override
    protected void initView() {
        setToolbarTitle("走访小结");
        setContentView(R.layout.activity_visit_summary);
        ButterKnife.inject(this);

        mAttendance = getAttendance();
        mInfo = getIntent().getParcelableExtra(KEY);
        // A missing parcel becomes an empty info object, so the request getters never run on null.
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }

        RxUtil.clickQuick(mBtnSubmit).subscribe(m -> {

            // Checks the inherited attendance before the dialog opens; the toast says that
            // location failed, so submission is blocked.
            if (attendance == null
                    || TextUtils.isEmpty(attendance.getAddress())
                    || TextUtils.isEmpty(attendance.getLongitude() + "")
                    || TextUtils.isEmpty(attendance.getLatitude() + "")) {
                ToastUtil.showToastAtCenter(this, "定位失败不能提交");
                return;
            }

            // The dialog warns that once the summary is submitted, this customer can no longer be
            // worked on. onNoClick leaves the screen unchanged.
            DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                @Override
                public void onYesClick(View v) {

                    // Passes the day (yyyy-MM-dd) as visitDate and the full timestamp as
                    // createDateStr, both from SysTimeUtil.
                    visitOutPost(TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd"),
                            TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss"));
                }

                @Override
                public void onNoClick(View v) {

                }
            },
                    "提示",
                    "提交走访小结后就不能对该客户再进行操作，是否继续提交？",
                    "取消",
                    "确定").show();

        });


    }

    @Override
    protected void onLocationRefresh() {
        // Only updates mAttendance; nothing on this screen displays the address.
        mAttendance = getAttendance();
        if (mAttendance != null && mAttendance.getAddress() != null) {
        }
    }

    /**
     * createDateStr is sent as both createDateStr and outStoreDateStr. businessId uses the same
     * userName + customerCode + pstime formula as the arrival post.
     */
    public void visitOutPost(String visitDate, String createDateStr) {

        if (mAttendance == null) {
            showToast(getString(R.string.text_location_error));
            return;
        }
        if (TextUtils.isEmpty(etDescription.getText().toString())) {
            // An empty remark stops here, before the progress view is shown.
            ToastUtil.showToast(this, getString(R.string.text_visit_remark_not_null));
            return;
        }

        String address = mAttendance.getAddress();
        String outStoreLongitude = mAttendance.getLongitude() + "";
        String outStoreLatitude = mAttendance.getLatitude() + "";
        // Dismissed again by the error callback or the completion callback.
        showProgressView("请求中...");
        // picVoList is sent as null because this step carries no photos. Every delivered response
        // maps to true, which sets result 1001 and finishes the screen.
        Request.builder()
                .method("tsVisitDetailController:saveCustInfoFromPhone")
                .actionType(ActionType.visit_out)
                .addBody("isCooperative", mInfo.getVisitType() == 1 ? 1 : 0)//是否是协访 0:不是协访;1:是协访
                .addBody("businessId", getUser_2().getUserName() + mInfo.getCustomerCode() + getImg().pstime)//用户名+客户编号+日期
                .addBody("userName", getUser_2().getUserName())
                .addBody("fullName", getUser_2().getEmployName())
                .addBody("createDateStr", createDateStr)
                .addBody("posId", getUserInfoEntity().getPosId())//用户岗位id
                .addBody("customerType", mInfo.getCustomerType() + "")//客户类型
                .addBody("customerCode", mInfo.getCustomerCode() + "")//客户编号
                .addBody("customerName", mInfo.getCustomerName() + "")//客户名称
                .addBody("arriveType", "arriveEnd")//arrive到店、arriveEnd完成拜访
                .addBody("visitDate", visitDate)//拜访时间
                .addBody("outStoreDateStr", createDateStr)//出店时间 yyyy-MM-dd HH:mm:ss
                .addBody("outStoreRemark", etDescription.getText().toString())//出店备注
                .addBody("outStoreAddress", address)//出店地址
                .addBody("outStoreLongitude", outStoreLongitude)//出店经度
                .addBody("outStoreLatitude", outStoreLatitude)//出店纬度
                .addBody("phoneSend", "1")//是否是手机提交的(1:手机提交，0表示不是)
                .addBody("customerRealId", mInfo.getCustomerRealId() + "")//客户真实ID
                .addBody("picVoList", null)
                .priorityType(PriorityType.normal)
                .addCommonParameter()
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .map(objectGsonResponseBean -> true)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        setResult(1001);
                        finish();
                    } else {
                        showToast(getString(R.string.text_error));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }
}
