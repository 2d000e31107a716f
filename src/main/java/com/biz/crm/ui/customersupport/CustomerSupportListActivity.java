/*
 * Shows the current user's customer support entries as a paged list with pull-to-refresh and
 * load-more. initView binds views, sets up the RecyclerView, and registers swipe listeners that
 * set mPage and call initData. initData requests 20 rows of that page for the user's posId. It
 * then replaces or appends adapter data by mPage, and allows load-more only after a full page.
 * Each row shows title, creation time and answered status, and a tap opens the detail screen with
 * the row's ID. The toolbar's right button opens the add screen.
 */
package com.biz.crm.ui.customersupport;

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
import com.biz.crm.bean.SupportEntity;
import com.biz.crm.widget.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

public class CustomerSupportListActivity extends BaseTitleActivity {

    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    CustomerSupportAdapter mAdapter;
    /**
     * One-based page shared by the listeners and initData's callbacks, which read it to pick
     * replace or append, so listeners set it before requesting.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        setToolbarTitle(getString(R.string.bug_upload));
        setToolbarRightImage(R.drawable.vector_add);
        mLayout.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // 10 dp of spacing between rows, converted to pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));
        mAdapter = new CustomerSupportAdapter();
        mRecyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(() -> {
            // Back to the first page so the result replaces the list instead of appending to it.
            mPage = 1;
            initData(mEditSearch.getText().toString(), mPage);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Incremented before the request; on failure initData decrements it, so from page 2 a
            // failed load of page 3 leaves mPage at 2 and the next load-more retries page 3.
            mPage++;
            initData(mEditSearch.getText().toString(), mPage);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        swipeToLoadLayout.setRefreshing(true);
    }

    private void initData(String serach, int page) {
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsCustomerSupportController:findCustomerSupportInfo").actionType(ActionType.Default)
                .addBody("page", page).addBody("rows", 20).addBody("posId", getUserInfoEntity().getPosId())
                .toJsonType(new TypeToken<GsonResponseBean<List<SupportEntity>>>() {
                }.getType()).priorityType(PriorityType.immediate).requestPI(getActivity())
                .subscribe(b -> {
                    // Both indicators are stopped because either gesture may have started this
                    // request.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);

                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Page 1 replaces the list and later pages add to it.
                            if (mPage > 1) {
                                mAdapter.addData((Collection) b.businessObject);
                            } else {
                                mAdapter.replaceData((Collection) b.businessObject);
                            }
                            // Only a page of exactly 20 rows keeps load-more on. With 13 rows it
                            // turns off, and an exact last page of 20 costs one more request
                            // before it turns off.
                            swipeToLoadLayout.setLoadMoreEnabled(((List) b.businessObject).size() == 20);
                        }
                    } else {
                        // Undo the page step so the counter matches the data shown.
                        mPage--;
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // The completion callback does not run after an error, so indicators and the
                    // progress view are cleared here too.
                    mPage--;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                });
    }

    @Override
    public void onRightButtonClicked(View v) {
        // Returning here runs onResume, which puts the layout back into its refreshing state.
        startActivity(AddCustomerSupportActivity.class);
    }

    /**
     * Inflates item_customer_support for each row and binds one SupportEntity into a
     * CustomerSupportViewHolder.
     */
    private class CustomerSupportAdapter extends BaseQuickAdapter<SupportEntity, CustomerSupportViewHolder> {

        public CustomerSupportAdapter() {
            super(R.layout.item_customer_support);
        }

        @Override
        protected void convert(CustomerSupportViewHolder helper, SupportEntity item) {
            setText(helper.mTvTitle, item.getTitle());
            setText(helper.mTvTime, item.getCreateDate_begin());
            // Only dataStatus "0" shows the unanswered label; any other value, null included,
            // shows answered.
            setText(helper.mTvStatus, TextUtils.equals(item.getDataStatus(), "0") ? "未回答" : "已回答");
            // The bound item is captured, so the tap passes this row's id under the key "ID".
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                Bundle bundle = new Bundle();
                bundle.putString("ID", item.getId());
                startActivity(CustomerSupportDetailActivity.class, bundle);
            });
        }
    }


    /**
     * Binds its views in the constructor, so convert can use the fields straight away.
     */
    static class CustomerSupportViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;

        CustomerSupportViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
