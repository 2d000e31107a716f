/*
 * Lists stores for the dealer whose customer code is sent with each query, with paging, keyword
 * search and a distance filter. initView reads the DealerInfo passed under KEY and wires refresh,
 * load-more and search to initData, which sends nothing until a location fix is held in
 * mAttendance. onLocationRefresh stores each new fix and triggers the first load once. The
 * toolbar's right button opens a dialog whose choice sets currentDistance and reloads page one.
 * Tapping a store opens its details screen.
 */
package com.biz.sq.activity.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.adapter.ListDialogAdapter;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.FloatUtils;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.customer.MyStoreDetailsActivity;
import com.biz.crm.widget.ListDialog;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.CustomerListInfo;
import com.biz.sq.bean.DealerInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 门店列表
 */
public class MyStoreListActivity extends BaseLocationActivity {

    public final static String KEY = "key";
    private String customerType = "";//客户类型
    /**
     * Radius sent as tempDeviation: "5", "15" or "30", or empty when the all-distances entry is
     * chosen.
     */
    private String currentDistance = "";
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    /**
     * Latest location fix; initData sends no request while it is null.
     */
    Attendance mAttendance;
    boolean isFirstIn = true;
    private StoreListAdapter mAdapter;
    /**
     * Rows shown by the adapter; replaced by page one results and appended to for later pages.
     */
    private List<CustomerListInfo> mInfos = Lists.newArrayList();
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;
    /**
     * Page number sent with each query; refresh, search and distance changes reset it to 1, and
     * load-more increments it.
     */
    private int mPage = 1;
    private DealerInfo mInfo;//经销商信息

