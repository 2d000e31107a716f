/*
 * Shows a paged, searchable list of terminals near the user's current position. The first location
 * fix loads page 1. After that, pull-to-refresh, load-more and the search button all go through
 * initData with a page number. initData reads mAttendance for coordinates and writes its results
 * into mInfos and the adapter, while mPage tracks the page that is expected. Tapping a row opens a
 * web visit page, and tapping the route button opens route planning from the current position to
 * the terminal.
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
 * 描述：客户列表
 */

public class VisitTerminalListActivity extends BaseLocationActivity {
    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.layout)
    LinearLayout layout;

    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The page currently expected from the server, starting at 1. Load-more raises it before the
     * request is sent, and a failed request for that page lowers it again.
     */
    private int mPage = 1;
    private CustomerListAdapter mAdapter;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mBtnSearch;
    /**
     * Accumulated rows: a page-1 response replaces this list, and later pages are appended to it.
     */
    List<WorkCustomerListInfo> mInfos = new ArrayList<>();

    String type;

    @Override
    protected void onLocationRefresh() {

        // Keeps the latest position on every location callback. Only the first callback that
        // arrives with a non-null attendance triggers a page-1 load with no search text, because
        // isFirstPosition is cleared at that point.
        this.mAttendance = getAttendance();
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
            mPage = 1;
            initData(null, mPage);
        }
    }

    private Attendance mAttendance;

    @Override
    protected void initView() {
        setToolbarTitle("价值终端列表");
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        mAdapter = new CustomerListAdapter();
        // The progress view stays up until a location arrives and initData replaces the message.
        showProgressView("正在定位");
        type = getIntent().getStringExtra("type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));
        mRecyclerView.setAdapter(mAdapter);
        // May still be null here. initData reads its coordinates, so a load needs a position
        // first.
        mAttendance = getAttendance();
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setRefreshing(true);

        swipeToLoadLayout.setOnRefreshListener(
                () -> {
                    // Refresh starts over at page 1 but keeps the current search text as the
                    // filter.
                    mPage = 1;
                    initData(mEditSearch.getText().toString(), mPage);
                }
        );
        swipeToLoadLayout.setOnLoadMoreListener(
                () -> {
                    // The page is raised before the request. For example, at mPage 2 a load-more
                    // asks for page 3; if that fails, mPage drops back to 2, so the next load-more
                    // asks for 3 again.
                    mPage++;
                    initData(mEditSearch.getText().toString(), mPage);
                }
        );
        addViewClick(mBtnSearch, v -> {
            mPage = 1;
            // Empty search text sends a null customerName, the same as the load triggered by
            // location.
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
        // Shows the refreshing indicator again each time the screen returns to the foreground.
        swipeToLoadLayout.setRefreshing(true);

    }

    // 数据请求
    private void initData(String serach, int page) {
        // Sends the name filter, the page, a fixed page size of 20, the user's position id and the
        // current longitude and latitude. mAttendance must be non-null before this is called.
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<WorkCustomerListInfo>>>builder()
                .method("tsVisitDetailController:findTheTerminal")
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
                    // Both indicators stop on every response, whether it is a refresh or a
                    // load-more.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (b.isEffective()) {
                        // Responses whose page no longer equals mPage are dropped. For example, a
                        // page-3 load-more that arrives after a refresh has reset mPage to 1 does
                        // not touch the list.
                        if (b.businessObject != null && page == mPage) {
                            if (page > 1) {
                                // Later pages extend mInfos, and the adapter is given the whole
                                // accumulated list.
                                mInfos.addAll(b.businessObject);
                                mAdapter.replaceData(mInfos);
                            } else {
                                // Page 1 takes the response list itself as the new mInfos, which
                                // discards earlier pages.
                                mInfos = b.businessObject;
                                mAdapter.replaceData(mInfos);
                            }
                            // Load-more stays enabled only when a full page of 20 rows came back.
                            // A page of 13 rows counts as the last one.
                            swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);
                        }
                    } else {
                        // A rejected request rolls back the page only if it is still the current
                        // one, so a stale failure cannot move mPage.
                        if (page == mPage) {
                            mPage--;
                        }
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // Same rollback for a failed request. This handler also hides the progress
                    // view, which the success handler never does.
                    if (page == mPage) {
                        mPage--;
                    }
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

    // 适配器
    private class CustomerListAdapter extends BaseQuickAdapter<WorkCustomerListInfo, CustomerViewHolder> {
        public CustomerListAdapter() {
            super(R.layout.item_visit_plan);
        }

        @Override
        protected void convert(CustomerViewHolder helper, WorkCustomerListInfo item) {
            setText(helper.mTvName, item.getCustomerName());
            setText(helper.mTvAddress, item.getRealaddress());
            helper.mTvStatus.setText(item.getVisitStatusStr());
            // Status text that contains the character 已 is drawn in color_button_bg; any other
            // status is drawn in color_009FE8.
            helper.mTvStatus.setTextColor(item.getVisitStatusStr().contains("已") ? getResources().getColor(R.color.color_button_bg) : getResources().getColor(R.color.color_009FE8));
            setText(helper.mTvLastVisitTime, Utils.replaceNull(item.getLastVisitDate()));
            // The deviation value is shown with a km suffix appended to it.
            setText(helper.mTvDistance, item.getDeviation() + "km");
            // The route button is hidden when either of the terminal's coordinates is empty.
            if (TextUtils.isEmpty(item.getRealLatitude()) || TextUtils.isEmpty(item.getRealLongitude())) {
                helper.mLlRecall.setVisibility(View.GONE);
            } else {
                helper.mLlRecall.setVisibility(View.VISIBLE);

            }
            // A new click subscription is made on every bind. It starts route planning from the
            // current latitude and longitude, passed as strings, to the terminal's stored
            // coordinates. Nothing opens while mAttendance is null.
            RxUtil.clickQuick(helper.mLlRecall).subscribe(mO -> {

                Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
                if (TextUtils.isEmpty(item.getRealLatitude()) || TextUtils.isEmpty(item.getRealLongitude())) {
                    showToast("未维护经纬度");

                } else {
                    if (mAttendance != null) {
                        intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                        intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                        intent.putExtra("endla", item.getRealLatitude());
                        intent.putExtra("endlo", item.getRealLongitude());
                        startActivity(intent);
                    }
                }
            });
            // A row click opens VisitWebActivity with a fixed title and the customer code as
            // activity_key. Only the URL depends on the visit status.
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                Bundle bundle = new Bundle();
                bundle.putString("WEB_TITLE", "价值终端走访");
                bundle.putString("activity_key", item.getCustomerCode());

                // Any status other than 20 builds a new-visit URL. Each value is passed through
                // Uri.encode, and replaceNull is applied to the contact fields before encoding.
                if (item.getVisitStatus() != 20) {

                    String url = getString(R.string.api_url_head_default_server) + "tsVisitDetailController.do?gotsCustVisit&customerType=" + item.getCustomerType();
                    url += "&customerCode=" + Uri.encode(item.getCustomerCode()) + "&customerName=" + Uri.encode(item.getCustomerName()) + "&userName=" + Uri.encode(getUserInfoEntity().getUserName())
                            + "&fullName=" + Uri.encode(getUserInfoEntity().getRealName()) + "&positionCode=" + Uri.encode(getUserInfoEntity().getPosCode())
                            + "&posId=" + Uri.encode(String.valueOf(getUserInfoEntity().getPosId())) + "&linkMan=" + Uri.encode(Utils.replaceNull(item.getLinkMan())) + "&linkManPhone=" + Uri.encode(Utils.replaceNull(item.getLinkManPhone()));
                    bundle.putString("WEB_URL", url);
                    startActivity(VisitWebActivity.class, bundle);
                } else {
                    // Status 20 opens the existing visit by its visit id instead of by customer
                    // details.
                    String url = getString(R.string.api_url_head_default_server) + "tsVisitDetailController.do?gotsCustVisit&customerType=";
                    url += "&id=" + item.getVisitId();
                    bundle.putString("WEB_URL", url);
                    startActivity(VisitWebActivity.class, bundle);

                }

            });

        }
    }

    // 布局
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
