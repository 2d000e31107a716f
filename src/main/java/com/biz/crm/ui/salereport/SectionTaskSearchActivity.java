/*
 * Shows stage task quantities for a chosen period in a paged list. Tapping the date text opens
 * SelectDateActivity; the chosen period comes back as a DateEvent in onEventMainThread, which
 * stores start, end and taskId, shows the range and loads page 1. Pull-to-refresh, the button and
 * scrolling near the end all go through queryTaskInfoList, and each refuses with a toast until a
 * period is set. currentPage decides whether a result replaces or extends the adapter's list, and
 * it is stepped back when a later page fails.
 */
package com.biz.crm.ui.salereport;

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
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.CrmsTaskInfoVo;
import com.biz.crm.bean.DateInfo;
import com.biz.crm.event.DateEvent;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

/**
 * 阶段任务量查询
 */
public class SectionTaskSearchActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.btn)
    Button mBtn;

    PeopleAdapter mAdapter;
    @InjectView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @InjectView(R.id.tv_date)
    TextView mTvDate;
    /**
     * start and end stay null until a DateEvent sets them, which is what the empty checks before
     * every query test; taskId comes from the same event and is sent as-is.
     */
    private String start, end, taskId;
    /**
     * Page of the most recent request: 1 makes the next result replace the list, anything higher
     * makes it append.
     */
    int currentPage = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_report_select_people);
        ButterKnife.inject(this);
        setToolbarTitle("阶段任务量");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addDefaultItemDecoration(2);
        mRecyclerView.setAdapter(mAdapter = new PeopleAdapter());
        mRecyclerView.setRefreshListener(()->{
            if(TextUtils.isEmpty(start)||TextUtils.isEmpty(end)){
                showToast("请选择时间");
                return;
            }
            // Refresh restarts at page 1 so the response handler replaces the list instead of
            // appending.
            currentPage = 1;
            queryTaskInfoList(start,end,currentPage);
        });
        mRecyclerView.setupMoreListener((itemsCount, maxLastVisiblePosition, remainItemsCount)->{
            if(TextUtils.isEmpty(start)||TextUtils.isEmpty(end)){
                showToast("请选择时间");
                return;
            }
            // Advanced before the request so the response handler sees a value above 1 and
            // appends; on failure it is stepped back again.
            currentPage ++;
            queryTaskInfoList(start,end,currentPage);
        },20);
        mLlFilter.setVisibility(View.VISIBLE);
        RxUtil.clickQuick(mTvDate).subscribe(v->{
            startActivity(SelectDateActivity.class);
        });
        // The button behaves like pull-to-refresh: same guard, reload from page 1.
        RxUtil.clickQuick(mBtn).subscribe(v->{
            if(TextUtils.isEmpty(start)||TextUtils.isEmpty(end)){
                showToast("请选择时间");
                return;
            }
            currentPage = 1;
            queryTaskInfoList(start,end,currentPage);
        });
    }

    /**
     * Requests one page of 20 rows for the period and the stored taskId, with a progress view
     * shown until completion or error. The handlers choose append or replace from the field
     * currentPage, not from page, so a refresh that resets currentPage while an older page is in
     * flight makes that older result replace the list.
     */
    private void queryTaskInfoList(String start, String end, int page) {
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsCrmsSalesReportsController:queryTaskInfoList").actionType(ActionType.Default)
                .addBody("start",start)
                .addBody("taskId",taskId)
                .addBody("end",end)
                .addBody("page",page)
                .addBody("rows",20)
                .toJsonType(new TypeToken<GsonResponseBean<List<CrmsTaskInfoVo>>>() {}.getType())
                .priorityType(PriorityType.immediate).requestPI(getActivity())
                .subscribe((response)->{
                    if(response.isEffective()){
                        // A null body on a successful response leaves the list unchanged.
                        if(response.businessObject!=null){
                            if(currentPage>1)
                                mAdapter.addData((Collection) response.businessObject);
                            else
                                mAdapter.replaceData((Collection) response.businessObject);
                        }
                    }else{
                        // Example: page 3 fails while currentPage is still 3, so it drops to 2 and
                        // the next scroll asks for 3 again; if a refresh has already set
                        // currentPage to 1, the check fails and nothing changes.
                        if(page>1&&currentPage==page) currentPage = page-1;
                        showToast(response.getMsg());
                    }
                },(throwable)->{
                    // The completion callback does not run after an error, so the progress view is
                    // dismissed here as well.
                    dissmissProgressView();
                    if(page>1&&currentPage==page) currentPage = page-1;
                    showToast(throwable);
                },()->dissmissProgressView());
    }
    /**
     * Receives the period chosen in SelectDateActivity; an event without DateInfo is ignored and
     * keeps the previous period.
     */
    public void onEventMainThread(final DateEvent event) {
        if(event!=null&&event.mDateInfo!=null){
            DateInfo dateInfo= event.mDateInfo;
            start = dateInfo.startTime;
            end = dateInfo.endTime;
            taskId = dateInfo.taskId;
            currentPage = 1;
            // Displays as "name:start / end", built from the event's fields.
            mTvDate.setText(dateInfo.name+":"+start+" / "+end);
            queryTaskInfoList(start,end,currentPage);
        }
    }

    /**
     * Row holder for the adapter; its constructor binds the six TextViews through the generated
     * injector before convert uses them.
     */
    static class ViewHolder extends BaseViewHolder{
        @InjectView(R.id.tv_type)
        TextView mTvType;
        @InjectView(R.id.tv_task_num)
        TextView mTvTaskNum;
        @InjectView(R.id.tv_task_amount)
        TextView mTvTaskAmount;
        @InjectView(R.id.tv_actual_num)
        TextView mTvActualNum;
        @InjectView(R.id.tv_actual_amount)
        TextView mTvActualAmount;
        @InjectView(R.id.tv_finsh_rate)
        TextView mTvFinshRate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Each row is inflated from the item layout, and convert copies six fields of CrmsTaskInfoVo
     * into the holder's TextViews.
     */
    class PeopleAdapter extends BaseQuickAdapter<CrmsTaskInfoVo,ViewHolder> {

        public PeopleAdapter() {
            super(R.layout.item_section_task_search_layout);
        }

        @Override
        protected void convert(ViewHolder helper, final CrmsTaskInfoVo item) {
            setText(helper.mTvType,item.type);
            setText(helper.mTvTaskNum,item.planNum);
            setText(helper.mTvTaskAmount,item.planAmount);
            setText(helper.mTvActualNum,item.realNum);
            setText(helper.mTvActualAmount,item.realAmount);
            setText(helper.mTvFinshRate,item.rate);
            RxUtil.clickQuick(helper.itemView).subscribe((v -> {

            }));
        }
    }
}
