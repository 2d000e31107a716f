/*
 * Shows a two-entry menu, approved and pending, and opens LeaveApprovalListActivity with the
 * chosen entry's tag as its status: 0 for approved, 1 for pending. Before building the menu it
 * turns the user's menus into mapMain and reads the global user. Without a user it calls jump and
 * sets up no list.
 */
package com.biz.sq.activity.attendance;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.utils.Lists;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.UserMenu;

import java.util.ArrayList;
import java.util.List;

public class LeaveApprovalManagerActivity extends BaseTitleActivity {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    ImageItemAdapter mAdapter;
    private ArrayList<Item> dataList;
    String flag;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        flag = getIntent().getStringExtra("FLAG");
        setToolbarTitle("请假审批");

        List<UserMenu> list = null;
        // Any failure while reading the menus is swallowed and leaves list null, which is then
        // passed to UserMenu.toMap.
        try {
            list = getUser_2().getTpMenues();
        } catch (Exception ignored) {
        }
        mapMain = UserMenu.toMap(list);
        user = Global.getUser();
        if (user == null) {
            jump();
        } else {
            // The item list and adapter are built only once; a later initView on the same instance
            // reuses them.
            if (mAdapter == null) {
                dataList = Lists.newArrayList();
                dataList.add(new Item("已审批", 0));
                dataList.add(new Item("待审批", 1));

                mAdapter = new ImageItemAdapter(this, dataList);
            }

            mRecyclerView.addDefaultItemDecoration(2);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener((view, position, info) -> {
                // The item's tag becomes the status extra, so the order of the two items above
                // decides which list each entry opens.
                startActivity(LeaveApprovalListActivity.class, LeaveApprovalListActivity.KEY, ((Item) info).getTag());
            });
        }
    }
}
