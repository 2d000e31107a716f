/*
 * Lets the user file a leave request: pick a leave type from a list fetched from the server, pick
 * a start and an end hour in a bottom dialog, type a reason, and submit. The click handlers set up
 * in initView drive everything. The leave-type request fills typesList and typesValue and stores
 * the chosen index in type. The hour dialog stores the formatted startTimeStr and endTimeStr, and
 * also keeps the start's year, month, day and hour for the later end check. A successful save
 * posts LeavelApplyListEvent and closes the screen.
 */
package com.biz.sq.activity.attendance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.TimePickerView;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.AppUtils;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.date.DateWithHourSearchDialog;
import com.biz.crm.widget.date.OnHourSelectedListener;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.event.LeavelApplyListEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 新建请假
 */

public class AddLeaveActivity extends BaseTitleActivity {
    @InjectView(R.id.tvLeaveType)
    TextView tvLeaveType;
    @InjectView(R.id.etLeaveReason)
    EditText etLeaveReason;
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;
    @InjectView(R.id.tvStartDate)
    TextView startTime;
    @InjectView(R.id.tvEndDate)
    TextView endTime;
//    格式化时间用的String
    private String startTimeStr;
    /**
     * Holds "yyyy-MM-dd HH:mm:ss" text that is sent as endDate. Like startTimeStr, it is set only
     * when a pick in initDialog1 is accepted.
     */
    private String endTimeStr;
//    时间选择用的年月日
    private int startYear;
    /**
     * The start's year, month, day and hour let the end pick rebuild the start instant for
     * comparison. They stay 0 until a start is accepted.
     */
    private int startMonth;
    private int startDay;
    private int startHour;
    /**
     * Index into typesValue of the chosen leave type. The default 0 is never sent unchosen,
     * because submit requires the type text and only the type dialog sets that text.
     */
    int type = 0;
    /**
     * Display names for the dialog. typesValue is filled in the same loop, so index i of both
     * lists is the same leave type.
     */
    List<String> typesList = new ArrayList<>();
    List<String> typesValue = new ArrayList<>();
    TimePickerView pvTime;
    long start = 0;
    long end = 0;
    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.leave_app));
        setContentView(R.layout.activity_add_leave);
        // Must run after setContentView so the ids resolve. Otherwise the injected fields would be
        // missing when the listeners below are attached.
        ButterKnife.inject(this);
        tvLeaveType.setOnClickListener(v -> showLeaveTypeDialog());
