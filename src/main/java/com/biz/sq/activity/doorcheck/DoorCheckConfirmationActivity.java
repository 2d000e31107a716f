/*
 * Builds a two-row menu screen for door-front audits: an audited entry tagged 3 and a pending
 * entry tagged 2. Tapping a row opens DoorListActivity with that row's tag. Before building the
 * list it loads the user's menu map and the current user. If there is no user it calls jump() and
 * stops, so the adapter is never attached.
 */
package com.biz.sq.activity.doorcheck;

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

public class DoorCheckConfirmationActivity extends BaseTitleActivity{
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    private ArrayList<Item> dataList;
    ImageItemAdapter mAdapter;
    String flag;
    @Override
    protected void initView() {

        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        flag = getIntent().getStringExtra("FLAG");
        setToolbarTitle("门头审核");
        List<UserMenu> list;
        // Any exception from getUser_2() or getTpMenues() is swallowed and turns into a null list,
        // which is then handed to UserMenu.toMap.
        try {
            list=getUser_2().getTpMenues();
        }catch (Exception e){
            list=null;
        }
        mapMain = UserMenu.toMap(list);
        user = Global.getUser();
        if (user == null) {
            jump();
            // Returning here skips all recycler setup, so no click listener is installed either.
            return;
        }
        // The adapter and its two items are created only once; a later initView call reuses the
        // existing adapter instead of adding duplicate rows.
        if (mAdapter == null) {
            dataList=Lists.newArrayList();;
            // DoorListActivity compares this value with 3 to pick the audited layout; any other
            // tag, such as 2 here, gets the pending title and the batch-approval button.
            Item item1=new Item("已审核",3);
            Item item2=new Item("待审核",2);
            dataList.add(item1);
            dataList.add(item2);
            mAdapter = new ImageItemAdapter(DoorCheckConfirmationActivity.this, dataList);
        }
        mRecyclerView.addDefaultItemDecoration(2);
        mRecyclerView.setAdapter(mAdapter);

        // the item tag is the audit status passed on to the list screen
        mAdapter.setItemClickListener((view, position, info) -> {
           startActivity(DoorListActivity.class,((Item)info).getTag());
        });
    }


}
