/*
 * Shows a paged, searchable list of journeys. Depending on the FLAG extra, it either returns one
 * tapped journey to the caller or lets the user tick several and start a reimbursement. A refresh
 * resets currentPage to 1 and a load-more advances it; both call initData, which also reloads
 * selectionList, the reimbursable journeys, in a separate request. Ticked rows are kept as adapter
 * positions in chooseIndexSet. The right toolbar button maps those positions back to
 * JourneySelection entries by id and hands them to ReimbursementDetailActivity.
 */
package com.biz.crm.ui.journeyreimburse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.JourneyInfo;
import com.biz.crm.bean.JourneySelection;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.toast.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JourneyListActivity extends BaseTitleActivity {

    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.edit_search)
    EditText    mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;

    private JourneyAdapter mAdapter;
    /**
     * 1-based page number sent to the server, rolled back when a load fails. For example, if page
     * 3 fails it drops to 2, and the next load-more asks for page 3 again.
     */
    private int currentPage = 1;
    /**
     * Holds adapter positions of ticked rows, not journey ids, so it only fits the list currently
     * shown and is cleared when that list is replaced.
     */
    private Set<Integer> chooseIndexSet = new HashSet<>();
    /**
     * Only ticked rows whose id appears here are forwarded by onRightButtonClicked.
     */
    private List<JourneySelection> selectionList = new ArrayList<>();
    /**
     * "SELECT_DATA" means pick-one mode; any other value, or none, means reimbursement mode with
     * the right toolbar button.
     */
    String flag;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        flag = getIntent().getStringExtra("FLAG");
        if (TextUtils.equals(flag,"SELECT_DATA")) {
            setToolbarTitle("行程列表");
        } else {
            setToolBarRightText("发起报销");
            setToolbarTitle("记账行程列表");
        }
        mRecyclerView.addItemDecoration
                (new SpaceItemDecoration(Utils.px2dip(getActivity(), 1)));
        mAdapter = new JourneyAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Both listeners read the current search text, so a refresh or load-more always applies
        // whatever is typed in the box.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            initData(mEditSearch.getText().toString());
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            currentPage++;
            initData(mEditSearch.getText().toString());
        });
        // The search button only starts the refresh state; the query itself runs from the refresh
        // listener above, starting at page 1.
        addViewClick(mLlSearch, v -> swipeToLoadLayout.setRefreshing(true));

    }

    /**
     * Toggles a position, so a second tap on the same row removes it again, matching the checkbox
     * flipping back.
     */
    public void addIndexInChooseSet(int index) {
        if (chooseIndexSet.contains(index)) {
            chooseIndexSet.remove(index);
        } else {
            chooseIndexSet.add(index);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns and drops the old ticks, since
        // positions may now point at other rows.
        swipeToLoadLayout.setRefreshing(true);
        chooseIndexSet.clear();
    }

    @Override
    public void onRightButtonClicked(View view) {
        super.onRightButtonClicked(view);
        if (!TextUtils.equals(flag,"SELECT_DATA")) {
            if (chooseIndexSet.size() < 1) {
                ToastUtil.showToast(getActivity(), "未选择报销行程");
            } else {
                LogUtil.print("选择的行程的列表为：" + chooseIndexSet);
                List<JourneyInfo> chooseInAdapter = mAdapter.getData();
                ArrayList<JourneySelection> chooseActivityList = new ArrayList<>();
                // The forwarded list follows HashSet iteration order, not tap order. A ticked row
                // whose id has no match in selectionList is skipped, so the list can be shorter
                // than the ticks: ticks {0, 4} with only row 4's id in selectionList forward one
                // selection.
                for (int index : chooseIndexSet) {
                    JourneyInfo activityInfo = chooseInAdapter.get(index);
                    for (JourneySelection selection : selectionList) {
                        if (activityInfo.id.equals(selection.id)) {
                            chooseActivityList.add(selection);
                            break;
                        }
                    }
                }
                Intent intent = new Intent(this,ReimbursementDetailActivity.class);
                intent.putExtra("REIMBURSEMENT_TYPE",0);
                intent.putParcelableArrayListExtra("activity_key",chooseActivityList);
                startActivity(intent);
            }
        }
    }

    private void initData(String serach) {
        // Started without waiting for it, so selectionList may still hold the previous response
        // when this page arrives.
        fetchSelectionData();
        showProgressView(getString(R.string.loading_data));
        // Requests one page of 20 journeys, filtered by the search text sent as travelDestination,
        // with currentPage as the page number.
        Request.<GsonResponseBean<List<JourneyInfo>>>builder()
                .method("tsChargeAnAccountController:findTravelApplyByTravelIdList")
                .actionType(ActionType.myCustomers)
                .addBody("travelDestination", serach)
                .addBody("page",currentPage)
                .addBody("rows",20)
                .toJsonType(new TypeToken<GsonResponseBean<List<JourneyInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (b.isEffective()) {
                        if (null != b.businessObject) {
                            // Later pages are appended. Page 1 replaces the whole list and clears
                            // the ticks, since the old positions would point at different rows.
                            if (currentPage > 1) {
                                mAdapter.addData(b.businessObject);
                            } else {
                                chooseIndexSet.clear();
                                mAdapter.replaceData(b.businessObject);
                                mAdapter.notifyDataSetChanged();
                            }
                            // A full page of 20 leaves load-more on; a short page such as 13 items
                            // turns it off, since no further page is expected.
                            swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);
                        }
                    } else {
                        showToast(b.getMsg());
                        currentPage--;
                    }
                }, throwable -> {
                    // The progress view is closed here too, because the completion callback does
                    // not run after an error.
                    dissmissProgressView();
                    showToast(throwable);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    currentPage--;
                }, () -> {
                    dissmissProgressView();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                });
    }

    private void fetchSelectionData() {
        // Fetches the reimbursable journeys with no paging or search body.
        Request.<GsonResponseBean<List<JourneySelection>>>builder()
                .method("tsChargeAnAccountController:findCouldAccTravelApplyByTravelIdList")
                .actionType(ActionType.myCustomers)
                .toJsonType(new TypeToken<GsonResponseBean<List<JourneySelection>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (null != b.businessObject) {
                            // The old list is emptied before the field takes the response list. An
                            // ineffective response or a null body keeps the previous entries.
                            selectionList.clear();
                            selectionList = b.businessObject;
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    showToast(throwable);
                }, () -> {
                });
    }

    class JourneyAdapter extends BaseQuickAdapter<JourneyInfo, JourneyViewHolder> {
        JourneyAdapter() {
            super(R.layout.item_journey_layout);
        }

        @Override
        protected void convert(final JourneyViewHolder helper, JourneyInfo item) {
            setText(helper.mTvDate, item.applyDate);
            setText(helper.mTvAddress, item.travelDestination);
            setText(helper.mTvStatus, item.bpmStatusStr);
            setText(helper.mTvReimbursementStatus, item.accountStatusStr);
            setText(helper.mTvCode, item.code);
            // Account status "1" or "5" is drawn in the primary colour; these are the same
            // statuses that allow ticking below. All others use dark grey.
            if ("1".equals(item.accountStatus) || "5".equals(item.accountStatus)) {
                helper.mTvReimbursementStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                helper.mTvReimbursementStatus.setTextColor(getResources().getColor(R.color.color_333333));
            }
            setText(helper.mTvAllMoney, item.totalAmount);
            setText(helper.mTvAllPage, item.ivcNum);
            // Restored from chooseIndexSet on every bind, because row views are reused and would
            // otherwise show another row's tick.
            helper.mCbChoose.setChecked(chooseIndexSet.contains(helper.getAdapterPosition()));
            // only journeys with a non-zero amount, status "7" and account status "1" or "5" can be chosen
            if ("0".equals(item.totalAmount)) {
                helper.mCbChoose.setVisibility(View.INVISIBLE);
            } else if ("7".equals(item.bpmStatus) && (("1".equals(item.accountStatus) || "5".equals(item.accountStatus)))) {
                helper.mCbChoose.setVisibility(View.VISIBLE);
            } else {
                helper.mCbChoose.setVisibility(View.INVISIBLE);
            }
            // Set again on each bind; it reads the position at click time, so it toggles the row
            // this holder currently shows.
            helper.mCbChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.print("click v = " + helper.getAdapterPosition());
                    addIndexInChooseSet(helper.getAdapterPosition());
                }
            });
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                // In select mode the tapped journey goes back to the caller as the "DATA" extra
                // with RESULT_OK, and the screen closes; otherwise the journey opens in
                // BillActivity.
                if (TextUtils.equals(flag,"SELECT_DATA")) {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", item);
                    setResult(RESULT_OK, intent);
                    finish();
                } else  {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("activity_key", item);
                    startActivity(BillActivity.class, bundle);
                }

            });
        }
    }

    /**
     * ButterKnife fills its view fields in the constructor, so they are ready before convert runs.
     */
    static class JourneyViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_date)
        TextView    mTvDate;
        @InjectView(R.id.tv_address)
        TextView    mTvAddress;
        @InjectView(R.id.tv_status)
        TextView    mTvStatus;
        @InjectView(R.id.tv_reimbursement_status)
        TextView    mTvReimbursementStatus;
        @InjectView(R.id.tv_all_money)
        TextView    mTvAllMoney;
        @InjectView(R.id.tv_all_page)
        TextView    mTvAllPage;
        @InjectView(R.id.tv_code)
        TextView    mTvCode;
        @InjectView(R.id.cb_journey_choose)
        CheckBox    mCbChoose;

        JourneyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }
}
