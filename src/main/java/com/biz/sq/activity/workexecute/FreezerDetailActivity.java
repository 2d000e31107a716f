/*
 * Shows a freezer's details for one customer, takes photos and submits the check to the server.
 * The customer, the freezer and a mode number arrive as intent extras. initView loads the freezer
 * by id and fills the form, and the first location update fills the address label. The submit
 * button checks the code prefix, then saveData queues the photos under one business id and sends
 * saveFridgeMain. In the KEY_TYPE mode a successful save is followed by buildFreezerAndTerminal,
 * which links the freezer to the customer; either way, success opens FreezerToCheckActivity with
 * the customer and closes this screen.
 */
package com.biz.sq.activity.workexecute;

import android.content.Intent;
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
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.SystemUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.FreezerInfo;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 冰柜信息
 */
public class FreezerDetailActivity extends NewPhotoActivity {
    /**
     * Intent extra names: KEY carries the customer, KEY_DATA the freezer and KEY_FROM an int mode.
     * When the mode equals KEY_TYPE, the title changes and the freezer is linked to the customer
     * after saving.
     */
    public static final String KEY = "FreezerDetailActivity";
    public static final String KEY_DATA = "FreezerDetailActivity_data";
    public static final String KEY_FROM = "FreezerDetailActivity_from";
    public static final int KEY_TYPE = 239485;
    /**
     * The customer for this check; it becomes an empty object when no extra is given, so later
     * reads of its name and code do not hit a null reference.
     */
    private WorkCustomerListInfo mInfo;