//        初始化开始与结束时间的控件
        addViewClick(startTime, v -> {
            // Clearing the end text on a new start pick makes submit ask for the end again, so a
            // fresh end pick is checked against the new start.
            endTime.setText("");
            initDialog1(getString(R.string.start_date));
        });
        addViewClick(endTime, v -> {
            initDialog1(getString(R.string.end_date));
        });
        addViewClick(btnSubmit, v -> {
            // The checks run in order. The first empty field shows its prompt and stops the
            // handler, and only a form with all four fields filled reaches submitData.
            if (tvLeaveType.getText().toString() == null || "".equals(tvLeaveType.getText().toString())) {
                ToastUtil.showToast(getActivity(),getString(R.string.leave_type));
            } else if (startTime.getText().toString() == null || "".equals(startTime.getText().toString())) {
                ToastUtil.showToast(getActivity(),getString(R.string.start_time_text));
            } else if (endTime.getText().toString() == null || "".equals(endTime.getText().toString())) {
                ToastUtil.showToast(getActivity(),getString(R.string.end_time_text));
            } else if (etLeaveReason.getText().toString() == null || "".equals(etLeaveReason.getText().toString())) {
                ToastUtil.showToast(getActivity(),getString(R.string.reason_leave));
            } else {
                submitData();
            }
        });
    }

    /**
     * Sends the stored date strings and the server value for the chosen type, not its display
     * name. The progress view is hidden by the error or the completion callback.
     */
    private void submitData() {
        showProgressView(getString(R.string.add_loading));
        Request.builder().method("tsTravelLeaveController:saveLeave")
                .addBody("beginDate", startTimeStr)
                .addBody("endDate", endTimeStr)
                .addBody("leaveType", typesValue.get(type))
                .addBody("leaveReson", etLeaveReason.getText().toString())
                .addBody("userName",getUser_2().getUserName())
                .addBody("posId",getUserInfoEntity().getPosId())
                .actionType(ActionType.attendance_management)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // If the response is not effective, the server message is shown and the screen
                    // stays open so the user can retry.
                    if (b.isEffective()) {
                        ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                        // Listeners of LeavelApplyListEvent get the signal before finish closes
                        // this screen.
                        EventBus.getDefault().post(new LeavelApplyListEvent());
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    /**
     * Fetches the leave types again on every tap of the type field, then shows them as a list
     * dialog.
     */
    private void showLeaveTypeDialog() {
        showProgressView(getString(R.string.add_loading));
        Request.builder().method("tsTravelLeaveController:findLeaveTypeList")
                .actionType(ActionType.attendance_management)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<Map<String, String>>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // Each map is expected to carry the leaveTypeName and leaveTypeValue keys.
                        // A missing key adds null at that index.
                        List<Map<String, String>> types = (List<Map<String, String>>) b.businessObject;
                        int count = types.size();
                        int index = 0;
                        final String[] leaveTypes = new String[count];
                        // Clearing both lists keeps a repeated fetch from appending duplicates and
                        // keeps their indices in line with leaveTypes and the dialog rows.
                        typesList.clear();
                        typesValue.clear();
                        for (Map<String, String> map : types) {
                            typesList.add(map.get("leaveTypeName"));
                            typesValue.add(map.get("leaveTypeValue"));
                            leaveTypes[index++] = map.get("leaveTypeName");
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setItems(leaveTypes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvLeaveType.setText(leaveTypes[which]);
                                // which is the clicked row position. It matches the typesValue
                                // index because the rows and the values come from the same loop.
                                type = which;
                            }
                        });
                        builder.create().show();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

//    初始化时间选择器控件
    private void initDialog( String title) {
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (title.equals(getString(R.string.start_date))) {
                    start = date.getTime();
                    if (start > end && end>0) {
                        showToast(R.string.date_error_lessthan);
                    } else {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
                        String dateString = format.format(date.getTime());
                        startTime.setText(dateString + ":00:00");
                        pvTime.dismiss();
                    }

                } else if (title.equals(getString(R.string.end_date))) {
                    end = date.getTime();
                    if (start > end ) {
                        showToast(R.string.date_error_lessthan);
                    } else {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
                        String dateString = format.format(date.getTime());
                        endTime.setText(dateString + ":00:00");
                        pvTime.dismiss();
                    }
                }
            }
        })
                .setLabel("年", "月", "日", "时", null, null)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Shows a full-width hour picker at the bottom of the screen. The title, compared with the
     * start_date or end_date string, decides which field a pick fills and which rule it must pass.
     */
    private void initDialog1(final String title) {
        //时间选择器
        final DateWithHourSearchDialog da = new DateWithHourSearchDialog(this, title);
        final Window window = da.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set to the screen width before show, so the dialog opens already stretched
        // across the screen.
        lp.width = AppUtils.getScreenWidth(AddLeaveActivity.this);     //设置宽度全屏
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        da.show();
        //接口获取表单的时间值
        da.setOnTimeSelectedListener(new OnHourSelectedListener() {

            @Override
            public void onSelected(int year, int month, int day,int hour) {
                // Start branch: a pick is accepted only if it is not earlier than the current
                // hour.
                if (title.equals(getString(R.string.start_date))) {
//                    小时小于10时补0
                    String h = "0";
                    if (hour < 10) {
                        h = "0" + hour;
                    } else {
                        h = hour + "";
                    }

//                    现在选择的时间在当前时间之后，合理，反馈当前时间
                    if (TimeUtil.stringToDateAddHour(year + "-" + month  + "-" + day + " " + hour + ":00:00").getTime()
                            >= TimeUtil.stringToDateAddHour(TimeUtil.getCurrentYear() + "-" + TimeUtil.getCurrentMonth()  + "-"
                            + TimeUtil.getCurrentDay() + " " + TimeUtil.getCurrentHour() + ":00:00").getTime()) {
                        // The ":00:00" in the parsed text makes minutes and seconds always zero in
                        // startTimeStr.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateString = format.format(Long.valueOf(TimeUtil.stringToDateAddHour(year + "-" + month  + "-" + day + " " + hour + ":00:00").getTime()));
                         //        把选择的时间反馈给全局变量供保存时使用
                        startYear = year;
                        startMonth =month;
                        startDay = day;
                        startHour =hour;
                        startTimeStr = dateString;
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss");
                        String strdate = format1.format(Long.valueOf(TimeUtil.stringToDateAddHour(year + "-" + month  + "-" + day + " " + hour + ":00:00").getTime()));
                        // format1 gives "yyyy/MM/dd/HH/mm/ss", and the first 13 characters
                        // (4+1+2+1+2+1+2) keep year, month, day and hour, dropping the minutes and
                        // seconds.
                        startTime.setText(strdate.substring(0, 13));
                        // The dialog closes only on an accepted pick. A rejected pick shows a
                        // toast and leaves it open for another choice.
                        da.cancel();
                    } else {
//                        开始时间只能从当前时间开始
                        showToast(R.string.date_error_lessthan);
                    }

                } else if (title.equals(getString(R.string.end_date))) {
//                    结束时间不早于之前选择的开始时间，合理反馈此时时间
                        if (TimeUtil.stringToDateAddHour(startYear + "-" + startMonth  + "-" + startDay + " " + startHour + ":00:00").getTime()
                                <= TimeUtil.stringToDateAddHour(year + "-" + month  + "-" + day + " " + hour + ":00:00").getTime()) {
                        // Reached when the end instant is not before the start rebuilt from the
                        // stored fields. Because the test is <=, an end equal to the start is
                        // accepted.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateString = format.format(Long.valueOf(TimeUtil.stringToDateAddHour(year + "-" + month  + "-" + day + " " + hour + ":00:00").getTime()));
                        // endTimeStr is set only here. It keeps its last accepted value even after
                        // a new start pick clears the displayed end.
                        endTimeStr = dateString;
//        把选择的时间反馈给全局变量供保存时使用
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss");
                        String enddate = format1.format(Long.valueOf(TimeUtil.stringToDateAddHour(year + "-" + month  + "-" + day + " " + hour + ":00:00").getTime()));
                        // The same 13-character cut as the start shows only up to the hour.
                        endTime.setText(enddate.substring(0, 13));
                        // Closing the dialog here ends the end-hour pick. A rejected end keeps the
                        // dialog open and shows date_error_log.
                        da.cancel();
                    } else {
//                        结束时间只能选择之后的时间
                        showToast(R.string.date_error_log);
                    }
                }
            }

        });

    }

}
