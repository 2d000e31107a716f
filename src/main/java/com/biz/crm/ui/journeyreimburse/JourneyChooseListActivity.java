/*
 * Lets the user tick journeys in a paged list and then starts ReimbursementDetailActivity with the
 * ticked ones. Every load goes through fetchData, which reads currentPage. A pull to refresh
 * resets currentPage to 1 and replaces the list, a load-more raises it by one and appends, and a
 * failed load lowers it again. Ticks live in each item's selected flag, so they stay in the
 * adapter data until the confirm button collects them.
 */
package com.biz.crm.ui.journeyreimburse;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.JourneySelection;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JourneyChooseListActivity extends BaseTitleActivity {

    private CommonAdapter<JourneySelection> mAdapter;
    /**
     * Page to request next; fetchData treats 1 as a fresh load and any higher value as an append.
     */
    private int currentPage = 1;
    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Filled only when confirm is tapped and then sent as a parcelable list.
     */
    private ArrayList<JourneySelection> selectedList = Lists.newArrayList();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.inject(this);
        setToolbarTitle("选择行程");
        setToolBarRightText("确定");
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(), 1)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each row's checkbox is set from item.selected on every bind, so the item flag, not the
        // checkbox, decides what is ticked.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<>(R.layout.item_select_receiver, (helper, item) -> {
            CheckBox checkBox = helper.getView(R.id.checkbox);
            checkBox.setChecked(item.selected);
            helper.setText(R.id.text, item.startAddress + "  -  " + item.travelDestination);
        }));
        // Toggles the tapped journey's flag and redraws the list; a null item is ignored.
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            JourneySelection journey = mAdapter.getItem(position);
            if (journey != null) {
                journey.selected = !journey.selected;
                mAdapter.notifyDataSetChanged();
            }
        });
        mSwipeToLoadLayout.setRefreshEnabled(true);

        mSwipeToLoadLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            fetchData();
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
            currentPage++;
            fetchData();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the refresh indicator fires the refresh listener, so each resume reloads from
        // page 1 and replaces the list.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        // Cleared first so repeated taps do not carry picks from an earlier tap.
        selectedList.clear();
        List<JourneySelection> list = mAdapter.getData();
        for (JourneySelection journeySelection : list) {
            if (journeySelection.selected) {
                selectedList.add(journeySelection);
            }
        }
        // With nothing ticked the user is told and no screen is started.
        if (Lists.isEmpty(selectedList)) {
            showToast("未选择报销行程");
            return;
        }
        Intent intent = new Intent(this, ReimbursementDetailActivity.class);
        intent.putExtra("REIMBURSEMENT_TYPE", 0);
        intent.putParcelableArrayListExtra("activity_key", selectedList);
        startActivity(intent);
    }


    private void fetchData() {
        showProgressView(getString(R.string.loading_data));
        // Asks for pages of 20 rows; that same size decides below whether load-more stays enabled.
        Request.<GsonResponseBean<List<JourneySelection>>>builder().method("tsChargeAnAccountController:findCouldAccTravelApplyByTravelIdList")
                .actionType(ActionType.myCustomers)
                .addBody("page", currentPage)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<JourneySelection>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Both indicators are stopped whichever gesture started the load.
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    if (b.isEffective()) {
                        // A null body leaves the list and the load-more state unchanged.
                        // Otherwise, for example, 20 rows keep load-more on and 7 rows turn it
                        // off.
                        if (b.businessObject != null) {
                            // Later pages append and page 1 replaces, so a refresh never mixes old
                            // and new pages.
                            if (currentPage > 1) {
                                mAdapter.addData(b.businessObject);
                            } else {
                                mAdapter.replaceData(b.businessObject);
                            }
                            // a full page means more may follow
                            mSwipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);
                        }
                    } else {
                        showToast(b.getMsg());
                        // Rolls currentPage back so the next load-more asks for the same page
                        // again; a rejected page 3 leaves it at 2.
                        currentPage--;
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    // An error rolls the page back the same way and stops both indicators here,
                    // since completion does not follow an error.
                    currentPage--;
                }, () -> {
                    dissmissProgressView();
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                });
    }
}
