/*
 * Lists the user's customers near the current location in a paged, searchable list, filtered by a
 * customer type from a spinner and by a radius chosen in a toolbar dialog. initView wires the UI
 * and fetches per-type counts once, and the list stays empty until onLocationRefresh stores the
 * first location fix in mAttendance and requests page 1. The spinner, pull-to-refresh, load-more,
 * the search button and the distance dialog each reset or advance the shared mPage and call
 * initData. initData sends the shared filters customerType and currentDistance with the location,
 * then replaces or appends to mInfos. Row taps open customer details or a route plan from the
 * stored location.
 */
package com.biz.sq.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.adapter.ListDialogAdapter;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.FloatUtils;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.comagent.AddComAgentActivity;
import com.biz.crm.ui.customer.AddCustomerActivity;
import com.biz.crm.ui.customer.MyCustomerDetailsActivity;
import com.biz.crm.widget.ListDialog;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.MarketCheck.RoutePlanActivity;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.CustomerCountInfo;
import com.biz.sq.bean.CustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MyCustomerListActivity extends BaseLocationActivity {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.text2)
    TextView mText2;
    @InjectView(R.id.text3)
    TextView mText3;
    @InjectView(R.id.text4)
    TextView mText4;
    @InjectView(R.id.tv_add_store)
    TextView addStoreTV;
    @InjectView(R.id.tv_add_com_agen)
    TextView addComAgenTV;

    /**
     * Latest location fix from the base class. While it is null, initData sends nothing and the
     * route button does nothing.
     */
    Attendance mAttendance;
    /**
     * Per-type counts from getStatistics, shown by setText in the three tappable summary views.
     */
    CustomerCountInfo mInfo;
    /**
     * All rows loaded so far. Page 1 replaces the list with the reply, and later pages append to
     * it.
     */
    List<CustomerListInfo> mInfos;

    private ListDialogAdapter listDialogAdapter;
    private CustomerListAdapter mAdapter;
    private String customerType = "";    //客户类型
    /**
     * Search radius in kilometres, sent as tempLength. The distance dialog sets it to "5", "15",
     * "30", or "" for no limit.
     */
    private String currentDistance = "";
    boolean isFirstIn = true;

    /**
     * One-based page last requested. Replies for any other page are ignored in initData.
     */
    private int mPage = 1;
    private ListDialog listDialog = null;

    /**
     * Order matters here. setContentView must come before ButterKnife.inject, because inject looks
     * the views up in the inflated layout and every listener below uses the injected fields. The
     * progress view shown here is dismissed by getStatistics's callbacks or by the first initData
     * call.
     */
    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.customer_info));
        setToolbarRight(R.drawable.location, getResources().getString(R.string.all_kilom));
        setContentView(R.layout.activity_list_search_spinner);
        ButterKnife.inject(this);
        showProgressView(getString(R.string.positioning));
        String[] items = getResources().getStringArray(R.array.array_customer_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(R.layout.drop_down);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                changeClickTextViewColor(position);
                // Positions 0 to 3 map to customerType "", "1", "2" and "11". Each case resets
                // mPage to 1 so the new filter starts from the first page, and the search box text
                // is not sent.
                switch (position) {
                    case 0:
                        customerType = "";
                        mPage = 1;
                        initData(null, mPage);
                        break;
                    case 1:
                        customerType = "1";
                        mPage = 1;
                        initData(null, mPage);
                        break;
                    case 2:
                        mPage = 1;
                        customerType = "2";
                        initData(null, mPage);
                        break;
                    case 3:
                        mPage = 1;
                        customerType = "11";
                        initData(null, mPage);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new CustomerListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reloads page 1 without the search text, keeping the current type and
        // distance filters.
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(null, mPage);
        });
        // mPage is advanced before the request, so the reply, tagged with the same page, passes
        // the page check in initData and is appended. The 20 matches the page size used in
        // initData.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage += 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        }, 20);

        // A new search always starts again from page 1. An empty box sends a null customerName.
        addViewClick(mBtnSearch, v -> {
            mPage = 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });
        // Counts are requested once per initView and do not depend on location, so they can appear
        // before the list does.
        getStatistics();
        //点击创建门店
        RxUtil.clickQuick(addStoreTV).subscribe(o -> {
            // The static AddCustomerActivity.info is cleared before launching, so no earlier value
            // is left there when the add screen opens.
            AddCustomerActivity.info = null;
            startActivity(AddCustomerActivity.class, "FLAG", "DEALER");
        });
        //点击创建渠道商
        RxUtil.clickQuick(addComAgenTV).subscribe(o -> {
            startActivity(AddComAgentActivity.class);
        });
        // Tapping a count view selects the matching spinner position (mText2 to 1, mText3 to 2,
        // mText4 to 3). The spinner listener then highlights the view and reloads the list.
        RxUtil.clickQuick(mText2).subscribe(v -> {
            mSpinner.setSelection(1);
        });
        RxUtil.clickQuick(mText3).subscribe(v -> {
            mSpinner.setSelection(2);
        });
        RxUtil.clickQuick(mText4).subscribe(v -> {
            mSpinner.setSelection(3);
        });
    }

    /**
     * View index i corresponds to spinner position i + 1. For example, position 2 tints mText3 and
     * clears the other two, while position 0 clears all three.
     */
    private void changeClickTextViewColor(int position) {
        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(mText2);
        textViewList.add(mText3);
        textViewList.add(mText4);
        for (int i = 0; i < textViewList.size(); i++) {
            TextView nowTextView = textViewList.get(i);
            if (position == 0){
                nowTextView.setBackgroundColor(Color.TRANSPARENT);
            }else {
                if (position == i+1){
                    nowTextView.setBackgroundResource(R.color.color_tint_red);
                }else {
                    nowTextView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * Counts are stored and shown only when the reply is effective and carries a business object.
     * A non-effective reply shows its message as a toast.
     */
    private void getStatistics() {
        Request.builder().method("customermesagecontroller:checkcostmermesage").actionType(ActionType.myCustomers)
                .addBody("posId", getUserInfoEntity().getPosId())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<CustomerCountInfo>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            mInfo = (CustomerCountInfo) b.businessObject;
                            setText();
                        }
                        dissmissProgressView();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    /**
     * Each count is appended to "" to turn it into text, then drawn blue and underlined to mark
     * the view as tappable.
     */
    private void setText() {
        mText2.setText(mInfo.getCust() + "");
        mText2.setTextColor(getResources().getColor(R.color.blue));
        mText2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mText3.setText(mInfo.getStore() + "");
        mText3.setTextColor(getResources().getColor(R.color.blue));
        mText3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mText4.setText(mInfo.getComAgeNum() + "");
        mText4.setTextColor(getResources().getColor(R.color.blue));
        mText4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Builds one list request from the arguments and the shared filters, with 20 rows per page to
     * match the load-more threshold set in initView.
     */
    private void initData(String search, int page) {
        showProgressView(getString(R.string.loading_data));
        // Without a location fix, no request is made and the progress view is simply dismissed.
        // onLocationRefresh loads page 1 once a fix arrives.
        if (null == mAttendance) {
            dissmissProgressView();
        } else {
            Request.builder().method("tsVisitDetailController:findCustInfoByPositionFromPhone").actionType(ActionType.myCustomers)
                    .addBody("customerName", search)
                    .addBody("page", page)
                    .addBody("rows", 20)
                    .addBody("posId", getUserInfoEntity().getPosId())
                    .addBody("realLongitude", mAttendance.getLongitude() + "")
                    .addBody("realLatitude", mAttendance.getLatitude() + "")
                    .addBody("tempLength", currentDistance)
                    .addBody("customerType", customerType)
                    .toJsonType(new TypeToken<GsonResponseBean<List<CustomerListInfo>>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(getActivity())
                    .subscribe(b -> {
                        if (b.isEffective()) {
                            if (null != b.businessObject && page == mPage) {
                                // Whether to append or replace is decided by the page argument. A
                                // reply for a page other than the current mPage is dropped.
                                if (page > 1) {
                                    mInfos.addAll((Collection<CustomerListInfo>) b.businessObject);
                                    mAdapter.setList(mInfos);
                                } else {
                                    mInfos = (List<CustomerListInfo>) b.businessObject;
                                    mAdapter.setList(mInfos);
                                }
                                // A short page means the end was reached. For example, page 3
                                // returning 7 rows is appended and load-more stops, while a full
                                // 20 rows leaves load-more on for page 4.
                                if (((List) b.businessObject).size() < 20) {
                                    mRecyclerView.stopLoadMore();
                                }
                            }
                        } else {
                            showToast(b.getMsg());
                        }
                    }, throwable -> {
                        // Load-more is also stopped on errors, so the list leaves its loading
                        // state.
                        mRecyclerView.stopLoadMore();
                        dissmissProgressView();
                        showToast(throwable);
                    }, this::dissmissProgressView);
        }
    }

    @Override
    protected void onLocationRefresh() {
        // Runs on each location update and always refreshes mAttendance. Only the first non-null
        // fix loads data, because isFirstPosition is cleared afterwards; later fixes only change
        // the coordinates used by the next request.
        mAttendance = getAttendance();
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
            mPage = 1;
            initData(null, mPage);
        }
    }

    /**
     * 标题右边点击事件
     */
    @Override
    public void onRightButtonClicked(View v) {
        showListDialog(getString(R.string.select_query_distance));
    }

    /**
     * 列表弹出框
     */
    private void showListDialog(String title) {
        // The dialog instance is created once and reused, while its item list and adapter are
        // rebuilt on every call.
        if (null == listDialog) {
            listDialog = new ListDialog(this);
        }
        List<String> dataList = new ArrayList<>();
        dataList.add(getString(R.string.five_kilom));
        dataList.add(getString(R.string.fifteen_kilom));
        dataList.add(getString(R.string.thirty_kilom));
        dataList.add(getString(R.string.all_kilom));
        listDialogAdapter = new ListDialogAdapter(this, dataList);
        listDialog.show(title, listDialogAdapter, (parent, view, position, id) -> {
            setToolbarRight(R.drawable.location, dataList.get(position));
            // The choice is matched by its label text against the same string resources used to
            // build the list, and the last entry clears the radius. The list then reloads from
            // page 1, keeping any search text.
            if (TextUtils.equals(dataList.get(position), getString(R.string.five_kilom))) {
                currentDistance = "5";//km
            } else if (TextUtils.equals(dataList.get(position), getString(R.string.fifteen_kilom))) {
                currentDistance = "15";
            } else if (TextUtils.equals(dataList.get(position), getString(R.string.thirty_kilom))) {
                currentDistance = "30";
            } else {
                currentDistance = "";
            }
            mPage = 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
            return true;
        });
    }

    /************************************************************* adapter */

    private class CustomerListAdapter extends BaseRecyclerViewAdapter<CustomerListInfo> {

        /**
         * Row labels come from the first three entries of this array, read once when the adapter
         * is created.
         */
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.array_customer));

        CustomerListAdapter() {
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line3_add_route_plan, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            CustomerListInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, titles.get(0));
            holder.setTextView(R.id.text_line_2_left, titles.get(1));
            holder.setTextView(R.id.text_line_3_left, titles.get(2));

            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getCustomerName()));
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getRealaddress()));
            holder.setTextView(R.id.text_line_2_right2, FloatUtils.getDistance(info.getDeviation()));
            // Types "1" and "11" each get their own fixed label, and any other type value falls
            // back to a third label.
            if (info.getCustomerType().equals("1")) {
                holder.setTextView(R.id.text_line_3_right, "\u7ecf\u9500\u5546");
            } else if ("11".equals(info.getCustomerType())) {
                holder.setTextView(R.id.text_line_3_right, "\u7ade\u54c1\u5ba2\u6237");
            } else {
                holder.setTextView(R.id.text_line_3_right, "\u4ef7\u503c\u7ec8\u7aef");
            }

            // The bound item is kept as the button's tag and read back in the click listener.
            ImageView textline3right2 = (ImageView) holder.itemView.findViewById(R.id.text_line_3_right2);
            textline3right2.setTag(info);
            textline3right2.setOnClickListener(v -> {
                CustomerListInfo info1 = (CustomerListInfo) v.getTag();
                Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
                // A route needs both the customer's stored coordinates and a current fix. With
                // coordinates but no fix the tap does nothing, and without coordinates a toast is
                // shown.
                if (!TextUtils.isEmpty(info1.getRealLatitude()) && !TextUtils.isEmpty(info1.getRealLongitude())) {
                    if (mAttendance != null) {
                        intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                        intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                        intent.putExtra("endla", info1.getRealLatitude());
                        intent.putExtra("endlo", info1.getRealLongitude());
                        startActivity(intent);
                    }
                } else {
                    showToast("\u672a\u7ef4\u62a4\u7ecf\u7eac\u5ea6");

                }

            });

            holder.itemView.setTag(info);
            // Every branch opens the details screen with the item under "activity_key". Types
            // other than "1" and "11" also pass custinfo = true.
            holder.itemView.setOnClickListener(v -> {
                CustomerListInfo info1 = (CustomerListInfo) v.getTag();
                if (info1.getCustomerType().equals("1")) {
                    Intent intent = new Intent(MyCustomerListActivity.this, MyCustomerDetailsActivity.class);
                    intent.putExtra("activity_key", info1);
                    startActivity(intent);
                } else if ("11".equals(info.getCustomerType())) {
                    Intent intent = new Intent(MyCustomerListActivity.this, MyCustomerDetailsActivity.class);
                    intent.putExtra("activity_key", info1);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(MyCustomerListActivity.this, MyCustomerDetailsActivity.class);
                    intent.putExtra("activity_key", info1);
                    intent.putExtra("custinfo", true);
                    startActivity(intent);
                }
            });
        }
    }
}
