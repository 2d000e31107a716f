/*
 * Shows a paged, searchable list of approval requests for the current user, optionally narrowed to
 * approved or pending by an int passed in the intent. Pull-to-refresh, load-more, the search
 * button and a successful return from the detail screen all lead into initData, with the page
 * number kept in mPage. Each response either replaces or extends the adapter's data. Tapping a row
 * opens the detail screen for a result, and an OK result reloads page one.
 */
package com.biz.crm.ui.activitymanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.biz.crm.bean.ActApproveBean;
import com.biz.crm.widget.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ActivityApproveListActivity extends BaseTitleActivity {
    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.layout)
    LinearLayout layout;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    ActivityAdapter mAdapter;
    /**
     * Holds the page last requested. It moves before the request is sent and steps back when the
     * request fails.
     */
    private int mPage = 1;
    //0 已审批 1 待审批
    private int bpmStatus = -1;
    /**
     * Request code 101 for the detail screen; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    public static final int SUBMIT_REQUEST = 100 + 1;
    public static String KEY = "STATUS";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(R.string.hint_product_name);
        // A missing extra leaves -1, which gives the plain title here and sends no status filter
        // in initData.
        bpmStatus = getIntent().getIntExtra(KEY, -1);
        if (bpmStatus == 0) {
            setToolbarTitle("门头审批-已审批");
        } else if (bpmStatus == 1) {
            setToolbarTitle("门头审批-待审批");
        } else {
            setToolbarTitle("门头审批");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));

        mAdapter = new ActivityAdapter();
        mRecyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setRefreshing(true);
        // Refresh restarts from page 1 so that the response replaces the list instead of appending
        // to it.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            initData(mEditSearch.getText().toString(), mPage);
        });

        // The page is bumped before the call, and initData's handlers undo the bump if the call
        // fails.
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            mPage++;
            initData(mEditSearch.getText().toString(), mPage);
        });

        addViewClick(llSearch, v -> {
            mPage = 1;
            // An empty box sends a null title, whereas refresh and load-more send the text as it
            // is, even when it is empty.
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });
    }

    /**
     * Requests one page of 20 rows for the user's position, filtered by title and, when it is set,
     * by approval status. The subscribe callbacks put the result into the adapter and stop both
     * swipe indicators.
     */
    private void initData(String title, int page) {
        showProgressView(getString(R.string.loading_data));
        Request<GsonResponseBean<List<ActApproveBean>>> request = Request
                .<GsonResponseBean<List<ActApproveBean>>>builder()
                .method("tsDealerActApplyController:findActApplyList")
                .actionType(ActionType.myCustomers)
                .addBody("userName", getUserInfoEntity().getUserName())
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("actName", title);
        if (bpmStatus != -1) {
            //参数传递1 代表待审批 2代表 已审批
            request.addBody("bpmStatus", bpmStatus == 0 ? "2" : "1");
        }
        request.toJsonType(new TypeToken<GsonResponseBean<List<ActApproveBean>>>() {
        }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Only page 1 replaces the data and later pages append; the choice is
                            // keyed on mPage rather than on the page argument.
                            if (mPage > 1) {
                                mAdapter.addData(b.businessObject);
                            } else {
                                mAdapter.replaceData(b.businessObject);
                            }
                            // Load-more stays on only after a full page of 20. For example, 13
                            // rows turn it off, while a null list leaves it as it was.
                            swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);
                        }
                    } else {
                        // A rejected response rolls the page back, so the next load-more asks for
                        // the same page again. The progress view closes in the completion
                        // callback.
                        mPage--;
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    mPage--;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // An error ends the stream without calling the completion callback, so the
                    // progress view has to be closed here.
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 with the current search text, so the list is fetched again after the
        // detail screen reports success.
        if (requestCode == SUBMIT_REQUEST && resultCode == RESULT_OK) {
            mPage = 1;
            initData(mEditSearch.getText().toString(), mPage);
        }
    }

    class ActivityAdapter extends BaseQuickAdapter<ActApproveBean, ActivityViewHolder> {

        ActivityAdapter() {
            super(R.layout.item_activity_approve);
        }

        @Override
        protected void convert(ActivityViewHolder helper, ActApproveBean item) {
            setText(helper.mTvTitle, item.actName);
            setText(helper.mTvDealer, item.dealerName);
            setText(helper.mTvStatus, item.bpmStatusStr);
            setText(helper.mTvApprovalPerson, item.auditName);
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                Bundle bundle = new Bundle();
                // Edit rights are written onto the item itself before it is parcelled, and they
                // are granted only on the pending list (bpmStatus 1).
                item.canEdit = bpmStatus == 1;
                bundle.putParcelable("activity_key",
                        item);
                startActivityForResult(ActivityApproveActivity.class, bundle, SUBMIT_REQUEST);
            });

        }
    }

    /**
     * Row holder whose four text views ButterKnife binds in the constructor, so the row layout
     * must contain all four ids.
     */
    static class ActivityViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_dealer)
        TextView mTvDealer;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;
        @InjectView(R.id.tv_approval_person)
        TextView mTvApprovalPerson;

        ActivityViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
