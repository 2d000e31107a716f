/*
 * Screen for filing an enemy-situation report. The user enters a title, contacts and a
 * description, picks receivers on another screen and a type from a list loaded from the server,
 * adds photos, and submits. initView binds the views, wires the three click handlers and starts
 * the type request; onActivityResult fills in the receivers, and the type dialog sets type. Submit
 * checks location, fields, receivers, type and photos in that order, queues each photo through the
 * inherited image record, then sends the report with its image list. A valid reply closes the
 * screen.
 */
package com.biz.crm.ui.enemyaction;

import android.content.Intent;
import android.os.Bundle;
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
import com.biz.core.adapter.ListDialogAdapter;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.bean.EnmeyType;
import com.biz.crm.bean.ReceiverInfo;
import com.biz.crm.widget.ListDialog;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.NewImageInfo;
import com.google.gson.reflect.TypeToken;
import com.mabeijianxi.smallvideorecord2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddEnemyactionActivity extends NewPhotoActivity {

    /**
     * Request code for the receiver picker; onActivityResult reads a result only when it carries
     * this code and RESULT_OK.
     */
    private static final int REQUEST_CODE = 9999;
    @InjectView(R.id.btnSubmit)
    Button mBtnSubmit;
    @InjectView(R.id.reflush)
    TextView mReflush;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.tv_name)
    EditText mTvName;
    @InjectView(R.id.tv_linkman)
    EditText mTvLinkman;
    @InjectView(R.id.tv_linkman_phone)
    EditText mTvLinkmanPhone;
    @InjectView(R.id.tv_time)
    TextView mTvTime;
    @InjectView(R.id.viewPhoto)
    LinearLayout mViewPhoto;
    @InjectView(R.id.et_content)
    EditText mEtContent;
    @InjectView(R.id.tv_receiver)
    TextView mTvReceiver;
    @InjectView(R.id.ll_receiver)
    LinearLayout mLlReceiver;
    @InjectView(R.id.ll_enemy_type)
    LinearLayout mLlEnemyType;
    @InjectView(R.id.tv_type)
    TextView enemyType;

    /**
     * Location last delivered to onLocationRefresh; the save request reads its longitude and
     * latitude.
     */
    protected Attendance mAttendance;
    private List<NewImageInfo> newImageInfos = new ArrayList<>();
    /**
     * Org list handed to the receiver picker under activity_key2 and replaced by whatever list the
     * picker returns.
     */
    private ArrayList<String> cachedQueryOrgList = new ArrayList<>();
    ListDialog listDialog;
    ArrayList<ReceiverInfo> selectedData;
    /**
     * User names of the chosen receivers, in the same order as selectedData. They are sent to the
     * picker as the preselection and joined with commas as receiveUser.
     */
    ArrayList<String> strings = Lists.newArrayList();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_enemyaction);
        ButterKnife.inject(this);
        setToolbarTitle("敌情上报");
        mViewPhoto.addView(getPhotoView(mViewPhoto, getPhotoCount()));
        setText(mTvTime, TimeUtil.getYMDHMS());
        // Until the reply to getEnemyType fills typelist, taps on the type row do nothing.
        RxUtil.clickQuick(mLlEnemyType).subscribe(click -> {
            if (!Lists.isEmpty(typelist)) {
                showChooseDialog(typelist);
            }
        });
        findViewById(R.id.ll_time).setVisibility(View.GONE);
        RxUtil.clickQuick(mBtnSubmit).subscribe(click -> {
            // The first failing check shows its message and stops the submit, so the user sees one
            // problem at a time. The location check reads the inherited attendance, not
            // mAttendance.
            if (attendance == null || TextUtils.isEmpty(attendance.getAddress())
                    || TextUtils.isEmpty(attendance.getLongitude() + "")
                    || TextUtils.isEmpty(attendance.getLatitude() + "")) {
                ToastUtil.showToastAtCenter(this, "定位失败不能提交");
                return;
            }
            if (TextUtils.isEmpty(getText(mTvName))) {
                showToast("标题不能为空");
                return;
            }

            if (selectedData == null || selectedData.size() < 1) {
                showToast("请选择接收人");
                return;
            }
            if (TextUtils.isEmpty(getText(mEtContent))) {
                showToast("异动情况不能为空");
                return;
            }
            if (type == null) {
                showToast("请选择敌情类型");
                return;
            }
            // With no photo, the local image list is cleared before the user is asked to take one.
            List<String> listImage = getLimitPhoto();
            if (listImage == null || listImage.size() < 1) {
                cleanImageLocal();
                showToast(R.string.please_photo);
                return;
            }
            Log.e("照片地址为:", "" + getImageLocals());
            // If any photo's recorded location equals the no-network placeholder text, the whole
            // submit is blocked until all photos are retaken.
            for (String relativeLocation : getImageLocals()){
                if(TextUtils.equals(relativeLocation,"当前无网络定位,无法定位")) {
                    ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                    return;
                }
            }
            // Date, upload time, user, state and type 180 are set once on the shared image record.
            // The businessid built here from the user name and the current time also becomes the
            // report's businessId, which links the photos to the report.
            getImg().pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd") + "";
            getImg().uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";
            getImg().userId = getUser_2().getUserID();
            getImg().state = 0;
            getImg().type = "180";
            getImg().businessid = "ENEMY_" + getUser_2().getUserName() + TimeUtil.getCurrentTime();
            // Cleared so that a repeated submit does not send earlier photo entries again.
            newImageInfos.clear();
            for (String path : listImage) {
                if (path != null) {
                    // The same record is reused for every path, so only id and path change between
                    // queued photos. A fresh NewImageInfo is built each time because each one goes
                    // into the request list.
                    this.getImg().id = System.currentTimeMillis();
                    this.getImg().path = path;
                    NewImageInfo newImageInfo = new NewImageInfo();
                    newImageInfo.businessId = this.getImg().businessid;
                    newImageInfo.imgedate = this.getImg().pstime;
                    newImageInfo.imgPath = this.getImg().path;
                    newImageInfo.imgType = this.getImg().type;
                    newImageInfo.psTime = this.getImg().uploadtime;
                    newImageInfo.uaccount = this.getImg().userId;
                    newImageInfos.add(newImageInfo);
                    // If any photo cannot be queued, the submit stops here and the report is not
                    // sent.
                    if (!addQueue(getImg())) {
                        showToast(R.string.add_image_error);
                        return;
                    }
                }
            }
            String businessId = this.getImg().businessid;
            saveTsFoemanSituation(businessId, attendance.getAddress(), getText(mTvName), getText(mEtContent), getText(mTvLinkman), getText(mTvLinkmanPhone), newImageInfos);
        });
        RxUtil.clickQuick(mLlReceiver).subscribe(click -> {
            Bundle bundle = new Bundle();
            // The current user names go along as the preselection, together with the cached org
            // list under activity_key2.
            if (strings != null)
                bundle.putStringArrayList("activity_key", strings);
            bundle.putStringArrayList("activity_key2", cachedQueryOrgList);
            startActivityForResult(UserSelectActivity.class, bundle, REQUEST_CODE);
        });
        getEnemyType();
    }

    /**
     * Fetches the selectable types when the screen opens. On a valid reply typelist is replaced;
     * otherwise the server message or the error text is shown and typelist stays as it was.
     */
    private void getEnemyType() {
        showProgressView(R.string.loading_data);
        Request.builder()
                .method("tsFoemanSituationController:findTsFoemanSituationType")
                .actionType(ActionType.Default)
                .toJsonType(new TypeToken<GsonResponseBean<List<EnmeyType>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    dissmissProgressView();
                    if (b.isEffective()) {
                        typelist = (List<EnmeyType>) b.businessObject;
                    } else showToast(b.getMsg());
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Sends the report. type must already be set, and mAttendance supplies the coordinates.
     * receiveUser is strings joined by commas, so ["u1","u2"] becomes "u1,u2". On a valid reply
     * the screen finishes, and the server message is shown in either case. The progress view
     * closes on completion or on error.
     */
    private void saveTsFoemanSituation(String bussinessId, String address, String title, String describe, String linkMan, String linkManPhone, List<NewImageInfo> picVoList) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsFoemanSituationController:saveTsFoemanSituation")
                .actionType(ActionType.Default)
                .addBody("businessId", bussinessId)
                .addBody("gpsAddress", address)
                .addBody("type", type.getType() + "")
                .addBody("longitude", mAttendance.getLongitude())
                .addBody("latitude", mAttendance.getLatitude())
                .addBody("contacts", linkMan)
                .addBody("contactsPhone", linkManPhone)
                .addBody("title", title)
                .addBody("receiveUser", StringUtils.join(strings, ","))
                .addBody("describe", describe)
                .addBody("picVoList", picVoList)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        finish();
                    }
                    showToast(b.getMsg());
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the current receivers untouched.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // strings is rebuilt from the returned list so that it stays in step with
            // selectedData.
            strings.clear();
            selectedData = data
                    .getParcelableArrayListExtra("activity_key");
            cachedQueryOrgList = data
                    .getStringArrayListExtra("activity_key2");
            if (selectedData != null) {
                ArrayList<String> texts = Lists.newArrayList();
                // Full names go to the label joined with the ideographic comma, so receivers A and
                // B show as "A、B". User names are kept for the request.
                for (ReceiverInfo datum : selectedData) {
                    texts.add(datum.getFullName());
                    strings.add(datum.getUserName());
                }
                String text = StringUtils.join(texts, "、");
                setText(mTvReceiver, text);
            }
        }
    }


    @Override
    public void photo(ImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
        DialogUtil.showPhotoTakeDialog(this, integer -> {
            if (integer == 0) {
                super.photo(imageAdapter);
            }
            if (integer == 1) {
                selectPhoto();
            }
        });
    }

    @Override
    protected String getMakeString() {
        return mAddress.getText().toString() + "\n"
                + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void onLocationRefresh() {
        // The address label changes only when both the location and its address are non-null, so a
        // refresh without an address keeps the last shown one.
        mAttendance = getAttendance();
        if (mAttendance != null)
            if (mAttendance.getAddress() != null)
                mAddress.setText(mAttendance.getAddress());
    }

    private void showChooseDialog(List<EnmeyType> list) {
        // The dialog is created once and reused. The name list is rebuilt on each call in the
        // order of list, so a tap at position n selects list.get(n).
        if (listDialog == null) listDialog = new ListDialog(this);
        List<String> dataList = new ArrayList<>();
        for (EnmeyType type : list) {
            dataList.add(type.getTypeName());
        }
        ListDialogAdapter listDialogAdapter = new ListDialogAdapter(AddEnemyactionActivity.this, dataList);
        listDialog.show("敌情类型", listDialogAdapter,
                (parent, view, position, id) -> {
                    type = list.get(position);
                    enemyType.setText(type.getTypeName());
                    return true;
                });
    }

    /**
     * Chosen type; it stays null until the user picks one, and a null type blocks submit.
     */
    private EnmeyType type;
    private List<EnmeyType> typelist;
}
