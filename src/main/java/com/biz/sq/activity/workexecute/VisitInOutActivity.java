/*
 * Runs the check-in and check-out step of a customer visit. It reads the customer and the flow
 * mode from the intent and waits for a location fix. It requires at least one photo and a remark,
 * queues the photos for upload and posts a visit record to the server. mAttendance must be set by
 * onLocationRefresh before either post method goes on. getImg() is filled once per submit and read
 * again by the post methods for businessId and the dates. After a post, updateVisitRecord writes a
 * local VisitBean, notifies subscribers through EventBus and leaves the screen.
 */
package com.biz.sq.activity.workexecute;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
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
import com.biz.core.db.VisitDaoHelper;
import com.biz.core.net.Request;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.VisitBean;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.biz.sq.event.CustomerVisitEvent;
import com.biz.sq.event.WorkExecuteEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VisitInOutActivity extends NewPhotoActivity {

    /**
     * VISIT_IN, VISITING and VISIT_OVER serve as the type and status of the local record.
     * VISIT_OUT has the same value 1 as VISITING, so an int comparison cannot tell those two
     * apart.
     */
    public static final int VISIT_IN = 0; // 拜访进店 流程
    public static final int VISITING = 1; // 拜访中
    public static final int VISIT_OUT = 1; // 拜访结束 流程
    public static final int VISIT_OVER = 2; // 拜访结束
    public static final String KEY = "visit";
    public static final String CUSTOMER_TYPE = "visit_type";
    int mCustomerType;
    @InjectView(R.id.etDescription)
    EditText etDescription;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;
    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    @InjectView(R.id.reflush)
    TextView reflush;
    @InjectView(R.id.last_summary)
    TextView mLastSummary;
    @InjectView(R.id.ll_last_summary)
    LinearLayout mLlLastSummary;
    @InjectView(R.id.tv_last_summary_time)
    TextView mTvLastSummaryTime;

    private WorkCustomerListInfo mInfo;
    protected Attendance mAttendance;
    private List<NewImageInfo> newImageInfos = new ArrayList<>();
    /**
     * Stays true until a post method starts; while it is true, pressing back deletes the photos
     * taken on this screen.
     */
    private boolean ifNotSubmit = true;

    VisitDaoHelper mDaoUtils;

    /**
     * The DAO helper is built in the constructor with this activity, so it exists before initView
     * runs.
     */
    public VisitInOutActivity() {
        mDaoUtils = new VisitDaoHelper(this);
    }

    @Override
    protected void initView() {
        // With no extra the mode is VISIT_OUT (1). In this class mode 1 selects the check-in
        // title, signType "30" and visitInPost, and any other value selects check-out.
        mCustomerType = getIntent().getIntExtra(CUSTOMER_TYPE, VISIT_OUT);
        // A missing customer is replaced by an empty WorkCustomerListInfo so later getter calls
        // have an object to work on; its fields then go out as whatever the empty object returns.
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        // Concatenating with "" compares the customer type as text: a type of 1 picks one pair of
        // title strings and every other value picks the other pair. Within a pair, the mode picks
        // the check-in or the check-out title.
        if (("" + mInfo.getCustomerType()).equals("1")) {
            if (mCustomerType == VISIT_OUT) {
                setToolbarTitle(getString(R.string.instore_visit));
            } else {
                setToolbarTitle(getString(R.string.out_store));
            }
        } else {
            if (mCustomerType == VISIT_OUT) {
                setToolbarTitle(getString(R.string.into_store_visit));
            } else {
                setToolbarTitle(getString(R.string.check_out_store));
            }
        }
        setContentView(R.layout.activity_visit_in);
        ButterKnife.inject(this);
        addViewClick(btnSubmit, v -> {
            // Guard order: a location with an address, then at least one photo, then no photo
            // tagged with the no-network text. Only after all three pass is getImg() filled and
            // the photos queued.
            if (attendance == null || TextUtils.isEmpty(attendance.getAddress())
                    || TextUtils.isEmpty("" + attendance.getLongitude())
                    || TextUtils.isEmpty("" + attendance.getLatitude())) {
                ToastUtil.showToastAtCenter(VisitInOutActivity.this, "定位失败不能提交");
                return;
            }
            List<String> listImage = getLimitPhoto();
            if (listImage == null || listImage.size() < 1) {
                // With no photos, the locally held image entries are cleared before the user is
                // asked to shoot again.
                cleanImageLocal();
                showToast(R.string.please_photo);
                return;
            }
            Log.e("照片地址为:", getImageLocals() + "");

            for (String imgLocal :
                    getImageLocals()) {
                // Any entry of getImageLocals() equal to this no-network message blocks the submit
                // until all photos are deleted and retaken.
                if (TextUtils.equals("当前无网络定位,无法定位", imgLocal)) {
                    ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                    return;
                }
            }
            // pstime holds the day and uploadtime the full timestamp, both taken from SysTimeUtil
            // and not the raw device clock. The post methods receive them as visitDate and the
            // create date.
            getImg().pstime = (TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd") + "");
            getImg().uploadtime = (TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "");
            getImg().userId = getUser_2().getUserID();
            getImg().state = 0;
            getImg().type = (mCustomerType == VISIT_OUT ? "30" : "40");   //signType=30  进店  signType=40 出店
            // businessid joins user name, customer code and pstime with no separator, e.g. "u1" +
            // "C9" + the day string. The post methods rebuild the same value from the same parts
            // and send it as businessId.
            getImg().businessid = getUser_2().getUserName() + mInfo.getCustomerCode() + getImg().pstime;
            // Cleared so that submitting again after a failed post does not send the earlier
            // photos twice in picVoList.
            newImageInfos.clear();
            for (String item : listImage) {
                if (item != null) {
                    // The same getImg() object is used for every photo: id and path change on each
                    // pass, and NewImageInfo takes the shared fields as they stand at that moment.
                    getImg().id = System.currentTimeMillis();
                    getImg().path = item;

                    NewImageInfo info = new NewImageInfo();
                    info.businessId = getImg().businessid;
                    info.imgedate = getImg().pstime;
                    info.imgPath = getImg().path;
                    info.imgType = getImg().type;
                    info.psTime = getImg().uploadtime;
                    info.uaccount = getImg().userId;
                    newImageInfos.add(info);
                    // If queueing fails, the loop stops and no visit is posted, but photos queued
                    // earlier in the loop stay queued.
                    boolean addSuccess = addQueue(getImg());
                    if (!addSuccess) {     //添加到图片队列失败
                        showToast(R.string.add_image_error);
                        return;
                    }
                }
            }
            //提交图片到队列成功
            if (mCustomerType == VISIT_OUT) {
                //进入客户
                visitInPost("", getImg().pstime, getImg().uploadtime);
            } else {
                //离开客户
                visitOutPost("", getImg().pstime, getImg().uploadtime);
            }
        });
        // Starts locating again; mAttendance and the address text change only when
        // onLocationRefresh runs.
        addViewClick(reflush, v -> {
            startLocation(true);
            showToast("正在定位");
        });
        viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));
    }

    @Override
    protected String getMakeString() {
        // Three lines: customer name, the text the address view shows at call time, and the synced
        // timestamp.
        return mInfo.getCustomerName()
                + "\n"
                + address.getText().toString()
                + "\n"
                + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 离开客户方法
     *
     * @param visitType 拜访类型
     * @param visitDate 拜访日期
     * @param createDAt 离开完成 日期
     */
    public void visitOutPost(String visitType, String visitDate, String createDAt) {
        // Cleared before validation, so even if a check below returns early, back no longer
        // deletes the photos the click handler already queued.
        ifNotSubmit = false;

        // mAttendance is set only in onLocationRefresh; if it is null, the photos stay queued but
        // no record is posted.
        if (mAttendance == null) {
            showToast(getString(R.string.text_location_error));
            return;
        }

        if (TextUtils.isEmpty(etDescription.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.text_remark_not_null));
            return;
        }

        String addressStr = mAttendance.getAddress();
        String lonStr = mAttendance.getLongitude() + "";
        String latStr = mAttendance.getLatitude() + "";

        showProgressView("请求中...");

        // Both post methods call the same server method. The action type, arriveType and the
        // intoStore/outStore field names tell check-in from check-out.
        Request.builder()
                .method("tsVisitDetailController:saveCustInfoFromPhone")
                .actionType(ActionType.visit_out)

                .addBody("isCooperative", mInfo.getVisitType() == 1 ? 1 : 0)
                .addBody("businessId", getUser_2().getUserName() + mInfo.getCustomerCode() + getImg().pstime)
                .addBody("userName", getUser_2().getUserName())
                .addBody("fullName", getUser_2().getEmployName())
                .addBody("createDateStr", createDAt)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("customerType", "" + mInfo.getCustomerType())
                .addBody("customerCode", "" + mInfo.getCustomerCode())
                .addBody("customerName", "" + mInfo.getCustomerName())
                .addBody("arriveType", "arriveEnd")      //  代表离开
                .addBody("visitDate", visitDate)
                .addBody("outStoreDateStr", createDAt)
                .addBody("outStoreRemark", etDescription.getText().toString())
                .addBody("outStoreAddress", addressStr)
                .addBody("outStoreLongitude", lonStr)
                .addBody("outStoreLatitude", latStr)
                .addBody("phoneSend", "1")
                .addBody("customerRealId", "" + mInfo.getCustomerRealId())
                .addBody("picVoList", (newImageInfos == null ? null : newImageInfos))
                .priorityType(PriorityType.normal)
                .addCommonParameter()
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .map(objectGsonResponseBean -> true)
                .subscribe(success -> {
                    // The map above turns every parsed response into true, so any response that
                    // arrives leads to updateVisitRecord with VISIT_OUT.
                    if (success) {
                        updateVisitRecord(VISIT_OUT);
                    } else {
                        showToast(getString(R.string.text_error));
                    }
                }, throwable -> {
                    // The progress view is closed here because onComplete does not run after
                    // onError.
                    throwable.printStackTrace();
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    /***
     * 进入客户方法
     *
     * @param visitType 拜访类型
     * @param visitDate 拜访日期
     * @param intoDAt   进店完成 日期
     */
    public void visitInPost(String visitType, String visitDate, String intoDAt) {
        // Same checks and flag handling as visitOutPost; this path also sends alignType and
        // records VISIT_IN.
        ifNotSubmit = false;

        if (mAttendance == null) {
            showToast(getString(R.string.text_location_error));
            return;
        }
        if (TextUtils.isEmpty(etDescription.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.text_remark_not_null));
            return;
        }
        String addressStr = mAttendance.getAddress();
        String lonStr = mAttendance.getLongitude() + "";
        String latStr = mAttendance.getLatitude() + "";

        showProgressView("请求中...");

        Request.builder()
                .method("tsVisitDetailController:saveCustInfoFromPhone")
                .actionType(ActionType.visit_in)

                .addBody("isCooperative", mInfo.getVisitType() == 1 ? 1 : 0)
                .addBody("businessId", getUser_2().getUserName() + mInfo.getCustomerCode() + getImg().pstime)
                .addBody("userName", getUser_2().getUserName())
                .addBody("fullName", getUser_2().getEmployName())
                .addBody("createDateStr", intoDAt)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("customerType", "" + mInfo.getCustomerType())
                .addBody("customerCode", "" + mInfo.getCustomerCode())
                .addBody("customerName", "" + mInfo.getCustomerName())
                .addBody("arriveType", "arrive")      // arrive 进店
                .addBody("visitDate", visitDate)
                .addBody("intoStoreDateStr", intoDAt)
                .addBody("intoStoreRemark", etDescription.getText().toString())
                .addBody("intoStoreAddress", addressStr)
                .addBody("intoStoreLongitude", lonStr)
                .addBody("intoStoreLatitude", latStr)
                .addBody("phoneSend", "1")
                .addBody("customerRealId", "" + mInfo.getCustomerRealId())
                .addBody("picVoList", (newImageInfos == null ? null : newImageInfos))
                .addBody("alignType", alignType)
                .priorityType(PriorityType.normal)
                .addCommonParameter()
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .map(objectGsonResponseBean -> true)
                .subscribe(success -> {
                    // Every response maps to true, so this writes the VISITING record and returns
                    // result 1000.
                    if (success) {
                        updateVisitRecord(VISIT_IN);
                    } else {
                        showToast(getString(R.string.text_error));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    /**
     * Saves a local record for today before leaving the screen.
     */
    public void updateVisitRecord(int type) {

        //数据库记录+1
        CharSequence nowChar = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis());
        String visiteDate = nowChar.toString();
        // The key joins position id, customer code and the device-clock day, e.g. "P1" + "C9" +
        // the day string. The check-in and check-out writes for one customer on one day use the
        // same key.
        String idStr = Global.getUser().getUserInfoEntity().getPosId() + mInfo.getCustomerCode() + visiteDate;

        // Check-in stores status VISITING (1) with type VISIT_IN (0) and returns result 1000
        // through onBackPressed. Check-out stores VISIT_OVER (2) with type VISIT_OUT (1) and
        // returns 1001 through finish.
        if (type == VISIT_IN) {
            VisitBean bean = new VisitBean();
            bean.setId(idStr);
            bean.setStatus(VISITING);
            bean.setType(VISIT_IN);
            mDaoUtils.insert(bean);
            //数据库记录+1结束
            setResult(1000);
            onBackPressed();
        } else {
            VisitBean bean = new VisitBean();
            bean.setId(idStr);
            bean.setStatus(VISIT_OVER);
            bean.setType(VISIT_OUT);
            mDaoUtils.insert(bean);
            setResult(1001);
            finish();
        }
        // Posted after the record is inserted and the screen is told to close, so subscribers see
        // the new local record.
        EventBus.getDefault().post(new CustomerVisitEvent());
        EventBus.getDefault().post(new WorkExecuteEvent());
        showToast(getString(R.string.text_ok));
    }

    @Override
    protected void onLocationRefresh() {
        // mAttendance is replaced even with null, while the address view changes only when the fix
        // has an address.
        mAttendance = getAttendance();
        if (mAttendance != null && mAttendance.getAddress() != null) {
            address.setText(mAttendance.getAddress());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event before any post deletes the photos; in every case the key
        // then goes to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)
                && ifNotSubmit) {
            // 未提交时返回，删除已拍的照片
            List<String> list = getLimitPhoto();
            for (int i = 0; i < list.size(); i++) {
                String image = list.get(i);
                deteleBeforeImage(image);
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
