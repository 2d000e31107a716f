/*
 * Lists selectable periods page by page and hands the tapped one back to the screen that opened
 * it. initView loads page 1 at once, pull-to-refresh goes back to page 1, and scrolling near the
 * end advances currentPage. queryTaskList then replaces or appends rows according to that counter.
 * Tapping a row posts a DateEvent carrying its DateInfo on the default EventBus and closes this
 * screen, and SectionTaskSearchActivity's onEventMainThread takes the period from that event.
 */
package com.biz.crm.ui.salereport;

import android.support.v7.widget.LinearLayoutManager;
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
import com.biz.crm.bean.DateInfo;
import com.biz.crm.event.DateEvent;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.List;

public class SelectDateActivity extends BaseTitleActivity {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    private DateAdapter mAdapter;
    /**
     * Page of the most recent request; the response handler appends rows only when this is above
     * 1.
     */
    private int currentPage = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        setToolbarTitle("选择区间");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addDefaultItemDecoration(2);
        mRecyclerView.setAdapter(mAdapter = new DateAdapter());
        mRecyclerView.setRefreshListener(() -> {
            currentPage = 1;
            queryTaskList(currentPage);
        });
        mRecyclerView.setupMoreListener((itemsCount, maxLastVisiblePosition, remainItemsCount) -> {
            currentPage++;
            queryTaskList(currentPage);
        }, 20);
        // First load runs on open with currentPage still 1, so its result replaces the empty list.
        queryTaskList(currentPage);
    }

    /**
     * Fetches one page of 20 periods. The success handler reads the field currentPage, not page,
     * to choose between appending and replacing. A null body leaves the list unchanged.
     */
    private void queryTaskList(int page) {
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsCrmsSalesReportsController:queryTaskList").actionType(ActionType.Default)

                .addBody("page", page)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<DateInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate).requestPI(getActivity())
                .subscribe((response) -> {
                    if (response.isEffective()) {
                        if (response.businessObject != null) {
                            if (currentPage > 1)
                                mAdapter.addData((Collection) response.businessObject);
                            else
                                mAdapter.replaceData((Collection) response.businessObject);
                        }
                    } else {
                        // Example: page 2 fails while currentPage is 2, so it returns to 1 and the
                        // next scroll retries page 2; if a refresh has already reset the counter,
                        // it is left alone.
                        if (page > 1 && page == currentPage) currentPage--;
                        showToast(response.getMsg());
                    }
                }, (throwable) -> {
                    // The completion callback is skipped after an error, so the progress view is
                    // closed here too.
                    dissmissProgressView();
                    if (page > 1 && page == currentPage) currentPage--;
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    class DateAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {

        public DateAdapter() {
            super(R.layout.item_1_text_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DateInfo item) {
            // Row text is the start and end joined by "至".
            setText((TextView) helper.getView(R.id.text), item.startTime + "至" + item.endTime);
            RxUtil.clickQuick(helper.itemView).subscribe((v) -> {
                // The event is posted before finish, so the receiving screen gets the chosen
                // period as this one closes.
                EventBus.getDefault().post(new DateEvent(item));
                finish();
            });
        }
    }
}
