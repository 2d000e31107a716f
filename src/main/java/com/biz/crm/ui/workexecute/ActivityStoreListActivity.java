/*
 * Lists the execution orders of one terminal and opens a door-head ad check for the chosen order.
 * The terminal arrives as a parcelable in the intent. Its customer code is sent together with an
 * optional order code to findActApplyList on the server, and the returned beans replace the
 * adapter's data. onResume reloads the unfiltered list, and the search button reloads it filtered
 * by the typed text. Tapping a row hands the bean and the terminal's customer type to
 * ADCheckActivity.
 */
package com.biz.crm.ui.workexecute;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.ActivityBean;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

public class ActivityStoreListActivity extends BaseLocationActivity {

    private ActivityAdapter mAdapter;
    private WorkCustomerListInfo mInfo;
    private Attendance mAttendance;

    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.super_list)
    RelativeLayout mSuperList;

    @Override
    protected void initView() {
        // The title is set before setContentView, so the base class's toolbar handling is relied
        // on to keep it.
        setToolbarTitle("活动检查");
        setContentView(R.layout.activity_list_search);
        ButterKnife.inject(this);

        mEditSearch.setHint("请输入执行单号搜索");
        // Falls back to an empty info object so mInfo is never null when the request and row
        // clicks read its getters.
        mInfo = getIntent().getParcelableExtra("activity_key");
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addDefaultItemDecoration(30);
        mAdapter = new ActivityAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Each quick-click on the search area fetches again with the current text as actCode. The
        // text is passed as typed, not trimmed.
        RxUtil.clickQuick(mLlSearch).subscribe(aVoid -> {
            findActApplyList(getText(mEditSearch));
        });

    }

    @Override
    protected void onResume() {
        // Runs on first display and again on every return from the check screen. It always reloads
        // with an empty code, so any search filter in effect is replaced by the full list.
        super.onResume();
        findActApplyList("");
    }

    /**
     * 执行单申请 列表
     */
    private void findActApplyList(String actCode) {
        // The progress view is dismissed in both the error and the completion callbacks. A failed
        // response therefore does not leave it showing.
        showProgressView(getString(R.string.add_loading));
        Request
                .builder()
                .method("tsVisitDetailController:findActApplyList")
                .addBody("terminalCode", mInfo.getCustomerCode())
                .addBody("actCode", actCode)
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActivityBean>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // A response that is not effective shows its message and leaves the current
                    // list unchanged.
                    if (b.isEffective()) {
                        // businessObject is cast to a raw Collection to match replaceData. The
                        // TypeToken above declares it as a List of ActivityBean.
                        mAdapter.replaceData((Collection) b.businessObject);
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    @Override
    protected void onLocationRefresh() {
        // Stores the latest attendance. When one is available, isFirstPosition is cleared once and
        // later refreshes leave it false.
        mAttendance = getAttendance();
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
        }
    }

    /**
     * Rows use item_activity_store and show the order code, account name and apply date.
     */
    class ActivityAdapter extends BaseQuickAdapter<ActivityBean, ActivityViewHolder> {

        public ActivityAdapter() {
            super(R.layout.item_activity_store);
        }

        @Override
        protected void convert(ActivityViewHolder helper, ActivityBean item) {
            setText(helper.mTvTitle, item.actCode);
            setText(helper.mTvType, item.accountName);
            setText(helper.mTvTime, item.applyDate);
            // The click reads item and mInfo only when it fires. The row opens the check for the
            // bean that was bound in this convert call.
            RxUtil.clickQuick(helper.itemView).subscribe(aVoid -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("activity_key", item);
                // The title is always door-head ad check and the flag is always activity_check,
                // whatever the bean's type. ADCheckActivity gets the bean under the same
                // "activity_key" name this screen reads its own terminal from.
                bundle.putString("title", "门头广告检查");
                bundle.putString("flag", "activity_check");
                bundle.putString("customerType", mInfo.getCustomerType());
                startActivity(ADCheckActivity.class, bundle);
            });
        }
    }

    /**
     * Static, so the holder keeps no reference to the activity. Its TextViews are filled by
     * ButterKnife in the constructor before convert reads them.
     */
    static
    class ActivityViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_type)
        TextView mTvType;
        @InjectView(R.id.tv_time)
        TextView mTvTime;

        ActivityViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
