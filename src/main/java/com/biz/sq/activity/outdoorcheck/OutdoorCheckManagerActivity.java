/*
 * Shows the door-front approval entry screen as a two-row list, with approved and pending entries.
 * initView sets the layout, injects the views, builds the menu map and reads the current user. It
 * stops early when no user is present. Tapping a row opens ActivityApproveListActivity with that
 * row's status tag.
 */
package com.biz.sq.activity.outdoorcheck;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.utils.Lists;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.ui.activitymanager.ActivityApproveListActivity;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.UserMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 门头审批mainAct
 */
public class OutdoorCheckManagerActivity extends BaseTitleActivity {
    private ArrayList<Item> dataList;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    ImageItemAdapter mAdapter;
    String flag;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        flag = getIntent().getStringExtra("FLAG");
        setToolbarTitle("门头审批");
        List<UserMenu> menuList = null;
        // Any failure while reading the menus is swallowed, so menuList stays null and is passed
        // to UserMenu.toMap as null.
        try {
            menuList = getUser_2().getTpMenues();
        } catch (Exception e) {

        }
        mapMain = UserMenu.toMap(menuList);
        user = Global.getUser();
        // Without a logged-in user the screen calls jump() and returns before the list or adapter
        // is set up.
        if (user == null) {
            jump();
            return;
        }

        // Builds the rows only once. The Item tags 0 and 1 are the status values later sent to the
        // approval list.
        if (mAdapter == null) {
            dataList = Lists.newArrayList();
            dataList.add(new Item("已审批", 0));
            dataList.add(new Item("待审批", 1));
            mAdapter = new ImageItemAdapter(this, dataList);
        }
        mRecyclerView.addDefaultItemDecoration(2);
        mRecyclerView.setAdapter(mAdapter);
        // The tapped Item's tag is forwarded under ActivityApproveListActivity.KEY: 0 for the
        // first row, 1 for the second.
        mAdapter.setItemClickListener((adapter, position, info) -> {
            Class<ActivityApproveListActivity> activityClass = ActivityApproveListActivity.class;
            int status = ((Item) info).getTag();
            startActivity(activityClass, ActivityApproveListActivity.KEY, status);
        });
    }
}
