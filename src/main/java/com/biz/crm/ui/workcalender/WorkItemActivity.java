/*
 * Shows a two-entry menu for a given date, with customer visits and activity checks, and requests
 * visit counts for that date. initView reads the date, user name, type, position id and user id
 * from the intent, sets the title, binds the list, builds the adapter once and starts
 * getVisitCount. Tapping an entry opens the matching detail screen, passing the date under
 * activity_key along with the user name. getVisitCount stores the returned WorkVisitCount in mInfo
 * and refreshes the adapter.
 */
package com.biz.crm.ui.workcalender;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.WorkVisitCount;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class WorkItemActivity extends BaseTitleActivity {

    /**
     * Intent extra keys the caller uses to pass the date shown in the title, the screen type, the
     * position id, and the user id and name.
     */
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final int TYPE_HIS = 1;
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_POS_ID = "KEY_POS_ID";
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    private int type = TYPE_HIS;

    WorkVisitCount mInfo;
    private ArrayList<Item> mList;
    private String time;

    public String getTime() {
        return time;
    }

    public String getUserId_2() {
        return userId;
    }

    private String posId;
    private String userId;
    private ImageItemAdapter mAdapter;

    @Override
    protected void initView() {
        time = getIntent().getStringExtra(WorkItemActivity.KEY_TITLE);
        String userName = getIntent().getStringExtra(WorkItemActivity.KEY_USER_NAME);
        // With a user name, the title joins both with a dash, so date X and name Y give X-Y; an
        // empty or missing name shows the date alone.
        if (TextUtils.isEmpty(userName)) {
            setToolbarTitle(time);
        } else {
            setToolbarTitle(time + "-" + userName);
        }
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        type = getIntent().getIntExtra(WorkItemActivity.KEY_TYPE, WorkItemActivity.TYPE_HIS);
        posId = getIntent().getStringExtra(WorkItemActivity.KEY_POS_ID);
        userId = getIntent().getStringExtra(WorkItemActivity.KEY_USER_ID);

        // The two items carry tags 0 and 1, which the click listener below switches on to choose
        // the screen to open.
        if (mAdapter == null) {
            mList = Lists.newArrayList();
            mList.add(new Item("客户走访", 0, 0));
            mList.add(new Item("活动检查", 0, 1));
            mAdapter = new ImageItemAdapter(this, mList);
        }
        mRecyclerView.addDefaultItemDecoration(2);
        mRecyclerView.setAdapter(mAdapter);
        // Called after setAdapter, since the response handler calls notifyDataSetChanged on
        // mAdapter.
        getVisitCount();

        mAdapter.setItemClickListener((v, p, data) -> {
            Item item = (Item) data;
            switch (item.getTag()) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_key", time);
                    bundle.putString(KEY_USER_NAME, userName);
                    startActivity(CustomerVisitLogActivity.class, bundle);
                    break;
                case 1:
                    Bundle extra = new Bundle();
                    extra.putString("activity_key", time);
                    extra.putString(KEY_USER_NAME, userName);
                    startActivity(ShowActCheckActivity.class, extra);
                    break;
                default:
                    break;
            }
        });

    }

    private void getVisitCount() {
        Request.builder().
                method("tsVisitDetailController:getVisitDetailFlag").
                actionType(ActionType.myCustomers)
                .addBody("visitDate", time)
                .addBody("posId", posId)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<WorkVisitCount>>() {
                }.getType()).requestPI(getActivity()).subscribe(b ->
        {
            if (b.isEffective()) {
                // A response with no body is ignored and leaves mInfo as it was; an ineffective
                // response shows the server message, and a failed request shows the error.
                if (b.businessObject != null) {
                    mInfo = (WorkVisitCount) b.businessObject;
                    mAdapter.notifyDataSetChanged();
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
