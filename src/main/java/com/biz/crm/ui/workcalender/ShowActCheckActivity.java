/*
 * Shows a menu of three advertising check categories and opens ShowActCheckListActivity with a
 * TYPE code for the chosen one. initView sets the title and builds the user's menu map. If Global
 * has no user, it calls jump instead of building the list. Otherwise each item's tag selects the
 * TYPE string that the list screen receives, together with the extras this screen was started
 * with.
 */
package com.biz.crm.ui.workcalender;

import android.os.Bundle;
import android.text.TextUtils;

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

public class ShowActCheckActivity extends BaseTitleActivity {
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    ImageItemAdapter mAdapter;
    private ArrayList<Item> dataList;
    private String userName;

    @Override
    protected void initView() {
        // The title gets a dash and the name only when the KEY_USER_NAME extra is non-empty.
        // Otherwise userName stays null.
        if (TextUtils.isEmpty(getIntent().getStringExtra(KEY_USER_NAME))) {
            setToolbarTitle("活动检查");
        } else {
            userName = getIntent().getStringExtra(KEY_USER_NAME);
            setToolbarTitle("活动检查" + "-" + userName);
        }
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        List<UserMenu> menuList = null;
        try {
            menuList = getUser_2().getTpMenues();
        } catch (Exception e) {
        }

        mapMain = UserMenu.toMap(menuList);
        user = Global.getUser();
        if (user == null) {
            jump();
        } else {
            // Items are created only while mAdapter is null, so a repeated initView reuses the
            // same adapter and list.
            if (mAdapter == null) {
                dataList = Lists.newArrayList();
                dataList.add(new Item("高铁普列广告检查", 0));
                dataList.add(new Item("户外广告检查", 1));
                dataList.add(new Item("门头广告检查", 2));
                mAdapter = new ImageItemAdapter(this, dataList);
            }
            mRecyclerView.addDefaultItemDecoration(2);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setItemClickListener((view, position, info) -> {
                Bundle bundle = getIntent().getExtras();
                bundle.getString(KEY_USER_NAME, userName);
                // Tags map to TYPE codes out of order: tag 0 sends "3", tag 1 sends "1" and tag 2
                // sends "2". Any other tag starts nothing.
                switch (((Item) info).getTag()) {
                    case 0:
                        bundle.putString("TYPE", "3");
                        startActivity(ShowActCheckListActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("TYPE", "1");
                        startActivity(ShowActCheckListActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("TYPE", "2");
                        startActivity(ShowActCheckListActivity.class, bundle);
                        break;
                }
            });
        }
    }
}
