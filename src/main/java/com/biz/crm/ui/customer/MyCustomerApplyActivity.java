/*
 * Lists the user's terminals with keyword search, pull-to-refresh and paged loading of 20 rows per
 * page. Search clicks, refreshes and scrolling to the end all go through initData, which sends the
 * keyword and currentPage. It replaces mInfos with the first page or appends later pages to it,
 * then hands the list to the adapter. currentPage and mSearch are shared state: callers set the
 * page before calling initData, and a failed load rolls the page back.
 */
package com.biz.crm.ui.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.CustomerListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

public class MyCustomerApplyActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;
    private CustomerApplyAdapter mAdapter;
    /**
     * Rows shown so far. On page 1 it becomes the response list itself, and later pages are added
     * to that list.
     */
    List<CustomerListInfo> mInfos = Lists.newArrayList();
    /**
     * 1-based page sent as "page". It is set to 1 before a fresh load and incremented before a
     * load-more.
     */
    private int currentPage = 1;
    /**
     * Keyword of the last request, reused by load-more so that extra pages follow the same search.
     */
    private String mSearch = "";

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.store_apply));
        setContentView(R.layout.activity_list_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        mRecyclerView.addDefaultItemDecoration(20);
        mAdapter = new CustomerApplyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Both branches restart at page 1. They search with the box's text, or with no keyword
        // when the box is empty.
        addViewClick(mBtnSearch, v -> {
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                currentPage = 1;
                initData(mEditSearch.getText().toString());
            } else {
                currentPage = 1;
                initData("");
            }
        });
        // Pull-to-refresh reloads page 1 without a keyword, even when a search was active, and
        // initData resets mSearch to match.
        mRecyclerView.setRefreshListener(() -> {
            currentPage = 1;
            initData("");
        });
        // Load-more moves to the next page and repeats the last keyword; the 20 is the threshold
        // passed to setupMoreListener.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            currentPage++;
            initData(mSearch);
        }, 20);
        initData("");
    }

    private void initData(String search) {
        mSearch = search;
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tmTerminalForSfaController:findTerminalListMain")
                .actionType(ActionType.myCustomers)
                .addBody("terminalName", search)
                .addBody("page", currentPage)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<CustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // The progress view is hidden by the completion action, not here. A response
                    // that is not effective shows the server message and leaves the list as it
                    // was.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Later pages are appended, the first page replaces the list
                            if (currentPage > 1) {
                                mInfos.addAll((Collection) b.businessObject);
                                mAdapter.replaceData(mInfos);
                            } else {
                                // For example, page 1 returns 20 items and mInfos becomes that
                                // list; page 2 then returns 20 more, which are appended for 40 in
                                // total.
                                mInfos = (List) b.businessObject;
                                mAdapter.replaceData(mInfos);
                            }
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    // Rolling back the page makes the next scroll retry it: a failed page 3 sets
                    // currentPage to 2, and load-more goes to 3 again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showToast(throwable);
                }, this::dissmissProgressView);
    }


    class CustomerApplyAdapter extends BaseQuickAdapter<CustomerListInfo, CustomerViewHolder> {
        public CustomerApplyAdapter() {
            super(R.layout.item_my_terminal);
        }

        @Override
        protected void convert(CustomerViewHolder helper, CustomerListInfo item) {
            MyCustomerApplyActivity.this.setText(helper.mTvTerminalName, item.getTerminalName());
            MyCustomerApplyActivity.this.setText(helper.mTvTerminalType, item.getTerminalTypeName());
            // The approver view shows the address; the dealer and status views are not set here.
            MyCustomerApplyActivity.this.setText(helper.mTvApprover, item.getAddress());
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
            });
        }
    }

    static class CustomerViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_terminal_name)
        TextView mTvTerminalName;
        @InjectView(R.id.tv_terminal_type)
        TextView mTvTerminalType;
        @InjectView(R.id.tv_dealer)
        TextView mTvDealer;
        @InjectView(R.id.tv_approver)
        TextView mTvApprover;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;

        CustomerViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
