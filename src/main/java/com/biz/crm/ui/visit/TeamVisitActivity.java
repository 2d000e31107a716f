/*
 * Shows per-person team visit counts for a chosen period in a pull-to-refresh list, and opens
 * MyVisitActivity for a tapped row. initView binds views, builds the list and its click streams,
 * then loads today's figures. A tab tap goes through handleTabChangeByViewId, which restyles the
 * tabs, rewrites the shared query state and refetches. That state is monthOffest, dateStart,
 * dateEnd and index. Pull-to-refresh and the search button rerun onRefresh with whatever state is
 * current. The date picker changes dateStart or dateEnd only when the new range stays in order.
 * fetchData turns the state into one request and puts the result into adapter.
 */
package com.biz.crm.ui.visit;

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
import com.biz.crm.bean.TeamVisitInfo;
import com.biz.crm.widget.date.DateSearchDialog;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.List;

public class TeamVisitActivity extends BaseTitleActivity implements OnRefreshListener {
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
     * Month filter for the query. It is 0 on the this-month tab and -1 on the last-month tab,
     * while -100 keeps yearMonth out of the request entirely.
     */
    private int monthOffest = -100;
    /**
     * Intent extra keys under which a row tap hands the row, the tab index and the date range to
     * MyVisitActivity.
     */
    public static final String KEY_DATA = "key_data";
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_START_TIME = "key_start_time";
    public static final String KEY_END_TIME = "key_end_time";

    /**
     * Range as yyyy-MM-dd text. The month tabs set both to null, so no range is sent for them.
     */
    private String dateStart;
    private String dateEnd;
    /**
     * Selected tab, 0 to 3 in the order today, this month, last month, tv_customer. It starts at
     * 0, which matches the first load.
     */
    private int index;

