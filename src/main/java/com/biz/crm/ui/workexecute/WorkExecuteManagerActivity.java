/*
 * Builds the work-execution menu from the user's menu list. It adds a tile only for the keys that
 * isAddMainField accepts, and opens the screen that matches the tapped tile's tag. When
 * Global.getUser returns no user, it calls jump and sets up nothing else.
 */
package com.biz.crm.ui.workexecute;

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

/**工作执行
 */
public class WorkExecuteManagerActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    ImageItemAdapter mAdapter;
    private ArrayList<Item> dataList;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.job_administration));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);

        List<UserMenu> list = null;
        // Any exception while reading the menus is swallowed, which leaves list null when it goes
        // to UserMenu.toMap.
        try {
            list = getUser_2().getTpMenues();
        } catch (Exception e) {

        }

        mapMain = UserMenu.toMap(list);
        user = Global.getUser();

        if (user == null) {
            jump();
        } else {
            // The adapter is built only once; a later call to initView reuses it together with its
            // item list.
            if(mAdapter==null){
                dataList=Lists.newArrayList();
                if(isAddMainField("custVisit")){
                    // Item tags are what the click switch below dispatches on: 0 opens the visit
                    // screen and 4 opens order search.
                    dataList.add(new Item("客户走访",0));
                }

                //订单查询
                 if(isAddMainField("orderSearch")){
                    dataList.add(new Item("订单查询",4));
                }

                mAdapter = new ImageItemAdapter(this,dataList);
            }
            mRecyclerView.addDefaultItemDecoration(2);
            mRecyclerView.setAdapter(mAdapter);
            // Tags 2 and 3 open the same check screen, but only tag 2 adds the FLAG extra
            // WAIT_EXAMINE. Any other tag does nothing.
            mAdapter.setItemClickListener((view, position, info) -> {
                switch (((Item) info).getTag()) {
                    case 0:
                        startActivity(VisitCustomerActivity.class);
                        break;
                    case 1:
                        startActivity(CustomerListActivity.class);
                        break;
                    case 2:
                        startActivity(ActivityCheckActivity.class,"FLAG","WAIT_EXAMINE");
                        break;
                    case 3:
                        startActivity(ActivityCheckActivity.class);
                        break;
                    case 4:
                        startActivity(OrderSearchActivity.class);
                        break;

                    default:
                        break;
                }
            });
        }

    }
}
