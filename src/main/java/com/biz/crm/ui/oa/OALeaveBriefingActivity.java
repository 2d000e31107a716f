/*
 * Paged list of OA leave and time-off briefings for the current user. initView binds the recycler,
 * makes pull-to-refresh reload page 1 and load-more request the next page of 20, then loads page
 * 1. initData sends the page request and replaces the adapter list for page 1 or appends for later
 * pages; a failed later page rolls currentPage back so scrolling asks for it again. The inner
 * adapter and holder turn each info item into six labelled text lines.
 */
package com.biz.crm.ui.oa;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.biz.crm.bean.OALeaveBriefingInfo;
import com.biz.crm.widget.recycler.BaseRecyclerView;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * OA请假调休简报
 */
public class OALeaveBriefingActivity extends BaseTitleActivity {

    @InjectView(R.id.list)
    BaseRecyclerView rvOALeaveBriefing;
    private OALeaveBriefingAdapter adapter;
    /**
     * Last page requested, counted from 1; the load-more check and the error rollback both read
     * it.
     */
    private int currentPage = 1;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_oa_leave_briefing);
        ButterKnife.inject(this);
        setToolbarTitle("OA请假调休简报");

        LinearLayoutManager manager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvOALeaveBriefing.setLayoutManager(manager);
        adapter = new OALeaveBriefingAdapter();
        rvOALeaveBriefing.setAdapter(adapter);
        // Going back to page 1 makes the next response replace the list rather than append.
        rvOALeaveBriefing.setRefreshListener(() -> {
            currentPage = 1;
            initData(currentPage);
        });

        rvOALeaveBriefing.setupMoreListener(((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            // Loads more only when the last visible position is exactly the last slot of the pages
            // requested so far: with currentPage 2 that is 2*20-1=39. A page shorter than 20 rows
            // never reaches that slot, so paging stops there.
            if (currentPage * 20 - 1 == maxLastVisiblePosition) {
                currentPage++;
                initData(currentPage);
            }
        }), 20);
        initData(currentPage);
    }

    private void initData(int page) {
        showProgressView(getString(R.string.loading_data));
        // The rows value of 20 must match the 20 in the load-more check, or the slot arithmetic
        // stops matching.
        Request.<GsonResponseBean<List<OALeaveBriefingInfo>>>builder().method("tsTravelLeaveController:findTravelLeaveOaReportList")
                .addBody("userName", user.getUserName())
                .addBody("currentPage", page)
                .addBody("rows", 20)
                .addCommonParameter()
                .toJsonType(new TypeToken<GsonResponseBean<List<OALeaveBriefingInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // A non-effective response shows the server message and leaves the list alone;
                    // an effective one with a null body also changes nothing.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // The requested page, not the field, decides between replace and
                            // append, so a late response cannot follow a refresh.
                            if (page == 1) {
                                adapter.setList(b.businessObject);
                            } else {
                                adapter.addList(b.businessObject);
                            }
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // Rolls back only when the failing page is still the latest one requested:
                    // page 3 failing while currentPage is 3 sets it to 2, and reaching position 39
                    // again asks for page 3. A failed page 1 or a stale failure leaves currentPage
                    // as is.
                    if (page > 1 && page == currentPage) {
                        currentPage--;
                    }
                    // The error path dismisses the progress view itself; on success the completion
                    // callback does it.
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }


    class OALeaveBriefingAdapter extends BaseRecyclerViewAdapter<OALeaveBriefingInfo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OALeaveBriefingViewHolder(inflater(R.layout.item_oa_leavebriefing, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // position indexes the adapter's current list; each field is concatenated directly, so
            // a null value displays as the text "null".
            OALeaveBriefingInfo info = getList().get(position);
            OALeaveBriefingViewHolder oaLeaveBriefingViewHolder = (OALeaveBriefingViewHolder) holder;
            oaLeaveBriefingViewHolder.tvOaLeavebriefingCode.setText("工号: " + info.workCode);
            oaLeaveBriefingViewHolder.tvOaLeavebriefingData.setText("申请日期: " + info.applyDate);
            oaLeaveBriefingViewHolder.tvOaLeavebriefingType.setText("类型： " + info.type);
            oaLeaveBriefingViewHolder.tvOaLeavebriefingApply.setText("期间： " + info.applyPeriod);
            oaLeaveBriefingViewHolder.tvOaLeavebriefingReason.setText("事由： " + info.reason);
            oaLeaveBriefingViewHolder.tvOaLeavebriefingStatus.setText("流程状态： " + info.currStatus);
        }
    }

    /**
     * Static and with package-private fields so the generated injector in this package can assign
     * them directly; the constructor runs the injection.
     */
    static class OALeaveBriefingViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_oa_leavebriefing_code)
        TextView tvOaLeavebriefingCode;
        @InjectView(R.id.tv_oa_leavebriefing_data)
        TextView tvOaLeavebriefingData;
        @InjectView(R.id.tv_oa_leavebriefing_type)
        TextView tvOaLeavebriefingType;
        @InjectView(R.id.tv_oa_leavebriefing_apply)
        TextView tvOaLeavebriefingApply;
        @InjectView(R.id.tv_oa_leavebriefing_reason)
        TextView tvOaLeavebriefingReason;
        @InjectView(R.id.tv_oa_leavebriefing_status)
        TextView tvOaLeavebriefingStatus;

        public OALeaveBriefingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
