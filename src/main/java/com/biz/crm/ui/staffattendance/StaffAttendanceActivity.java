/*
 * Shows team attendance: a paged list of staff with their attendance counts for a start and end
 * date picked by the user. initView binds the views and sets up the list, the swipe layout and the
 * date pickers. A refresh resets mPage to 1 and a load-more increments it, and both call initData.
 * initData sends the current page and the stored date strings, then replaces or appends rows in
 * the adapter. mPage is shared state that initData rolls back when a request fails.
 */
package com.biz.crm.ui.staffattendance;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.date.DateSearchDialog;
import com.biz.crm.widget.date.OnDateSelectedListener;
import com.biz.sq.bean.HistoryCheckWorkInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

/**
 * 页面功能：团队出勤
 */
public class StaffAttendanceActivity extends BaseTitleActivity {

    @InjectView(R.id.time1)
    TextView time1;
    @InjectView(R.id.time2)
    TextView time2;
    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.btn_search)
    AppCompatImageView mBtnSearch;
    /**
     * Holds the rows of every page loaded since the last refresh.
     */
    StaffAdapter mAdapter;
    //选择日期
    private String startTimeStr, endTimeStr;
    //页码
    private int mPage = 1;
    /**
     * These keep the chosen start date as numbers so a later end date can be checked against it.
     * They stay 0 until a start date is picked.
     */
    private int startYear, startMonth, startDay;//起始时间

    @Override
    protected void initView() {
        setContentView(R.layout.activity_staff_attendance);
        // Must run after setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.inject(this);
        setToolbarTitle("团队出勤");

        time1.setText(getString(R.string.start_date));
        time2.setText(getString(R.string.end_date));

        //设置RecyclerView为垂直线性显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(), 1)));
        mAdapter = new StaffAdapter();
        mRecyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setRefreshEnabled(true);
        // Load-more starts off; initData turns it on only after a full page arrives.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // The search button only shows the refresh indicator. The request itself is started
        // through the refresh listener set below.
        RxUtil.clickQuick(mBtnSearch).subscribe(click -> swipeToLoadLayout.setRefreshing(true));

        //刷新和加载
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // The page is advanced before the request is sent. initData decrements it again if the
            // request fails.
            mPage++;
            initData(mPage);
        });
        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });

        // A new start date clears the end date, so an end date earlier than the new start cannot
        // remain.
        time1.setOnClickListener(v -> {
            time2.setText("");
            endTimeStr = null;
            initDialog1(getString(R.string.start_date));
        });

        time2.setOnClickListener(v -> initDialog1(getString(R.string.end_date)));

    }

    /**
     * One picker serves both dates, and the title string decides which field a pick fills. The
     * dialog is stretched to the screen width and anchored to the bottom.
     */
    private void initDialog1(final String title) {
        final DateSearchDialog dialog = new DateSearchDialog(this, title);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = AppUtils.getScreenWidth(this);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.show();
        dialog.setOnTimeSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onSelected(int year, int month, int day) {
                if (title.equals(getString(R.string.start_date))) {
                    // The picked parts go through TimeUtil and are formatted back with the
                    // zero-padded yyyy-MM-dd pattern. That string is both shown and sent.
                    @SuppressLint("SimpleDateFormat") String s2 = new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.stringToDate(year + "-" + month + "-" + day).getTime());
                    startYear = year;
                    startMonth = month;
                    startDay = day;
                    startTimeStr = s2;
                    time1.setText(s2);
                    dialog.cancel();
                } else if (title.equals(getString(R.string.end_date))) {
                    //结束日期不能小于开始日期
                    if (TimeUtil.stringToDate(startYear + "-" + startMonth + "-" + startDay).getTime() <= TimeUtil.stringToDate(year + "-" + month + "-" + day).getTime()) {
                        // Reached only when the end date, compared as a millisecond time, is on or
                        // after the stored start. Equal dates pass.
                        @SuppressLint("SimpleDateFormat") String s2 = new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.stringToDate(year + "-" + month + "-" + day).getTime());
                        endTimeStr = s2;
                        time2.setText(s2);
                        dialog.cancel();
                    } else {
                        // On an invalid end date the dialog stays open and endTimeStr keeps its
                        // old value.
                        showToast(R.string.date_error_log);
                    }
                }
            }
        });
    }

    //请求数据
    private void initData(int page) {
        // The dates are sent as they are, so they can still be null if no date was picked. Rows
        // per page is fixed at 20, the same size that the result check below compares against.
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("workNoticeVisitController:findStaffAttendance")
                .actionType(ActionType.myCustomers)
                .addBody("page", page)
                .addBody("endDate", endTimeStr)
                .addBody("startDate", startTimeStr)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<HistoryCheckWorkInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(result -> {
                    // Both indicators are cleared first, whichever action started the request.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (result.isEffective()) {
                        if (result.businessObject != null) {
                            // This checks mPage rather than the page argument. They hold the same
                            // value, because every caller passes mPage.
                            if (mPage > 1) {
                                mAdapter.addData((Collection) result.businessObject);
                            } else {
                                mAdapter.replaceData((Collection) result.businessObject);
                            }
                            // Load-more stays on only when exactly 20 rows came back. With 20 rows
                            // the next page can be fetched, while 13 rows mean the last page was
                            // reached. A null list leaves the current setting unchanged.
                            swipeToLoadLayout.setLoadMoreEnabled(((List) result.businessObject).size() == 20);
                        }
                    } else {
                        // The rollback makes the next load-more retry the same page. After a
                        // failed refresh, mPage drops to 0 until the next refresh sets it back to
                        // 1.
                        mPage--;
                        showToast(result.getMsg());
                    }
                }, throwable -> {
                    // Same rollback as above. This handler also closes the progress view, because
                    // the completion callback does not run after an error.
                    mPage--;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    // The success handler never closes the progress view, so it is closed here
                    // when the request completes.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                });
    }

    /**
     * Fills one text row per staff member from the list returned by initData.
     */
    private class StaffAdapter extends BaseQuickAdapter<HistoryCheckWorkInfo, BaseViewHolder> {
        public StaffAdapter() {
            super(R.layout.item_1_text_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryCheckWorkInfo item) {
            // The iv_next view of the shared row layout is hidden. The text is the full name
            // followed by the attendance count in full-width parentheses.
            helper.getView(R.id.iv_next).setVisibility(View.GONE);
            setText((TextView) helper.getView(R.id.text), item.fullName + "（出勤" + item.attendanceNum + "次）");
        }
    }

}
