/*
 * Shows a searchable list of activities waiting for a check, fetched from a server method, and
 * opens TrainCheckActivity when a row is tapped. initView inflates the layout, binds the views,
 * builds the list and sends a first request. Tapping the search row repeats that request with the
 * typed text. getTrainActCheck shows a progress view, sends the request and puts the returned
 * beans into the adapter. ActivityAdapter draws each ActivityBean through ActivityViewHolder,
 * turning its receive status into a label with getStatus.
 */
package com.biz.crm.ui.workexecute;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

public class WaitTrainActivityListActivity extends BaseLocationActivity {
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    AppCompatImageView mBtnSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.super_list)
    RelativeLayout mSuperList;

    private ActivityAdapter mAdapter;
    private Attendance mAttendance;

    @Override
    protected void initView() {
        setToolbarTitle("待检查高铁普列活动");
        // setContentView must come before ButterKnife.inject; otherwise the required views are not
        // yet in the window and injection fails.
        setContentView(R.layout.activity_list_search);
        ButterKnife.inject(this);

        mEditSearch.setHint(getString(R.string.hint_key));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addDefaultItemDecoration(30);
        mAdapter = new ActivityAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The first load sends an empty travelDestination, before any text has been typed.
        getTrainActCheck("");

        // The click is taken on the whole search row, mLlSearch, not on the icon. Each tap reloads
        // the list with the box's current text.
        RxUtil.clickQuick(mLlSearch).subscribe(mO -> getTrainActCheck(getText(mEditSearch)));
    }

    private void getTrainActCheck(String travelDestination) {
        showProgressView(getString(R.string.add_loading));
        Request.builder()
               .method("tsTrainActCheckController:getTrainActCheck")
               .addBody("createName", user.getUserInfoEntity() == null ? "" : user.getUserInfoEntity().getUserName())
               .addBody("status", "2")
               .addBody("actType", "3")
               .addBody("travelDestination", travelDestination)
               .actionType(ActionType.Default)
               .priorityType(PriorityType.immediate)
               .toJsonType(new TypeToken<GsonResponseBean<List<ActivityBean>>>() {}.getType())
               .requestPI(getActivity())
               .subscribe(b -> {
                   if (b.isEffective()) {
                       // replaceData swaps in the whole list, so a new search drops the previous
                       // rows instead of appending to them.
                       mAdapter.replaceData((Collection) b.businessObject);
                   } else {
                       showToast(b.getMsg());
                   }
               }, throwable -> {
                   // Only the error and completion callbacks close the progress view. A response
                   // that is not effective shows its message and relies on completion to close the
                   // view.
                   dissmissProgressView();
                   showToast(throwable);
               }, () -> dissmissProgressView());
    }

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
        }
    }

    private String getStatus(String status) {
        String string = "";
        // Prefixing with "" turns a null status into the string "null", which falls to the default
        // label instead of throwing in the switch. For example, "1" gives 完成, while null or "5"
        // gives 未知.
        switch("" + status) {
            case "0":
                string = "指派中";
                break;
            case "1":
                string = "完成";
                break;
            case "2":
                string = "拒绝";
                break;
            default:
                string = "未知";
                break;
        }
        return string;
    }

    static class ActivityViewHolder extends BaseViewHolder {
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

    class ActivityAdapter extends BaseQuickAdapter<ActivityBean, ActivityViewHolder> {
        public ActivityAdapter() {
            super(R.layout.item_wait_train_activity);
        }

        @Override
        protected void convert(ActivityViewHolder helper, ActivityBean item) {
            // tv_title shows actCode, tv_type costTypeName, and tv_time the status label from
            // getStatus, not a time.
            setText(helper.mTvTitle, item.actCode);
            setText(helper.mTvType, item.costTypeName);
            setText(helper.mTvTime, getStatus(item.receiveStatus));
            // A click subscription is made each time a row is bound, and it captures that row's
            // item for the Bundle.
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                Bundle bundle = new Bundle();
                // The bean is stored as a Parcelable under the key "activity_key" for the
                // TrainCheckActivity that is started.
                bundle.putParcelable("activity_key", item);
                startActivity(TrainCheckActivity.class, bundle);
            });
        }
    }
}
