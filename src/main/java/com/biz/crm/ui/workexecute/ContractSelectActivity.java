/*
 * Lets the user pick a contract from a pull-to-refresh list and returns it to the calling screen.
 * initView binds the views, sets up the list and its adapter, and registers fetchData as the
 * refresh listener. fetchData queries the server with the activity type from the intent and the
 * current user name as partner, then fills the adapter. Tapping a row sends that row's map back
 * under "KEY_DATA_INFO" with RESULT_OK and closes the screen.
 */
package com.biz.crm.ui.workexecute;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.biz.crm.widget.recycler.HorizontalDividerItemDecoration;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class ContractSelectActivity extends BaseTitleActivity {
    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    CommonAdapter<HashMap<String, String>> mAdapter;
    private String activityTypeAccountCode;
    private String partnerCompany;

    @Override
    protected void initView() {
        setToolbarTitle("合同列表");
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.inject(this);
        // Read from the "activity_type_account_code" extra and sent as actType; it is null if the
        // caller did not supply it.
        activityTypeAccountCode = getIntent().getStringExtra("activity_type_account_code");
        // Uses the user name of the base class's user as the partner-company filter.
        partnerCompany = user.getUserName();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(2)
                .color(getResources().getColor(R.color.color_ececec))
                .build());
        // Each row shows "code(name)". A missing key becomes "", so code "C01" with no name shows
        // as "C01()".
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<>(R.layout.item_contract_layout, (helper, item) -> {
            String contractCode = Utils.replaceNull(item.get("contractCode"), "");
            String contractName = Utils.replaceNull(item.get("contractName"), "");
            helper.setText(R.id.text, contractCode + "(" + contractName + ")");
        }));
        mSwipeToLoadLayout.setOnRefreshListener(this::fetchData);
        // The refresh listener is attached before refreshing is switched on, so any refresh this
        // starts reaches fetchData.
        mSwipeToLoadLayout.setRefreshing(true);
        // Load-more is off because one request returns the whole list.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The row's HashMap is sent as a Serializable extra; the caller reads it back under
            // "KEY_DATA_INFO".
            intent.putExtra("KEY_DATA_INFO", mAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void fetchData() {
        showProgressView(getString(R.string.add_loading));
        // The TypeToken keeps the generic type, so the response parses as a list of
        // string-to-string maps.
        Request.<GsonResponseBean<List<HashMap<String, String>>>>builder().method("tsActCheckController:getActBaseForOpenAd")
                .addBody("actType", activityTypeAccountCode)//活动类型
                .addBody("partnerCompany", partnerCompany)//合作商
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<HashMap<String, String>>>>() {}.getType())
                .requestPI(getActivity())
                .subscribe(jsonBean -> {
                    // The success and error handlers both hide the progress view and stop the
                    // refresh indicators; the completion callback hides progress again, so the
                    // dismiss can run twice.
                    dissmissProgressView();
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    // The list is replaced only when the response is effective and carries data;
                    // otherwise the old rows stay and the server message is shown.
                    if (jsonBean.isEffective() && jsonBean.businessObject != null) {
                        mAdapter.setNewData(jsonBean.businessObject);
                    } else {
                        showToast(jsonBean.getMsg());
                    }
                }, throwable -> {
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }
}
