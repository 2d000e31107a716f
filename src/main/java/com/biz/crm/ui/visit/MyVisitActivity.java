/*
 * Lists one user's customer visits for a chosen period and fills a summary header with visit
 * counts by customer type. Every load goes through fetchData, which reads three shared fields:
 * monthOffest, dateStart/dateEnd and mCustomerType. Tab clicks, header count taps, pull-to-refresh
 * and the search button each set some of those fields and then call fetchData. When a team-visit
 * record arrives in the intent, the tab row is hidden, the intent's index picks the tab to load,
 * and that record's userName is queried instead of the signed-in user's. The response fills the
 * header counts and replaces the whole list.
 */
package com.biz.crm.ui.visit;

import android.annotation.SuppressLint;
import android.graphics.Paint;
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
import com.biz.crm.bean.MyVisitInfo;
import com.biz.crm.bean.TeamVisitInfo;
import com.biz.crm.widget.date.DateSearchDialog;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.google.gson.reflect.TypeToken;
import com.mabeijianxi.smallvideorecord2.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的-拜访
 */

public class MyVisitActivity extends BaseTitleActivity implements OnRefreshListener {

    /**
     * Intent extra keys read in initView and handleJumpFromTeamVisit.
     */
    public static final String KEY_DATA = "key_data";
    public static final String KEY_START_TIME = "key_start_time";
    public static final String KEY_END_TIME = "key_end_time";
    public static final String KEY_INDEX = "key_index";
    /**
     * Passed to shDataPicker to choose which bound is being edited.
     */
    private static final int TIME_START = 0;
    private static final int TIME_END = 1;
    /**
     * Bound by ButterKnife.inject in initView. All of these are null until then.
     */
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
    @InjectView(R.id.tab_head)
    LinearLayout tabHead;
    /**
     * Rows come from detailVos in the response. The header view is added ahead of them, so the
     * list shows one row more than there are entries.
     */
    private CommonAdapter<MyVisitInfo.DetailVosEntity> adapter;
    /**
     * -100 is a sentinel meaning "send no yearMonth". Only 0 and -1 are sent to the server, as
     * this month and last month.
     */
    private int monthOffest = -100;  // -1上个月    0本月
    /**
     * yyyy-MM-dd strings. When both are non-empty they go out as beginDate/endDate. Both are null
     * on the month tabs.
     */
    private String dateStart;
    private String dateEnd;
    private TeamVisitInfo mTeamVisitInfo;
    private TextView mCustomerNameTV;
    private TextView mDistributorTV;
    private TextView mTerminalTV;
    private TextView mCompetitiveTV;
    /**
     * Filter sent as customerType. "1", "2" or "11" comes from the header count taps. null means
     * no filter.
     */
    private String mCustomerType;

