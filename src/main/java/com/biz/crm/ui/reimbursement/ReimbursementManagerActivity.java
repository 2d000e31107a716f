/*
 * Builds the bookkeeping and reimbursement menu screen. initView sends a missing user to jump().
 * Otherwise it reads the user's menu entries, registers them with UserRole, reads the main list
 * back, and turns matching entries into clickable items. Each click opens either the journey list
 * or the reimbursement list screen.
 */
package com.biz.crm.ui.reimbursement;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.bean.MenuInfo;
import com.biz.core.utils.Lists;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.role.UserRole;
import com.biz.crm.ui.journeyreimburse.JourneyListActivity;
import com.biz.crm.ui.journeyreimburse.ReimbursementListActivity;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.UserMenu;

import java.util.ArrayList;
import java.util.List;

public class ReimbursementManagerActivity extends BaseTitleActivity {

    /**
     * These tags are stored in each Item and read back in the click listener, so they only need to
     * differ from each other.
     */
    private static final int FLAG_AMOUNT_RECORD = 1;
    private static final int FLAG_MY_REIMBURSEMENT = 2;

    @InjectView(R.id.list) SuperRecyclerView mRecyclerView;
    ImageItemAdapter mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        setToolbarTitle("记账报销");

        List<UserMenu> userMenus;
        List<MenuInfo> list;
        // This assigns the inherited user field. A null result skips all list setup, so
        // mRecyclerView never gets an adapter.
        user = Global.getUser();
        if (user == null) {
            //用户为空时跳转
            jump();
        } else {
            // Any exception while reading menus is treated as having no menus, so the toast below
            // is shown instead of a crash.
            try {
                userMenus = getUser_2().getTpMenues();
            } catch (Exception e) {
                userMenus = null;
            }
            // The list starts empty, so the loop yields no items when menus are missing and the
            // screen shows an empty list.
            list = new ArrayList<>();
            if (userMenus == null || userMenus.size() == 0) {
                showToast(R.string.error_not_setting_menu);
            } else {
                //初始化菜单
                UserRole.getInstance().setMainIcon(UserMenu.toMap(userMenus));
                list = UserRole.getInstance().getListMain();
            }
            // Items are built only once. A later initView call reuses the existing adapter and its
            // items.
            if (mAdapter == null) {
                ArrayList<Item> items = Lists.newArrayList();
                // For example, entries with attrs accounting, other and myreimbursement give two
                // items, with the accounting item first. An attr that appears twice gives two
                // identical items.
                for (MenuInfo menuInfo : list) {
                    if ("accounting".equals(menuInfo.getAttr())) {
                        items.add(new Item("记账", FLAG_AMOUNT_RECORD));
                    }
                    if ("myreimbursement".equals(menuInfo.getAttr())) {
                        items.add(new Item("我的报销", FLAG_MY_REIMBURSEMENT));
                    }
                }
                mAdapter = new ImageItemAdapter(ReimbursementManagerActivity.this,
                        items);
            }
            mRecyclerView.addDefaultItemDecoration(2);
            mRecyclerView.setAdapter(mAdapter);
            // Tags other than the two flags fall through the switch and do nothing.
            mAdapter.setItemClickListener((view, position, info) -> {
                switch (((Item) info).getTag()) {
                    case FLAG_AMOUNT_RECORD:
                        startActivity(JourneyListActivity.class);
                        break;
                    case FLAG_MY_REIMBURSEMENT:
                        startActivity(ReimbursementListActivity.class);
                        break;
                }
            });
        }
    }

}
