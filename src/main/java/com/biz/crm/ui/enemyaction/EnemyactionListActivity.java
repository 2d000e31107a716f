/*
 * Shows a paged, searchable list of reports fetched from the server. The screen also offers
 * pull-to-refresh, load-more, a search button, an add button in the toolbar and a tap-through to a
 * detail screen. Refresh, load-more and search each set mPage and then call initData, which posts
 * the search text, page, a fixed page size of 20 and the user's position id. The response replaces
 * the adapter contents for page 1 and appends to them otherwise, and load-more is turned off once
 * a page returns fewer than 20 rows. mPage is shared by all triggers: it moves before each request
 * and is stepped back when a request fails.
 */
package com.biz.crm.ui.enemyaction;

import android.content.Intent;
import android.os.Parcelable;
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
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.EnmeyactionIfo;
import com.biz.crm.widget.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 敌情上报
 */

public class EnemyactionListActivity extends BaseTitleActivity {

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

    private EnmeyactionListAdapter mAdapter;
    /**
     * One-based page index of the most recent request; the response handler reads it to choose
     * between append and replace.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);

        mEditSearch.setHint(getString(R.string.hint_key));
        mAdapter = new EnmeyactionListAdapter();
        setToolbarTitle(getString(R.string.enemyaction));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));

        mRecyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The refreshing state is switched on before the refresh listener below is registered.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            initData(mEditSearch.getText().toString(), mPage);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            mPage += 1;
            initData(mEditSearch.getText().toString(), mPage);
        });
        // Search always restarts at page 1. Empty text is sent as null here, while refresh and
        // load-more send the box's raw text, which is "" when it is empty.
        addViewClick(mBtnSearch, v -> {
            mPage = 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);

            } else {

                initData(null, mPage);

            }
        });
        setToolbarRightImage(R.drawable.vector_add);
        // The clicked report is passed as a Parcelable under "enemyaction_detail", so
        // EnmeyactionIfo must implement Parcelable or this cast fails.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), EnemyactionDetailActivity.class);
            intent.putExtra("enemyaction_detail", (Parcelable) mAdapter.getData().get(position));
            startActivity(intent);
        });

    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        startActivity(AddEnemyactionActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the refreshing indicator is switched on here; reloading is left to the refresh
        // listener set in initView.
        swipeToLoadLayout.setRefreshing(true);
    }

    //自定义搜索
    private void initData(String serach, int page) {
        // The progress view is dismissed only in the error and completion callbacks, not in the
        // per-response callback.
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<EnmeyactionIfo>>>builder()
                .method("tsFoemanSituationController:findTsFoemanSituationInfo")
                .actionType(ActionType.myCustomers)
                .addBody("title", serach)
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("posId",getUserInfoEntity().getPosId())
                .toJsonType(new TypeToken<GsonResponseBean<List<EnmeyactionIfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Both indicators are cleared because either a refresh or a load-more may have
                    // started this request.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // mPage > 1 means this response answers a load-more, so its rows are
                            // appended. Page 1 replaces the whole list, which also drops rows from
                            // an earlier search.
                            if (mPage > 1) {
                                mAdapter.addData(b.businessObject);
                            } else {
                                mAdapter.replaceData(b.businessObject);
                            }
                            // A full page keeps load-more on. For example, 20 rows leave it
                            // enabled and 7 rows disable it, so a list of exactly 40 needs one
                            // more request that returns 0 rows. A null businessObject leaves both
                            // the list and this flag unchanged.
                            swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);

                        }

                    } else {
                        // The page is stepped back so the next load-more asks for the same page
                        // again: a failed page 3 sets mPage to 2, and the next load-more requests
                        // 3.
                        mPage--;
                        showToast(b.getMsg());
                    }

                }, throwable -> {
                    // The same step back applies on an error. The progress view is hidden here
                    // because an Rx completion callback does not run after an error.
                    mPage--;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    // Runs after a normal response and hides the progress view shown in initData.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();

                });

    }

    /**
     * The constructor binds the five row TextViews from the item view, so convert can read them as
     * plain fields.
     */
    static class EnmeyactionViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_submit_person)
        TextView mTvSubmitPerson;
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_send_person)
        TextView mTvSendPerson;

        EnmeyactionViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Creates one row per EnmeyactionIfo from item_enemeyaction_layout. Because this is an inner
     * class, the setText calls in convert resolve to the enclosing activity's helper.
     */
    private class EnmeyactionListAdapter extends BaseQuickAdapter<EnmeyactionIfo, EnmeyactionViewHolder> {
        EnmeyactionListAdapter() {
            super(R.layout.item_enemeyaction_layout);
        }

        @Override
        protected void convert(EnmeyactionViewHolder helper, EnmeyactionIfo item) {
            setText(helper.mTvTitle,item.getTitle());
            setText(helper.mTvAddress,item.getGpsAddress());
            setText(helper.mTvSubmitPerson,item.getCreateName());
            setText(helper.mTvTime,item.getCreateTime());
            setText(helper.mTvSendPerson,item.getReceiveFullName());
        }
    }
}
