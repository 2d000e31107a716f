/*
 * Pages through the customer list from the server twenty rows at a time, filtered by the search
 * box, and returns the tapped customer to the caller. Pull-to-refresh, the search row and the
 * first display all restart at page one, while load-more advances currentPage before fetching.
 * initData sends one request for currentPage, then replaces or appends the rows. On failure it
 * steps the page back, so the next load-more retries the same page.
 */
package com.biz.crm.ui.customer;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.CrmsHeadVo;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CustomerSelectListActivity extends BaseTitleActivity {
    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;

    private List<CrmsHeadVo> mInfos;
    private CustomerListAdapter mAdapter;


    /**
     * One-based page number sent to the server; it must match the rows already shown, because the
     * response handler appends whenever it is above one.
     */
    private int currentPage = 1;


    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.customer_list));
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(),2.0F)));
        mAdapter = new CustomerListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setRefreshEnabled(true);
        // Resets to the first page and reloads with the current search text, so the response
        // replaces the list instead of appending to it.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            initData(mEditSearch.getText().toString());
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Advanced before the request, so a failed load has to undo it; both failure paths
            // below do that.
            currentPage++;
            initData(mEditSearch.getText().toString());
        });
        // The search row only raises the refresh state, and the refresh listener then does the
        // reload; the call below starts the first load the same way.
        addViewClick(mLlSearch, v -> swipeToLoadLayout.setRefreshing(true));
        swipeToLoadLayout.setRefreshing(true);
    }

    private void initData(String serach) {
        showProgressView(getString(R.string.loading_data));
        // Each request asks for 20 rows with "isOnlySearchCust" set; the load-more check in the
        // handler relies on the same page size.
        Request.builder()
                .method("tsCrmsSalesReportsController:findCrmsSaleReportList")
                .actionType(ActionType.Default)
                .addBody("searchText", serach)
                .addBody("page", currentPage)
                .addBody("isOnlySearchCust", "1")
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<CrmsHeadVo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity()).subscribe(response -> {
                    if (response.isEffective()) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (response.businessObject != null) {
                            mInfos = (List) response.businessObject;
                            if (currentPage > 1) {
                                mAdapter.addList(mInfos);
                            } else {
                                mAdapter.setList(mInfos);
                            }
                            // Load-more stays on only after a full page: 20 rows on page 2 leave
                            // it enabled, while 13 rows disable it.
                            swipeToLoadLayout.setLoadMoreEnabled(((List) response.businessObject).size() == 20);
                        }
                    } else {
                        // A response the server marks as not effective rolls the page back so it
                        // can be retried; the completion handler stops the refresh indicators.
                        if (currentPage > 1) currentPage--;
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    if (currentPage > 1) currentPage--;
                    showToast(throwable);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }, () -> {
                    dissmissProgressView();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                });
}

    private class CustomerListAdapter extends BaseRecyclerViewAdapter<CrmsHeadVo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.text_layout, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Each row shows the account name and carries its own item as the tag, which the click
            // listener reads back.
            CrmsHeadVo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, info.accntName);
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                Intent intent=new Intent();
                // The item is sent under the "DATA" extra as a Parcelable, so CrmsHeadVo must
                // implement Parcelable or this cast fails; the activity then finishes with
                // RESULT_OK.
                intent.putExtra("DATA",(Parcelable) v.getTag());
                setResult(RESULT_OK,intent);
                finish();
            });
        }
    }


}