    @InjectView(R.id.code)
    MaterialEditText code;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.type)
    TextView etType;
    @InjectView(R.id.spec)
    TextView spec;
    @InjectView(R.id.model)
    TextView model;
    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    @InjectView(R.id.remake)
    EditText remake;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Photo records sent as picVoList; the list is cleared and rebuilt on each submit attempt, so
     * retries do not repeat entries.
     */
    private List<NewImageInfo> newImageInfos = new ArrayList<>();

    private FreezerInfo freezerInfo;
    /**
     * Launch mode read from KEY_FROM, -1 when absent.
     */
    private int type;
    /**
     * True until saveData starts, and while it is true pressing back deletes the photos taken so
     * far. Only saveData assigns it again, and only to false, so a failed submit also ends that
     * cleanup.
     */
    private boolean ifNotSubmit = true;
    /**
     * Lets onLocationRefresh fill the address only once.
     */
    public boolean isFirst = true;

    //定位信息
    public String QCity = "";
    public String QProvince = "";
    public String QArea = "";
    public String QAddress = "";

    @Override
    protected void initView() {
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        type = getIntent().getIntExtra(KEY_FROM, -1);
        freezerInfo = getIntent().getParcelableExtra(KEY_DATA);
        if (freezerInfo == null) {
            freezerInfo = new FreezerInfo();
        }
        setContentView(R.layout.activity_freezer_detail_layout);
        ButterKnife.inject(this);
        // Adds the base class's photo view to the container, passing getPhotoCount().
        viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));
        // Both modes load the same data; only the toolbar title differs.
        if (type == KEY_TYPE) {
            setToolbarTitle(getString(R.string.text_with_freezer_to_check));
            iniData(freezerInfo);
        } else {
            setToolbarTitle(getString(R.string.freezer_to_check_detail));
            iniData(freezerInfo);
        }
        btnOk.setOnClickListener(v -> {
            // The prefix comes from the freezer passed in the intent, not from the one loaded from
            // the server, and substring(0, 2) needs a fridgeCode of at least two characters. For
            // example, an intent code LS001 with input ABC123 is refused, while JLB123 is
            // submitted.
            strCode = freezerInfo.fridgeCode.substring(0, 2);
            if (strCode.equals("LS") && !code.getText().toString().startsWith("JLB")){
                ToastUtil.showToast(getActivity(),"冰柜编号必须以JLB开头才能提交！");
            }else {
                saveData();
            }
        });
    }

    @Override
    protected String getMakeString() {
        // Three-line text for the base photo class: customer name, the address label and the
        // current system time to the second. It depends on tvAddress already holding the located
        // address.
        return mInfo.getCustomerName() + "\n" + tvAddress.getText().toString() + "\n" + TimeUtil
                .format
                        (SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * First two characters of a fridge code, set both when the form is filled and when submit is
     * pressed.
     */
    private String strCode;

    /**
     * Fills the form from the server's freezer; a code starting with LS stays editable, and any
     * other code is made non-editable and non-focusable.
     */
    private void initFreezerView(FreezerInfo freezerInfo) {
        strCode = freezerInfo.fridgeCode.substring(0, 2);
        if (!strCode.equals("LS")){
            code.setEnabled(false);
            code.setFocusable(false);
        }
        code.setText(freezerInfo.fridgeCode);
        name.setText(freezerInfo.fridgeSupplier);
        etType.setText(freezerInfo.fridgeType);
        spec.setText(freezerInfo.fridgeStandard);
        model.setText(freezerInfo.fridgeModel);
    }

    /**
     * Fetches the freezer by the intent's id and fills the form only when the response is
     * effective and carries data; otherwise the fields keep their layout values and any server
     * message is shown.
     */
    private void iniData(FreezerInfo info) {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<FreezerInfo>>builder()
                .method("ttFridgeApiController:getFridgeMain")
                .addBody("id", info.id)
                .toJsonType(new TypeToken<GsonResponseBean<FreezerInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            initFreezerView(b.businessObject);
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    @Override
    protected void onLocationRefresh() {

        // Only the first location callback is used, and later updates change neither the label nor
        // attendance. A missing part appears as the text null in the joined label.
        if (isFirst) {
            attendance = getAttendance();
            QCity = attendance.getCity();
            QProvince = attendance.getProvince();
            QArea = attendance.getDistract();
            QAddress = attendance.getAddress();
            tvAddress.setText(QProvince + " " + QCity + " " + QArea + " " + QAddress);
            // A null or empty province counts as a failed fix, but isFirst is still cleared, so
            // another attempt needs the screen to be opened again.
            if (QProvince == null || QProvince.equals("")) {
                showToast("定位失败,请重新进入并检查网络！");
            }
            isFirst = false;
            Log.e("定位地址：", QProvince + "-" + QCity + "-" + QArea + "==" + QAddress);
        }
    }

    private void saveData() {
        // Cleared before any check, so back no longer deletes photos even when this attempt stops
        // early.
        ifNotSubmit = false;
        // Submitting needs the first location fix with a non-empty address.
        if (attendance != null && !TextUtils.isEmpty(attendance.getAddress())) {
            List<String> listImage = getLimitPhoto();
            // Without photos, the local image list is cleared and the user is asked to take one.
            if (listImage == null || listImage.size() < 1) {
                cleanImageLocal();
                showToast(R.string.please_photo);
            } else {
                Log.e("照片地址为:", "" + getImageLocals());
                // Any photo whose stored location equals this fixed marker text blocks the whole
                // submit.
                for (String address : getImageLocals()) {
                    if (TextUtils.equals(address, "当前无网络定位,无法定位")) {
                        ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                        return;
                    }
                }
                // getImg() is one shared record. Date, upload time, user, state and type are set
                // once, and businessid (user name plus current milliseconds) ties every photo of
                // this submit to the saveFridgeMain request.
                getImg().pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd") + "";
                getImg().uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";
                getImg().userId = getUser_2().getUserID();
                getImg().state = 0;
                getImg().type = "80";
                getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();

                // Each non-null path gets a fresh millisecond id on the shared record, is copied
                // into a NewImageInfo and queued; a failed queue call stops before the server
                // request is sent.
                newImageInfos.clear();
                for (String address : listImage) {
                    if (address != null) {
                        getImg().id = System.currentTimeMillis();
                        getImg().path = address;
                        NewImageInfo info = new NewImageInfo();
                        info.businessId = getImg().businessid;
                        info.imgedate = getImg().pstime;
                        info.imgPath = getImg().path;
                        info.imgType = getImg().type;
                        info.psTime = getImg().uploadtime;
                        info.uaccount = getImg().userId;
                        newImageInfos.add(info);
                        boolean addImage = addQueue(getImg());
                        if (!addImage) {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // Submission time, formatted like the upload time but read from the clock again
                // here.
                String psDateTime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";

                showProgressView(getString(R.string.loading_data));
                // Sends the form, the business id of the queued photos, device details and the
                // customer; fridgeCode is whatever the code field holds, which can differ from the
                // loaded code only for LS codes.
                Request.builder()
                        .method("ttFridgeApiController:saveFridgeMain")
                        .addBody("id", freezerInfo.id)
                        .addBody("fridgeCode", code.getText().toString())
                        .addBody("businessId", getImg().businessid)
                        .addBody("remark", remake.getText().toString())
                        .addBody("executionPlace", tvAddress.getText().toString())
                        .addBody("psDateTime", psDateTime)
                        .addBody("psName", getUserInfoEntity().getUserName())
                        .addBody("phoneModel", SystemUtil.getSystemModel())
                        .addBody("phoneSystemVersion", Build.VERSION.RELEASE)
                        .addBody("terminalCode", mInfo.getCustomerCode())
                        .addBody("terminalName", mInfo.getCustomerName())
                        .addBody("picVoList", newImageInfos == null ? null : newImageInfos)
                        .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                        }.getType())
                        .priorityType(PriorityType.immediate)
                        .requestPI(getActivity())
                        .subscribe(b -> {
                            if (b.isEffective()) {
                                // In KEY_TYPE mode, buildFreezerAndTerminal reopens the progress
                                // view and shows the success toast; the other mode leaves without
                                // a toast.
                                if (type == KEY_TYPE) {
                                    buildFreezerAndTerminal();
                                } else {
                                    Intent intent = new Intent(this, FreezerToCheckActivity.class);
                                    intent.putExtra("FreezerToCheckActivity", mInfo);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                showToast(b.getMsg());
                            }
                        }, throwable -> {
                            dissmissProgressView();
                            showToast(throwable);
                        }, () -> dissmissProgressView());
            }
        } else {
            ToastUtil.showToastAtCenter(this, "定位失败不能提交");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press before any submit attempt deletes every photo from
        // getLimitPhoto; both branches then pass the key on to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0
                && ifNotSubmit) {
            List<String> listImage = getLimitPhoto();
            for (int i = 0; i < listImage.size(); i++) {
                deteleBeforeImage(listImage.get(i));
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 建立冰柜门店关系
     */
    private void buildFreezerAndTerminal() {
        // Links the freezer id to the customer's code and name. On success it shows a toast, opens
        // FreezerToCheckActivity with the customer and closes this screen; on failure it stays
        // here and shows the server message.
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("ttFridgeApiController:buildFridgAndTerminal")
                .addBody("id", freezerInfo.id)
                .addBody("terminalCode", mInfo.getCustomerCode())
                .addBody("terminalName", mInfo.getCustomerName())
                .toJsonType(new TypeToken<GsonResponseBean<List<FreezerInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        showToast(getString(R.string.submit_success));
                        Intent intent = new Intent(this, FreezerToCheckActivity.class);
                        intent.putExtra("FreezerToCheckActivity", mInfo);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }
}
