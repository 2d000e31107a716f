/*
 * Shows a team's attendance in four tabs: today, this month, last month and a custom date range.
 * Tapping a row opens one member's details. A tab click in onViewClick stores the server method
 * name, month offset and date range in fields. onRefresh, the pull-to-refresh gesture and the
 * search button all re-send those stored values through fetchData. fetchData adds the user's
 * position id and replaces the adapter's rows with the reply. itemType, set together with them,
 * decides whether each row shows the daily status or the monthly day counts, and the date pickers
 * only change the stored range without fetching.
 */
package com.biz.crm.ui.staffattendance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.TeamAttendanceInfo;
import com.biz.crm.widget.date.DateSearchDialog;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 团队出勤
 */

public class TeamAttendanceActivity extends BaseTitleActivity implements OnRefreshListener {

    /**
     * The start picker is checked with type == 0 rather than this constant, so TIME_START must stay
     * 0.
     */
    private static final int TIME_START = 0;
    /**
     * Passed to shDataPicker by the end-date view; any other value is treated as the start picker.
     */
    private static final int TIME_END = 1;
    /**
     * Selects the single-day row layout showing name and status; ITEM_TYPE_MONTH selects the
     * layout with attendance, leave and late day counts.
     */
    private static final int ITEM_TYPE_DAY = 0;
    private static final int ITEM_TYPE_MONTH = 1;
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

