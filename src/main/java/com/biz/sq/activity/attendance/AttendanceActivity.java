/*
 * Lets a user record a start-of-work sign-in or an end-of-work sign-out with one photo, a remark
 * and the current location, and posts it to the attendance service. initView reads the mode from
 * the "activity_key" intent extra, builds the photo view and wires the submit and refresh buttons.
 * onLocationRefresh fills the attendance field that submission depends on. On submit, each photo
 * path is queued through addQueue and described as a NewImageInfo, then the matching post method
 * sends the request; on success it posts an AttendanceEvent and finishes. ifNotSubmit records
 * whether a request was sent, so that a back press before then deletes the photos.
 */
package com.biz.sq.activity.attendance;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.biz.core.utils.Lists;
import com.biz.core.utils.PreferenceHelper;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.event.AttendanceEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AttendanceActivity extends NewPhotoActivity {
    //上班状态值
    final static public int ONWORK = 0;
    final static public int OVERWORK = 1;
    //下班状态值
    final static public int NOWORK = 0;
    final static public int OFFWORK = 1;
    //保存上一次签到时间
    public static String fileStringName = "AttendanceActivityFileName";
    public static String fileKey = "AttendanceActivityKey";
    @InjectView(R.id.etDescription)
    EditText etDescription;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;
    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    private Attendance attendance;
    @InjectView(R.id.reflush)
    TextView reflush;
    /**
     * Rebuilt from scratch on every submit and sent as picVoList, one entry per queued photo.
     */
    List<NewImageInfo> newImageInfos = new ArrayList<>();
    /**
     * Stays -1 when the intent carries no "activity_key". Any value other than ONWORK or OFFWORK
     * leaves the title unset and makes submit do nothing past setting the image fields.
     */
    private int type = -1;
    /**
     * True until a post method starts its request; onKeyDown deletes the taken photos only while
     * it is true.
     */
    private boolean ifNotSubmit = true;

    /**
     * Only modes 0 and 1 have a title; any other type leaves the toolbar title as it was.
     */
    protected void setTitle() {
        switch (type) {
            case ONWORK:
                setToolbarTitle(getString(R.string.work_attendance));
                break;
            case OFFWORK:
                setToolbarTitle(getString(R.string.return_work));
                break;
        }
    }

    // 避免键盘弹出
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hands every touch, together with the remark field, to Utils.hideSoftInput before the
        // normal dispatch, so the touch still reaches its views.
        Utils.hideSoftInput(this, ev, etDescription);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("activity_key", -1);
        setTitle();
        setContentView(R.layout.activity_attendance);
        ButterKnife.inject(this);
        String title = "";
        switch (type) {
            case ONWORK:
                title = getString(R.string.work_attendance);
                // Both modes allow one photo. The image type "10" or "20" set here is copied into
                // every NewImageInfo as imgType.
                setPhotoCount(1);
                getImg().type = "10";
                break;
            case OFFWORK:
                title = getString(R.string.return_work);
                setPhotoCount(1);
                getImg().type = "20";
                break;
        }

        // 添加图片
        viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));

        addViewClick(btnSubmit, view -> {
            // attendance stays null until onLocationRefresh runs, so the user cannot submit before
            // a location with a non-empty address has arrived.
            if ((attendance != null) && !TextUtils.isEmpty(attendance.getAddress())) {
                // A null photo list is replaced by an empty one, so the loops are skipped and the
                // request still goes out with an empty picVoList.
                List<String> listImage = getLimitPhoto();
                if (listImage == null) {
                    listImage = Lists.newArrayList();
                }

                // pstime holds only the date and uploadtime the full time, both taken from
                // SysTimeUtil. businessid joins the user name and that date, so every submission
                // by one user on the same day gets the same id.
                getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
                getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                getImg().userId = getUser_2().getUserID();
                getImg().state = 0;
                getImg().businessid = getUser_2().getUserName() + getImg().pstime;
                // 图片加入队列失败时不提交
                submitSwitch:
                switch (type) {
                    case ONWORK:
                        newImageInfos.clear();
                        for (String path : listImage) {
                            // On the sign-in path, a null path ends the submission before anything
                            // is posted.
                            if (path == null) {
                                break submitSwitch;
                            }
                            // getImg() is one shared object that is overwritten for each photo,
                            // and the new NewImageInfo reads its fields at that moment. The id
                            // comes from the clock.
                            getImg().id = System.currentTimeMillis();
                            getImg().path = path;
                            NewImageInfo info = new NewImageInfo();
                            info.businessId = getImg().businessid;
                            info.imgedate = getImg().pstime;
                            info.imgPath = getImg().path;
                            info.imgType = getImg().type;
                            info.psTime = getImg().uploadtime;
                            info.uaccount = getImg().userId;
                            newImageInfos.add(info);
                            // If addQueue returns false, an error toast is shown and the whole
                            // submission is abandoned, including the post.
                            if (!addQueue(getImg())) {
                                showToast(R.string.add_image_error);
                                break submitSwitch;
                            }
                        }
                        // The sign-in day is written as soon as the request starts, whether or not
                        // the server later accepts it.
                        onWorkAttendancePost();
                        // 保存这一次签到的时间
                        PreferenceHelper.write(getActivity(), fileStringName,
                                fileKey, TimeUtil.format(SysTimeUtil.getSysTime
                                (getActivity()), "yyyy-MM-dd"));
                        break;
                    // Matches the sign-in path, but without the null-path check and without
                    // writing the last sign-in day.
                    case OFFWORK:
                        if (attendance != null) {
                            newImageInfos.clear();
                            for (String path : listImage) {
                                getImg().id = System.currentTimeMillis();
                                getImg().path = path;
                                NewImageInfo info = new NewImageInfo();
                                info.businessId = getImg().businessid;
                                info.imgedate = getImg().pstime;
                                info.imgPath = getImg().path;
                                info.imgType = getImg().type;
                                info.psTime = getImg().uploadtime;
                                info.uaccount = getImg().userId;
                                newImageInfos.add(info);
                                if (!addQueue(getImg())) {
                                    showToast(R.string.add_image_error);
                                    break submitSwitch;
                                }
                            }
                            offWorkAttendancePost();
                        }
                        break;
                }
            } else {
                ToastUtil.showToastAtCenter(this, "定位失败不能提交");
            }

        });

        // Asks for a fresh location fix; onLocationRefresh replaces attendance and the shown
        // address when it arrives.
        addViewClick(reflush, view -> {
            startLocation(true);
            showToast("正在定位");
        });
    }


    @Override
    protected void onLocationRefresh() {
        // The attendance object is replaced on each refresh. The address shown here uses the same
        // replaceNull expression that is later sent as the sign-in address, so the screen and the
        // request agree.
        attendance = getAttendance();
        address.setText(Utils.replaceNull(attendance.addressDetail, attendance.getAddress()));
    }

    //提交正常上班签到信息
    private void onWorkAttendancePost() {
        // Cleared before the request is made, so after this even a failed request stops a back
        // press from deleting the photos.
        ifNotSubmit = false;
        String postId = getUserInfoEntity().getPosId();
        showProgressView(getString(R.string.add_loading));
        // businessId is rebuilt with the same user-name-plus-date rule as getImg().businessid. The
        // coordinates are sent as strings through "" + value.
        Request.builder()
                .method("tsWorkAttendanceController:signInWorkAttendance")
                .actionType(ActionType.attendance_management)
                .addBody("businessId",getUser_2().getUserName() + getImg().pstime)
                .addBody("userName", user.getUserName())
                .addBody("posId", postId)
                .addBody("onAttendanceLongithude", "" + attendance.getLongitude())
                .addBody("onAttendanceLatitude", "" + attendance.getLatitude())
                .addBody("onAttendanceAddress", Utils.replaceNull(attendance.addressDetail, attendance.getAddress()))
                .addBody("onRemark", etDescription.getText().toString())
                .addBody("picVoList", newImageInfos)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // A valid response shows a toast, notifies AttendanceEvent subscribers and
                    // closes the screen; otherwise the server message is shown. The progress view
                    // is closed by the error or completion callback.
                    if (b.isEffective()) {
                        ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                        EventBus.getDefault().post(new AttendanceEvent());
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    //提交正常下班打卡信息
    private void offWorkAttendancePost() {
        // Same flow as the sign-in post, with the sign-out method name and body keys sent exactly
        // as written here.
        ifNotSubmit = false;
        String postId = getUserInfoEntity().getPosId();
        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tsWorkAttendanceController:signOutWorkAttendance")
                .actionType(ActionType.attendance_management)
                .addBody("businessId",getUser_2().getUserName() + getImg().pstime)
                .addBody("userName", user.getUserName())
                .addBody("posId", postId)
                .addBody("offAttendanceLongitude", "" + attendance.getLongitude())
                .addBody("offAttendanceLatitude", "" + attendance.getLatitude())
                .addBody("offAttendanceAddress", Utils.replaceNull(attendance.addressDetail, attendance.getAddress()))
                .addBody("offRemark", etDescription.getText().toString())
                .addBody("picVoList", newImageInfos)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                        EventBus.getDefault().post(new AttendanceEvent());
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    @Override
    protected String getMakeString() {
        // Builds the photo mark text as the base text, then a location line, then the real name,
        // separated by newlines. The location line is empty before any fix, the location_error
        // string when the address is empty, and otherwise the address.
        String markStr = super.getMakeString() + "\n";
        String locationStr = attendance == null ? "" : TextUtils.isEmpty(attendance
                .getAddress()) ? getString(R.string.location_error) : attendance
                .getAddress();
        return markStr + locationStr + "\n" + getUserInfoEntity().getRealName();
    }

    // 未提交前退出要删除图片
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) before a request is sent deletes each limited
        // photo through deteleBeforeImage. Both branches then fall through to the normal back
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && ifNotSubmit) {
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
