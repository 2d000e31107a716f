/*
 * Shows a searchable, paged list of competitor customers with their distance from the user's
 * position, and opens a web page to start or review a visit for each one. The first location
 * update from the base class triggers the first load. After that, pull to refresh, the search
 * button and load more all call initData through the shared mPage counter. initData posts the
 * query with the current coordinates and fills AgentAdapter, replacing rows for page 1 and
 * appending them for later pages. Tapping a row builds a server URL from the item and the
 * logged-in user, then starts VisitWebActivity.
 */
package com.biz.crm.ui.workexecute;

import android.os.Bundle;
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
import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.AgentBean;
import com.biz.crm.ui.visit.VisitWebActivity;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.sq.bean.Attendance;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.mabeijianxi.smallvideorecord2.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

//竞品客户走访
public class AgentListActivity extends BaseLocationActivity {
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

    /**
     * Created in initView. initData replaces or appends its rows.
     */
    AgentAdapter mAdapter;
    /**
     * Position from getAttendance. initData reads its longitude and latitude, so it must be set
     * before any request is sent.
     */
    private Attendance mAttendance;

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
            mPage = 1;
            initData(null, mPage);
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle("竞品客户列表");
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);

        mEditSearch.setHint(getString(R.string.hint_key));

        // The locating message stays up until initData's error or completion callback dismisses
        // the progress view.
        showProgressView("正在定位");
        mAdapter = new AgentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Adds 10 dp of spacing between rows, converted to pixels for the decoration.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));
        mRecyclerView.setAdapter(mAdapter);
        mAttendance = getAttendance();

        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setRefreshing(true);

        // Pull to refresh restarts at page 1 with the current search text, which is an empty
        // string rather than null when the box is blank.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            initData(mEditSearch.getText().toString(), mPage);
        });

        // Load more raises mPage before the request. initData's failure paths lower it again, so a
        // failing page 3 leaves mPage at 2.
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            mPage++;
            initData(mEditSearch.getText().toString(), mPage);
        });

        // Search restarts at page 1 and sends null instead of an empty string when the box is
        // blank.
        addViewClick(mBtnSearch, view -> {
            mPage = 1;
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
        // The refresh indicator is turned on every time the screen comes back to the front.
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Requests one page of 20 agents for the user's position, filtered by customer name when
     * serach is not null. The page argument, not mPage, decides between replacing and appending
     * the rows.
     */
    private void initData(String serach, int page) {
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsVisitDetailController:findCompetitiveAgentList")
                .actionType(ActionType.myCustomers)
                .addBody("customerName", serach)
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("longitude", mAttendance.getLongitude())
                .addBody("latitude", mAttendance.getLatitude())
                .toJsonType(new TypeToken<GsonResponseBean<List<AgentBean>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    // Both indicators are cleared because either a refresh or a load more may have
                    // started this request.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (response.isEffective()) {
                        List<AgentBean> agentBeans = (List<AgentBean>) response.businessObject;
                        if (agentBeans != null) {
                            // Page 1 replaces the list, so a new search or refresh drops the old
                            // rows; later pages are appended.
                            if (page > 1) {
                                mAdapter.addData(agentBeans);
                            } else {
                                mAdapter.replaceData(agentBeans);
                            }
                            // A full page suggests more rows exist. For example, 20 rows keeps
                            // load more on, while 13 rows turns it off. A null list leaves both
                            // the adapter and the load-more state unchanged.
                            swipeToLoadLayout.setLoadMoreEnabled(agentBeans.size() == 20);
                        }
                    } else {
                        // Undoes the page increment, so the next load more asks for the same page
                        // again.
                        mPage--;
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    mPage--;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    // Normal completion clears the indicators and dismisses the progress view
                    // started at the top of initData.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                });
    }

    /**
     * Row holder whose injector fills the view fields in the constructor, so convert can use them
     * directly.
     */
    static class AgentViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_status)
        TextView mTvType;
        @InjectView(R.id.text_status)
        TextView mTextStatus;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;

        AgentViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Page of the most recent request, starting at 1. Refresh, search and load more all share it,
     * and initData's failure callbacks roll it back.
     */
    private int mPage = 1;

    /**
     * URL-encodes a query value as UTF-8 for the visit URL. Null is returned as null, and if the
     * charset is rejected the raw value is returned.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Inflates item_visit_agent for each row and binds it through AgentViewHolder.
     */
    private class AgentAdapter extends BaseQuickAdapter<AgentBean, AgentViewHolder> {

        public AgentAdapter() {

            super(R.layout.item_visit_agent);
        }

        @Override
        protected void convert(AgentViewHolder helper, AgentBean item) {
            setText(helper.mTvName, item.getCustomerName());
            setText(helper.mTvAddress, item.getAddress());
            setText(helper.mTvType, Utils.replaceNull(item.getLastVisitDate()));
            helper.mTextStatus.setText(item.getVisitStatusStr());
            // Status text containing 已 is colored color_button_bg; any other status is colored
            // color_009FE8.
            helper.mTextStatus.setTextColor((item.getVisitStatusStr().contains("已") ? getResources().getColor(R.color.color_button_bg) : getResources().getColor(R.color.color_009FE8)));
            // The deviation value is shown as is, with a km suffix, e.g. 1.5 becomes "1.5km".
            setText(helper.mTvDistance, item.getDeviation() + "km");
            // Each tap passes a fixed title, the customer code under activity_key, and the page
            // address under WEB_URL.
            RxUtil.clickQuick(helper.itemView).subscribe(aVoid -> {
                Bundle bundle = new Bundle();
                bundle.putString("WEB_TITLE", "竞品客户走访");
                bundle.putString("activity_key", item.getCustomerCode());
                // Visit status "0" opens a new visit form with customer and user details in the
                // query. Any other status opens the existing visit by its visit id.
                if (TextUtils.equals("0", item.getVisitStatus())) {
                    String url = getString(R.string.api_url_head_default_server).concat("tsVisitDetailController.do?gotsJPCustVisit");
                    // Only the customer name and the contact name are URL-encoded; every other
                    // value is appended as it is.
                    url = url + "&customerType=" + item.getCustomerType() + "&customerCode=" + item.getCustomerCode() + "&customerName=" + encodeParam(item.getCustomerName())
                            + "&userName=" + getUserInfoEntity().getUserName() + "&fullName=" + getUserInfoEntity().getRealName()
                            + "&positionCode=" + getUserInfoEntity().getPosCode() + "&posId=" + getUserInfoEntity().getPosId() + "&linkMan=" + encodeParam(Utils.replaceNull(item.getLinkMan()))
                            + "&linkManPhone=" + Utils.replaceNull(item.getLinkManPhone()) + "&agentId=" + item.getId();
                    Log.i("url:", url);
                    bundle.putString("WEB_URL", url);
                    startActivity(VisitWebActivity.class, bundle);
                } else {
                    String url = getString(R.string.api_url_head_default_server).concat("tsVisitDetailController.do?gotsJPCustVisit");
                    url = url + "&id=" + item.getVisitId();
                    bundle.putString("WEB_URL", url);
                    startActivity(VisitWebActivity.class, bundle);
                }
            });
        }
    }

}
