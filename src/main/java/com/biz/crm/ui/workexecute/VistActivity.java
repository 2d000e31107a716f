/*
 * Shows a menu of visit steps for one customer passed in the intent. A type of "dealer" gets three
 * entries; any other type gets four. A click is routed by the entry's text, and visitStatus gates
 * each step: check-in is allowed only while it is 0, and every other step only once it is above 0.
 * Result codes from the started screens update the status or close this screen.
 */
package com.biz.crm.ui.workexecute;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.ui.customer.MyCustomerDetailsActivity;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.CustomerListInfo;
import com.biz.sq.bean.WorkCustomerListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 走访
 */

public class VistActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    /**
     * Menu entries in display order; their positions line up with the flags passed to
     * setRightShow.
     */
    private ArrayList<Item> dataList;
    ImageItemAdapter mAdapter;
    WorkCustomerListInfo mCustomerListInfo;
    String type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vist);
        ButterKnife.inject(this);

        // Parcelable customer for this visit. The title is only set when it is present, but
        // onItemClick reads it without a null check.
        mCustomerListInfo = getIntent().getParcelableExtra("activity_key");
        type = getIntent().getStringExtra("type");
        if (mCustomerListInfo != null)
            setToolbarTitle(mCustomerListInfo.getCustomerName());
        if (mAdapter == null) {
            if (TextUtils.equals(type, "dealer")) {
                dataList = Lists.newArrayList();
                dataList.add(new Item(getString(R.string.visit_in), 0, 0));
                dataList.add(new Item(getString(R.string.visit_summary), 0, 2));
                dataList.add(new Item(getString(R.string.customer_info), 0, 3));
                mAdapter = new ImageItemAdapter(getActivity(), dataList);
                // One flag per entry in dataList order. For dealers, the first two entries get
                // true and customer info gets false.
                List<Boolean> list = new ArrayList<>();
                list.add(true);
                list.add(true);
                list.add(false);
                mAdapter.setRightShow(list);

            } else {
                dataList = Lists.newArrayList();
                dataList.add(new Item(getString(R.string.visit_in1), 0, 0));
                dataList.add(new Item(getString(R.string.activity_check), 0, 1));
                dataList.add(new Item(getString(R.string.visit_summary), 0, 2));
                dataList.add(new Item(getString(R.string.terminal_info), 0, 3));
                mAdapter = new ImageItemAdapter(getActivity(), dataList);
                List<Boolean> list = new ArrayList<>();
                list.add(true);
                list.add(false);
                list.add(true);
                list.add(false);
                mAdapter.setRightShow(list);

            }

        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addDefaultItemDecoration(2);
        // Each click casts the info to Item and is matched by its text in onItemClick.
        mAdapter.setItemClickListener((view, position, info) -> onItemClick((Item) info));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Compares the result code returned by the started screen with the constants below. After
        // check-in, the local status becomes 10, which unlocks the gated steps without a reload.
        // After the summary, this screen closes.
        switch (resultCode) {
            case VISIT_IN_OK:
                mCustomerListInfo.setVisitStatus(10);
                break;
            case VISIT_OUT_OK:
                this.finish();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These values serve both as request codes and as the result codes checked in
     * onActivityResult.
     */
    public static final int VISIT_IN_OK = 1000;
    public static final int VISIT_OUT_OK = 1001;
    public static final int VISIT_ACTIVITY_OK = 1002;

    private void onItemClick(Item mInfo) {
        // 0 means check-in has not happened yet. For example, after a VISIT_IN_OK result the
        // status is 10, so the summary and info entries open.
        int visitStatus = mCustomerListInfo.getVisitStatus();

        if (TextUtils.equals(type, "dealer")) {
            // Entries are matched by their display string from resources, so the text used here
            // must be the same resource string used to build dataList.
            if (TextUtils.equals(mInfo.getText(), getString(R.string.visit_in))) {
                if (visitStatus == 0) {
                    Intent intent = new Intent(this, VisitInActivity.class);
                    intent.putExtra("visit", mCustomerListInfo);
                    startActivityForResult(intent, VISIT_IN_OK);
                } else {
                    showToast("你已执行到访");
                }
            } else if (TextUtils.equals(mInfo.getText(), getString(R.string.order_search))) {
                startActivity(OrderSearchActivity.class);
            } else if (TextUtils.equals(mInfo.getText(), getString(R.string.visit_summary))) {
                if (visitStatus > 0) {
                    Intent intent = new Intent(this, VisitSummaryActivity.class);
                    intent.putExtra("visit", mCustomerListInfo);
                    startActivityForResult(intent, VISIT_OUT_OK);
                } else {
                    showToast("请先执行到访");
                }

            } else if (TextUtils.equals(mInfo.getText(), getString(R.string.customer_info))) {
                // Only the customer type and real id are copied into the details request. Dealers
                // see the details read-only (canEdit false), while terminals open them editable.
                if (visitStatus > 0) {
                    CustomerListInfo mCustomerInfo = new CustomerListInfo();
                    mCustomerInfo.setCustomerType(mCustomerListInfo.getCustomerType());
                    mCustomerInfo.setCustomerRealId(mCustomerListInfo.getCustomerRealId());
                    Intent intent = new Intent(this, MyCustomerDetailsActivity.class);
                    intent.putExtra("activity_key", mCustomerInfo);
                    intent.putExtra("canEdit", false);
                    startActivity(intent);
                } else {
                    showToast("请先执行到访");
                }

            }
        } else {
            // Non-dealer types use the four-entry menu. The gating is the same as for dealers:
            // check-in only at status 0, and everything else only above 0.
            if (TextUtils.equals(mInfo.getText(), getString(R.string.visit_in1))) {
                if (visitStatus == 0) {
                    Intent intent = new Intent(this, VisitInActivity.class);
                    intent.putExtra("visit", mCustomerListInfo);
                    startActivityForResult(intent, VISIT_IN_OK);
                } else {
                    showToast("你已执行进店");
                }
            } else if (TextUtils.equals(mInfo.getText(), getString(R.string.activity_check))) {
                if (visitStatus > 0) {
                    // Activity check is started without a result code, so returning from it does
                    // not change the visit status.
                    Intent intent = new Intent(this, ActivityStoreListActivity.class);
                    intent.putExtra("activity_key", mCustomerListInfo);
                    startActivity(intent);
                } else {
                    showToast("请先执行进店");
                }

            } else if (TextUtils.equals(mInfo.getText(), getString(R.string.visit_summary))) {
                if (visitStatus > 0) {
                    Intent intent = new Intent(this, VisitSummaryActivity.class);
                    intent.putExtra("visit", mCustomerListInfo);
                    startActivityForResult(intent, VISIT_OUT_OK);
                } else {
                    showToast("请先执行进店");
                }

            } else if (TextUtils.equals(mInfo.getText(), getString(R.string.terminal_info))) {
                if (visitStatus > 0) {
                    CustomerListInfo mCustomerInfo = new CustomerListInfo();
                    mCustomerInfo.setCustomerType(mCustomerListInfo.getCustomerType());
                    mCustomerInfo.setCustomerRealId(mCustomerListInfo.getCustomerRealId());
                    Intent intent = new Intent(this, MyCustomerDetailsActivity.class);
                    intent.putExtra("activity_key", mCustomerInfo);
                    intent.putExtra("canEdit", true);
                    startActivity(intent);

                } else {
                    showToast("请先执行进店");
                }

            }

        }


    }


}
