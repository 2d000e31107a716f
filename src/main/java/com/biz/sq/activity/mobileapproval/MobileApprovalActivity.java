/*
 * Shows a two-row menu of approval entries, one for items to handle and one for copied items, each
 * badged with a count fetched from the server. initView builds both Items, hands them to the
 * adapter and sends the first count request. onResume sends the request again, so the badges
 * refresh each time the screen returns to the front. A tap reads the Item's tag and opens the
 * matching list screen.
 */
package com.biz.sq.activity.mobileapproval;

import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.mobileapproval.approvalprocess.ApprovalProcessActivity;
import com.biz.sq.activity.mobileapproval.cchand.CCMobileApprovalListActivity;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.HandAndCCNum;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MobileApprovalActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    private List<Item> dataList;

    ImageItemAdapter mAdapter;

    @Override
    protected void initView() {

        setTitle(getString(R.string.text__mobile_approval));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);

        // The third Item argument is the tag that onItemClick switches on: 0 opens the handling
        // screen and 1 opens the copied list.
        dataList = Lists.newArrayList();
        dataList.add(new Item(getString(R.string.text_deal), 0, 0));
        dataList.add(new Item(getString(R.string.text_cc), 0, 1));

        mAdapter = new ImageItemAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addDefaultItemDecoration(60);

        mAdapter.setItemClickListener((view, position, info) -> {
            onItemClick((Item) info);
        });

        getCount();
    }

    private void onItemClick(Item info) {
        Intent intent;
        // Tags other than 0 and 1 match no case and start nothing.
        switch (info.getTag()) {
            case 0:
                intent = new Intent(getActivity(), ApprovalProcessActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(getActivity(), CCMobileApprovalListActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        getCount();
    }

    /**
     * Asks for both counts for the current user's position and writes them to the adapter under
     * the same label strings the Items were built with, so a change to a label must be made in
     * both places. A failed business result shows the server message, a transport error shows the
     * throwable, and completion does nothing.
     */
    private void getCount() {
        Request.<GsonResponseBean<HandAndCCNum>>builder()
                .method("tsMobileWorkflowController:getHandAndCopyNum")
                .actionType(ActionType.attendance_management)
                .addBody("positionId", Global.getUser().getUserInfoEntity().getPosId())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<HandAndCCNum>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // handNum feeds the handling row and circulationNum feeds the copied row;
                        // each branch passes the number as received, so a zero count is stored as
                        // 0.
                        if (b.businessObject.handNum == 0) {
                            mAdapter.setCountMap(getString(R.string.text_deal), 0);
                        } else {
                            mAdapter.setCountMap(getString(R.string.text_deal), b.businessObject.handNum);
                        }

                        if (b.businessObject.circulationNum == 0) {
                            mAdapter.setCountMap(getString(R.string.text_cc), 0);
                        } else {
                            mAdapter.setCountMap(getString(R.string.text_cc), b.businessObject.circulationNum);
                        }

                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    showToast(throwable);
                }, () -> {
                });
    }
}