    /**
     * The recycler must be set up before any fetch, because fetchData writes into the header views
     * and the adapter created there.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_attendance);
        ButterKnife.inject(this);

        setToolbarTitle(R.string.my_visit);
        initRecyclerView();

        // The custom-range labels start at the first of this month and today. The tv_customer tab
        // reads its range back from them.
        time1TV.setText(Utils.getTheFirstDayOfMonth());
        time2TV.setText(Utils.getCurrentDay());

        // A record here means the screen was opened for a team member. The tab row is hidden and
        // the intent's index decides the period.
        mTeamVisitInfo = getIntent().getParcelableExtra(KEY_DATA);
        if (mTeamVisitInfo != null) {
            tabHead.setVisibility(View.GONE);
            handleJumpFromTeamVisit();
        } else {
            // A normal launch shows today. monthOffest is still -100, so only beginDate = endDate
            // = today is sent.
            dateStart = Utils.getCurrentDay();
            dateEnd = Utils.getCurrentDay();
            fetchData(monthOffest, dateStart, dateEnd);
        }
    }

    private void initRecyclerView() {
        //initData
        swipeToLoadLayout.setOnRefreshListener(this);
        // One request returns every row, with rows set to 10000, so only pull-to-refresh is
        // offered.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        //initView
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The header's four count views are kept as fields. fetchData overwrites their text, and
        // three of them also act as filter buttons.
        View header = Utils.inflaterWithContext(getBaseContext(), R.layout.header_my_visit);
        mCustomerNameTV = (TextView) header.findViewById(R.id.tv_name);
        mDistributorTV = (TextView) header.findViewById(R.id.tv_attendance_days);
        mTerminalTV = (TextView) header.findViewById(R.id.tv_leave_days);
        mCompetitiveTV = (TextView) header.findViewById(R.id.tv_late_days);

        TextView visitTimeTV = (TextView) header.findViewById(R.id.tv_visit_time);
        TextView customerNameTV = (TextView) header.findViewById(R.id.tv_customer_name);
        TextView customerTypeTV = (TextView) header.findViewById(R.id.tv_customer_type);
        visitTimeTV.setText("拜访时间");
        customerNameTV.setText("客户名称");
        customerTypeTV.setText("客户类型");

        // Each list row shows the visit date, the customer name and the customer type string.
        adapter = new CommonAdapter<>(R.layout.item_my_visit_list, (helper, item) -> {
            helper.setText(R.id.tv_visit_time, item.visitDate);
            helper.setText(R.id.tv_customer_name, item.customerName);
            helper.setText(R.id.tv_customer_type, item.customerTypeStr);
        });

        // A tap on an entry opens its detail page in VisitWebActivity. The entry id is appended to
        // the detail endpoint on the default server.
        adapter.setOnItemClickListener((ad, view, position) -> {
            // The null check covers positions with no entry.
            MyVisitInfo.DetailVosEntity detailVosEntity = adapter.getItem(position);
            if (detailVosEntity != null) {
                String url = getString(R.string.api_url_head_default_server) + "tsVisitDetailController.do?gotsCustVisitView";
                url = url + "&id=" + detailVosEntity.id;
                Log.i("uel:", url);
                bundle.putString("WEB_URL", url);
                bundle.putString("WEB_TITLE", "走访明细");
                startActivity(VisitWebActivity.class, bundle);
            }
        });

        // The header is attached before the adapter is set on the list. The column captions above
        // are set on the header itself.
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);

        // Each count tap sets its customer type, highlights that count and reloads with the
        // current period. For example, tapping the terminal count sends customerType=2 and
        // highlights the second view.
        RxUtil.clickQuick(mDistributorTV).subscribe(o -> {
            mCustomerType = "1";
            changeClickTextViewColor(1);
            fetchData(monthOffest, dateStart, dateEnd);
        });

        RxUtil.clickQuick(mTerminalTV).subscribe(o -> {
            mCustomerType = "2";
            changeClickTextViewColor(2);
            fetchData(monthOffest, dateStart, dateEnd);
        });

        RxUtil.clickQuick(mCompetitiveTV).subscribe(o -> {
            // The third count filters by type "11".
            mCustomerType = "11";
            changeClickTextViewColor(3);
            fetchData(monthOffest, dateStart, dateEnd);
        });

        // Date picks only update dateStart/dateEnd and the labels. Nothing is fetched until the
        // search button is pressed.
        RxUtil.clickQuick(time1TV).subscribe(o -> {
            shDataPicker(TIME_START);
        });
        RxUtil.clickQuick(time2TV).subscribe(o -> {
            shDataPicker(TIME_END);
        });
        RxUtil.clickQuick(timeSearchTV).subscribe(o -> {
            onRefresh();
        });
    }


    /**
     * Handles clicks on the four tab labels, wired by the view injector with debouncing.
     */
    @OnClick({R.id.tv_today, R.id.tv_this_month, R.id.tv_last_month, R.id.tv_customer})
    void onViewClick(View view) {
        handleTabChangeByViewId(view.getId());
    }

