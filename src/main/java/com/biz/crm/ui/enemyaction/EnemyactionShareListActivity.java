/*
 * Lists shared situation records (EnmeyactionIfo) fetched from the server 20 rows per page,
 * filtered by a title typed into the search field. initView sets the layout, injects views and
 * calls initRecyclerView, which wires the adapter, pull-to-refresh, load-more and the search
 * button; all three feed initData with the current text and mPage. onResume puts the layout into
 * its refreshing state, which in SwipeToLoadLayout runs the refresh listener and reloads page 1.
 * Tapping a row opens EnemyactionShareDetailActivity with that record.
 */
package com.biz.crm.ui.enemyaction;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.biz.crm.bean.EnmeyactionIfo;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

public class EnemyactionShareListActivity extends BaseTitleActivity implements BaseQuickAdapter.OnItemClickListener {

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

    CommonAdapter<EnmeyactionIfo> adapter;
    /**
     * Current page number, 1-based: set to 1 by refresh and search, raised before each load-more,
     * and lowered again when a request fails.
     */
    private int mPage;
    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.enemyaction_share));
        setContentView(R.layout.activity_recyclerview_search);
        // Must follow setContentView, since the views are looked up in the content view;
        // initRecyclerView then depends on the injected fields.
        ButterKnife.inject(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Converts a 10 dp gap between rows into pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));
        // Each row shows the title, GPS address, creation time, creator name and receiver name of
        // one record.
        mRecyclerView.setAdapter(adapter = new CommonAdapter<>(R.layout.item_enemeyaction_layout, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_address, item.getGpsAddress());
            helper.setText(R.id.tv_time, item.getCreateTime());
            helper.setText(R.id.tv_submit_person, item.getCreateName());
            helper.setText(R.id.tv_send_person, item.getReceiveFullName());
        }));
        swipeToLoadLayout.setRefreshEnabled(true);
        // Refresh restarts at page 1 but keeps the current search text, so the filtered list is
        // reloaded.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            initData(mEditSearch.getText().toString(), mPage);
        });
        // The page is raised before the request; after two loaded pages mPage becomes 3.
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            mPage++;
            initData(mEditSearch.getText().toString(), mPage);
        });
        // Search also restarts at page 1; an empty field sends a null title, whereas refresh and
        // load-more send the raw text even when empty.
        addViewClick(mBtnSearch, v -> {
            mPage = 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Requests one page with title, page, a fixed 20 rows and the logged-in user's name; results
     * are merged into the adapter according to mPage.
     */
    private void initData(String serach, int page) {
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsFoemanSituationController:findTsShareFoemanSituationInfo").actionType(ActionType.myCustomers)
                .addBody("title", serach)
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("username", getUserInfoEntity().getUserName())
                .toJsonType(new TypeToken<GsonResponseBean<List<EnmeyactionIfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Both indicators are stopped here because the same handler serves refresh and
                    // load-more.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Pages after the first are appended; page 1 replaces the whole list.
                            if (mPage > 1) {
                                adapter.addData((Collection) b.businessObject);
                            } else {
                                adapter.replaceData((Collection) b.businessObject);
                            }
                            // Load-more stays enabled only when a full page of 20 came back; 13
                            // rows, for example, marks the last page and disables it.
                            swipeToLoadLayout.setLoadMoreEnabled(((List) b.businessObject).size() == 20);
                        }
                    } else {
                        // Undoes the increment so the next load-more asks for the same page again;
                        // a failed page 3 returns mPage to 2.
                        mPage--;
                        showToast(b.getMsg());
                    }
                }, throwable -> {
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field through this, since the parameter of the same name shadows
        // it; the record travels to the detail screen under "share_detail".
        EnmeyactionIfo enmeyactionIfo = this.adapter.getItem(position);
        Intent intent = new Intent(getActivity(), EnemyactionShareDetailActivity.class);
        intent.putExtra("share_detail", enmeyactionIfo);
        startActivity(intent);
    }
}
