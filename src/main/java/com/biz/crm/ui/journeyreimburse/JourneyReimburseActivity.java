/*
 * Builds a menu list of at most two entries, each added only when isAddMainField accepts its key.
 * Tapping the first entry opens JourneyListActivity; tapping the second shows a single-button
 * notice dialog.
 */
package com.biz.crm.ui.journeyreimburse;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.UserMenu;

import java.util.List;

public class JourneyReimburseActivity extends BaseTitleActivity{

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    /** 列表数据*/
    private List<Item> dataList;
    /**数据适配器*/
    ImageItemAdapter mAdapter;
    @Override
    protected void initView() {

        List<UserMenu> tpMenues = null;
        try {
            // Any failure while reading the user's menus is ignored, leaving tpMenues null for
            // UserMenu.toMap.
            tpMenues = getUser_2().getTpMenues();
        } catch (Exception e) {
        }
        mapMain = UserMenu.toMap(tpMenues);
        setToolbarTitle("记账报销");
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        // The adapter and its entries are built only once, so a repeated initView reuses the
        // existing list.
        if (null == mAdapter) {
            dataList = Lists.newArrayList();
            if (isAddMainField("accounting")) {
                dataList.add(new Item("记账", 0, 0));
            }
            if (isAddMainField("myreimbursement")) {
                dataList.add(new Item("我的报销", 0, 1));
            }
            mAdapter = new ImageItemAdapter(getActivity(), dataList);
        }
        mRecyclerView.addDefaultItemDecoration(2);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener((view, position, info) -> onItemClick((Item) info));
    }

    private void onItemClick(Item info) {
        // Routes on the item's tag: 0 opens the journey list, 1 shows the notice dialog, and any
        // other tag does nothing.
        switch (info.getTag()) {
            //点击事件
            case 0:
                startActivity(JourneyListActivity.class);
                break;
            case 1:
                DialogUtil.createCustomerSingleBtnDialog(getActivity(), "提示", "开发中,敬请期待...",
                        "确定", v -> {}).show();
                break;
            default:
                break;
        }
    }

}