    /**
     * Switching tab always clears the customer-type filter and the count highlights, then sets the
     * period for the chosen tab and reloads once.
     */
    private void handleTabChangeByViewId(int viewId) {
        reset();
        changeClickTextViewColor(0);
        switch (viewId) {
            case R.id.tv_today:
                // The range row is shown only on the custom tab.
                timeLayout.setVisibility(View.GONE);

                lineToday.setVisibility(View.VISIBLE);
                mTvToday.setTextColor(getResources().getColor(R.color.red_light));
                // Today sends no yearMonth and a begin/end pair that are both today's date.
                dateStart = Utils.getCurrentDay();
                dateEnd = Utils.getCurrentDay();
                monthOffest = -100;
                break;
            case R.id.tv_this_month:
                timeLayout.setVisibility(View.GONE);

                lineThisMonth.setVisibility(View.VISIBLE);
                mTvThisMonth.setTextColor(getResources().getColor(R.color.red_light));
                // Month tabs null the dates, so the request carries only yearMonth, 0 for this
                // month.
                dateStart = null;
                dateEnd = null;
                monthOffest = 0;
                break;
            case R.id.tv_last_month:
                dateStart = null;
                dateEnd = null;
                // -1 requests last month.
                monthOffest = -1;
                timeLayout.setVisibility(View.GONE);

                lineLastMonth.setVisibility(View.VISIBLE);
                mTvLastMonth.setTextColor(getResources().getColor(R.color.red_light));
                break;
            case R.id.tv_customer:
                timeLayout.setVisibility(View.VISIBLE);
                lineCustomer.setVisibility(View.VISIBLE);
                mTvCustomer.setTextColor(getResources().getColor(R.color.red_light));
                monthOffest = -100;
                // The range is taken from the labels, which hold either the defaults or the last
                // accepted pick.
                dateStart = time1TV.getText().toString();
                dateEnd = time2TV.getText().toString();
                break;
        }
        // Every branch falls through to one fetch. An unknown id clears styles and reloads with
        // the previous period.
        fetchData(monthOffest, dateStart, dateEnd);
    }


