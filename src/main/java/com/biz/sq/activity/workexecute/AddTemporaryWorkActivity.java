/*
 * Form for recording a temporary work item with a work type, typed content, the current location
 * and at least one photo. Work types are fetched from the server each time the type field is
 * tapped, and the chosen code is kept in workCode. Submit checks the fields, location and photos,
 * queues each photo for upload under one business id, then posts the record with its photo
 * metadata. On success it posts TemporaryWorkEvent and closes. Pressing back before any submit
 * attempt deletes the photos taken.
 */
package com.biz.sq.activity.workexecute;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.TemporaryWorkInfo;
import com.biz.sq.bean.WorkTypeInfo;
import com.biz.sq.event.TemporaryWorkEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddTemporaryWorkActivity extends NewPhotoActivity {
    @InjectView(R.id.edit_workcontent)
    EditText editWorkContent;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;
    @InjectView(R.id.workType)
    TextView workType;

    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    @InjectView(R.id.reflush)
    TextView reflush;

    private List<NewImageInfo> newImageInfos = new ArrayList<>();

    /**
     * Starts true and turns false once submit begins, even if that submit later fails. While it is
     * true, the back key deletes the local photos.
     */
    private boolean ifNotSubmit = true;

    /**
     * Filled by onLocationRefresh and used by submit for the address sent to the server.
     */
    protected Attendance mAttendance;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.visit_temporary_work));
        setContentView(R.layout.activity_add_temporary_work);
        ButterKnife.inject(this);

        // Restarts location lookup; the result arrives through onLocationRefresh.
        reflush.setOnClickListener(v -> {
            startLocation(true);
            showToast("正在定位");
        });
        workType.setOnClickListener(v -> {
            showworkTypeDialog();
        });
        addViewClick(btnSubmit, v -> {
            // Checks run in order: type, content, location, photos, bad photo stamps. The first
            // failure shows a message and stops.
            if (TextUtils.isEmpty(workType.getText())) {
                showToast(getString(R.string.text_input_work_type));
            } else if (TextUtils.isEmpty(editWorkContent.getText())) {
                showToast(getString(R.string.text_input_work_content));
            } else if (attendance == null || TextUtils.isEmpty(attendance.getAddress()) || TextUtils.isEmpty(attendance.getLongitude() + "") || TextUtils.isEmpty(attendance.getLatitude() + "")) {
                ToastUtil.showToastAtCenter(this, "定位失败不能提交");
            } else {
                List<String> list = getLimitPhoto();
                // With no photos, the local image list is cleared before prompting the user to
                // take one.
                if (list == null || list.size() < 1) {
                    cleanImageLocal();
                    showToast(R.string.please_photo);
                } else {
                    Log.e("照片地址为:", getImageLocals() + "");
                    for (String mImgPath : getImageLocals()) {
                        // A photo path equal to the no-network location text blocks submit until
                        // every photo is deleted and retaken.
                        if (TextUtils.equals(mImgPath, "当前无网络定位,无法定位")) {
                            ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                            return;
                        }
                    }
                    // These shared fields are set once per submit. pstime is the date only and
                    // uploadtime is the full time. businessid is the user name plus current millis
                    // and ties the photos to the businessId sent in submit.
                    getImg().pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd")
                            + "";
                    getImg().uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;
                    getImg().type = "70";
                    getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();

                    // Cleared so a repeated submit attempt does not send duplicate photo entries.
                    newImageInfos.clear();

                    for (String mImgPath : list) {
                        if (mImgPath != null) {
                            // The same getImg object is reused for each photo. Only id and path
                            // change, and each NewImageInfo copies its values before the image is
                            // queued. The date goes to imgedate and the full time to psTime.
                            getImg().id = System.currentTimeMillis();
                            getImg().path = mImgPath;
                            NewImageInfo mInfo = new NewImageInfo();
                            mInfo.businessId = getImg().businessid;
                            mInfo.imgedate = getImg().pstime;
                            mInfo.imgPath = getImg().path;
                            mInfo.imgType = getImg().type;
                            mInfo.psTime = getImg().uploadtime;
                            mInfo.uaccount = getImg().userId;
                            newImageInfos.add(mInfo);

                            // If any photo fails to queue, the whole submit stops, though photos
                            // queued before it stay queued.
                            if (!addQueue(getImg())) {
                                showToast(R.string.add_image_error);
                                return;
                            }
                        }
                    }
                    // Reached only when every photo has been queued.
                    submit();
                }
            }

        });
        viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));
    }

    @Override
    protected String getMakeString() {
        // Adds to the base string a line with the address, or the location error text when there
        // is no location or an empty address. It then adds a line with the employee name.
        return super.getMakeString() + "\n"
                + (attendance == null ? getString(R.string.location_error) :
                (TextUtils.isEmpty(attendance.getAddress()) ? getString(R.string.location_error) : attendance.getAddress())) + "\n"
                + getUser_2().getEmployName();
    }

    @Override
    protected void onLocationRefresh() {
        // The address view is updated only when the new location has an address.
        mAttendance = getAttendance();
        if (mAttendance != null && mAttendance.getAddress() != null) {
            address.setText(mAttendance.getAddress());
        }

    }

    /**
     * Set in the type dialog at the same time as the workType text, so validation of the text
     * implies a code.
     */
    private String workCode;

    private void submit() {
        // Cleared before the location check, so back no longer deletes photos even when this
        // submit stops early.
        ifNotSubmit = false;
        if (mAttendance == null) {
            showToast(getString(R.string.location_error));
        } else {
            // workTime uses the device clock, unlike the photo times, which use SysTimeUtil's
            // system time.
            String workTime = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            String posId = getUser_2().getUserInfoEntity().getPosId();
            showProgressView(getString(R.string.loading_data));
            Request.builder().method("tsScenePhotoController:saveScenePhotoFromPhone")
                    .actionType(ActionType.myCustomers)
                    .addBody("posId", posId)
                    .addBody("workTime", workTime)
                    .addBody("workAddress", mAttendance.getAddress())
                    .addBody("workType", workCode)
                    .addBody("workContent", editWorkContent.getText().toString())

                    .addBody("businessId", getImg().businessid)
                    .addBody("picVoList", newImageInfos == null ? null : newImageInfos)

                    .toJsonType(new TypeToken<GsonResponseBean<List<TemporaryWorkInfo>>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(getActivity())
                    .subscribe(response -> {
                        if (response.isEffective()) {
                            showToast(getString(R.string.submit_success));
                            // Lets other screens know a temporary work item was added, before this
                            // screen closes.
                            EventBus.getDefault().post(new TemporaryWorkEvent());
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
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, runs the cleanup. Both branches still
        // hand the key to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {//重写返回键,删除未上传的图片
            if (ifNotSubmit) {

                List<String> imgsPathList = getLimitPhoto();
                for (int i = 0; i < imgsPathList.size(); i++) {
                    deteleBeforeImage(imgsPathList.get(i));
                }
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Parallel lists: index i holds the name and code of the same work type, rebuilt on each
     * dialog load.
     */
    List<String> typeNames = new ArrayList<>();
    List<String> typeCodes = new ArrayList<>();

    private void showworkTypeDialog() {
        showProgressView(getString(R.string.add_loading));
        Request.<GsonResponseBean<List<WorkTypeInfo>>>builder().method("tsScenePhotoController:findWorkTypeFromPhone")
                .actionType(ActionType.attendance_management)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkTypeInfo>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        List<WorkTypeInfo> list = response.businessObject;
                        // An empty or null type list shows no dialog at all.
                        if (list != null && list.size() > 0) {
                            int size = list.size();
                            int i = 0;
                            final String[] strings = new String[size];
                            typeNames.clear();
                            typeCodes.clear();
                            for (WorkTypeInfo info : list) {
                                typeNames.add(info.getDictValue());
                                typeCodes.add(info.getDictCode());
                                strings[i] = info.getDictValue();
                                i++;
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            // The picked index selects from both lists rebuilt just above, so the
                            // shown name and the code sent in submit stay paired.
                            builder.setItems(strings, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    workType.setText(typeNames.get(which));
                                    workCode = typeCodes.get(which);
                                }
                            });
                            AlertDialog aleradDialog = builder.create();
                            aleradDialog.show();
                        }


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
}
