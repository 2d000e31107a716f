/*
 * Lets the user search a paged list of terminals and returns the tapped one to the caller, unless
 * the screen was opened with FLAG "SHOP_REGISTRATION". initView reads the FLAG extra, builds the
 * list, wires the search button and the refresh and load-more listeners, and then makes a first
 * request. onResume also starts a refresh at page 1. Every path ends in initData, which fetches
 * one 20-row page for currentPage and replaces or appends the adapter data. The toolbar's right
 * button opens AddCustomerActivity.
 */
package com.biz.crm.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.biz.crm.ui.customer.AddCustomerActivity;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.recycler.HorizontalDividerItemDecoration;
import com.biz.sq.bean.CustomerListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectCustomerActivity extends BaseTitleActivity {
    @InjectView(R.id.swipe_target)
    RecyclerView               mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText                   mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView                  mBtnSearch;
    private CustomerApplyAdapter mAdapter;
    /**
     * Stays "" when there is no extra or no FLAG key. Only the value "SHOP_REGISTRATION" changes
     * behaviour, by stopping a tap from returning a result.
     */
    private String               flag = "";
    private int currentPage=1;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Override
    protected void onResume() {
        super.onResume();
        // The page is reset before the refresh starts, so coming back to this screen reloads the
        // list from page 1 instead of appending to it.
        currentPage = 1;
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing FLAG value is mapped to "" so that flag keeps its non-null default.
            flag = bundle.getString("FLAG") == null ? "" : bundle.getString("FLAG");
        }
        setToolbarTitle("选择终端(门头安装的店铺)");
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint("请输入关键词(终端名称/老板手机)查询");
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));
        mAdapter = new CustomerApplyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.getDefaultDecoration(getActivity(), 0, 2, R.color.color_efefef, true));
        mRecyclerView.setAdapter(mAdapter);
        // Both branches start again at page 1. An empty field sends "" as the search, the same
        // value the first request in initView sends.
        addViewClick(mBtnSearch, view -> {
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                currentPage=1;
                initData(mEditSearch.getText().toString());
            } else {
                currentPage = 1;
                initData("");
            }
        });

        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(() -> {
            currentPage=1;
            initData(mEditSearch.getText().toString());
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            currentPage++;
            initData(mEditSearch.getText().toString());
        });

        setToolBarRightText("新增");
        // The first load is requested directly, independent of the refresh listener.
        initData("");
    }
    @Override
    public void onRightButtonClicked(View view) {
        super.onRightButtonClicked(view);
        // info is a static field on AddCustomerActivity, so it outlives any single screen. It is
        // cleared before that screen is started with FLAG "DEALER".
        AddCustomerActivity.info = null;
        startActivity(AddCustomerActivity.class,"FLAG","DEALER");

    }

    private void initData(String search) {
        showProgressView(getString(R.string.loading_data));
        // The page size 20 appears twice, here as "rows" and in the load-more check, and the two
        // values must stay equal.
        Request.<GsonResponseBean<List<CustomerListInfo>>>builder().method("tmTerminalForSfaController:findTerminalListMain").actionType(ActionType.Default)
                .addBody("terminalName", search)
               .addBody("page", currentPage)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<CustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate).requestPI(getActivity()).subscribe(b -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            if (currentPage > 1) {
                                mAdapter.addData(b.businessObject);
                            } else {
                                mAdapter.replaceData(b.businessObject);
                            }
                            // For example, 20 items keeps load-more on and 13 items turns it off.
                            swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    // A failed load-more steps the page back, so the next load-more asks for the
                    // same page again. For example, a failure on page 3 sets currentPage to 2, and
                    // the next load-more requests page 3 again. Page 1 is never lowered.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showToast(throwable);
                }, () -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // Only the completion and error callbacks dismiss the progress view. The
                    // success handler does not.
                    dissmissProgressView();
                });

    }

    /**
     * ButterKnife.inject fills the three fields through the generated CustomerViewHolder injector
     * when the holder is built from a row view.
     */
    static class CustomerViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_terminal_name)
        TextView mTvTerminalName;
        @InjectView(R.id.tv_terminal_type)
        TextView mTvTerminalType;
        @InjectView(R.id.tv_dealer)
        TextView mTvAddress;

        CustomerViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class CustomerApplyAdapter extends BaseQuickAdapter<CustomerListInfo, CustomerViewHolder> {

        public CustomerApplyAdapter() {
            super(R.layout.item_my_terminal);
        }

        @Override
        protected void convert(CustomerViewHolder helper, CustomerListInfo item) {
            // The field names do not match the data they show: mTvTerminalName shows the terminal
            // code, mTvAddress shows the terminal name, and mTvTerminalType shows the address.
            setText(helper.mTvTerminalName, item.getTerminalCode());
            setText(helper.mTvAddress, item.getTerminalName());
            setText(helper.mTvTerminalType, item.getAddress());
            RxUtil.clickQuick(helper.itemView).subscribe(clickEvent -> {
                // flag is read when the row is clicked. In SHOP_REGISTRATION mode a tap sets no
                // result and does not finish the activity.
                if (!"SHOP_REGISTRATION".equals(flag)) {
                    Intent i = new Intent();
                    i.putExtra("data", item);
                    setResult(RESULT_OK, i);
                    finish();
                }
            });
        }
    }


}
