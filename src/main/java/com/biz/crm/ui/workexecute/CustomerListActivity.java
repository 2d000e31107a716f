/*
 * Lists customers to visit, filtered by name and paged 20 at a time, and every request carries the
 * device's current longitude and latitude. The first load waits for location: initView only shows
 * a locating progress view, and onLocationRefresh starts page 1 once an attendance fix is
 * available. Pull-to-refresh, load-more and the search button all go through initData, which
 * records the filter in mSearchName and the page in mPage. The adapter binds each
 * WorkCustomerListInfo row and opens either route planning or the visit screen.
 */
package com.biz.crm.ui.workexecute;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.MarketCheck.RoutePlanActivity;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * <p  >拜访 </p>
 */
public class CustomerListActivity extends BaseLocationActivity {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    private CustomerListAdapter mAdapter;

    /**
     * One-based page number. Refresh, search and the first fix reset it to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    private int mPage = 1;
    private String mSearchName;
    @InjectView(R.id.ll_search)
    LinearLayout mBtnSearch;
    /**
     * Last attendance fix from getAttendance. initData sends its coordinates with the request, and
     * the recall button uses them as the route start.
     */
    private Attendance mAttendance;
    String type;

    /**
     * Rows shown by the adapter: page 1 replaces this list with the response's list, and later
     * pages append to it.
     */
    List<WorkCustomerListInfo> mInfos = new ArrayList<>();
    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        // isFirstPosition comes from the base class. Clearing it means later fixes only update
        // mAttendance and do not reload the list.
        if (mAttendance != null && isFirstPosition){
            isFirstPosition = false;
            mPage = 1;
           initData(null, mPage);
        }
    }


    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.customer_list));
        setContentView(R.layout.activity_list_search);

        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        mAdapter = new CustomerListAdapter();
        showProgressView("正在定位");
        type = getIntent().getStringExtra("type");
        mRecyclerView.addDefaultItemDecoration(30);

        mRecyclerView.setAdapter(mAdapter);
        // Refresh passes a null filter, so it also clears mSearchName, and later scroll pages stay
        // unfiltered until the next search.
        mRecyclerView.setRefreshListener(()->{
            mPage = 1;
            initData(null, mPage);
        });
        // Each load-more asks for the next page of 20 rows. It sends the customerName of the
        // latest request, so pages loaded by scrolling keep the current filter.
        mRecyclerView.setupMoreListener((int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) -> {
            mPage++;
            initData(mSearchName, mPage);
        }, 20);
        addViewClick(mBtnSearch,v->{
            mPage = 1;
            // Empty search text sends a null customerName, the same as an unfiltered load.
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            }else {
                initData(null, mPage);
            }
        });

    }

    /**
    *   @method	initData
    *   @description 	获取数据
    */
    private void initData(String serach, int page) {
        showProgressView(getString(R.string.loading_data));
        // Stored before the request is sent, so a load-more started while this call is in flight
        // already uses the new filter.
        mSearchName = serach;
        Request.builder().method("tsVisitDetailController:findAllCustInfoFromPhone")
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
                    if (b.isEffective()) {

                        // A null businessObject leaves the list unchanged, while an empty list on
                        // page 1 clears it.
                        if (b.businessObject != null) {
                            // Append versus replace depends on the field mPage when the response
                            // arrives, not on the page argument of this call.
                            if (mPage > 1) {
                                mInfos.addAll((List<WorkCustomerListInfo>) b.businessObject);
                                mAdapter.replaceData(mInfos);
                            } else {
                                mInfos = (List<WorkCustomerListInfo>) b.businessObject;
                                mAdapter.replaceData(mInfos);
                            }
                        }
                    } else {
                        showToast(b.getMsg());
                    }

                }, throwable -> {
                    dissmissProgressView();
                    // Rolls back only if no newer page request has moved mPage. For example, if
                    // page 3 fails while mPage is 3, mPage becomes 2 and the next scroll asks for
                    // page 3 again.
                    if (page > 1 && mPage == page) {
                        mPage--;
                    }
                    showToast(throwable);
                }, this::dissmissProgressView);
    }


    private class CustomerListAdapter extends BaseQuickAdapter<WorkCustomerListInfo, CustomerViewHolder> {

        public CustomerListAdapter() {
            super(R.layout.item_work_excute_customer);
        }

        @Override
        protected void convert(CustomerViewHolder helper, WorkCustomerListInfo item) {

            setText(helper.mTvName, item.getCustomerName());
            setText(helper.mTvAddress, item.getRealaddress());
            setText(helper.mTvDistance, item.getDeviation());


            RxUtil.clickQuick(helper.mLlRecall).subscribe(mO -> {
                Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
                // Route planning needs both customer coordinates. If they are present but there is
                // no fix yet, the tap does nothing.
                if (!TextUtils.isEmpty(item.getRealLatitude())&&!TextUtils.isEmpty(item.getRealLongitude())){
                    if(mAttendance!=null){
                        // The start coordinates go as strings under "la" and "lo", and the
                        // customer's coordinates under "endla" and "endlo".
                        intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                        intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                        intent.putExtra("endla", item.getRealLatitude());
                        intent.putExtra("endlo", item.getRealLongitude());
                        startActivity(intent);
                    }


                }else {
                    showToast("未维护经纬度");
                }
            });




            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                Bundle bundle = new Bundle();
                // The whole row object goes to VistActivity under "activity_key", together with
                // the type from the launching intent.
                bundle.putParcelable("activity_key", item);
                bundle.putString("type",type);
                startActivity(VistActivity.class,bundle);
            });

        }
    }


    static class CustomerViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_visit_type)
        TextView mTvVisitType;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;
        @InjectView(R.id.imageView)
        ImageView mImageView;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;
        @InjectView(R.id.ll_recall)
        LinearLayout mLlRecall;
        @InjectView(R.id.tv_plan_type)
        TextView mTvPlanType;

        CustomerViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view through the CustomerViewHolder
            // injector.
            ButterKnife.inject(this, view);
        }
    }
}