    /**
     * Suffix of the server method; fetchData prefixes it with the controller name. It starts on
     * the today query so the first load matches the default tab.
     */
    private String method = "findTsTeamTodayWorkHistoryList";
    private CommonAdapter<TeamAttendanceInfo> adapter;
    /**
     * -100 is a marker meaning "send no yearMonth". The month tabs set 0 for this month and -1 for
     * last month.
     */
    private int monthOffset = -100;
    /**
     * Position of the selected tab, 0 to 3 in the order today, this month, last month, custom. It
     * is handed to the detail screen.
     */
    private int index = 0;
    private int itemType = ITEM_TYPE_DAY;
    /**
     * Null except on the custom tab or after a pick, so the first load and the three fixed tabs
     * send no date range.
     */
    private String dateStart, dateEnd;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_attendance);
        ButterKnife.inject(this);
        setToolbarTitle("团队出勤");
        initRecyclerView();
        // These two views only show the default range; dateStart and dateEnd stay null until the
        // custom tab copies the text or a date is picked.
        time1TV.setText(Utils.getTheFirstDayOfMonth());
        time2TV.setText(Utils.getCurrentDay());
        showProgressView();
        // The first load uses the field defaults: the today method with only posId in the body.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Re-sends whatever the last tab click or date pick left in the fields, so a refresh
        // always repeats the current tab's query.
        fetchData(method, monthOffset, dateStart, dateEnd);
    }

    /**
     * 初始化RecyclerView列表
     */
    private void initRecyclerView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        // The list is replaced wholesale on every fetch, so only pull-to-refresh is enabled.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(adapter = new CommonAdapter<>(R.layout.item_team_attentance, (helper, item) -> {
            // This local index shadows the tab index field. indexOf returns the first equal item,
            // so only the row at position 0 shows the column headers.
            int index = adapter.getData().indexOf(item);
            if (index > 0) {
                helper.getView(R.id.today_tab_head).setVisibility(View.GONE);
                helper.getView(R.id.month_tab_head).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.today_tab_head).setVisibility(View.VISIBLE);
                helper.getView(R.id.month_tab_head).setVisibility(View.VISIBLE);
            }
            int bgColor;
            // Rows alternate background by position: even rows use color_FAFAFA and odd rows
            // white, so row 0 is the tinted one.
            if (index % 2 == 0) {
                bgColor = getResources().getColor(R.color.color_FAFAFA);
            } else {
                bgColor = getResources().getColor(R.color.white);
            }
            // itemType is read at bind time, so onViewClick must set it before fetchData delivers
            // the new rows.
            if (itemType == ITEM_TYPE_DAY) {
                helper.getView(R.id.layout_today).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_month).setVisibility(View.GONE);
                helper.setText(R.id.tv_name_today, item.getFullName());
                helper.setText(R.id.tv_attendance_status, Utils.replaceNull(item.getStatus(), "暂无"));
                helper.getView(R.id.today_item_content).setBackgroundColor(bgColor);
            } else {
                helper.getView(R.id.layout_today).setVisibility(View.GONE);
                helper.getView(R.id.layout_month).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name_month, item.getFullName());
                helper.setText(R.id.tv_attendance_days, String.valueOf(item.getAttendanceDays()));
                helper.setText(R.id.tv_leave_days, String.valueOf(item.getLeaveDays()));
                helper.setText(R.id.tv_late_days, String.valueOf(item.getLateDays()));
                helper.getView(R.id.month_item_content).setBackgroundColor(bgColor);
            }
        }));

        // Picking a date only updates the fields and labels; the search button is what triggers
        // the fetch.
        RxUtil.clickQuick(time1TV).subscribe(aVoid -> shDataPicker(TIME_START));
        RxUtil.clickQuick(time2TV).subscribe(aVoid -> shDataPicker(TIME_END));
        RxUtil.clickQuick(timeSearchTV).subscribe(aVoid -> {
            showProgressView();
            onRefresh();
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter named adapter shadows the field, so this.adapter is needed to
            // read the list.
            TeamAttendanceInfo item = this.adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), MyAttendanceActivity.class);
            intent.putExtra("key_data", item);
            // This is the tab index field, not the row position, so the detail screen learns which
            // tab and range the row came from.
            intent.putExtra("key_index", index);
            intent.putExtra("key_start_time", dateStart);
            intent.putExtra("key_end_time", dateEnd);
            startActivity(intent);
        });
    }

    @SuppressLint("SimpleDateFormat")
    private void shDataPicker(int type) {
        String title;
        if (type == TIME_END) {
            title = "结束时间";
        } else {
            title = "开始时间";
        }
        DateSearchDialog dataSearchDialog = new DateSearchDialog(this, title);
        // The picker allows only the current and the previous year.
        dataSearchDialog.setMinYear(TimeUtil.getCurrentYear() - 1);
        dataSearchDialog.setCurrentYear(TimeUtil.getCurrentYear());
        dataSearchDialog.setCurrentMonth(TimeUtil.getCurrentMonth());
        // The start picker opens on the first day of the current month and the end picker on
        // today, matching the labels set in initView.
        dataSearchDialog.setCurrentDay(type == 0 ? 1 : TimeUtil.getCurrentDay());

        Window window = dataSearchDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog to the full screen width and pins it to the bottom with a slide
        // animation.
        lp.width = AppUtils.getScreenWidth(this);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dataSearchDialog.show();

        dataSearchDialog.setOnTimeSelectedListener((year, month, day) -> {
            // The parts are joined without padding, parsed, then reformatted with yyyy-MM-dd. This
            // zero-pads month and day so the string matches the format the server and compareData
            // receive.
            String data = year + "-" + month + "-" + day;
            Date date = TimeUtil.stringToDate(data);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String pickedDate = f.format(date.getTime());
            if (type == TIME_END) {
                // The end date is accepted only when compareData(dateStart, pickedDate) is not
                // positive. Otherwise a toast says the end cannot be earlier than the start, and
                // the old value stays.
                if (Utils.compareData(dateStart, pickedDate) > 0) {
                    showToast("结束时间不能小于开始时间");
                } else {
                    dateEnd = pickedDate;
                    time2TV.setText(pickedDate);
                }
            } else {
                // This is the mirror check against dateEnd for the start date: a negative result
                // is rejected with a toast, and the old start stays.
                if (Utils.compareData(dateEnd, pickedDate) < 0) {
                    showToast("开始时间不能大于结束时间");
                } else {
                    dateStart = pickedDate;
                    time1TV.setText(pickedDate);
                }
            }
        });
    }

    @OnClick({R.id.tv_today, R.id.tv_this_month, R.id.tv_last_month, R.id.tv_customer})
    void onViewClick(View view) {
        // Un-highlights all four tabs first, so only the one chosen below ends up underlined and
        // red.
        reset();
        switch (view.getId()) {
            case R.id.tv_today:
                index = 0;
                itemType = ITEM_TYPE_DAY;
                timeLayout.setVisibility(View.GONE);
                lineToday.setVisibility(View.VISIBLE);
                mTvToday.setTextColor(getResources().getColor(R.color.red_light));
                dateStart = null;
                dateEnd = null;
                // Today sends neither yearMonth nor a date range, only posId.
                monthOffset = -100;
                method = "findTsTeamTodayWorkHistoryList";
                fetchData(method, monthOffset, dateStart, dateEnd);
                break;
            case R.id.tv_this_month:
                index = 1;
                itemType = ITEM_TYPE_MONTH;
                timeLayout.setVisibility(View.GONE);
                lineThisMonth.setVisibility(View.VISIBLE);
                mTvThisMonth.setTextColor(getResources().getColor(R.color.red_light));
                dateStart = null;
                dateEnd = null;
                // An offset of 0 is sent as yearMonth, so the month query gets this month; last
                // month below sends -1.
                monthOffset = 0;
                method = "findTsTeamWorkHistoryList";
                fetchData(method, monthOffset, dateStart, dateEnd);
                break;
            case R.id.tv_last_month:
                index = 2;
                itemType = ITEM_TYPE_MONTH;
                dateStart = null;
                dateEnd = null;
                monthOffset = -1;
                timeLayout.setVisibility(View.GONE);
                lineLastMonth.setVisibility(View.VISIBLE);
                mTvLastMonth.setTextColor(getResources().getColor(R.color.red_light));
                method = "findTsTeamWorkHistoryList";
                fetchData(method, monthOffset, dateStart, dateEnd);
                break;
            case R.id.tv_customer:
                index = 3;
                itemType = ITEM_TYPE_MONTH;
                // Only the custom tab shows the date row.
                timeLayout.setVisibility(View.VISIBLE);
                lineCustomer.setVisibility(View.VISIBLE);
                mTvCustomer.setTextColor(getResources().getColor(R.color.red_light));
                // -100 keeps yearMonth out of the request, so the range read from the two labels
                // is the only filter.
                monthOffset = -100;
                method = "findTsTeamWorkHistoryList";
                dateStart = time1TV.getText().toString();
                dateEnd = time2TV.getText().toString();
                fetchData(method, monthOffset, dateStart, dateEnd);
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names; callers pass the fields, so the request
     * always reflects the current tab.
     */
    private void fetchData(String method, int monthOffset, String dateStart, String dateEnd) {
        showProgressView();
        Request<GsonResponseBean<List<TeamAttendanceInfo>>> request = Request.<GsonResponseBean<List<TeamAttendanceInfo>>>builder().method("tsWorkAttendanceController:" + method).actionType(ActionType.myCustomers)
                .addBody("posId", getUser_2().getUserInfoEntity().getPosId())
                .toJsonType(new TypeToken<GsonResponseBean<List<TeamAttendanceInfo>>>() {
                }.getType()).priorityType(PriorityType.immediate);
        // yearMonth is sent only for a real offset; the -100 marker leaves it out.
        if (monthOffset != -100) {
            request.addBody("yearMonth", monthOffset);
        }
        // A range is sent only when both ends are non-empty; with one end missing, neither is
        // sent.
        if (!TextUtils.isEmpty(dateStart) && !TextUtils.isEmpty(dateEnd)) {
            request.addBody("beginDate", dateStart);
            request.addBody("endDate", dateEnd);
        }
        request.requestPI(getActivity())
                .subscribe(gsonResponseBean -> {
                    // Both swipe indicators and the progress view are stopped before the reply is
                    // examined, so every outcome clears them.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    if (gsonResponseBean.isEffective()) {
                        // A successful reply with no list shows a failure toast and keeps the
                        // previous rows.
                        if (gsonResponseBean.businessObject == null) {
                            showToast("数据获取失败");
                        } else {
                            // Replacing the data makes the adapter re-bind every row with the
                            // itemType that is current now.
                            adapter.setNewData(gsonResponseBean.businessObject);
                        }
                    } else {
                        showToast(gsonResponseBean.getMsg());
                    }
                }, throwable -> {
                    // On a network or parsing error the list is left unchanged and only the
                    // indicators are cleared.
                    showToast(throwable);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                });
    }

    /**
     * Restores all four tabs to grey text with hidden underlines; onViewClick then highlights the
     * chosen one.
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
}