    @Override
    protected void initView() {
        // With no extra, an empty DealerInfo is used so getCustomerCode can still be called when
        // querying.
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            mInfo = new DealerInfo();
        }
        setToolbarTitle(getString(R.string.store_list));
        setToolbarRight(R.drawable.location, getResources().getString(R.string.all_kilom));
        setContentView(R.layout.activity_list_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new StoreListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reloads page one with a null name, whatever is typed in the search box.
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(null, mPage);
        });
        // Load-more advances the page and keeps the current search text; the second argument is
        // 20, the same number as the rows per page requested.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(TextUtils.isEmpty(mEditSearch.getText()) ? null : mEditSearch.getText().toString(), mPage);
        }, 20);

        // Searching restarts at page one; an empty box sends null as the name.
        addViewClick(mBtnSearch, v -> {
            mPage = 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });
    }

    /**
     * 查询门店列表信息
     */
    private void initData(String search, int page) {
        showProgressView(getString(R.string.loading_data));
        // Without a location fix the progress view is closed at once and no request is made;
        // onLocationRefresh starts the load once a fix arrives.
        if (mAttendance == null) {
            dissmissProgressView();
        } else {
            // Sends position id, search name, dealer code, longitude, latitude, radius and page,
            // asking for 20 rows.
            Request.builder().method("customermesagecontroller:checkallstore").actionType(ActionType.myCustomers)//
                    .addBody("positionId", getUserInfoEntity().getPosId()) //
                    .addBody("name", search)//
                    .addBody("cuostomercode", mInfo.getCustomerCode())//
                    .addBody("jindu", mAttendance.getLongitude() + "")
                    .addBody("weidu", mAttendance.getLatitude() + "")
                    .addBody("tempDeviation", currentDistance)//
                    .addBody("page", page)//
                    .addBody("rows", 20)//
                    .toJsonType(new TypeToken<GsonResponseBean<List<CustomerListInfo>>>() {}.getType())//
                    .priorityType(PriorityType.immediate)//
                    .requestPI(getActivity()).subscribe(response -> {
                if (response.isEffective()) {
                    if (response.businessObject != null) {
                        // Uses the field mPage, not the page argument; e.g. after load-more sets
                        // mPage to 3 the results are added after the rows already held, while page
                        // 1 replaces the list.
                        if (mPage > 1) {
                            mInfos.addAll((Collection<? extends CustomerListInfo>) response.businessObject);
                            mAdapter.setList(mInfos);
                        } else {
                            mInfos = (List<CustomerListInfo>) response.businessObject;
                            mAdapter.setList(mInfos);
                        }
                    }
                } else {
                    showToast(response.getMsg());
                }
            }, throwable -> {
                dissmissProgressView();
                showToast(throwable);
            }, () -> dissmissProgressView());
        }
    }

    @Override
    protected void onLocationRefresh() {
        // Each refresh updates the fix used by later queries, but only the first non-null fix
        // loads data, clearing isFirstPosition.
        mAttendance = getAttendance();
        if (mAttendance != null) {
            if (isFirstPosition) {
                isFirstPosition = false;
                initData(null, 1);
            }
        }
    }


    /**
     * 距离界面
     *
     */
    private ListDialog listDialog = null;

    @Override
    public void onRightButtonClicked(View v) {
        showListDialog(getString(R.string.select_query_distance));
    }


    private ListDialogAdapter listDialogAdapter;

    private void showListDialog(String title) {
        // The dialog is created once and reused; its entries and adapter are rebuilt on every
        // opening.
        if (listDialog == null) {
            listDialog = new ListDialog(this);
        }
        List<String> dataList = new ArrayList<>();
        dataList.add(getString(R.string.five_kilom));
        dataList.add(getString(R.string.fifteen_kilom));
        dataList.add(getString(R.string.thirty_kilom));
        dataList.add(getString(R.string.all_kilom));
        listDialogAdapter = new ListDialogAdapter(this, dataList);
        listDialog.show(title, listDialogAdapter, new ListDialog.ListDialogCallBack() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label also becomes the toolbar's right text.
                setToolbarRight(R.drawable.location, dataList.get(position));
                // The radius is picked by comparing label text; e.g. the fifteen kilometres entry
                // sets "15", and the all entry falls through to empty.
                if (TextUtils.equals(dataList.get(position), getString(R.string.five_kilom))) {
                    currentDistance = "5";
                } else if (TextUtils.equals(dataList.get(position), getString(R.string.fifteen_kilom))) {
                    currentDistance = "15";
                } else if (TextUtils.equals(dataList.get(position), getString(R.string.thirty_kilom))) {
                    currentDistance = "30";
                } else {
                    currentDistance = "";
                }
                // Reruns the query with the current search text from the first page, so the new
                // radius takes effect straight away.
                mPage = 1;
                if (!TextUtils.isEmpty(mEditSearch.getText())) {
                    initData(mEditSearch.getText().toString(), mPage);
                } else {
                    initData(null, mPage);
                }
                return true;
            }
        });
    }

    private class StoreListAdapter extends BaseRecyclerViewAdapter<CustomerListInfo> {

        /**
         * The first three labels from this array head the three lines of each row.
         */
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.array_customer));

        public StoreListAdapter() {

        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line3, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            CustomerListInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, titles.get(0));
            holder.setTextView(R.id.text_line_2_left, titles.get(1));
            holder.setTextView(R.id.text_line_3_left, titles.get(2));
            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getName()));//门店名称
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getAdress()));//门店地址
            // Distance text is formatted by FloatUtils from the server's tempDeviation value.
            holder.setTextView(R.id.text_line_2_right2, FloatUtils.getDistance(info.getTempDeviation()));//距离
            holder.setTextView(R.id.text_line_3_right, "门店");
            // The item is stored as the view's tag so the click handler reads the store currently
            // bound to that row.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                CustomerListInfo info2 = (CustomerListInfo) v.getTag();
                // The details screen receives the store under "StoreDetails" with customerRealId
                // set from terminalId.
                info2.setCustomerRealId(info2.getTerminalId());
                Intent intent = new Intent(MyStoreListActivity.this, MyStoreDetailsActivity.class);
                intent.putExtra("StoreDetails", info2);
                startActivity(intent);
            });
        }
    }
}
