/*
 * Shows a searchable, paged list of activity cost accounts and returns the one the user taps to
 * the caller. initView builds the list and starts a refresh, and it registers refresh and
 * load-more listeners. Those listeners call initData, which asks the server for one page using the
 * search text and currentPage, then replaces or appends the adapter data. Tapping a row puts its
 * ActivityTypeBean into the result Intent under "data" and finishes the activity.
 */
package com.biz.crm.ui.store;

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

import java.util.List;

public class SelectActivityActivity extends BaseTitleActivity {
    /**
     * 1-based page number shared by the listeners and the response handler. Refresh sets it to 1
     * and load-more increments it before initData reads it, so the handler can tell page 1
     * (replace) from later pages (append).
     */
    private int currentPage=1;
    @InjectView(R.id.swipe_target)
    RecyclerView               mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText                   mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView                  mBtnSearch;
    @InjectView(R.id.layout)
    LinearLayout                  layout;
    private CustomerApplyAdapter mAdapter;
    /**
     * Sent as "rows". A response with exactly this many items enables load-more, and a shorter one
     * disables it. For example, 100 items turns load-more on and 37 items turns it off.
     */
    private int                LIST_PAGE_SIZE = 100;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected void initView() {
        setToolbarTitle("选择活动");
        // setContentView must run before ButterKnife.inject, because injection looks up the views
        // by id in the layout that is currently set.
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        // The injected LinearLayout is hidden. The search text is read only when a refresh or
        // load-more fires.
        layout.setVisibility(View.GONE);

        // Two decorations are stacked: a 10dp gap converted to pixels, then a divider line.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));
        mAdapter = new CustomerApplyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.getDefaultDecoration(getActivity(), 0, 2, R.color.color_efefef, true));
        mRecyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setRefreshEnabled(true);

        swipeToLoadLayout.setRefreshing(true);
        // This listener and the load-more listener are the only places in this class that call
        // initData, so the first load depends on the refresh being started.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            // Going back to page 1 makes the response replace the list instead of appending to it.
            currentPage=1;
            initData(mEditSearch.getText().toString());
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // The page number is advanced before the request, so initData asks for the next page.
            currentPage++;
            initData(mEditSearch.getText().toString());
        });
    }

    /**
     * Sends the search as "terminalName" together with "page" and "rows". The reply is parsed
     * through the TypeToken into GsonResponseBean<List<ActivityTypeBean>>. The success, error and
     * completion callbacks each stop both spinners.
     */
    private void initData(String search) {
                showProgressView(getString(R.string.loading_data));
                Request.<GsonResponseBean<List<ActivityTypeBean>>>builder().method("apiSfaTtCostAccountController:getActCostAccounts").actionType(ActionType.Default)
                       .addBody("terminalName", search)
                .addBody("page", currentPage)
                .addBody("rows", LIST_PAGE_SIZE)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActivityTypeBean>>>() {}.getType())
                .priorityType(PriorityType.immediate).requestPI(getActivity()).subscribe(b -> {
                    // Both indicators are stopped whichever of refresh or load-more started this
                    // request.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // When isEffective is false, the server message is shown and the list is left
                    // alone. A null businessObject also leaves the list and the load-more state
                    // unchanged.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {


                            if(currentPage>1){
                                mAdapter.addData(b.businessObject);
                            }else{
                                mAdapter.replaceData(b.businessObject);
                            }
                            // Load-more stays on only while pages come back full, which shows
                            // there may be more data.
                            swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size()==LIST_PAGE_SIZE);
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // The error path hides the progress view itself. The success handler leaves
                    // that to the completion callback.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                });

    }

    /**
     * Each row inflates item_single_text_layout and shows only the account name.
     */
    class CustomerApplyAdapter extends BaseQuickAdapter<ActivityTypeBean, BaseViewHolder> {

        public CustomerApplyAdapter() {
            super(R.layout.item_single_text_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActivityTypeBean item) {
            setText((TextView) helper.getView(R.id.text), item.getAccountName());
            // Every bound row subscribes a handler that returns its own item. putExtra compiles
            // here only because ActivityTypeBean is Serializable or Parcelable.
            RxUtil.clickQuick(helper.itemView).subscribe(clickEvent -> {
                Intent i = new Intent();
                i.putExtra("data", item);
                setResult(RESULT_OK, i);
                finish();
            });
        }
    }


}
