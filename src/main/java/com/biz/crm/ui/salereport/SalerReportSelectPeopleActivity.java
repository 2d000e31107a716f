/*
 * Paged list of sales report rows for one report kind, received as title, showmess, start, end and
 * isAutoRefresh extras. findCrmsSaleReportList asks the server for pages of 20 rows; page 1
 * replaces the list and later pages append to it. Pull to refresh, load more, the initial load and
 * a DateEvent all go through that method and share currentPage. Tapping a row opens
 * SaleDetailActivity with that row, and the toolbar's right button opens
 * SaleDataGatherPeopleActivity with the current kind and range.
 */
package com.biz.crm.ui.salereport;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.CrmsHeadVo;
import com.biz.crm.event.DateEvent;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SalerReportSelectPeopleActivity extends BaseTitleActivity {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    PeopleAdapter mAdapter;
    @InjectView(R.id.btn)
    Button mBtn;
    /**
     * When true, the first page is loaded as soon as the screen is built; otherwise loading waits
     * for a refresh or a DateEvent.
     */
    private boolean isAutoRefresh;

    @InjectView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @InjectView(R.id.tv_date)
    TextView mTvDate;

    /**
     * Report kind sent as showmess on every request and used to decide whether the date filter is
     * shown.
     */
    private String showmess;
    private String start;
    private String end;
    private String title;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_report_select_people);
        ButterKnife.inject(this);
        setToolbarTitle("销量报表");
        // An empty title keeps the default toolbar text and stores that same default, because the
        // row click passes title on to the detail screen.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        } else {
            title = "销量报表";
        }
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.addDefaultItemDecoration(2);
        mAdapter = new PeopleAdapter();
        mRecyclerView.setAdapter(mAdapter);
        showmess = getIntent().getStringExtra("showmess");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        // The summary text appears only when no start date was passed, which holds for the preset
        // reports.
        if (!TextUtils.isEmpty(start)) {
            setToolBarRightText("");
        } else {
            setToolBarRightText("数据汇总");
        }
        isAutoRefresh = getIntent().getBooleanExtra("isAutoRefresh", false);
        mRecyclerView.setRefreshListener(() -> {
            // Resetting to page 1 makes the response replace the list rather than append to it.
            currentPage = 1;
            findCrmsSaleReportList("", showmess , start,end, currentPage);
        });

        // Only load the next page when the last visible item closes a full page of 20
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            LogUtil.print("maxLastPosition = " + maxLastVisiblePosition + " && page = " + currentPage);
            // Example: with currentPage 2, a next page is asked for only when
            // maxLastVisiblePosition is 39 (2 * 20 - 1); a shorter last page means no more data,
            // so the progress is hidden.
            if ((currentPage * 20 - 1) == maxLastVisiblePosition) {
                currentPage ++;
                findCrmsSaleReportList("", showmess , start,end, currentPage);
            } else {
                mRecyclerView.hideMoreProgress();
            }
        }, 20);

        // Starts from page 1 so the first response replaces any rows.
        if (isAutoRefresh) {
            currentPage = 1;
            findCrmsSaleReportList("", showmess, start, end, currentPage);
        }
        // The date filter is shown only for the staged report, whose range comes from the date
        // screen through onEventMainThread.
        if (TextUtils.equals(showmess, "阶段销量")) {
            mLlFilter.setVisibility(View.VISIBLE);
        }
        RxUtil.clickQuick(mTvDate).subscribe(mO -> {
            startActivity(SelectDateActivity.class);
        });
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        Bundle bundle = new Bundle();
        bundle.putString("showmess", showmess);
        bundle.putString("start", start);
        bundle.putString("end", end);
        startActivity(SaleDataGatherPeopleActivity.class, bundle);
    }

    class PeopleAdapter extends BaseQuickAdapter<CrmsHeadVo, BaseViewHolder> {

        public PeopleAdapter() {
            super(R.layout.item_1_text_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, CrmsHeadVo item) {
            // Concatenating with an empty string shows a null accntName as the text "null" instead
            // of failing.
            setText((TextView) helper.getView(R.id.text), item.accntName + "");
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                Bundle bundle = new Bundle();
                // The row itself and this screen's title go to the detail screen.
                bundle.putParcelable("data", item);
                bundle.putString("title", title);
                startActivity(SaleDetailActivity.class, bundle);
            });
        }
    }
    /**
     * Refresh, load-more and DateEvent all share currentPage. The response handler reads the
     * requested page to choose append or replace.
     */
    int currentPage = 1;
    /**
     * Shows the progress view, then posts the query with page and a fixed rows value of 20 to
     * match the load-more check. In the response, page above 1 appends and page 1 replaces; a null
     * businessObject leaves the list as it is, and an ineffective response shows its message. The
     * progress view is dismissed on error and on completion.
     */
    private void findCrmsSaleReportList(String searchText , String showmess ,String start,String end,int page) {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<CrmsHeadVo>>>builder()
                .method("tsCrmsSalesReportsController:findCrmsSaleReportList")
                .actionType(ActionType.Default)
                .addBody("searchText", searchText)
                .addBody("showmess", showmess)
                .addBody("start", start)
                .addBody("end", end)
                .addBody("page", page)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<CrmsHeadVo>>>(){}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                            if (b.isEffective()) {
                                if (b.businessObject != null) {
                                    if (page > 1) {
                                        mAdapter.addData(b.businessObject);
                                    } else {
                                        mAdapter.replaceData(b.businessObject);
                                    }
                                }
                            } else {
                                showToast(b.getMsg());
                            }
                        },
                        throwable -> {
                            dissmissProgressView();
                            showToast(throwable);
                        },
                        () -> {
                            dissmissProgressView();
                        });
    }

    /**
     * Takes the range from the event, resets to page 1 and reloads, so the list is replaced; the
     * label shows the range name followed by start / end. An event without date info is ignored.
     */
    public void onEventMainThread(DateEvent b) {
        if (b != null && b.mDateInfo != null) {
            start = b.mDateInfo.startTime;
            end = b.mDateInfo.endTime;
            currentPage = 1;
            mTvDate.setText(b.mDateInfo.name + ":" + start + " / " + end);
            findCrmsSaleReportList("", showmess , start,end, currentPage);
        }
    }
}
