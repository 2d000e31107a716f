/*
 * Lists customers to visit along with the current location, fetching 20 rows per page, and opens
 * either a route plan or a web visit page for each row. onLocationRefresh stores the attendance
 * location and loads page one the first time a location arrives. Pull-to-refresh, load-more and
 * the search button each reset or advance mPage and then call initData. initData posts the query
 * and, on success, replaces or appends to mInfos depending on mPage. It keeps load-more on only
 * for full pages, and CustomerListAdapter fills each CustomerViewHolder and wires its two click
 * targets.
 */
package com.biz.crm.ui.workexecute;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.visit.VisitWebActivity;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.sq.activity.MarketCheck.RoutePlanActivity;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商走访、价值终端走访列表
 */

public class VisitDealerListActivity extends BaseLocationActivity {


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

    private CustomerListAdapter mAdapter;
    /**
     * Page of the latest request; starts at 1, is advanced before a load-more request and stepped
     * back when a request fails or is rejected.
     */
    private int mPage = 1;
    List<WorkCustomerListInfo> mInfos = new ArrayList<>();
    private Attendance mAttendance;// 考勤地址

    /**
     * Read from the launching intent's type extra, for example dealer or termial from the visit
     * menu.
     */
    String type; // 跳转类型

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        if (mAttendance != null) {
            // Only the first usable fix triggers a load, with no search text; later fixes just
            // update mAttendance, which initData reads for the coordinates.
            if (isFirstPosition) {
                isFirstPosition = false;
                mPage = 1;
                initData(null, mPage);
            }
        }
    }


    @Override
    protected void initView() {
        setToolbarTitle("经销商列表");
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        mAdapter = new CustomerListAdapter();
        showProgressView("正在定位");
         type=getIntent().getStringExtra("type");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));
        mRecyclerView.setAdapter(mAdapter);
        mAttendance = getAttendance();

        swipeToLoadLayout.setRefreshEnabled(true);
        // Refresh always restarts at page 1 and sends the raw search text, which is an empty
        // string rather than null when the box is empty.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            initData(mEditSearch.getText().toString(), mPage);
        });

        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // mPage is incremented before the request so the response handler appends; a failed
            // request decrements it again, for example from 2 back to 1.
            mPage++;
            initData(mEditSearch.getText().toString(), mPage);
        });

        addViewClick(mBtnSearch, o -> {
            mPage = 1;
            // Unlike refresh, an empty search box sends null as customerName instead of an empty
            // string.
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume puts the layout into its refreshing state, so returning to the screen shows
        // the list as reloading.
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Requests one page of 20 rows for the user's position and current coordinates. The response
     * handler decides whether to append or replace from the field mPage, not from the page
     * argument.
     */
    private void initData(String serach, int page) {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<WorkCustomerListInfo>>>builder()
                .method("tsVisitDetailController:findTheCustomer")
                .actionType(ActionType.myCustomers)
                .addBody("customerName", serach)
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("realLongitude", mAttendance.getLongitude())// 当前经度
                .addBody("realLatitude", mAttendance.getLatitude())// 当前纬度
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // A response that is not effective counts as a failure: the page counter is
                    // stepped back and the server message is shown.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Example: a refresh sets mPage to 1, so 20 returned rows replace the
                            // list; a following load-more sets mPage to 2, and its 7 rows are
                            // appended, giving 27.
                            if (mPage > 1) {
                                mInfos.addAll(b.businessObject);
                                mAdapter.replaceData(mInfos);
                            } else {
                                mInfos = b.businessObject;
                                mAdapter.replaceData(mInfos);
                            }
                            // Load-more stays enabled only when a full page of 20 came back, so
                            // the 7-row page above turns it off.
                            swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);
                        }
                    } else {
                        mPage--;
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // On error the indicators are stopped and the progress view is dismissed here,
                    // because an Rx stream does not call the completion callback after an error.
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

    private class CustomerListAdapter extends BaseQuickAdapter<WorkCustomerListInfo, CustomerViewHolder> {

        public CustomerListAdapter() {
            super(R.layout.item_visit_plan);
        }

        /**
         * Binds one customer's text fields, passing the last visit date through Utils.replaceNull,
         * then subscribes the route area and the whole row to clicks via RxUtil.clickQuick.
         */
        @Override
        protected void convert(CustomerViewHolder helper, WorkCustomerListInfo item) {

            setText(helper.mTvName, item.getCustomerName());
            setText(helper.mTvAddress, item.getRealaddress());
            setText(helper.mTvStatus, item.getVisitStatusStr());
            setText(helper.mTvDistance, item.getDeviation());
            setText(helper.mTvLastVisitTime, Utils.replaceNull(item.getLastVisitDate()));

            // 路线规划
            RxUtil.clickQuick(helper.mLlRecall).subscribe(o -> {
                Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
                // The route needs the customer's stored coordinates; when either is empty only a
                // toast is shown, and when the current location is still null the tap does
                // nothing.
                if (TextUtils.isEmpty(item.getRealLatitude()) || TextUtils.isEmpty(item.getRealLongitude())) {
                    showToast("未维护经纬度");
                } else {
                    if (mAttendance != null) {
                        // The start point is the current attendance position converted to strings;
                        // the end point is the customer's coordinates as stored.
                        intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                        intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                        intent.putExtra("endla", item.getRealLatitude());
                        intent.putExtra("endlo", item.getRealLongitude());
                        startActivity(intent);
                    }
                }
            });

            // 条目
            RxUtil.clickQuick(helper.itemView).subscribe(o -> {
                Bundle bundle = new Bundle();
                bundle.putString("WEB_TITLE", "经销商走访");
                bundle.putString("activity_key", item.getCustomerCode());
                    // 状态为 20 时查看走访详情，否则进入走访页面
                    if (item.getVisitStatus() == 20) {
                        String url = getString(R.string.api_url_head_default_server) +
                                "tsVisitDetailController.do?gotsCustVisitView";
                        url += "&id=" + item.getVisitId();

                        bundle.putString("WEB_URL", url);
                        startActivity(VisitWebActivity.class, bundle);
                    } else {
                        // The form URL carries the customer type, code and name plus the current
                        // user's login name, full name, position code and position id.
                        String url = getString(R.string.api_url_head_default_server)
                                + "tsVisitDetailController.do?gotsCustVisit&customerType="+item.getCustomerType();
                        // Customer name and contact fields go through Uri.encode, with null
                        // contacts first replaced via Utils.replaceNull; the user fields are
                        // appended unencoded.
                        url += "&customerCode=" + item.getCustomerCode()
                                + "&customerName=" + Uri.encode(item.getCustomerName())
                                + "&userName=" + getUserInfoEntity().getUserName()
                                + "&fullName=" + getUserInfoEntity().getRealName()
                                + "&positionCode=" + getUserInfoEntity().getPosCode()
                                + "&posId=" + getUserInfoEntity().getPosId()
                                + "&linkMan=" + Uri.encode(Utils.replaceNull(item.getLinkMan()))
                                + "&linkManPhone=" + Uri.encode(Utils.replaceNull(item.getLinkManPhone()));
                        bundle.putString("WEB_URL", url);
                        startActivity(VisitWebActivity.class, bundle);
                    }


            });
        }
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.inject in the constructor, so
     * item_visit_plan must contain all seven ids.
     */
    static class CustomerViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;
        @InjectView(R.id.imageView)
        ImageView mImageView;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;
        @InjectView(R.id.ll_recall)
        LinearLayout mLlRecall;
        @InjectView(R.id.tv_last_visit_time)
        TextView mTvLastVisitTime;


        CustomerViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
