/*
 * Lists the customers for one position and date, each with its visit status, and opens the details
 * screen for some of them. The position id and the date arrive as Intent extras and are sent with
 * every page request. Pull-to-refresh reloads page 1 and load-more asks for the next page, at 20
 * rows per request. Each reply either replaces mInfos or appends to it, and the adapter gets the
 * list again after each change.
 */
package com.biz.sq.activity.workcalender;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.DateCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

/**
 * 拜访客户-今日工作
 */
public class WorkCustomerListActivity extends BaseTitleActivity {
    public static final String KEY_POS_ID = "KEY_POS_ID";
    public static final String KEY_TIME = "KEY_TIME";
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    private VisitRecordAdapter mAdapter;
    protected String posId, time;
    /**
     * 1-based number of the last requested page. It is reset to 1 on refresh and raised by one on
     * each load-more.
     */
    private int mPage = 1;
    List<DateCustomerListInfo> mInfos = Lists.newArrayList();

    @Override
    protected void initView() {
        posId = getIntent().getStringExtra(KEY_POS_ID);
        time = getIntent().getStringExtra(KEY_TIME);
        setToolbarTitle(getString(R.string.visit_plan_and_result));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        mAdapter = new VisitRecordAdapter();
        mRecyclerView.addItemDecorationShowLastDivider();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        // Each load-more trigger advances mPage before it requests, so after page 1 the next
        // trigger fetches page 2.
        mRecyclerView.setupMoreListener(
                (overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
                    mPage++;
                    initData(mPage);
                }, 20);
        initData(1);
    }

    /**
     * Posts a paged query with posId, visitDate, the page and 20 rows, and parses the reply as a
     * list of DateCustomerListInfo. The progress view is shown first and is dismissed on either
     * error or completion.
     */
    private void initData(int page) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .actionType(ActionType.myCustomers)
                .method("tsVisitDetailController:findvisitInfoRecordFromPhone")
                .addBody("posId", posId)
                .addBody("visitDate", time)
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("phoneSend", 1)
                .toJsonType(new TypeToken<GsonResponseBean<List<DateCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe((b) -> {
                    // A reply that is not effective only shows its message. An effective reply
                    // whose businessObject is null leaves the list unchanged.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Checks the requested page, so a late reply cannot follow a refresh.
                            if (page > 1) {
                                // Pages after the first append to the current list; for example,
                                // 20 rows from page 1 plus 20 from page 2 give 40 rows.
                                mInfos.addAll((List<DateCustomerListInfo>) b.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                // Page 1 replaces mInfos with the reply's own list, and later
                                // pages then append into that list object.
                                mInfos = (List<DateCustomerListInfo>) b.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, (throwable) -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });

    }

    private class VisitRecordAdapter extends BaseRecyclerViewAdapter<DateCustomerListInfo> {
        public VisitRecordAdapter() {
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line4, parent));
        }

        /**
         * Row labels come from a string array, and the binder reads its first four entries, so the
         * array needs at least four.
         */
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.array_customer_visit));

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            DateCustomerListInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, titles.get(0));
            holder.setTextView(R.id.text_line_2_left, titles.get(1));
            holder.setTextView(R.id.text_line_3_left, titles.get(2));
            holder.setTextView(R.id.text_line_4_left, titles.get(3));

            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getCustomerName()));
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getRealaddress()));
            //终端类型。1-经销商，其他-门店
            if (("" + info.getCustomerType()).equals("1")) {
                holder.setTextView(R.id.text_line_3_right, getString(R.string.dealer));
            } else {
                holder.setTextView(R.id.text_line_3_right, getString(R.string.store));
            }
            int status = info.getVisitStatus();
            // Status 0 reads not visited, 1 reads visiting, and any other value reads visited.
            holder.setTextView(R.id.text_line_4_right, (status == 0) ? getString(R.string.text_not_visit) : ((status == 1) ? getString(R.string.text_visiting) : getString(R.string.text_visited)));
            holder.setTextColor(R.id.text_line_4_right, R.color.red_light);
            // The record is stored in the row's tag, so the click handler reads the item bound
            // last even after the holder is reused.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                DateCustomerListInfo info1 = (DateCustomerListInfo) v.getTag();
                // Only statuses 1 and 2 open the details screen, passing the record under
                // DateVisitedDetailsActivity.KEY; any other status ignores the click.
                if(info1.getVisitStatus()==1||info1.getVisitStatus()==2) {
                    Intent intent = new Intent(WorkCustomerListActivity.this, DateVisitedDetailsActivity.class);
                    intent.putExtra(DateVisitedDetailsActivity.KEY, info1);
                    startActivity(intent);
                }
            });
        }
    }
}
