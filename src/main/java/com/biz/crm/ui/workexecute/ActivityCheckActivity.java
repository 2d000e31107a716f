/*
 * Shows a menu of advertising-check types and opens the matching screen when one is tapped.
 * initView reads the FLAG extra and picks the title from it. It builds the item list from the
 * menus granted to the user, so only permitted check types appear, then wires the adapter and a
 * click handler. The same flag decides where each item leads. An empty flag opens the check
 * screens directly, and any non-empty flag opens the matching pending list. The toolbar's right
 * button opens the work calendar for the current user and position.
 */
package com.biz.crm.ui.workexecute;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.utils.Lists;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.workcalender.WorkMainActivity;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.UserMenu;

import java.util.ArrayList;
import java.util.List;

public class ActivityCheckActivity extends BaseTitleActivity {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    String flag;
    ImageItemAdapter mAdapter;
    private ArrayList<Item> dataList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        // Stored in a field because the click lambda reads it later. It stays null when the extra
        // is absent, which counts as empty below.
        flag = getIntent().getStringExtra("FLAG");
        // "WAIT_EXAMINE" gives the title "inspection tasks" with no right-hand text. Any other
        // value, null included, gives "activity check" and the "history data" button.
        if (TextUtils.equals(flag, "WAIT_EXAMINE")) {
            setToolbarTitle("检查任务");
        } else {
            setToolbarTitle("活动检查");
            setToolBarRightText("历史数据");
        }

        List<UserMenu> list = null;
        // Any exception while reading the menus is dropped and list stays null. The menu map is
        // then built from null, and none of the three items may be added.
        try {
            list = getUser_2().getTpMenues();
        } catch (Exception e) {

        }
        mapMain = UserMenu.toMap(list);
        user = Global.getUser();
        // Without a logged-in user, jump() is called and setup stops before the adapter and click
        // listener are created.
        if (user == null) {
            jump();
            return;
        }
        // The list is built only when no adapter exists yet, so a second initView call keeps the
        // existing items.
        if (mAdapter == null) {
            dataList = Lists.newArrayList();

            // Each Item's int tag (0, 1 or 2) is what the click switch below matches on. An item
            // missing because the user lacks that menu simply never reaches its case.
            if (isAddMainField("highspeedRailInspection")) {
                dataList.add(new Item("高铁普列广告检查", 0));
            }
            if (isAddMainField("Outdoorcheck")) {
                dataList.add(new Item("户外广告检查", 1));
            }
            if (isAddMainField("Doorheadcheck")) {
                dataList.add(new Item("门头广告检查", 2));
            }
            mAdapter = new ImageItemAdapter(this, dataList);
        }
        mRecyclerView.addDefaultItemDecoration(2);
        mRecyclerView.setAdapter(mAdapter);
        // Example: tapping the outdoor item has tag 1. With flag null it opens ADCheckActivity
        // titled "outdoor ad check". With flag "WAIT_EXAMINE" it opens
        // WaitStoreActivityListActivity with the same title.
        mAdapter.setItemClickListener((v, position, info) -> {
            switch (((Item) info).getTag()) {
                case 0:
                    //高铁普列广告检查
                    if (TextUtils.isEmpty(flag)) {
                        startActivity(TrainCheckActivity.class);
                    } else {
                        startActivity(WaitTrainActivityListActivity.class);
                    }
                    break;
                case 1:
                    //户外广告检查
                    if (TextUtils.isEmpty(flag)) {
                        // Outdoor and door-head checks share ADCheckActivity and
                        // WaitStoreActivityListActivity. Only the "title" extra tells the two
                        // apart.
                        startActivity(ADCheckActivity.class, "title", "户外广告检查");
                    } else {
                        startActivity(WaitStoreActivityListActivity.class, "title", "户外广告检查");
                    }
                    break;
                case 2:
                    //门头广告检查
                    if (TextUtils.isEmpty(flag)) {
                        startActivity(ADCheckActivity.class, "title", "门头广告检查");
                    } else {
                        startActivity(WaitStoreActivityListActivity.class, "title", "门头广告检查");
                    }
                    break;
            }
        });


    }

    /**
     * The button text is set only when flag is not "WAIT_EXAMINE", but this handler itself does
     * not check the flag.
     */
    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        Intent intent = new Intent(getActivity(), WorkMainActivity.class);
        // The target screen receives the logged-in user's id and position id under the extras
        // KEY_USER_ID and KEY_POS_ID.
        intent.putExtra("KEY_USER_ID", getUser_2().getUserID());
        intent.putExtra("KEY_POS_ID", getUserInfoEntity().getPosId());
        startActivity(intent);

    }
}
