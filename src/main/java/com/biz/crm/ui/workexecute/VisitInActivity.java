/*
 * Drives the store-arrival step of a customer visit. It shows the customer's last departure
 * summary and requires a location and at least one photo. It then queues the photos for upload and
 * posts an arrival record with the remark, location and photo list. initView reads the intent
 * extras, inflates and binds the layout, and wires the submit and relocate buttons.
 * onLocationRefresh feeds mAttendance and the address view, which visitInPost and getMakeString
 * read later. The shared getImg() object is overwritten for each photo before it is queued,
 * newImageInfos keeps a copy of its fields for the request body, and ifNotSubmit decides whether
 * the back key discards the photos.
 */
package com.biz.crm.ui.workexecute;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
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

public class VisitInActivity extends NewPhotoActivity {

    /**
     * These are the intent extra keys: KEY carries the WorkCustomerListInfo parcel, and
     * CUSTOMER_TYPE carries the int read into mCustomerType.
     */
    public static final String KEY = "visit";
    public static final String CUSTOMER_TYPE = "visit_type";
    /**
     * These serve both as visit kinds and, in updateVisitRecord, as record statuses, where
     * VISIT_OUT (1) marks a visited record and VISIT_OVER (2) a finished one.
     */
    public static final int VISIT_IN = 0;
    public static final int VISIT_OUT = 1;
    public static final int VISIT_OVER = 2;

    /**
     * Has the same value as VISIT_OUT, so an absent CUSTOMER_TYPE extra, which defaults to
     * VISIT_OUT, counts as VISITING.
     */
    public static final int VISITING = 1;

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
    /**
     * Set only in onLocationRefresh; visitInPost refuses to post while it is null.
     */
    protected Attendance mAttendance;
    int mCustomerType;
    VisitDaoHelper mDaoUtils = new VisitDaoHelper(this);
    private List<NewImageInfo> newImageInfos = new ArrayList<>();
    /**
     * Stays true until visitInPost is entered; while it is true, the back key deletes the photos
     * taken on this screen.
     */
    private boolean ifNotSubmit = true;

