/*
 * Builds the travel management menu and routes taps to the apply, approval or reimbursement
 * screens. initView reads the user's menu entries into mapMain and adds one Item for each of the
 * three keys that isAddMainField accepts, so the menu holds zero to three entries. It then binds
 * the list through ButterKnife, attaches the adapter and a click handler, and calls
 * getTravelApprovalCount, which puts the server's "approvalFlag" number against the approval
 * entry. The count is fetched again whenever a TravelApprovalListEvent arrives.
 */
package com.biz.crm.ui.travelmanager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.UserMenu;
import com.biz.sq.event.TravelApprovalListEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class TravelMangeActivity extends BaseTitleActivity {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    ImageItemAdapter mAdapter;

    private List<Item> dataList;

    @Override
    protected void initView() {
        List<UserMenu> list = null;
        // Any exception while reading the menus is swallowed, so list stays null instead of
        // stopping the screen.
        try {
            list = getUser_2().getTpMenues();
        } catch (Exception e) {
        }
        // mapMain is assigned before the isAddMainField checks below run.
        mapMain = UserMenu.toMap(list);
        setToolbarTitle(getString(R.string.business_management));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        // The menu items are built only while mAdapter is null; an existing adapter keeps its
        // items.
        if (mAdapter == null) {
            dataList = Lists.newArrayList();
            if (isAddMainField("travelApply")) {
                // The third Item argument is the tag that onItemClick switches on. For example, a
                // user granted only "historicaltrip" gets one entry with tag 1, which opens
                // TravelApprovalListActivity.
                dataList.add(new Item(getString(R.string.text_business_app), 0, 0));
            }
            if (isAddMainField("historicaltrip")) {
                dataList.add(new Item(getString(R.string.text_business_approval), 0, 1));
            }
            if (isAddMainField("travelReimbursement")) {
                dataList.add(new Item(getString(R.string.text_business_reimbursement), 0, 2));
            }
            mAdapter = new ImageItemAdapter(getActivity(), dataList);
        }

        mRecyclerView.addDefaultItemDecoration(2);

        mRecyclerView.setAdapter(mAdapter);
        // Items come back as plain objects, so the handler casts each one to Item before
        // dispatching it.
        mAdapter.setItemClickListener((view, position, info) -> {
            onItemClick((Item) info);
        });
        getTravelApprovalCount();
    }

    private void onItemClick(Item info) {
        // A tag other than 0, 1 or 2 matches no case and the tap does nothing.
        switch (info.getTag()) {
            case 0://出差申请
                startActivity(TravelApplyListActivity.class, "title", getString(R.string.text_business_app));
                break;
            case 1://出差审批
                startActivity(TravelApprovalListActivity.class, "title", getString(R.string.text_business_approval));
                break;
            case 2://出差报销
                startActivity(TravelReimbursementActivity.class, "title", getString(R.string.text_business_reimbursement));
                break;
        }
    }

    private void getTravelApprovalCount() {
        Request.builder()
                .method("tsTravelLeaveController:calculateTravelApprovalList")
                .actionType(ActionType.attendance_management)
                .addBody("userName", user.getUserName())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Map<String, Integer>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // The result is stored in map, which is not declared here, before it is
                        // read.
                        map = (Map<String, Integer>) b.businessObject;

                        // The count is keyed by the same string resource used as the approval
                        // entry's title, so it attaches to that row; for example, approvalFlag 3
                        // gives a count of 3 and 0 gives 0.
                        if (map.get("approvalFlag") == 0) {
                            mAdapter.setCountMap(getString(R.string.text_business_approval), 0);
                        } else {
                            mAdapter.setCountMap(getString(R.string.text_business_approval), map.get
                                    ("approvalFlag"));
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // Errors only show a toast; this request shows no progress view, so the empty
                    // completion action has nothing to dismiss.
                    showToast(throwable);
                }, () -> {
                });
    }
    /**
     * Handles the event posted after an audit is saved, so the approval count reflects the new
     * state.
     */
    public void onEventMainThread(TravelApprovalListEvent b) {
        if (b != null) {
            getTravelApprovalCount();
        }
    }

}
