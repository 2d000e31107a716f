/*
 * Shows a list of three visit kinds and opens the matching list screen when one is tapped.
 * initView loads the user's menu map, and calls jump when there is no global user. Otherwise it
 * builds the adapter once, attaches it to the recycler view and registers a click listener that
 * switches on each item's integer tag.
 */
package com.biz.crm.ui.workexecute;

import android.os.Bundle;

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

/**
 * 走访客户
 */
public class VisitCustomerActivity extends BaseTitleActivity {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    ImageItemAdapter mAdapter;
    private ArrayList<Item> dataList;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.visit_customer));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        // Any exception while reading the menus is swallowed, so userMenus stays null when it
        // reaches UserMenu.toMap.
        List<UserMenu> userMenus=null;
        try {
            userMenus=getUser_2().getTpMenues();
        }catch (Exception e){

        }
        mapMain = UserMenu.toMap(userMenus);
        user = Global.getUser();
        if (user == null) {
            jump();
        } else {
            // The item list and adapter are created only on the first call; a later initView
            // reuses the existing adapter instead of rebuilding the items.
            if (mAdapter == null) {
                dataList = Lists.newArrayList();
                // 0 经销商走访 1 价值终端走访 2 竞品客户走访
                dataList.add(new Item("经销商走访", 0));
                dataList.add(new Item("价值终端走访", 1));
                dataList.add(new Item("竞品客户走访", 2));
                mAdapter = new ImageItemAdapter(this, dataList);
            }
            mRecyclerView.addDefaultItemDecoration(2);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener((view, position, info) -> {
                // The tag given to each Item above picks the target: 0 opens the dealer list with
                // type dealer, 1 opens the terminal list with type termial, and 2 opens the agent
                // list with an empty bundle.
                switch (((Item) info).getTag()) {

                    case 0:
                        // 经销商
                        Bundle bundle1=new Bundle();
                        bundle1.putString("type","dealer");
                        startActivity(VisitDealerListActivity.class,bundle1);
                        break;
                    case 1:
                        // 终端客户
                        Bundle bundle3=new Bundle();
                        bundle3.putString("type","termial");
                        startActivity(VisitTerminalListActivity.class,bundle3);

                        break;
                    case 2:
                        // 竞品客户
                        Bundle bundle2=new Bundle();
                        startActivity(AgentListActivity.class,bundle2);
                        break;
                }
            });
        }
    }
}