    @Override
    protected void initView() {
        // Defaults to VISIT_OUT (1). This value picks the photo type code and decides whether
        // submit posts the arrival directly.
        mCustomerType = getIntent().getIntExtra(CUSTOMER_TYPE, VISIT_OUT);

        mInfo = getIntent().getParcelableExtra(KEY);
        // A missing parcel is replaced by an empty info object, so later getters are never called
        // on null.
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        // Compares the type as text, so a type of 1 selects the instore title and any other value
        // selects the into-store title.
        if ((mInfo.getCustomerType() + "").equals("1")) {
            setToolbarTitle(getString(R.string.instore_visit));
        } else {
            setToolbarTitle(getString(R.string.into_store_visit));
        }
        setContentView(R.layout.activity_visit_in);
        // Must follow setContentView, because the injector's required lookups search the inflated
        // layout.
        ButterKnife.inject(this);

        //显示上一次小结
        if (TextUtils.isEmpty(mInfo.getLastOutStoreRemark())) {
            // With no previous remark the whole last-summary block is hidden; otherwise its date
            // and remark are filled in.
            mLlLastSummary.setVisibility(View.GONE);
        } else {
            setText(mTvLastSummaryTime, mInfo.getLastOutStoreDateStr());
            setText(mLastSummary, mInfo.getLastOutStoreRemark());
        }

        addViewClick(btnSubmit, v -> {
            // Validates the inherited attendance before anything is queued; the toast says that
            // location failed, so submission is blocked.
            if (attendance == null || TextUtils.isEmpty(attendance.getAddress()) || TextUtils.isEmpty(attendance.getLongitude() + "") || TextUtils.isEmpty(attendance.getLatitude() + "")) {
                ToastUtil.showToastAtCenter(this, "定位失败不能提交");
                return;
            }

            List<String> listImage = getLimitPhoto();
            // With no photos, the local image records are cleared and the user is asked to take a
            // photo; nothing is queued or posted.
            if (listImage == null || listImage.size() < 1) {
                this.cleanImageLocal();
                showToast(R.string.please_photo);
            } else {
                Log.e("照片地址为:",  getImageLocals()+"");

                // 照片水印未取得定位时不允许提交
                for (String path : getImageLocals()) {
                    boolean flag = true;
                    if (TextUtils.equals(path, "当前无网络定位,无法定位")) {
                        flag = false;
                    }

                    if (!flag){

                        ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                        return;

                    }
                }

                // pstime holds the day (yyyy-MM-dd) and uploadtime holds the full timestamp, both
                // taken from SysTimeUtil's system time.
                getImg().pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd") + "";
                getImg().uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";
                getImg().userId = getUser_2().getUserID();
                getImg().state = 0;


                // For example, mCustomerType 1 (VISITING) gives type "30", while 0 or 2 gives
                // "40".
                getImg().type = mCustomerType == VISITING ? "30" : "40";
                // The key is userName + customerCode + day, for example user1 + C001 + the
                // yyyy-MM-dd day. visitInPost rebuilds the same key, so the arrival and its photos
                // share it.
                getImg().businessid = getUser_2().getUserName() + mInfo.getCustomerCode() + getImg().pstime;

                // Cleared so that a repeated tap does not send the photos from an earlier attempt
                // a second time.
                newImageInfos.clear();

                for (String path : listImage
                ) {


                    if (path != null) {
                        // The same getImg() object is reused: id and path are overwritten for each
                        // photo, so each NewImageInfo copies the values before the next iteration
                        // changes them.
                        getImg().id = System.currentTimeMillis();
                        getImg().path = path;

                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        // psTime gets the full upload timestamp, while imgedate gets the day-only
                        // pstime.
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;

                        newImageInfos.add(newImageInfo);

                        // A failed queue insert stops the handler before any arrival is posted;
                        // photos added earlier in the loop are not removed here.
                        if (!addQueue(getImg())) {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // The arrival is posted here only for the VISITING type, passing the day as
                // visitDate and the full timestamp as intoStoreDateStr; other types stop after
                // queueing the photos.
                if (mCustomerType == VISITING) { // 门店拜访直接提交
                    visitInPost("", getImg().pstime, getImg().uploadtime);
                }


            }
        });

        addViewClick(reflush, v -> {
            // The new location arrives later through onLocationRefresh.
            startLocation(true);
            showToast("正在定位");
        });
        // Adds a photo view sized by getPhotoCount() into the viewPhoto container.
        viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));
    }

    @Override
    protected String getMakeString() {

        return mInfo.getCustomerName()
                + "\n" + address.getText().toString()
                + "\n" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
    }


    public void visitInPost(String visitType, String visitDate, String intoStoreDateStr) {


        // Cleared before validation, so after any call, even one rejected below, the back key
        // keeps the photos.
        ifNotSubmit = false;

        if (mAttendance == null) {
            showToast(getString(R.string.text_location_error));
            return;
        }

        // An empty remark stops the post, even though the submit handler has already queued the
        // photos.
        if (TextUtils.isEmpty(etDescription.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.text_remark_not_null));
            return;
        }
        String address = mAttendance.getAddress();
        String intoStoreLongitude = mAttendance.getLongitude() + "";
        String intoStoreLatitude = mAttendance.getLatitude() + "";
        // The progress view is dismissed in the error callback and in the completion callback.
        showProgressView("请求中...");
        // picVoList carries the NewImageInfo list built in the submit handler. Every delivered
        // response is mapped to true, so it sets result 1000 and finishes the screen.
        Request.builder()
                .method("tsVisitDetailController:saveCustInfoFromPhone")
                .actionType(ActionType.visit_in)
                .addBody("isCooperative", mInfo.getVisitType() == 1 ? 1 : 0)//是否是协访 0:不是协访;1:是协访
                .addBody("businessId", getUser_2().getUserName() + mInfo.getCustomerCode() + getImg().pstime)//用户名+客户编号+日期
                .addBody("userName", getUser_2().getUserName())
                .addBody("fullName", getUser_2().getEmployName())
                .addBody("createDateStr", intoStoreDateStr)
                .addBody("posId", getUserInfoEntity().getPosId())//用户岗位id
                .addBody("customerType", mInfo.getCustomerType() + "")//客户类型
                .addBody("customerCode", mInfo.getCustomerCode() + "")//客户编号
                .addBody("customerName", mInfo.getCustomerName() + "")//客户名称
                .addBody("arriveType", "arrive")//arrive到店、arriveEnd完成拜访
                .addBody("visitDate", visitDate)//拜访时间
                .addBody("intoStoreDateStr", intoStoreDateStr)//进店时间 yyyy-MM-dd HH:mm:ss
                .addBody("intoStoreRemark", etDescription.getText().toString())//进店备注
                .addBody("intoStoreAddress", address)//进店地址
                .addBody("intoStoreLongitude", intoStoreLongitude)//进店经度
                .addBody("intoStoreLatitude", intoStoreLatitude)//进店纬度
                .addBody("phoneSend", "1")//是否是手机提交的(1:手机提交，0表示不是)
                .addBody("customerRealId", mInfo.getCustomerRealId() + "")//客户真实ID
                .addBody("picVoList", newImageInfos==null?null:newImageInfos)
                .addBody("alignType", alignType)
                .priorityType(PriorityType.normal)
                .addCommonParameter()
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .map(objectGsonResponseBean -> true)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        setResult(1000);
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

    /**
     * Stores a local VisitBean keyed by posId + customerCode + the device-clock day. VISIT_IN
     * writes status 1 with type VISIT_IN and returns 1000 through onBackPressed. Any other value
     * writes status 2 with type VISIT_OUT and returns 1001 through finish. Both paths then post
     * CustomerVisitEvent and WorkExecuteEvent.
     */
    public void updateVisitRecord(int visitType/*0是门店访问*/) {
        VisitBean visitBean;

        String time = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        String createId = Global.getUser().getUserInfoEntity().getPosId() + mInfo.getCustomerCode() + time;
        if (visitType == VISIT_IN) {

            visitBean = new VisitBean();
            visitBean.setId(createId);
            visitBean.setStatus(VISIT_OUT);//1已经访问
            visitBean.setType(VISIT_IN);//门店拜访
            mDaoUtils.insert(visitBean);

            setResult(1000);
            onBackPressed();
        } else {
            visitBean = new VisitBean();
            visitBean.setId(createId);
            visitBean.setStatus(VISIT_OVER);//已点击结束访问
            visitBean.setType(VISIT_OUT);
            mDaoUtils.insert(visitBean);



            setResult(1001);


            finish();
        }

        EventBus.getDefault().post(new CustomerVisitEvent());
        EventBus.getDefault().post(new WorkExecuteEvent());
        showToast(getString(R.string.text_ok));

    }

    @Override
    protected void onLocationRefresh() {
        // Keeps mAttendance for visitInPost and shows its address; a null address leaves the
        // previous text in place.
        mAttendance = getAttendance();
        if (mAttendance != null && mAttendance.getAddress() != null) {
            address.setText(mAttendance.getAddress());
        }
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Only the first back event (repeat count 0) before submission deletes each limited photo;
        // in either case the normal back handling runs.
        if	(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 &&
                ifNotSubmit ) {

            List<String> listImage = getLimitPhoto();
            for (int i = 0; i < listImage.size(); i++) {
                deteleBeforeImage(listImage.get(i));
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
