/*
 * Loads one activity's check details, collects the required photos and a remark, and submits them
 * with the device's location. initView reads the customer, the list row and an origin code from
 * the intent, then fetches the full record. initDetailView builds one photo group for each
 * required photo type named in that record. On submit, saveData checks the location, the record
 * and each photo group. initPhotoData then turns every photo into an upload entry and queues it,
 * and the result is posted in a single save request. Pressing back before any submit attempt
 * deletes the photos taken.
 */
package com.biz.sq.activity.workexecute;

import android.os.Build;
import android.text.TextUtils;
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
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.SystemUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.ActionCheckInfo;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ShopActionCheckDetailActivity extends NewPhotoActivity {

    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.costAccountName)
    TextView costAccountName;
    @InjectView(R.id.amount)
    TextView amount;
    @InjectView(R.id.actCount)
    TextView actCount;
    @InjectView(R.id.actTypeName)
    TextView actTypeName;
    @InjectView(R.id.premiumProductName)
    TextView premiumProductName;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.materialCode)
    TextView materialCode;
    @InjectView(R.id.tv_remark)
    TextView tvRemark;
    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    @InjectView(R.id.et_remark)
    EditText etRemark;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    /**
     * One label per required photo type, split from checkInfo.actDaRequireName; each label also
     * tags its ImageAdapter.
     */
    private String[] photoType;
    private WorkCustomerListInfo workCustomerListInfo;
    /**
     * One adapter per photo group, in label order. saveData, initPhotoData, onKeyDown and the
     * photo checks all iterate it.
     */
    private List<ImageAdapter> imageAdapterList = Lists.newArrayList();
    private List<NewImageInfo> newImageInfos = new ArrayList<>();
    /**
     * Set to false by initPhotoData when any photo fails to queue; saveData then stops before
     * sending the request.
     */
    private boolean isAdd = true;
    /**
     * True until the first tap on the submit button. It is cleared on every tap, even one that the
     * checks then reject, and from then on the back key keeps the photos taken.
     */
    private boolean ifNotSubmit = true ;
    public static final int KEY_TYPE = 239481;
    /**
     * Lets onLocationRefresh fill the address only on its first call, so later location updates do
     * not change the submitted address.
     */
    public boolean isFirst = true;
    public String QCity = "";
    public String QProvince = "";
    public String QArea = "";
    public String QAddress = "";
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Only the id of this row from the intent is used, to fetch the full record into checkInfo.
     */
    private ActionCheckInfo mInfo;

    public static final String KEY = "ShopActionCheckDetailActivity";
    public static final String KEY_DATA = "ShopActionCheckDetailActivity_data";
    public static final String KEY_FROM = "ShopActionCheckDetailActivity_from";
    /**
     * Null until getTsActCollectionById returns a record. saveData refuses to submit while it is
     * null.
     */
    private ActionCheckInfo checkInfo;

    @Override
    protected void initView() {
        workCustomerListInfo = getIntent().getParcelableExtra(KEY_DATA);
        if (workCustomerListInfo == null)
            workCustomerListInfo = new WorkCustomerListInfo();
        mInfo= getIntent().getParcelableExtra(KEY);
        if (mInfo == null){
            mInfo = new ActionCheckInfo();
        }
        // -1 when the caller passed no KEY_FROM. The value goes into the inherited type field.
        type = getIntent().getIntExtra(KEY_FROM, -1);
        setToolbarTitle(R.string.action_detail);
        setContentView(R.layout.activity_shop_action_detail_layout);
        ButterKnife.inject(this);
        // The fetch is started before the submit listener is attached. A tap before the record
        // arrives is stopped by the checkInfo null check in saveData.
        initData();
        btnOk.setOnClickListener(v -> saveData());
    }

    @Override
    protected void onLocationRefresh() {
        if (isFirst) {
            attendance = getAttendance();
            QCity = attendance.getCity();
            QProvince = attendance.getProvince();
            QArea = attendance.getDistract();
            QAddress = attendance.getAddress();
            // Null parts are shown as "null" in the joined address, because they are concatenated
            // as-is.
            tvAddress.setText(QProvince + " " + QCity + " " + QArea +" "  + QAddress);
            // A missing province is treated as a failed location fix. The text shown is still
            // kept, and saveData checks the address separately.
            if (QProvince == null || QProvince.equals("")) {
                showToast("定位失败,请重新进入并检查网络！");
            }
            isFirst = false;
            Log.e("定位地址：", QProvince + "-" + QCity + "-" + QArea + "==" + QAddress);
        }
    }


    private void saveData() {
        ifNotSubmit = false;
        // Submitting requires a location with a non-empty address.
        if (attendance == null || TextUtils.isEmpty(attendance.getAddress())) {
            ToastUtil.showToastAtCenter(this, "定位失败不能提交");
            return;
        }
        if (checkInfo == null) {
            ToastUtil.showToastAtCenter(this, "活动详情未加载，不能提交");
            return;
        }
        // One business id is built per submit, the user name followed by the current milliseconds.
        // initPhotoData copies it into every photo entry, and it is sent with the record.
        getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();
        for (ImageAdapter imageAdapter : imageAdapterList) {
            String photoType = imageAdapter.getTag().toString();
            List<String> listImage = getLimitPhoto(imageAdapter);
            // Each photo group needs at least one photo; the first empty group stops the submit
            // and names its label in the toast.
            if (listImage == null || listImage.size() < 1) {
                cleanImageLocal();
                showToast(photoType + "不能为空");
                return;
            } else {
                // A photo whose location text equals this marker string blocks the submit until
                // every photo is retaken.
                for (String str : getImageLocals()) {
                    if (TextUtils.equals(str, "当前无网络定位,无法定位")) {
                        ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                        return;
                    }
                }
            }
        }
        // Entries are built and queued before the request, so the picVoList sent reflects the
        // photos as they are at this tap.
        initPhotoData();
        if (!isAdd) {
            showToast(R.string.add_image_error);
            return;
        }
        showProgressView(getString(R.string.loading_data));
            Request.builder().method("tsActCollectionController:saveTtActCollection")
                    .addBody("actId",checkInfo.id)
                    .addBody("createName",getUserInfoEntity().getUserName())
                    .addBody("businessId", getImg().businessid)
                    .addBody("longitude",attendance.getLongitude())
                    .addBody("latitude", attendance.getLatitude())
                    .addBody("executionPlace", tvAddress.getText().toString())
                    .addBody("remark", etRemark.getText().toString())
                    .addBody("phoneModel", SystemUtil.getSystemModel())
                    .addBody("phoneSystemVersion", Build.VERSION.RELEASE)
                    .addBody("createPsDate", TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss"))
                    .addBody("positionId",getUserInfoEntity().getPosId())
                    .addBody("seasonNum",checkInfo.seasonNum)
                    .addBody("terminalCode",checkInfo.getTerminalCode())
                    .addBody("terminalName",checkInfo.getTerminalName())
                    .addBody("picVoList", newImageInfos == null ? null : newImageInfos)
                    .toJsonType(new TypeToken<GsonResponseBean<Object>>() {}.getType())
                    .priorityType(PriorityType.normal)
                    .requestPI(getActivity())
                    .subscribe(b -> {
                        // On success the screen is closed before the confirmation toast is shown.
                        if (b.isEffective()) {
                            finish();
                            showToast(getString(R.string.submit_success));
                        }else {
                            showToast(b.getMsg());
                        }
                    }, throwable -> {
                        dissmissProgressView();
                        showToast(throwable);
                    }, () -> dissmissProgressView());
    }

    /**
     * Rebuilds newImageInfos from every tagged photo group and queues each photo through addQueue.
     * The shared getImg() object is overwritten for every photo, and each NewImageInfo copies its
     * fields at that moment. A label that matches none of the known names keeps the type code left
     * by the previous group. For example, groups "活动照" then an unknown label both get "87".
     */
    private void initPhotoData() {
        // Cleared first, so a retried submit does not send the entries of an earlier attempt
        // twice.
        newImageInfos.clear();
        isAdd = true;
        for (ImageAdapter imageAdapter : imageAdapterList) {
            if (imageAdapter.getTag() != null) {
                String photoType = imageAdapter.getTag().toString();
                List<String> listImage = getLimitPhoto(imageAdapter);
                getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
                getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                getImg().userId = getUser_2().getUserID();
                getImg().state = 0;
                if (photoType.equals("活动照")) {
                    getImg().type = "87";
                } else if (photoType.equals("物料照")) {
                    getImg().type = "86";
                } else if (photoType.equals("全景照")) {
                    getImg().type = "85";
                } else if (photoType.equals("门头照")) {
                    getImg().type = "84";
                } else if (photoType.equals("远景照")) {
                    getImg().type = "83";
                } else if (photoType.equals("近景照")) {
                    getImg().type = "82";
                } else if (photoType.equals("售卖")) {
                    getImg().type = "81";
                }else if (photoType.equals("会议照")){
                    getImg().type = "88";
                }
                for (String s : listImage) {
                    if (s != null) {
                        // The id is the current milliseconds, so two photos queued within the same
                        // millisecond get the same id.
                        getImg().id = System.currentTimeMillis();
                        getImg().path = s;
                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;
                        newImageInfos.add(newImageInfo);
                        // A single failed queue marks the whole submit as failed, while the
                        // remaining photos are still processed.
                        if (!addQueue(getImg())) {
                            isAdd = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除已经拍照但没有提交的照片
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, so holding the key does not repeat
        // the deletion. Either way the event goes on to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (ifNotSubmit){
                for (ImageAdapter imageAdapter : imageAdapterList) {
                    List<String> listImage = getLimitPhoto(imageAdapter);
                    for (int i = 0; i < listImage.size(); i++) {
                        deteleBeforeImage(listImage.get(i));
                    }
                }
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getMakeString() {
        // Three lines: the customer name, the address shown on screen and the current time as
        // yyyy-MM-dd HH:mm:ss.
        return workCustomerListInfo.getCustomerName() + "\n"
                + tvAddress.getText().toString() + "\n"
                + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
    }

    private void initData(){
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<ActionCheckInfo>>builder().method("tsActCollectionController:getTsActCollectionById")
                .addBody("id",mInfo.id)
                .toJsonType(new TypeToken<GsonResponseBean<ActionCheckInfo>>() {}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()){
                        // A successful response with no record leaves checkInfo null and builds no
                        // photo groups, so submitting stays blocked.
                        if (b.businessObject != null){
                            checkInfo = b.businessObject;
                            initDetailView();
                        }
                    }else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    /**
     * Fills the detail texts, then builds one photo group per comma-separated name in
     * actDaRequireName. For example, "A,B" gives two groups, titled "A " and "B " and tagged "A"
     * and "B". The tag is what saveData shows in its empty-group message and what initPhotoData
     * maps to a type code.
     */
    private void initDetailView(){
        name.setText(checkInfo.actName);
        costAccountName.setText(checkInfo.costAccountName);
        amount.setText(checkInfo.amount);
        actCount.setText(checkInfo.quantity);
        actTypeName.setText(checkInfo.displayTypeName);
        premiumProductName.setText(checkInfo.productName);
        time.setText(checkInfo.beginDate+"至"+checkInfo.endDate);
        materialCode.setText(checkInfo.auditMaterialName);
        tvRemark.setText(checkInfo.remark);
        photoType =checkInfo.actDaRequireName.split(",");
        // Emptied before the groups are built, so a second load does not leave stale adapters in
        // the list that the checks iterate.
        imageAdapterList.clear();
        for (int i = 0; i < photoType.length; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            ImageAdapter imageAdapter = addPhotoView(linearLayout, getPhotoCount());
            photoTitle.setText(photoType[i]+" ");
            imageAdapter.setTag(photoType[i]);
            imageAdapterList.add(imageAdapter);
            viewPhoto.addView(linearLayout);
        }
    }

    /**
     * 处理集合
     */
    protected List<String> getLimitPhoto(ImageAdapter imageAdapter) {
        // A null adapter or a null list gives an empty list, so callers can use size() without a
        // null check.
        List<String> list = imageAdapter == null ? null : imageAdapter.getList();
        if (list == null) {
            list = Lists.newArrayList();
        }
        if (list.size() > getPhotoCount()) {//比例定的数量大
            if (getPhotoCount() < list.size()) {//保证所有集合的长度都按规定的来
                // Removes from the end down to index getPhotoCount(). For example, with a limit of
                // 3 and 5 photos, indices 4 and 3 are removed and the first 3 are kept.
                for (int i = list.size() - 1; i > getPhotoCount() - 1; i--) {
                    list.remove(i);
                }
            }
        }
        return list;
    }
}