    /**
     * Greys every tab and hides every underline, and clears mCustomerType so the next fetch is
     * unfiltered.
     */
    private void reset() {
        mCustomerType = null;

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
     * position 0 clears all three count highlights. Positions 1 to 3 highlight the count at index
     * position-1 and clear the other two.
     */
    private void changeClickTextViewColor(int position) {
        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(mDistributorTV);
        textViewList.add(mTerminalTV);
        textViewList.add(mCompetitiveTV);
        for (int i = 0; i < textViewList.size(); i++) {
            TextView nowTextView = textViewList.get(i);
            if (position == 0) {
                nowTextView.setBackgroundColor(0);
            } else if (position == i + 1) {
                nowTextView.setBackgroundResource(R.color.color_tint_red);
            } else {
                nowTextView.setBackgroundColor(0);
            }
        }
    }

    /**
     * The parameters are what get sent. Callers pass the shared fields, so the request reflects
     * the current tab, range and filter.
     */
    private void fetchData(final int monthOffset, final String waDate_begin, final String waDate_end) {

        // The progress view is dismissed on each of the three outcomes below.
        showProgressView();

        // A team-visit record switches the queried user to that member. Otherwise the signed-in
        // user is queried.
        String s = (mTeamVisitInfo == null ? getUserInfoEntity().getUserName() : mTeamVisitInfo.userName);
        // Asks for page 1 with up to 10000 rows, so the whole period arrives in one response.
        Request<GsonResponseBean<MyVisitInfo>> request = Request.<GsonResponseBean<MyVisitInfo>>builder()
                .method("tsVisitDetailController:findCustVisitLogList")
                .addBody("userName", s)
                .addBody("page", 1)
                .addBody("rows", 10000)
                .toJsonType(new TypeToken<GsonResponseBean<MyVisitInfo>>() {
                }.getType())
                .actionType(ActionType.myCustomers)
                .priorityType(PriorityType.immediate);

        // The -100 sentinel leaves yearMonth out entirely.
        if (monthOffset != -100) {
            request.addBody("yearMonth", monthOffset);
        }

        // The dates are sent only as a pair. If either is empty, both are dropped.
        if (!TextUtils.isEmpty(waDate_begin) && !TextUtils.isEmpty(waDate_end)) {
            request.addBody("beginDate", waDate_begin);
            request.addBody("endDate", waDate_end);
        }

        // Sent only while a header filter is active.
        if (!TextUtils.isEmpty(mCustomerType)) {
            request.addBody("customerType", mCustomerType);
        }

        request
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Each branch stops both swipe indicators and the progress view.
                    if (b.isEffective()) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        dissmissProgressView();
                        // An effective response with no payload is reported as a load failure, and
                        // the list keeps its old rows.
                        if (b.businessObject == null) {
                            showToast("数据获取失败");
                        } else {
                            // Utils.replaceNull guards each header value before display.
                            mCustomerNameTV.setText(Utils.replaceNull(b.businessObject.fullName));
                            mDistributorTV.setText(Utils.replaceNull(b.businessObject.custVisitNum));
                            mDistributorTV.setTextColor(getResources().getColor(R.color.blue));
                            // The counts are drawn blue and underlined to show they can be tapped
                            // as filters. setFlags replaces the paint's existing flags.
                            mDistributorTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mTerminalTV.setText(Utils.replaceNull(b.businessObject.terminalVisitNum));
                            mTerminalTV.setTextColor(getResources().getColor(R.color.blue));
                            mTerminalTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mCompetitiveTV.setText(Utils.replaceNull(b.businessObject.agentVisitNum));
                            mCompetitiveTV.setTextColor(getResources().getColor(R.color.blue));
                            mCompetitiveTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            // Replaces, rather than appends to, the rows under the header.
                            adapter.setNewData(b.businessObject.detailVos);
                        }
                    } else {
                        // Shows the server's message and leaves the current rows in place.
                        showToast(b.getMsg());
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        dissmissProgressView();
                    }
                }, (throwable) -> {
                    // Network or parse errors end here. Only the UI state is restored, and nothing
                    // is retried.
                    showToast(throwable);
                    dissmissProgressView();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                });
    }

    /**
     * Used by pull-to-refresh and the search button. It reloads with the current tab, range and
     * filter without changing them.
     */
    @Override
    public void onRefresh() {
        fetchData(monthOffest, dateStart, dateEnd);
    }


    /**
     * Opens a bottom date dialog for one bound of the custom range. It checks the pick against the
     * other bound before storing it.
     */
    @SuppressLint("SimpleDateFormat")
    private void shDataPicker(int type) {
        String title = type == TIME_END ? "结束时间" : "开始时间";
        DateSearchDialog dialog = new DateSearchDialog(this, title);
        // Dates can be picked from the start of last year onward.
        dialog.setMinYear(TimeUtil.getCurrentYear() - 1);
        dialog.setCurrentYear(TimeUtil.getCurrentYear());
        dialog.setCurrentMonth(TimeUtil.getCurrentMonth());
        // The start picker opens on the 1st of the current month and the end picker on today,
        // matching the label defaults.
        dialog.setCurrentDay(type != TIME_START ? TimeUtil.getCurrentDay() : 1);

        //根据屏幕大小设置宽度
        Window window = dialog.getWindow();
        // Widens the dialog to the full screen width and anchors it to the bottom with a slide
        // animation.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(this);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);


        dialog.show();
        dialog.setOnTimeSelectedListener((year, month, day) -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The parts are joined without padding, for example 2024-3-5. The sdf below rewrites
            // that as a zero-padded yyyy-MM-dd.
            Date date = TimeUtil.stringToDate(year + "-" + month + "-" + day);

            String result = sdf.format(date.getTime());
            if (type == TIME_END) {
                // An end date that compareData places before dateStart is rejected with a toast.
                // The field and label stay unchanged.
                if (Utils.compareData(dateStart, result) > 0) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }
                dateEnd = result;
                time2TV.setText(result);
            } else {
                // A start date that compareData places after dateEnd is rejected the same way.
                if (Utils.compareData(dateEnd, result) < 0) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
                dateStart = result;
                time1TV.setText(result);
            }
        });
    }

    /**
     * 判断从哪里跳转过来的
     */
    public void handleJumpFromTeamVisit() {

        // The index defaults to 0, the today tab, when the extra is missing.
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        String startTime = getIntent().getStringExtra(KEY_START_TIME);
        String endTime = getIntent().getStringExtra(KEY_END_TIME);

        // Each case sets a detail title, replacing the my_visit title set in initView, and then
        // selects a tab, which triggers the fetch.
        switch (index) {
            case 0:
                setToolbarTitle("走访详情-今日");
                handleTabChangeByViewId(R.id.tv_today);
                break;
            case 1:
                setToolbarTitle("走访详情-本月");
                handleTabChangeByViewId(R.id.tv_this_month);
                break;
            case 2:
                setToolbarTitle("走访详情-上月");
                handleTabChangeByViewId(R.id.tv_last_month);
                break;
            case 3:
                setToolbarTitle("走访详情-自定义");
                // The intent's range is written to the labels first, because the tv_customer
                // branch reads its dates back from those labels.
                dateStart = startTime;
                dateEnd = endTime;
                time1TV.setText(dateStart);
                time2TV.setText(dateEnd);
                handleTabChangeByViewId(R.id.tv_customer);
                break;
            // Any other index sets no title and starts no fetch.
            default:
                break;
        }
    }
}
