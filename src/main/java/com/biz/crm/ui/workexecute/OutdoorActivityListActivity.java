/*
 * Lists outdoor activity applications found for a location and returns the one the user taps to
 * the screen that opened it. initView builds the list, reads the coordinates, region and address
 * from the launching intent, and queries once with an empty code. It queries again with the search
 * text on each click of the search bar. onLocationRefresh may replace the address and coordinates
 * from the first location fix, and later searches use those values. A tapped row is put into a
 * result intent under "data", and the screen finishes.
 */
package com.biz.crm.ui.workexecute;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.List;

/**
 * 户外活动申请单列表
 */
public class OutdoorActivityListActivity extends BaseLocationActivity {
    private ActivityAdapter mAdapter;
    private Attendance mAttendance;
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

    /**
     * Coordinates sent as longitude and latitude. They stay 0 when the intent lacks them and no
     * location fix has replaced them.
     */
    double lon = 0;
    double lat = 0;
    String province;
    String city;
    String area;
    String address;


    @Override
    protected void initView() {
        setToolbarTitle("户外活动列表");
        setContentView(R.layout.activity_list_search);
        ButterKnife.inject(this);

        mEditSearch.setHint(getString(R.string.hint_key));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addDefaultItemDecoration(30);

        mAdapter = new ActivityAdapter();
        mRecyclerView.setAdapter(mAdapter);

        attendance = getAttendance();
        // Missing extras give 0 for the coordinates and null for the region and address strings,
        // and these are sent as they are.
        lon = getIntent().getDoubleExtra("lon", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        address = getIntent().getStringExtra("address");
        // The first query filters by address only, because the activity code is empty.
        actApplyByAddress(address, "");
        // Each search click sends the current address, which onLocationRefresh may have changed,
        // together with the typed text as actCode.
        RxUtil.clickQuick(mLlSearch).subscribe(mO -> actApplyByAddress(address, getText(mEditSearch)));
    }

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        // The isFirstPosition flag is cleared here, so only the first non-null fix overwrites the
        // address and coordinates. The shown code does not query again on a fix; the next search
        // click uses the new values.
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
            address = mAttendance.getAddress();
            lon = mAttendance.getLongitude();
            lat = mAttendance.getLatitude();
        }
    }

    /**
     * Shows a progress view, then posts the address, activity code, coordinates, region, the
     * current user's name, actType 1 and status 2 to findActApplyByAddress. The reply is parsed as
     * a plain list of ActivityBean.
     */
    private void actApplyByAddress(String gpsAddress, String actCode) {
        showProgressView(getString(R.string.add_loading));
        // checkUser falls back to an empty string when the user has no user info entity.
        Request.<GsonResponseBean<List<ActivityBean>>>builder()
                .method("tsActApplyController:findActApplyByAddress")
                .addBody("gpsAddress", gpsAddress)
                .addBody("actCode", actCode)
                .addBody("longitude", lon)
                .addBody("latitude", lat)
                .addBody("province", province)
                .addBody("city", city)
                .addBody("area", area)
                .addBody("checkUser", user.getUserInfoEntity() != null ? user.getUserInfoEntity().getUserName() : "")
                .addBody("actType", 1)
                .addBody("status", 2)
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActivityBean>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // The whole list is replaced with no paging. A response that is not effective
                    // keeps the old rows and shows the server's message.
                    if (b.isEffective()) {
                        mAdapter.replaceData(b.businessObject);
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // The progress view is hidden here too, because the completion callback does
                    // not run after an error.
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    /**
     * Row holder whose view fields are filled by ButterKnife when the holder is built, so convert
     * can use them directly.
     */
    static class ActivityViewHolder extends BaseViewHolder {
        @InjectView(R.id.imageView)
        ImageView mImageView;
        @InjectView(R.id.tv_title)
        TextView mTvActNum;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_ammount)
        TextView mTvBroadHeading;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;
        @InjectView(R.id.ll_recall)
        LinearLayout mLlNavigation;
        @InjectView(R.id.tv_apply_date)//亚类
        TextView mTvSubclass;
        @InjectView(R.id.tv_apply_msg)
        TextView mTvApplyMsg;
        @InjectView(R.id.tv_address_long)
        TextView mTvAddressLong;

        ActivityViewHolder(View view) {
            super(view);
            // Binds the annotated fields from the children of this row's view, using the nested
            // ViewInjector.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Binds one ActivityBean per row, using the item_outdoor_activity layout and
     * ActivityViewHolder holders.
     */
    class ActivityAdapter extends BaseQuickAdapter<ActivityBean, ActivityViewHolder> {

        public ActivityAdapter() {
            super(R.layout.item_outdoor_activity);
        }

        @Override
        protected void convert(ActivityViewHolder helper, ActivityBean item) {
            setText(helper.mTvActNum, item.actCode);
            setText(helper.mTvAddress, item.gpsAddress);
            // The raw deviation is shown with an "m" suffix, while mTvAddressLong shows the same
            // value rounded, with a kilometre label.
            setText(helper.mTvDistance, item.deviation + "m");
            setText(helper.mTvBroadHeading, item.bigCostTypeName);
            setText(helper.mTvSubclass, item.costTypeName);
            // The cast to double comes before the division, so this rounds to two decimals.
            // Example: deviation 1.23456 gives round(123.456) = 123, and 123.0 / 100 = 1.23.
            double distance = (double) Math.round(item.deviation * 100) / 100;
            setText(helper.mTvAddressLong, distance + " 千米");
            // Example: contractCode C1 with contractName N shows "C1(N)". A null name shows only
            // the code.
            setText(helper.mTvApplyMsg, item.contractCode + (item.contractName == null ? "" : ("(" + item.contractName + ")")));
            RxUtil.clickQuick(helper.itemView)
                    .subscribe(mO -> {
                        // The tapped application goes back to the caller under "data" with
                        // RESULT_OK, and finish closes this screen.
                        Intent intent = new Intent();
                        intent.putExtra("data", item);
                        setResult(RESULT_OK, intent);
                        finish();
                    });
        }
    }
}
