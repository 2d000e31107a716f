/*
 * Shows the details of one market-inspection activity, collects the required photos for each photo
 * type and submits an execution record with the device location. initView reads the activity
 * summary and a source type from the intent. The first location callback then loads details from
 * one of two server methods, fills the text views and builds one photo section per comma-separated
 * required type. Pressing OK runs saveData, which rebuilds the image list through initPhotoData,
 * checks each section and the photo locations, and posts the record. The steps share state through
 * fields: the loaded actionCheckInfo, the adapter list, the image list and the isAdd and
 * ifNotSubmit flags.
 */
package com.biz.sq.activity.marketinspection;

import android.os.Build;
import android.text.TextUtils;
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
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.GsonUtil;
import com.biz.core.utils.Lists;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.SystemUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.ActionCheckInfo;
import com.biz.sq.bean.NewImageInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ActionDetailActivity extends NewPhotoActivity {

    /**
     * Holds one adapter per required photo type, in display order, added as the detail sections
     * are built.
     */
    private List<ImageAdapter> imageAdapterList = Lists.newArrayList();
    /**
     * Rebuilt on every submit by initPhotoData and sent to the server as picVoList.
     */
    private List<NewImageInfo> newImageInfos = new ArrayList<>();
    /**
     * Set to false by initPhotoData when any image fails addQueue, which makes saveData stop with
     * add_image_error.
     */
    private boolean isAdd = true;
    /**
     * Holds the KEY_FROM intent extra, or -1 when it is absent, so only an exact KEY_TYPE match
     * selects the non-terminal detail request.
     */
    int type;
    /**
     * Stays true until saveData first runs. While true, the back key deletes the captured images.
     */
    private boolean ifNotSubmit = true;
    public static final String KEY = "ActionDetailActivity";
    public static final String KEY_FROM = "ActionDetailActivity_from";
    /**
     * The KEY_FROM value that routes loading through initNoActionData and initNonDetailView.
     */
    public static final int KEY_TYPE = 239487 - 1;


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
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    @InjectView(R.id.et_remark)
    EditText etRemark;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.ll_count)
    LinearLayout llCount;
    @InjectView(R.id.ll_type)
    LinearLayout llType;

    /**
     * Photo type labels from the last split of actDaRequireName, one entry per photo section.
     */
    private String[] photoType;
    /**
     * Set only from a successful detail response. saveData refuses to submit while it is null.
     */
    ActionCheckInfo actionCheckInfo;
    /**
     * The summary passed in the intent. Its id selects the detail to load and its actName heads
     * the make string.
     */
    private ActionCheckInfo mInfo;

    @Override
    protected void initView() {
        // An empty ActionCheckInfo stands in when the extra is missing, so reading mInfo.id and
        // mInfo.actName later does not dereference null.
        mInfo = this.getIntent().getParcelableExtra(KEY);
        if (mInfo == null) mInfo = new ActionCheckInfo();
        type = this.getIntent().getIntExtra(KEY_FROM, -1);
        setToolbarTitle(R.string.action_detail);
        // The layout must be set before ButterKnife.inject, because injection looks up required
        // views by id.
        this.setContentView(R.layout.activity_action_detail_layout);
        ButterKnife.inject(this);
        // Either source type submits through saveData. The type only decides which request loads
        // the details.
        btnOk.setOnClickListener(v -> {
            if (type == KEY_TYPE) {
                saveData();
            } else {
                saveData();
            }
        });
    }

    /**
     * Limits data loading to the first location callback, so repeated fixes do not reload the
     * details or add duplicate photo sections.
     */
    public boolean isFirst = true;

    @Override
    protected void onLocationRefresh() {
        if (isFirst) {
            // Copies the fix into the public address fields and shows them as "province city area
            // address" separated by spaces.
            attendance = getAttendance();
            QCity = attendance.getCity();
            QProvince = attendance.getProvince();
            QArea = attendance.getDistract();
            QAddress = attendance.getAddress();
            tvAddress.setText(QProvince + " " + QCity + " " + QArea + " " + QAddress);
            // An empty province counts as a failed fix. The toast asks the user to re-enter and
            // check the network, but loading still goes ahead.
            if (QProvince == null || QProvince.equals("")) {
                showToast("定位失败,请重新进入并检查网络！");
            }
            // The request is chosen only after the first fix is handled, so details load once per
            // screen.
            if (type == KEY_TYPE) {
                initNoActionData();
            } else {
                initData();
            }
            isFirst = false;
            Log.e("定位地址：", QProvince + "-" + QCity + "-" + QArea + "==" + QAddress);

        }
    }

    /**
     * Three lines are returned to the base class: the activity name, the displayed address and the
     * current system time as yyyy-MM-dd HH:mm:ss.
     */
    @Override
    protected String getMakeString() {
        return mInfo.actName + "\n" + tvAddress.getText().toString() + "\n" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
    }

    private void saveData() {
        // Cleared before any check, so after OK is pressed the back key keeps the photos even if
        // validation then stops the submit.
        ifNotSubmit = false;
        if (attendance == null || TextUtils.isEmpty(attendance.getAddress())) {
            ToastUtil.showToastAtCenter(this, "定位失败不能提交");
            return;
        }

        // A business id of user name plus current milliseconds is set first, so every NewImageInfo
        // built by initPhotoData carries the same id as the request body.
        getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();
        initPhotoData();
        // Each photo section needs at least one photo. An empty section clears the local image
        // data and names its type in the toast.
        for (ImageAdapter imageAdapter : imageAdapterList) {
            String photoTypes = imageAdapter.getTag().toString();
            List<String> listImage = this.getLimitPhoto(imageAdapter);
            if (listImage == null || listImage.size() < 1) {
                cleanImageLocal();
                showToast(photoTypes + "不能为空");
                return;
            }
            // Any photo whose recorded location equals the no-network marker blocks the submit
            // until the photos are retaken.
            for (String mapLoctaion : this.getImageLocals()) {
                if (TextUtils.equals(mapLoctaion, "当前无网络定位,无法定位")) {
                    ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                    return;
                }
            }

        }
        if (!isAdd) {
            this.showToast(R.string.add_image_error);
            return;
        }
        // Guards against a missing detail response, because the body takes actId, seasonNum and
        // terminal fields from actionCheckInfo.
        if (actionCheckInfo == null) {
            this.showToast("数据加载失败，请重新进入");
            return;
        }
        this.showProgressView(getString(R.string.loading_data));
        // Longitude and latitude are parsed from the attendance strings with Double.valueOf, which
        // throws on a non-numeric value.
        Request.builder().method("tsActCollectionController:saveTtActCollection")
                .addBody("actId", actionCheckInfo.id)
                .addBody("createName", getUserInfoEntity().getUserName())
                .addBody("businessId", getImg().businessid)
                .addBody("longitude", Double.valueOf(attendance.getLongitude()))
                .addBody("latitude", Double.valueOf(attendance.getLatitude()))
                .addBody("executionPlace", tvAddress.getText().toString())
                .addBody("remark", etRemark.getText().toString())
                .addBody("phoneModel", SystemUtil.getSystemModel())
                .addBody("phoneSystemVersion", Build.VERSION.RELEASE)
                .addBody("createPsDate", TimeUtil.format(SysTimeUtil
                        .getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss"))
                .addBody("positionId", getUserInfoEntity().getPosId())
                .addBody("seasonNum", actionCheckInfo.seasonNum)
                .addBody("terminalCode", actionCheckInfo.terminalCode)
                .addBody("terminalName", actionCheckInfo.terminalName)
                .addBody("picVoList", newImageInfos == null ? null : newImageInfos)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
        }.getType()).priorityType(PriorityType.immediate).requestPI(getActivity())
                .subscribe(b -> {
                    // On an effective response the screen closes before the success toast is
                    // shown. Otherwise the server message is shown and the screen stays open.
                    if (b.isEffective()) {
                        this.finish();
                        this.showToast(getString(R.string.submit_success));
                    } else {
                        this.showToast(b.getMsg());
                    }
                }, throwable -> {
                    // Both the error and completion callbacks dismiss the progress view that was
                    // shown before the request.
                    this.dissmissProgressView();
                    this.showToast(throwable);
                }, () -> {
                    this.dissmissProgressView();
                });
    }

    /**
     * Rebuilds newImageInfos from scratch and resets isAdd, so each submit reflects only the
     * photos present now.
     */
    private void initPhotoData() {
        newImageInfos.clear();
        isAdd = true;
        for (ImageAdapter imageAdapter : imageAdapterList) {
            // Sections without a tag are skipped. Tags are set to the photo type label in the
            // detail views.
            if (imageAdapter.getTag() != null) {
                String photoTypes = imageAdapter.getTag().toString();
                List<String> listImage = getLimitPhoto(imageAdapter);
                Log.e("照片地址为:", "" + GsonUtil.toJson(listImage));
                // The shared getImg() object is updated in place: pstime gets the date, uploadtime
                // the full timestamp, userId the current user and state zero.
                getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()),
                        "yyyy-MM-dd");
                getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()),
                        "yyyy-MM-dd HH:mm:ss");
                getImg().userId = getUser_2().getUserID();
                getImg().state = 0;

                // Each known label sets a fixed type code string. An unmatched label leaves type
                // at whatever value it already held.
                if (photoTypes.equals("活动照")) {
                    getImg().type = 87 + "";
                } else if (photoTypes.equals("物料照")) {
                    getImg().type = 86 + "";
                } else if (photoTypes.equals("全景照")) {
                    getImg().type = 85 + "";
                } else if (photoTypes.equals("门头照")) {
                    getImg().type = 84 + "";
                } else if (photoTypes.equals("远景照")) {
                    getImg().type = 83 + "";
                } else if (photoTypes.equals("近景照")) {
                    getImg().type = 82 + "";
                } else if (photoTypes.equals("售卖")) {
                    getImg().type = 81 + "";
                } else if (photoTypes.equals("会议照")) {
                    getImg().type = 88 + "";
                }

                // Every non-null path becomes a NewImageInfo that copies the shared object's
                // fields as they stand. The same object is then queued, and any failed addQueue
                // clears isAdd without stopping the loop.
                for (String imgUrl : listImage) {
                    if (imgUrl != null) {
                        getImg().id = System.currentTimeMillis();
                        getImg().path = imgUrl;
                        //添加到新接口的list上
                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfos.add(newImageInfo);
                        if (!addQueue(getImg())) {
                            isAdd = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads details through the non-terminal method. It differs from initData only in the server
     * method and the view builder it calls.
     */
    private void initNoActionData() {
        this.showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsActCollectionMarketController:getTsActCollectionMarketNotTerminalList")
                .addBody("id", mInfo.id)
                .toJsonType(new TypeToken<GsonResponseBean<ActionCheckInfo>>() {
                }.getType()).priorityType(PriorityType.immediate).requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // The response is stored before the views are built, so saveData can
                            // use it once loading succeeds.
                            actionCheckInfo = (ActionCheckInfo) b.businessObject;
                            initNonDetailView((ActionCheckInfo) b.businessObject);

                        }
                    } else {
                        this.showToast(b.getMsg());
                    }
                }, throwable -> {
                    this.dissmissProgressView();
                    this.showToast(throwable);
                }, () -> {
                    this.dissmissProgressView();
                });

    }

    /**
     * Loads details by mInfo.id. An effective response with a null businessObject leaves the views
     * empty and actionCheckInfo null.
     */
    private void initData() {
        this.showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsActCollectionMarketController:getTsActCollectionMarketById")
                .addBody("id", mInfo.id)
                .toJsonType(new TypeToken<GsonResponseBean<ActionCheckInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate).requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            actionCheckInfo = (ActionCheckInfo) b.businessObject;
                            initDetailView((ActionCheckInfo) b.businessObject);
                        }
                    } else {
                        this.showToast(b.getMsg());
                    }
                }, throwable -> {
                    this.dissmissProgressView();
                    this.showToast(throwable);
                }, () -> {
                    this.dissmissProgressView();
                });
    }

    private void initDetailView(ActionCheckInfo checkInfo) {
        name.setText(checkInfo.actName);
        costAccountName.setText(checkInfo.costAccountName);
        amount.setText(checkInfo.amount);
        actCount.setText(checkInfo.quantity);
        actTypeName.setText(checkInfo.displayTypeName);
        premiumProductName.setText(checkInfo.productName);
        // The date range is shown as begin date, a separator character and end date.
        time.setText(checkInfo.beginDate + "至" + checkInfo.endDate);
        materialCode.setText(checkInfo.auditMaterialName);
        tvRemark.setText(checkInfo.remark);
        // Each comma-separated label gets its own section. For example, "A,B" gives two
        // LinearLayouts, each with an adapter limited to getPhotoCount photos.
        photoType = checkInfo.actDaRequireName.split(",");
        for (int i = 0; i < photoType.length; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            ImageAdapter imageAdapter = addPhotoView(linearLayout, getPhotoCount());
            // photoTitle is set after each addPhotoView call, with the label plus a trailing
            // space.
            photoTitle.setText(photoType[i] + " ");
            // The tag carries the label that initPhotoData maps to a type code and that saveData
            // names in its empty-section toast.
            imageAdapter.setTag(photoType[i]);
            imageAdapterList.add(imageAdapter);
            viewPhoto.addView(linearLayout);
        }
    }

    /**
     * Builds the same view as initDetailView but hides the count and type rows and leaves actCount
     * and actTypeName unset.
     */
    private void initNonDetailView(ActionCheckInfo checkInfo) {
        name.setText(checkInfo.actName);
        costAccountName.setText(checkInfo.costAccountName);
        amount.setText(checkInfo.amount);
        llCount.setVisibility(View.GONE);
        llType.setVisibility(View.GONE);
        premiumProductName.setText(checkInfo.productName);
        time.setText(checkInfo.beginDate + "至" + checkInfo.endDate);
        materialCode.setText(checkInfo.auditMaterialName);
        tvRemark.setText(checkInfo.remark);
        photoType = checkInfo.actDaRequireName.split(",");
        for (int i = 0; i < photoType.length; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            ImageAdapter imageAdapter = addPhotoView(linearLayout, getPhotoCount());
            photoTitle.setText(photoType[i] + " ");
            imageAdapter.setTag(photoType[i]);
            imageAdapterList.add(imageAdapter);
            viewPhoto.addView(linearLayout);
        }
    }

    /**
     * Returns the adapter's list, or a new empty list when the adapter or its list is null, so
     * callers can iterate without a null check.
     */
    protected List<String> getLimitPhoto(ImageAdapter adapter) {
        List<String> list = adapter == null ? null : adapter.getList();
        if (list == null) {
            list = Lists.newArrayList();
        }
        if (list.size() > getPhotoCount()) {
            if (getPhotoCount() < list.size()) {

                // Removes entries from the end until getPhotoCount remain. For example, with a
                // limit of 3 and 5 photos, indexes 4 and then 3 are removed.
                for (int i = list.size() - 1; i > getPhotoCount() - 1; i--) {
                    list.remove(i);
                }
            }
        }
        return list;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isResult;
        // Only the first back press (repeat count zero) before any submit attempt deletes the
        // captured images. The default back handling runs in both branches.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && ifNotSubmit) {
            for (ImageAdapter imageAdapter : imageAdapterList) {
                List<String> listImage = getLimitPhoto(imageAdapter);
                for (int i = 0; i < listImage.size(); i++) {
                    deteleBeforeImage(listImage.get(i));
                }
            }
            isResult = super.onKeyDown(keyCode, event);
        } else {
            isResult = super.onKeyDown(keyCode, event);
        }
        return isResult;
    }

    /**
     * Address parts from the first location fix. They start empty and are filled in
     * onLocationRefresh.
     */
    public String QCity = "";
    public String QProvince = "";
    public String QArea = "";
    public String QAddress = "";
}
