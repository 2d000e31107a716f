/*
 * Shows a paged, searchable list of travel reimbursement records fetched from the server.
 * `initView` builds the list and wires three triggers to `initData`: pull-to-refresh and a search
 * tap reset `mPage` to 1, and the load-more listener increments it. `initData` sends the search
 * text, the page number and a page size of 20. Depending on `mPage`, it then appends to or
 * replaces the adapter data, and on failure it rolls the page counter back. `ReimbAdapter` copies
 * each `ReimbursementBean` into a `ReimbViewHolder`'s text views.
 */
package com.biz.crm.ui.travelmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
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
import com.biz.crm.bean.ReimbursementBean;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

/**
 * 出差报销
 */
public class TravelReimbursementActivity extends BaseTitleActivity {

    /**
     * These fields stay null until `ButterKnife.inject(this)` runs in `initView`.
     */
    @InjectView(R.id.list) SuperRecyclerView mRecyclerView;
    @InjectView(R.id.edit_search) EditText mEditSearch;
    @InjectView(R.id.ll_search) LinearLayout mBtnSearch;

    /**
     * Holds the 1-based number of the most recently requested page. The success callback reads
     * this field, not its page argument, to choose between appending and replacing.
     */
    private int mPage = 1;
    private ReimbAdapter mAdapter;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.text_business_reimbursement));
        setContentView(R.layout.activity_list_search);
        // Injection must follow `setContentView`; before it, the required views cannot be found
        // and injection fails.
        ButterKnife.inject(this);

        mEditSearch.setHint(getString(R.string.hint_key));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addDefaultItemDecoration(30);
        mAdapter = new ReimbAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        // The listener ignores its three count arguments and simply requests the next page.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(mPage);
        }, 20);

        // Loads the first page with whatever the search field holds, usually empty text.
        initData(mPage);

        // A search tap reloads from page 1 using the current search text, so the results replace
        // the list instead of being appended.
        RxUtil.clickQuick(mBtnSearch).subscribe(mO -> {
            mPage = 1;
            initData(mPage);
        });
    }

    /**
     * Sends the current search text as "title" together with the page and 20 rows. The request is
     * asynchronous, so several calls can be in flight at once.
     */
    private void initData(int page) {
        showProgressView(R.string.loading_data);
        Request.<GsonResponseBean<List<ReimbursementBean>>>builder()
                .method("tsTravelExpensesController:findTsTravelExpensesList")
                .actionType(ActionType.attendance_management)
                .addCommonParameter()
                .addBody("title", getText(mEditSearch))
                .addBody("page", page)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<ReimbursementBean>>>() {}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if(b.isEffective()) {
                        if(null != b.businessObject) {
                            // An empty page only shows the server message. The replace-or-add
                            // below still runs, so an empty page 1 clears the list.
                            if(b.businessObject.size() == 0) {
                                showToast(b.getMsg());
                            }
                            // Example: after two load-more events `mPage` is 3, so the rows are
                            // appended. After a refresh or search `mPage` is 1, so the list is
                            // replaced.
                            if(mPage > 1) {
                                mAdapter.addData(b.businessObject);
                            }else {
                                mAdapter.replaceData(b.businessObject);
                            }
                        }
                    }else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // The completion callback does not run after an error, so the progress view is
                    // dismissed here. The rollback only applies when this request is still the
                    // latest page: loading page 3 fails with `mPage` 3, `mPage` becomes 2, and the
                    // next load-more retries page 3. If a refresh already reset `mPage` to 1, it
                    // is left alone.
                    dissmissProgressView();
                    if(page > 1 && mPage == page) {
                        mPage--;
                    }
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    /**
     * 出差报销
     */
    class ReimbAdapter extends BaseQuickAdapter<ReimbursementBean, ReimbViewHolder> {

        public ReimbAdapter() {
            super(R.layout.item_reimbursement);
        }

        @Override
        protected void convert(ReimbViewHolder helper, ReimbursementBean item) {
            setText(helper.mTvTitle, item.title);
            setText(helper.mTvType, item.expensesTypeStr);
            // A null amount is shown as "0"; otherwise the value's `toString()` is displayed.
            setText(helper.mTvAmmount, item.submitAmount != null ? item.submitAmount.toString() : "0");
            setText(helper.mTvApplyDate, item.applyDate);
            setText(helper.mTvApplyName, item.approverName);
            setText(helper.mTvApplyStatus, item.bpmStatusStr);

            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {

            });
        }

    }

    /**
     * The constructor injects the six fields from the row view, so they are ready by the time
     * `convert` fills them.
     */
    static class ReimbViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_title) TextView mTvTitle;
        @InjectView(R.id.tv_address) TextView mTvType;
        @InjectView(R.id.tv_ammount) TextView mTvAmmount;
        @InjectView(R.id.tv_apply_date) TextView mTvApplyDate;
        @InjectView(R.id.tv_apply_name) TextView mTvApplyName;
        @InjectView(R.id.tv_apply_status) TextView mTvApplyStatus;

        ReimbViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


}
