/*
 * Shows attendance records for the signed-in user, or for a team member passed in through the
 * intent, over four periods: today, this month, last month, or a custom date range. A tab tap or
 * an intent index goes through handleTabChangeByViewId. That method sets the tab styling, the
 * visible header, and the shared query state (method, monthOffest, dateStart, dateEnd), then calls
 * fetchData. fetchData sends one request and fills whichever header is visible, plus the detail
 * list. Pull-to-refresh and the search button rerun the same query from that stored state, and the
 * date pickers change dateStart and dateEnd in place.
 */
package com.biz.crm.ui.staffattendance;

import android.annotation.SuppressLint;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.AppUtils;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.MyAttentdanceInfo;
import com.biz.crm.bean.TeamAttendanceInfo;
import com.biz.crm.widget.date.DateSearchDialog;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的出勤
 */

public class MyAttendanceActivity extends BaseTitleActivity
        implements OnRefreshListener {

    /**
     * Tells shDataPicker which end of the range is being picked; this decides the dialog title,
     * the default day, and which validation applies.
     */
    private static final int TIME_START = 0;
    private static final int TIME_END = 1;
    /**
     * Intent extras read in initView and handleJumpFromTeamAttendance; KEY_INDEX 0 to 3 selects
     * today, this month, last month or custom.
     */
    public static final String KEY_DATA = "key_data";
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_START_TIME = "key_start_time";
    public static final String KEY_END_TIME = "key_end_time";

    /**
     * Server method name appended to "tsWorkAttendanceController:"; the today tab uses this one,
     * and the three other tabs use findTsMyWorkHistoryList.
     */
    private String method = "findTsMyTodayWorkHistoryList";

    @InjectView(R.id.swipe_target)
    RecyclerView recyclerView;

    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @InjectView(R.id.tv_today)
    TextView mTvToday;

    @InjectView(R.id.tv_this_month)
    TextView mTvThisMonth;

    @InjectView(R.id.tv_last_month)
    TextView mTvLastMonth;

    @InjectView(R.id.tv_customer)
    TextView mTvCustomer;

    @InjectView(R.id.underline_today)
    View lineToday;

    @InjectView(R.id.underline_this_month)
    View lineThisMonth;

    @InjectView(R.id.underline_last_month)
    View lineLastMonth;

    @InjectView(R.id.underline_customer)
    View lineCustomer;

    @InjectView(R.id.layout)
    LinearLayout timeLayout;

    @InjectView(R.id.time1)
    TextView time1TV;

    @InjectView(R.id.time2)
    TextView time2TV;

    @InjectView(R.id.btn_search)
    View timeSearchTV;

    //今日出勤
    private TextView todayAttendanceNameTV;
    private TextView todayAttendanceStatusTV;

    @InjectView(R.id.tab_head)
    LinearLayout tabHead;

    // 出勤统计
    private TextView attendanceNameTV;
    private TextView leaveDaysTV;
    private TextView attendanceDaysTV;
    private TextView lateDaysTV;

    private CommonAdapter<MyAttentdanceInfo.DetailListBean> adapter;

    /**
     * Non-null only when the screen is opened for a team member; it switches the request user and
     * hides the tab header.
     */
    private TeamAttendanceInfo teamAttendanceInfo;

    /**
     * -100 is a sentinel meaning no month offset: fetchData omits yearMonth for it. 0 means this
     * month and -1 means last month.
     */
    private int monthOffest = -100;
    /**
     * Stay null until the custom tab or a date picker sets them; fetchData sends a range only when
     * both are non-empty.
     */
    private String dateStart;
    private String dateEnd;

    /**
     * header1 holds the period statistics and header2 holds today's status; only one is visible at
     * a time, and that visibility decides which one fetchData fills.
     */
    private View header1;
    private View header2;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_attendance);
        ButterKnife.inject(this);

        setToolbarTitle("我的出勤");

        // Must be read before any fetch, because fetchData chooses the user name from it.
        teamAttendanceInfo = (TeamAttendanceInfo) getIntent().getSerializableExtra(KEY_DATA);
        initRecyclerView();

        // Prefills the custom range with the first day of the month and today; the custom tab
        // later reads these texts back into dateStart and dateEnd.
        time1TV.setText(Utils.getTheFirstDayOfMonth());
        time2TV.setText(Utils.getCurrentDay());

        if (teamAttendanceInfo != null) {
            tabHead.setVisibility(View.GONE);
            handleJumpFromTeamAttendance();
        } else {
            // The initial fields (today method, offset -100, header2 visible) already match the
            // today tab, so this loads today's records directly.
            fetchData(method, monthOffest, null, null);
        }
    }

    private void initRecyclerView() {
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeToLoadLayout.setLoadMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Both headers are inflated once and kept, so their text views can be refilled on every
        // fetch without inflating again.
        header1 = Utils.inflaterWithContext(getBaseContext(), R.layout.include_attendance_header);
        attendanceNameTV = (TextView) header1.findViewById(R.id.tv_name);
        leaveDaysTV = (TextView) header1.findViewById(R.id.tv_leave_days);
        attendanceDaysTV = (TextView) header1.findViewById(R.id.tv_attendance_days);
        lateDaysTV = (TextView) header1.findViewById(R.id.tv_late_days);

        //今日出勤
        header2 = Utils.inflaterWithContext(getBaseContext(), R.layout.item_attendance_status);
        todayAttendanceNameTV = (TextView) header2.findViewById(R.id.tv_name);
        todayAttendanceStatusTV = (TextView) header2.findViewById(R.id.tv_attendance_status);

        recyclerView.setAdapter(adapter = new CommonAdapter<MyAttentdanceInfo.DetailListBean>(
                R.layout.item_my_attentdance, (helper, item) -> {
            // A row shows its image only when it has a picture id; tapping the image opens
            // showImgDialog with that id as the image URL.
            if (TextUtils.isEmpty(item.getPictureId())) {
                helper.setVisible(R.id.image, false);
            } else {
                helper.setVisible(R.id.image, true);
                helper.getView(R.id.image).setOnClickListener(
                        v -> showImgDialog(item.getPictureId()));
            }
            helper.setText(R.id.tv_sign_type, item.getWorkTypeName());
            helper.setText(R.id.tv_sign_status, item.getAttendanceStatusName());
            helper.setText(R.id.tv_sign_time, item.getOnAttendanceTime());
            helper.setText(R.id.tv_sign_address, item.getAttendanceAddress());
        }));
        // header1 is added before header2, so the statistics block sits above the today status
        // block above the detail rows.
        adapter.addHeaderView(header1);
        adapter.addHeaderView(header2);
        header1.setVisibility(View.GONE);
        header2.setVisibility(View.VISIBLE);

        // 时间选择器
        RxUtil.clickQuick(time1TV).subscribe(o -> shDataPicker(TIME_START));
        RxUtil.clickQuick(time2TV).subscribe(o -> shDataPicker(TIME_END));
        // The search button reruns the query from the stored state, which includes dates the
        // pickers have just changed.
        RxUtil.clickQuick(timeSearchTV).subscribe(o -> onRefresh());
    }

    @OnClick({
            R.id.tv_today,
            R.id.tv_this_month,
            R.id.tv_last_month,
            R.id.tv_customer
    })
    void onViewClick(View view) {
        handleTabChangeByViewId(view.getId());
    }

    /**
     * Every branch clears the old tab styling, sets the visible header, and only then fetches; the
     * response handler checks header visibility, so the order matters.
     */
    private void handleTabChangeByViewId(int viewId) {
        reset();
        switch (viewId) {
            case R.id.tv_today: {
                timeLayout.setVisibility(View.GONE);
                header1.setVisibility(View.GONE);
                header2.setVisibility(View.VISIBLE);
                lineToday.setVisibility(View.VISIBLE);
                mTvToday.setTextColor(getResources().getColor(R.color.red_light));
                dateStart = null;
                dateEnd = null;
                monthOffest = -100;
                method = "findTsMyTodayWorkHistoryList";
                fetchData(method, monthOffest, dateStart, dateEnd);
            }
            break;
            case R.id.tv_this_month: {
                timeLayout.setVisibility(View.GONE);
                header1.setVisibility(View.VISIBLE);
                header2.setVisibility(View.GONE);
                lineThisMonth.setVisibility(View.VISIBLE);
                mTvThisMonth.setTextColor(getResources().getColor(R.color.red_light));
                dateStart = null;
                dateEnd = null;
                monthOffest = 0;
                method = "findTsMyWorkHistoryList";
                fetchData(method, monthOffest, dateStart, dateEnd);
            }
            break;
            case R.id.tv_last_month: {
                dateStart = null;
                dateEnd = null;
                monthOffest = -1;
                timeLayout.setVisibility(View.GONE);
                header1.setVisibility(View.VISIBLE);
                header2.setVisibility(View.GONE);
                lineLastMonth.setVisibility(View.VISIBLE);
                mTvLastMonth.setTextColor(getResources().getColor(R.color.red_light));
                method = "findTsMyWorkHistoryList";
                fetchData(method, monthOffest, dateStart, dateEnd);
            }
            break;
            // The custom tab keeps offset -100 so that no yearMonth is sent and the server
            // receives only the date range.
            case R.id.tv_customer: {
                timeLayout.setVisibility(View.VISIBLE);
                header1.setVisibility(View.VISIBLE);
                header2.setVisibility(View.GONE);
                lineCustomer.setVisibility(View.VISIBLE);
                mTvCustomer.setTextColor(getResources().getColor(R.color.red_light));
                // 自定义
                monthOffest = -100;
                method = "findTsMyWorkHistoryList";
                // Reads the range from the text views, which hold either the initial prefill,
                // picker choices, or dates copied from the intent.
                dateStart = time1TV.getText().toString();
                dateEnd = time2TV.getText().toString();
                fetchData(method, monthOffest, dateStart, dateEnd);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Greys all four labels and hides all four underlines, so the caller only needs to highlight
     * the selected tab.
     */
    private void reset() {
        lineToday.setVisibility(View.GONE);
        mTvToday.setTextColor(getResources().getColor(R.color.color_757575));
        lineThisMonth.setVisibility(View.GONE);
        mTvThisMonth.setTextColor(getResources().getColor(R.color.color_757575));
        lineLastMonth.setVisibility(View.GONE);
        mTvLastMonth.setTextColor(getResources().getColor(R.color.color_757575));
        lineCustomer.setVisibility(View.GONE);
        mTvCustomer.setTextColor(getResources().getColor(R.color.color_757575));
    }

    /**
     * Builds one request to the named server method and adds optional body fields based on the
     * arguments. On success it fills the visible header and replaces the list; on failure it shows
     * a toast. Both paths stop the refresh and load-more spinners and the progress view.
     */
    private void fetchData(String method, int monthOffset, String waDate_begin, String waDate_end) {

        // A team member's own user name takes priority over the signed-in user.
        String userName = teamAttendanceInfo == null ?
                getUser_2().getUserName() : teamAttendanceInfo.getUserName();

        showProgressView();
        Request<GsonResponseBean<MyAttentdanceInfo>> request = Request.<GsonResponseBean<MyAttentdanceInfo>>builder()
                .method("tsWorkAttendanceController:" + method)
                .actionType(ActionType.myCustomers)
                .addBody("userName", userName)
                .toJsonType(new TypeToken<GsonResponseBean<MyAttentdanceInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate);

        if (teamAttendanceInfo != null) {
            request.addBody("fullName", teamAttendanceInfo.getFullName());
        }

        // With -100 nothing is sent. Otherwise the offset itself goes out as yearMonth, for
        // example 0 for this month and -1 for last month.
        if (monthOffset != -100) {
            request.addBody("yearMonth", monthOffset);
        }

        // A range is sent only when both ends are non-empty; a single date on its own is dropped.
        if (!TextUtils.isEmpty(waDate_begin) && !TextUtils.isEmpty(waDate_end)) {
            request.addBody("beginDate", waDate_begin);
            request.addBody("endDate", waDate_end);
        }

        request.requestPI(getActivity())
                .subscribe(response -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    if (response.isEffective()) {
                        // An effective response with no business object is treated as a failure
                        // and shows a toast; the list keeps its previous rows.
                        if (response.businessObject == null) {
                            showToast("数据获取失败");
                            return;
                        }
                        // Visibility is checked when the response arrives, not when the request
                        // was sent, so after a quick tab switch the current tab's header receives
                        // the data.
                        if (header1.getVisibility() == View.VISIBLE) {
                            attendanceNameTV.setText(response.businessObject.getFullName());
                            leaveDaysTV.setText(String.valueOf(response.businessObject.getLeaveDays()));
                            lateDaysTV.setText(String.valueOf(response.businessObject.getLateDays()));
                            attendanceDaysTV.setText(String.valueOf(response.businessObject.getAttendanceDays()));
                        }

                        if (header2.getVisibility() == View.VISIBLE) {
                            todayAttendanceNameTV.setText(response.businessObject.getFullName());
                            // A null status is shown as the placeholder text instead.
                            todayAttendanceStatusTV.setText(Utils.replaceNull(
                                    response.businessObject.getAttendanceStatus(), "暂无"));
                        }

                        // Replaces the whole list instead of appending to it, which matches
                        // load-more being disabled.
                        adapter.setNewData(response.businessObject.getDetailList());
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    showToast(throwable);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                });
    }

    /**
     * Pull-to-refresh and the search button both come here, and the query repeats exactly as the
     * last tab switch or picker left it.
     */
    @Override
    public void onRefresh() {
        fetchData(method, monthOffest, dateStart, dateEnd);
    }

    @SuppressLint("SimpleDateFormat")
    private void shDataPicker(int timeType) {
        String title;
        if (timeType == TIME_END) {
            title = "结束时间";
        } else {
            title = "开始时间";
        }
        DateSearchDialog dialog = new DateSearchDialog(this, title);

        // Limits selection to the current and previous year; a start pick opens on day 1 of the
        // current month, and an end pick opens on today.
        dialog.setMinYear(TimeUtil.getCurrentYear() - 1);
        dialog.setCurrentYear(TimeUtil.getCurrentYear());
        dialog.setCurrentMonth(TimeUtil.getCurrentMonth());
        int currentDay = 1;
        if (timeType != TIME_START) {
            currentDay = TimeUtil.getCurrentDay();
        }
        dialog.setCurrentDay(currentDay);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog to the full screen width before it is shown.
        lp.width = AppUtils.getScreenWidth(this);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.AnimBottom); // 添加动画
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.show();

        dialog.setOnTimeSelectedListener((year, month, day) -> {
            // Rebuilds the date from the picked parts and reformats it as yyyy-MM-dd, so that
            // month 3 and day 5 become 03 and 05, matching the format used in the text views and
            // the request.
            Date date = TimeUtil.stringToDate(year + "-" + month + "-" + day);
            String dateFormat = new SimpleDateFormat("yyyy-MM-dd")
                    .format(date.getTime());
            if (timeType == TIME_END) {
                // A positive comparison against the current start rejects this end date.
                long compareData = Utils.compareData(dateStart, dateFormat);
                if (compareData > 0) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }
                dateEnd = dateFormat;
                time2TV.setText(dateFormat);
            } else {
                // A negative comparison against the current end rejects this start date.
                long compareData = Utils.compareData(dateEnd, dateFormat);
                if (compareData < 0) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
                dateStart = dateFormat;
                time1TV.setText(dateFormat);
            }
        });
    }

    /**
     * Chooses the tab and toolbar title from KEY_INDEX, which defaults to 0 (today). An index
     * outside 0 to 3 selects nothing, and in that case no fetch is made.
     */
    public void handleJumpFromTeamAttendance() {
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        String startTime = getIntent().getStringExtra(KEY_START_TIME);
        String endTime = getIntent().getStringExtra(KEY_END_TIME);

        switch (index) {
            case 0:
                setToolbarTitle("出勤详情-今日");
                handleTabChangeByViewId(R.id.tv_today);
                break;
            case 1:
                setToolbarTitle("出勤详情-本月");
                handleTabChangeByViewId(R.id.tv_this_month);
                break;
            case 2:
                setToolbarTitle("出勤详情-上月");
                handleTabChangeByViewId(R.id.tv_last_month);
                break;
            // The intent dates are written into the text views first, because
            // handleTabChangeByViewId reads the custom range back from them. A missing extra
            // leaves the text empty, so no range is sent.
            case 3:
                setToolbarTitle("出勤详情-自定义");
                dateStart = startTime;
                dateEnd = endTime;
                time1TV.setText(dateStart);
                time2TV.setText(dateEnd);
                handleTabChangeByViewId(R.id.tv_customer);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the record's picture, loaded from imgUrl over HTTP, in a themed dialog created each
     * time it is called.
     */
    private void showImgDialog(String imgUrl) {
        View aDialog = LayoutInflater.from(getActivity())
                .inflate(R.layout.popup_dialog_layout, null, false);
        AppCompatImageView img = (AppCompatImageView) aDialog.findViewById(R.id.icon);
        ImageUtils.getInstance().loadHttp(img, imgUrl);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogTheme);
        AlertDialog alertDialog = builder.create();
        alertDialog.setView(aDialog);
        alertDialog.show();
    }
}
