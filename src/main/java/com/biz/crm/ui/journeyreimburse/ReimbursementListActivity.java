/*
 * Shows a paged, pull-to-refresh list of the user's expense reimbursements and lets each row be
 * withdrawn or opened in detail. initView wires the SwipeToLoadLayout listeners to fetchData,
 * which requests the page held in currentPage (20 rows each) and either replaces or appends
 * adapter data. The inner adapter renders rows into ReimbursementViewHolder; a row's withdraw
 * button goes through a confirm dialog to rollback, which on success restarts the refresh.
 * currentPage is the only paging state and is shared by both listeners and all fetch callbacks.
 */
package com.biz.crm.ui.journeyreimburse;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.JourneyInfo;
import com.biz.crm.widget.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ReimbursementListActivity extends BaseTitleActivity {

    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.layout)
    LinearLayout searchLayout;
    @InjectView(R.id.search_line)
    View line;

    private ReimbursementAdapter mAdapter;
    /**
     * One-based page number sent to the server; refresh resets it to 1, load-more advances it, and
     * a failed fetch steps it back.
     */
    private int currentPage = 1;

    @Override
    protected void initView() {
        setToolbarTitle("报销列表");
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);

        // The reused layout has a search bar this screen does not use, so the bar and its divider
        // are hidden.
        searchLayout.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(), 1)));

        mAdapter = new ReimbursementAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setRefreshEnabled(true);
        // Pull-to-refresh always restarts from page 1, which makes fetchData replace the list
        // rather than append.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            fetchData();
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            currentPage += 1;
            fetchData();
        });
        // No direct fetchData call is made here; the first load comes from the refresh this
        // starts, which runs the refresh listener.
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Requests page currentPage with 20 rows; page 1 replaces the list and higher pages append.
     * For example, after a refresh returns 20 rows, load-more asks for page 2 and its rows go
     * below.
     */
    private void fetchData() {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<JourneyInfo>>>builder()
                .method("tsChargeAnAccountController:findExpenseAccountList")
                .actionType(ActionType.myCustomers)
                .addBody("page", currentPage)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<JourneyInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (!b.isEffective()) {
                        showToast(b.getMsg());
                        // Stepping the page back lets the next load-more ask for the same page
                        // again; a rejected page 3 leaves currentPage at 2.
                        if (currentPage > 0) currentPage -= 1;
                    } else {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A null list leaves both the adapter data and the load-more setting as
                        // they were.
                        if (b.businessObject != null) {
                            if (currentPage > 1) {
                                mAdapter.addData(b.businessObject);
                            } else {
                                mAdapter.replaceData(b.businessObject);
                            }
                            // A full page of 20 means more may follow, so load-more stays on; 13
                            // rows, for instance, turns it off.
                            swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);
                        }
                    }
                }, t -> {
                    // Same step-back as for a rejected response, so a retried load-more requests
                    // the page that failed.
                    if (currentPage > 0) currentPage -= 1;
                    dissmissProgressView();
                    showToast(t);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }, () -> {
                    // The success branch does not dismiss the progress view, so this completion
                    // callback does it and stops both spinners.
                    dissmissProgressView();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                });
    }

    /**
     * Asks the server to withdraw the reimbursement with this id; on success it starts a refresh,
     * which resets currentPage to 1 and reloads the list. No completion callback is passed, so
     * both callbacks dismiss the progress view.
     */
    private void rollback(String id) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsChargeAnAccountController:undoTravelExpensesAndToOA")
                .actionType(ActionType.Default)
                .addBody("id", id)
                .toJsonType(new TypeToken<GsonResponseBean<List<JourneyInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(bean -> {
                    dissmissProgressView();
                    if (bean.isEffective()) {
                        showToast(bean.getMsg());
                        swipeToLoadLayout.setRefreshing(true);
                    } else {
                        showToast(bean.getMsg());
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dissmissProgressView();
                });
    }

    class ReimbursementAdapter extends BaseQuickAdapter<JourneyInfo, ReimbursementViewHolder> {

        ReimbursementAdapter() {
            super(R.layout.item_reimbursement_layout);
        }

        @Override
        protected void convert(ReimbursementViewHolder helper, JourneyInfo item) {
            helper.mTvDate.setText(item.applyDate);
            helper.mTvReimbursementStatus.setText(item.accountStatusStr);
            // An accountStatus of "5" is shown in red_light; any other value, including null, gets
            // color_333333.
            if (TextUtils.equals("5", item.accountStatus)) {
                helper.mTvReimbursementStatus.setTextColor(getResources().getColor(R.color.red_light));
            } else {
                helper.mTvReimbursementStatus.setTextColor(getResources().getColor(R.color.color_333333));
            }
            helper.titleTV.setText(item.title);
            helper.codeTV.setText(item.code);
            helper.mTvOACode.setText(item.requestId);
            helper.mTvRecallDate.setText(item.withdrawTime);

            RxUtil.clickQuick(helper.itemView).subscribe(o -> startActivity(ReimbursementDetailActivity.class));
            // The withdraw button is shown on every row; its click only opens the confirm dialog,
            // and the request is sent from the dialog's confirm button.
            helper.mTvRecall.setVisibility(View.VISIBLE);
            RxUtil.clickQuick(helper.mTvRecall).subscribe(o -> {
                showConfirmDialog(item.id);
            });
            // Opens the detail screen with REIMBURSEMENT_TYPE 1 and the whole JourneyInfo under
            // "activity_key", so JourneyInfo must be storable as an Intent extra.
            RxUtil.clickQuick(helper.itemView).subscribe(o -> {
                Intent intent = new Intent(getActivity(), ReimbursementDetailActivity.class);
                intent.putExtra("REIMBURSEMENT_TYPE", 1);
                intent.putExtra("activity_key", item);
                startActivity(intent);
            });
        }

        /**
         * Cancel only dismisses the dialog; confirm calls rollback with the row's id.
         */
        void showConfirmDialog(String id) {
            DialogUtil.createDialogView(getActivity(), "您确定要撤回吗？", (dialog, which) -> {
                dialog.dismiss();
            }, R.string.btn_cancel, (dialog, which) -> rollback(id), R.string.btn_confirm);
        }
    }

    /**
     * Row holder whose TextView fields are bound by the matching injector in its constructor, so
     * they are set before convert runs.
     */
    static class ReimbursementViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.tv_oa_code)
        TextView mTvOACode;
        @InjectView(R.id.tv_title)
        TextView titleTV;
        @InjectView(R.id.tv_code)
        TextView codeTV;
        @InjectView(R.id.tv_recall)
        TextView mTvRecall;
        @InjectView(R.id.tv_recall_date)
        TextView mTvRecallDate;
        @InjectView(R.id.tv_reimbursement_status)
        TextView mTvReimbursementStatus;

        ReimbursementViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
