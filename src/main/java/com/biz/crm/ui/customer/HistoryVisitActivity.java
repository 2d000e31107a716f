/*
 * Shows a customer's visit history as a refreshable list, with a header row that holds the column
 * titles. initView reads the customer code from the intent, wires up the RecyclerView, adapter and
 * swipe layout, and starts a refresh. onRefresh then calls fetchData, which requests all visits
 * for that code in one page and replaces the adapter's data. Tapping a row opens a web page with
 * that visit's details.
 */
package com.biz.crm.ui.customer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.HistoryVisitEntity;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.biz.crm.ui.visit.VisitWebActivity;
import com.biz.crm.widget.recycler.DividerItemDecoration;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

public class HistoryVisitActivity extends BaseTitleActivity implements OnRefreshListener {

    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Customer code from the "activity_key" intent extra; it is sent as customerCode on every
     * fetch.
     */
    private String mCustomerCode;
    CommonAdapter<HistoryVisitEntity> mAdapter;

    @Override
    protected void initView() {
        setToolbarTitle("历史走访记录");
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.inject(this);
        mCustomerCode = getIntent().getStringExtra("activity_key");

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each row binds the visit date string and the summary into the same two TextViews that
        // the header below reuses for its titles.
        mAdapter = new CommonAdapter<>(R.layout.item_history_visit, (helper, item) -> {
            helper.setText(R.id.tv_visit_time, item.visitDateStr);
            helper.setText(R.id.tv_summary, item.summary);
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryVisitEntity historyVisitEntity = mAdapter.getItem(position);
            if (historyVisitEntity != null) {
                // Builds the detail URL from the server base string plus the visit id, so a row
                // whose id is 42 ends with "&id=42". A position with no entity opens nothing.
                String url = getString(R.string.api_url_head_default_server) + "tsVisitDetailController.do?gotsCustVisitView";
                url += "&id=" + historyVisitEntity.id;
                bundle.putString("WEB_URL", url);
                bundle.putString("WEB_TITLE", "走访明细");
                startActivity(VisitWebActivity.class, bundle);
            }
        });

        // Header row reusing the item layout as column titles
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_history_visit, null, false);
        ((TextView) header.findViewById(R.id.tv_visit_time)).setText("走访时间");
        ((TextView) header.findViewById(R.id.tv_summary)).setText("小结");
        mAdapter.addHeaderView(header);

        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        // fetchData is called only from onRefresh, so the first load depends on the layout
        // reporting this refresh to the listener registered on the next line.
        mSwipeToLoadLayout.setRefreshing(true);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    private void fetchData() {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsVisitDetailController:findCustomerVisitList")
                .actionType(ActionType.Default)
                .addBody("customerCode", mCustomerCode)
                .addBody("page", 1)
                .addBody("rows", 10000)
                .toJsonType(new TypeToken<GsonResponseBean<List<HistoryVisitEntity>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    dissmissProgressView();
                    // Refresh and progress end here as well as in the completion handler, so the
                    // indicator clears whichever callback runs.
                    mSwipeToLoadLayout.setRefreshing(false);
                    if (b.isEffective() && b.businessObject != null) {
                        // The whole list is replaced, not appended, because each refresh fetches
                        // everything. A failed response or a null body keeps the old rows and
                        // shows the server message.
                        mAdapter.replaceData((Collection) b.businessObject);
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    mSwipeToLoadLayout.setRefreshing(false);
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    mSwipeToLoadLayout.setRefreshing(false);
                    dissmissProgressView();
                });
    }
}
