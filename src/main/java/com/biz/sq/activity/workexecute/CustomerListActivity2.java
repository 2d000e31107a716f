/*
 * Shows a paged, searchable list of customers with their distance from the current position, and
 * opens route planning or a visit from each row. Loading waits for the first location fix:
 * onLocationRefresh stores the position and asks for page 1. After that, every load is started by
 * pull-to-refresh, scroll-to-more or the search button. initData sends the search text, page, 20
 * rows, position id and coordinates, then either replaces or extends mInfos before handing it to
 * the adapter. mPage and mSearch are shared by all three triggers, so a load-more request repeats
 * the last search.
 */
package com.biz.sq.activity.workexecute;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.FloatUtils;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.MarketCheck.RoutePlanActivity;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerListActivity2 extends BaseLocationActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    AppCompatImageView mBtnSearch;
    private CustomerListAdapter mAdapter;
    /**
     * Rows gathered across pages; page 1 replaces this list with the server's list and later pages
     * append to it, and in both cases the adapter is then given this list.
     */
    List<WorkCustomerListInfo> mInfos = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; refresh, search and the first location fix
     * reset it to 1, and load-more increments it.
     */
    private int mPage = 1;
    /**
     * Latest position from the base class; initData reads its coordinates and the route icon uses
     * it as the start point, so no list request should run before it is set.
     */
    private Attendance mAttendance;
    /**
     * Search text of the most recent request, null for an unfiltered list; load-more sends it
     * again so the following pages keep the same filter.
     */
    private String mSearch;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.customer_list));
        setContentView(R.layout.activity_list_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        // The progress view stays up until the first location fix starts the first load and that
        // request finishes.
        showProgressView("正在定位"); // 必须先要定位
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new CustomerListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh starts over at page 1 and drops any search text, even if the search box
        // still holds some.
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(null, mPage);
        });
        // Load-more asks for the next page with the stored search; for example, after a search for
        // "A" on page 1, scrolling requests page 2 filtered by "A" and appends it.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(mSearch, mPage);
        }, 20);
        addViewClick(mBtnSearch, v -> {
            mPage = 1;
            // An empty search box counts as no filter, so the request carries a null customerName.
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });
    }

    /**
     * The caller sets mPage before calling, because the response handler checks mPage rather than
     * page to decide between replacing and appending.
     */
    private void initData(String serach, int page) {
        mSearch = serach;
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<WorkCustomerListInfo>>>builder()
                .method("tsVisitDetailController:findAllCustInfoFromPhone")
                .actionType(ActionType.myCustomers)
                .addBody("customerName", serach)
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("realLongitude", mAttendance.getLongitude())
                .addBody("realLatitude", mAttendance.getLatitude())
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // A response that is not effective only shows the server message and leaves
                    // the list unchanged; a null businessObject is ignored as well.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Page 2 and later add to the rows already shown, so 20 rows from page
                            // 1 plus 20 from page 2 give a list of 40.
                            if (mPage > 1) {
                                mInfos.addAll(b.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                // Page 1 swaps in the server's list object, discarding earlier
                                // pages and the results of an older search.
                                mInfos = b.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // Errors close the progress view here and show the failure as a toast; a
                    // normal end closes it in the last callback.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    @Override
    protected void onLocationRefresh() {
        // Every location update refreshes mAttendance, but only the first non-null one while the
        // base class's isFirstPosition is set starts the page-1 load.
        mAttendance = getAttendance();
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
            mPage = 1;
            initData(null, mPage);
        }
    }

    private class CustomerListAdapter extends BaseRecyclerViewAdapter<WorkCustomerListInfo> {
        /**
         * Left-hand labels for the three lines of each row, read from a string array that must
         * hold at least three entries.
         */
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.array_customer));

        public CustomerListAdapter() {

        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line3_add_route_plan, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            WorkCustomerListInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, titles.get(0));
            holder.setTextView(R.id.text_line_2_left, titles.get(1));
            holder.setTextView(R.id.text_line_3_left, titles.get(2));
            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getCustomerName()));
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getRealaddress()));
            // Shows the customer's deviation value as a distance formatted by FloatUtils.
            holder.setTextView(R.id.text_line_2_right2, FloatUtils.getDistance(info.getDeviation()));
            // The route icon's tag is reset on every bind, so the click reads the customer
            // currently bound to this recycled view.
            ImageView textline3right2 = ((ImageView) holder.itemView.findViewById(R.id.text_line_3_right2));
            textline3right2.setTag(info);
            textline3right2.setOnClickListener(v -> {
                WorkCustomerListInfo info1 = (WorkCustomerListInfo) v.getTag();
                Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
                // Route planning needs both of the customer's coordinates; if either is empty a
                // toast is shown, and if the own position is still unknown the click does nothing.
                if (!TextUtils.isEmpty(info1.getRealLatitude()) && !TextUtils.isEmpty(info1.getRealLongitude())) {
                    if (mAttendance != null) {
                        // The start point is the current position as strings under la and lo; the
                        // customer's stored coordinates go under endla and endlo.
                        intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                        intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                        intent.putExtra("endla", info1.getRealLatitude());
                        intent.putExtra("endlo", info1.getRealLongitude());
                        startActivity(intent);
                    }
                } else {
                    showToast("未维护经纬度");
                }
            });
            // Customer type "1" is labelled as a dealer; any other value, null included, is
            // labelled as a store.
            if (TextUtils.equals("1", info.getCustomerType())) {
                holder.setTextView(R.id.text_line_3_right, getString(R.string.dealer));
            } else {
                holder.setTextView(R.id.text_line_3_right, getString(R.string.store));
            }
            holder.itemView.setTag(info);
            // Tapping the row itself opens VisitActivity2 with this customer under the extra
            // "key".
            holder.itemView.setOnClickListener(v -> {
                WorkCustomerListInfo info1 = (WorkCustomerListInfo) v.getTag();
                Intent intent = new Intent(CustomerListActivity2.this, VisitActivity2.class);
                intent.putExtra("key", info1);
                startActivity(intent);
            });
        }
    }
}
