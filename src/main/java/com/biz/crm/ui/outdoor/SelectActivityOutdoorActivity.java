/*
 * Lets the user choose an activity record from a searchable, paged list and hands it back to the
 * calling screen. The pull-to-refresh and load-more listeners set currentPage and call initData,
 * which requests one page filtered by the search text and then either replaces or appends the
 * adapter data. Tapping a row puts its ActivityTypeBean into the result intent and finishes the
 * screen.
 */
package com.biz.crm.ui.outdoor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.biz.crm.bean.ActivityTypeBean;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.recycler.HorizontalDividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

/**
 * 选择 活动
 */
public class SelectActivityOutdoorActivity extends BaseTitleActivity {

    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;
    @InjectView(R.id.layout)
    LinearLayout layout;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private CustomerApplyAdapter mAdapter;
    /**
     * One-based page index shared by the two listeners and initData. Refresh resets it to 1, and
     * load-more increments it before the request is sent.
     */
    private int currentPage = 1;
    /**
     * Rows per request, and also the threshold for deciding whether another page may exist.
     */
    private int LIST_PAGE_SIZE = 100;

    @Override
    protected void initView() {
        setToolbarTitle("选择活动");
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(this.getString(R.string.hint_key));
        layout.setVisibility(View.GONE);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));

        mAdapter = new CustomerApplyAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.getDefaultDecoration(getActivity(), 0, 2, R.color.color_efefef, true));
        mRecyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setRefreshEnabled(true);
        // initData is called only from the refresh and load-more listeners, so starting in the
        // refreshing state is what requests the first page.
        swipeToLoadLayout.setRefreshing(true);

        swipeToLoadLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            initData(mEditSearch.getText().toString());
        });

        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            currentPage++;
            initData(mEditSearch.getText().toString());
        });

    }

    private void initData(String filter) {
        showProgressView(getString(R.string.loading_data));
        // The current search text is sent as terminalName along with page and rows, and the JSON
        // reply is parsed into a list of ActivityTypeBean.
        Request.builder()
                .method("apiSfaTtCostAccountController:getActCostAccountshw")
                .actionType(ActionType.Default)
                .addBody("terminalName", filter)
                .addBody("page", currentPage)
                .addBody("rows", LIST_PAGE_SIZE)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActivityTypeBean>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Both indicators are cleared on every reply, so whichever gesture started the
                    // request stops spinning. The progress view is dismissed in the completion
                    // callback instead.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Page 1 replaces the list, so a refresh discards earlier pages, while
                            // later pages append.
                            if (currentPage > 1) {
                                mAdapter.addData((Collection) b.businessObject);
                            } else {
                                mAdapter.replaceData((Collection) b.businessObject);
                            }
                            // Load-more stays enabled only when a full page came back. For
                            // example, 100 rows enable it, while 37 rows disable it, because a
                            // short page is taken as the last one.
                            swipeToLoadLayout.setLoadMoreEnabled(((List) b.businessObject).size() == LIST_PAGE_SIZE);
                        }
                    } else {
                        // A response that is not effective leaves the current list as it is and
                        // only shows the server message.
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // On failure the same cleanup runs as on completion, plus a toast built from
                    // the throwable.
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

    class CustomerApplyAdapter extends BaseQuickAdapter<ActivityTypeBean, BaseViewHolder> {
        CustomerApplyAdapter() {
            super(R.layout.item_single_text_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActivityTypeBean item) {
            // The row shows the account name. RxUtil.clickQuick turns the row's clicks into a
            // stream, and each emitted click returns this item as the "data" extra with RESULT_OK
            // and closes the screen.
            setText((TextView) helper.getView(R.id.text), item.getAccountName());
            RxUtil.clickQuick(helper.itemView)
                    .subscribe(vv -> {
                        Intent intent = new Intent();
                        intent.putExtra("data", item);
                        setResult(RESULT_OK, intent);
                        finish();
                    });


        }
    }

}