    private CommonAdapter<TeamVisitInfo> adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_attendance);
        ButterKnife.inject(this);
        setToolbarTitle(R.string.team_visit);

        initRecyclerView();
        // The labels default to the first of the month through today, ready for the tv_customer
        // tab. The first query itself uses today for both ends with monthOffest -100, the same as
        // the today tab.
        time1TV.setText(Utils.getTheFirstDayOfMonth());
        time2TV.setText(Utils.getCurrentDay());
        dateStart = Utils.getCurrentDay();
        dateEnd = Utils.getCurrentDay();
        fetchData(monthOffest, dateStart, dateEnd);
    }

    private void initRecyclerView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The header uses the same layout as a row, so it sits above the data as a row showing
        // that layout's own texts.
        View header = Utils.inflaterWithContext(getBaseContext(), R.layout.item_team_visit);
        // Each row fills four text cells: the name, then the customer, terminal and agent visit
        // counts.
        recyclerView.setAdapter(adapter = new CommonAdapter<>(R.layout.item_team_visit, (helper, item) -> {
            helper.setText(R.id.tv_text_1, item.fullName);
            helper.setText(R.id.tv_text_2, item.custVisitNum);
            helper.setText(R.id.tv_text_3, item.terminalVisitNum);
            helper.setText(R.id.tv_text_4, item.agentVisitNum);


        }));
        adapter.addHeaderView(header);
        // The start label opens the picker in start mode and the end label in end mode. The search
        // button reruns the current query.
        RxUtil.clickQuick(time1TV).subscribe(o -> {
            shDataPicker(TIME_START);
        });
        RxUtil.clickQuick(time2TV).subscribe(o -> {
            shDataPicker(TIME_END);
        });
        RxUtil.clickQuick(timeSearchTV).subscribe(o -> {
            onRefresh();
        });
        // A row tap sends the current tab and range along with the row, so the detail screen can
        // use the same period.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            TeamVisitInfo item = adapter.getItem(position);
            Intent intent = new Intent(getActivity(), MyVisitActivity.class);
            intent.putExtra(KEY_DATA, item);
            intent.putExtra(KEY_INDEX, index);
            intent.putExtra(KEY_START_TIME, dateStart);
            intent.putExtra(KEY_END_TIME, dateEnd);
            startActivity(intent);
        });
    }

    @OnClick({R.id.tv_today, R.id.tv_this_month, R.id.tv_last_month, R.id.tv_customer})
    void onViewClick(View view) {
        // The injector also routes these four ids here. Any of them ends in a fresh fetch.
        handleTabChangeByViewId(view.getId());
    }

    private void handleTabChangeByViewId(int viewId) {
        // All four tabs are dimmed first, so exactly one ends up highlighted by the switch below.
        reset();


        // For example, the last-month tab gives monthOffest -1 and null dates, so only
        // yearMonth=-1 is sent. The today tab sends today's date as both beginDate and endDate,
        // with no yearMonth.
        switch (viewId) {
            //今天
            case R.id.tv_today:
                index = 0;
                timeLayout.setVisibility(View.GONE);
                lineToday.setVisibility(View.VISIBLE);
                mTvToday.setTextColor(getResources().getColor(R.color.red_light));
                dateStart = Utils.getCurrentDay();
                dateEnd = Utils.getCurrentDay();
                monthOffest = -100;
                break;
            //本月
            case R.id.tv_this_month:
                index = 1;
                timeLayout.setVisibility(View.GONE);
                lineThisMonth.setVisibility(View.VISIBLE);
                mTvThisMonth.setTextColor(getResources().getColor(R.color.red_light));
                dateStart = null;
                dateEnd = null;
                monthOffest = 0;
                break;
            //上月
            case R.id.tv_last_month:
                index = 2;
                dateStart = null;
                dateEnd = null;
                monthOffest = -1;
                timeLayout.setVisibility(View.GONE);
                lineLastMonth.setVisibility(View.VISIBLE);
                mTvLastMonth.setTextColor(getResources().getColor(R.color.red_light));
                break;
            //客户
            case R.id.tv_customer:
                index = 3;
                // Only this tab shows the date row. Its range is read back from the labels as they
                // stand.
                timeLayout.setVisibility(View.VISIBLE);

                lineCustomer.setVisibility(View.VISIBLE);
                mTvCustomer.setTextColor(getResources().getColor(R.color.red_light));
                monthOffest = -100;
                dateStart = time1TV.getText().toString();
                dateEnd = time2TV.getText().toString();
                break;
        }
        fetchData(monthOffest, dateStart, dateEnd);
    }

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
     * Adds userName to every request. The progress view and both swipe indicators are cleared on
     * success, on a server refusal and on an error.
     */
    private void fetchData(int monthOffset, String waDate_begin, String waDate_end) {
        showProgressView();
        Request<GsonResponseBean<List<TeamVisitInfo>>> request = Request.<GsonResponseBean<List<TeamVisitInfo>>>builder()
                .method("tsVisitDetailController:findCustVisitLogTeamList")
                .actionType(ActionType.myCustomers)
                .addBody("userName", getUserInfoEntity().getUserName())
                .toJsonType(new TypeToken<GsonResponseBean<List<TeamVisitInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate);
        // -100 means no month filter
        if (monthOffset != -100) {
            request.addBody("yearMonth", monthOffset);
        }
        // Both ends are needed. If only one is set, no range is sent.
        if (!TextUtils.isEmpty(waDate_begin) && !TextUtils.isEmpty(waDate_end)) {
            request.addBody("beginDate", waDate_begin);
            request.addBody("endDate", waDate_end);
        }
        request.requestPI(getActivity()).subscribe(response -> {
            if (response.isEffective()) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                dissmissProgressView();
                // When businessObject is null, a toast is shown and the list keeps its old rows.
                if (response.businessObject == null) {
                    showToast("数据获取失败");
                } else {
                    adapter.setNewData(response.businessObject);
                }
            } else {
                // For a response that is not effective, the server's own message is shown.
                showToast(response.getMsg());
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                dissmissProgressView();
            }
        }, throwable -> {
            showToast(throwable);
            dissmissProgressView();
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        });
    }

    /**
     * Repeats the current tab's query unchanged, so pulling to refresh never switches the period.
     */
    @Override
    public void onRefresh() {
        fetchData(monthOffest, dateStart, dateEnd);
    }


    private static final int TIME_START = 0;
    private static final int TIME_END = 1;

    /***
     * 日期选择器
     */
    @SuppressLint("SimpleDateFormat")
    private void shDataPicker(final int type) {
        // The picker allows years from last year on. The start picker opens on day 1 of the
        // current month and the end picker on today.
        String timeText = type == TIME_END ? "结束时间" : "开始时间";
        DateSearchDialog dialog = new DateSearchDialog(this, timeText);
        dialog.setMinYear(TimeUtil.getCurrentYear() - 1);
        dialog.setCurrentYear(TimeUtil.getCurrentYear());
        dialog.setCurrentMonth(TimeUtil.getCurrentMonth());
        dialog.setCurrentDay(type == 0 ? 1 : TimeUtil.getCurrentDay());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(this);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.show();
        dialog.setOnTimeSelectedListener((year, month, day) -> {
            // The picked numbers are joined as text and formatted as yyyy-MM-dd, so month 3 and
            // day 5 come out as 03 and 05 in the labels and the request.
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = year + "-" + month + "-" + day;
            String dateNew = formatDate.format(TimeUtil.stringToDate(dateStr).getTime());
            if (type == TIME_END) {
                // The new end is rejected with a toast when compareData ranks dateStart above it.
                // Otherwise both the field and the label take the new value.
                if (Utils.compareData(dateStart, dateNew) > 0) {
                    showToast("结束时间不能小于开始时间");
                } else {
                    dateEnd = dateNew;
                    time2TV.setText(dateNew);
                }
            } else {
                // The start check mirrors the end check. A new start that compareData places after
                // dateEnd is refused.
                if (Utils.compareData(dateEnd, dateNew) < 0) {
                    showToast("开始时间不能大于结束时间");
                } else {
                    dateStart = dateNew;
                    time1TV.setText(dateNew);
                }
            }
        });
    }

}
