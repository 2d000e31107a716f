/*
 * Shows a searchable, paged list of customers visited on a date taken from the intent, and opens
 * an entry's visit log when it is tapped. initView wires three triggers: pull to refresh, load
 * more and the search button. Each trigger sets mPage and mSearch and then calls initData.
 * initData posts the page request, and its callback replaces or extends the adapter's list and
 * turns load more on or off. The reply handler checks mPage, which the triggers keep changing, so
 * it can drop replies for pages that are no longer current.
 */
package com.biz.crm.ui.workcalender;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

/**
 * 访问日志
 */

public class CustomerVisitLogActivity extends BaseTitleActivity {
    /**
     * Intent extra with a user's name. When it is non-empty, it is appended to the toolbar title
     * after a dash.
     */
    public static final String KEY_USER_NAME = "KEY_USER_NAME";

    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.layout)
    LinearLayout layout;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mBtnSearch;
    private CustomerVisitLogListAdapter mAdapter;
    /**
     * Visit date read from the "activity_key" extra and sent unchanged as visitDate in every
     * request.
     */
    String time;

    /**
     * Page number of the latest request, starting at 1. It is lowered by one when a request fails
     * or is rejected.
     */
    private int mPage = 1;
    /**
     * Name filter from the last search click, or null when no filter applies. Load more reuses it.
     */
    private String mSearch;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        time = getIntent().getStringExtra("activity_key");
        String userName = getIntent().getStringExtra(KEY_USER_NAME);
        String title = getString(R.string.customer_list);
        if (!TextUtils.isEmpty(userName)) {
            title += "-" + userName;
        }
        setToolbarTitle(title);
        mEditSearch.setHint(getString(R.string.hint_key));
        mAdapter = new CustomerVisitLogListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(), 30)));
        mRecyclerView.setAdapter(mAdapter);
        // 设置监听器-刷新和加载更多
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setRefreshing(true);

        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            mSearch = null;
            initData(null, mPage, time);
        });
        // Refresh sends a null customer name, and load more repeats the name of the last search,
        // so only a search click sets the name filter.
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            mPage++;
            initData(mSearch, mPage, time);
        });
        // A search click always restarts at page 1. An empty box clears the filter, so searching
        // with nothing typed sends the same request as a refresh.
        addViewClick(mBtnSearch, v -> {
            mPage = 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                mSearch = mEditSearch.getText().toString();
                CustomerVisitLogActivity.this
                        .initData(mSearch, mPage, time);
            } else {
                mSearch = null;
                initData(null, mPage, time);
            }
        });

    }

    /**
     * Requests one page of 20 rows for the current user's position id; serach may be null. The
     * page argument is captured by the callback, so each reply can be compared with mPage. On an
     * error, the handler lowers mPage, stops both spinners, dismisses the progress view and shows
     * the error. On completion it only dismisses the progress view.
     */
    private void initData(String serach, int page, String visitDate) {
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsVisitDetailController:findCustomerVisitLogList")
                .actionType(ActionType.myCustomers)
                .addBody("customerName", serach)
                .addBody("visitDate", visitDate)
                .addBody("page", page).addBody("rows", 20).addBody("posId", getUserInfoEntity().getPosId())
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (response.isEffective()) {
                        if (response.businessObject == null) {
                            return;
                        }
                        if (response.businessObject == null) {
                            return;
                        }
                        // A reply for a page other than the current mPage is outdated and ignored.
                        // Page 1 replaces the list and later pages append to it.
                        if (page != mPage) {
                            return;
                        }
                        if (page > 1) {
                            mAdapter.addData((Collection) response.businessObject);
                        } else {
                            mAdapter.replaceData((Collection) response.businessObject);
                        }
                        // Load more stays on only when a full page came back. For example, 20 rows
                        // means more may follow, while 7 rows marks the last page and turns load
                        // more off.
                        swipeToLoadLayout.setLoadMoreEnabled(
                                ((List) response.businessObject).size() == 20);
                    } else {
                        // A rejected reply undoes the page step. After a rejected load more for
                        // page 3, mPage returns to 2, so the next load more asks for page 3 again.
                        mPage--;
                        showToast(response.getMsg());
                    }
                }, e -> {
                    mPage--;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    showToast(e);
                }, () -> dissmissProgressView());
    }


    /**
     * Row holder whose four TextViews are bound by ButterKnife when it is constructed.
     */
    static class CustomerVisitLogViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_visit_type)
        TextView mTvVisitType;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;

        CustomerVisitLogViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Adapter that inflates item_work_excute_customer_log for each row and fills it from a
     * WorkCustomerListInfo.
     */
    private class CustomerVisitLogListAdapter extends
            BaseQuickAdapter<WorkCustomerListInfo, CustomerVisitLogViewHolder> {

        public CustomerVisitLogListAdapter() {
            super(R.layout.item_work_excute_customer_log);

        }

        @Override
        protected void convert(CustomerVisitLogViewHolder helper, final WorkCustomerListInfo item) {
            setText(helper.mTvName, item.getCustomerName());
            setText(helper.mTvAddress, item.getRealaddress());
            setText(helper.mTvVisitType, item.getCustomerTypeStr());
            setText(helper.mTvStatus, item.getVisitStatusStr());
            // Tapping a row opens VisitLogActivity and passes this row's item as a Parcelable
            // under "activity_key".
            RxUtil.clickQuick(helper.itemView).subscribe(aVoid -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("activity_key", item);
                startActivity(VisitLogActivity.class, bundle);
            });


        }
    }
}
