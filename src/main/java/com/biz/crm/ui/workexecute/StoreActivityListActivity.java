/*
 * Shows a searchable list of ActivityBean records fetched for a location and returns the one the
 * user taps to the caller. initView reads the coordinates, address and region names from the
 * starting Intent. It then sends one query with an empty code and sends it again with the search
 * box text on each click of the search bar. Each effective reply replaces the ActivityAdapter's
 * rows. Tapping a row puts that bean into a result Intent under "data" with RESULT_OK and
 * finishes. onLocationRefresh may overwrite the address and coordinates once, and later searches
 * then use those values.
 */
package com.biz.crm.ui.workexecute;

import android.content.Intent;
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

import java.util.List;

public class StoreActivityListActivity extends BaseLocationActivity {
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
    String address;
    /**
     * Zero is the default when the Intent has no lon or lat extra, and that zero is sent unchanged
     * in the query.
     */
    double lon = 0.0;
    double lat = 0.0;
    /**
     * Region names from the Intent, passed unchanged in every query. Each stays null when its
     * extra is absent.
     */
    String province, city, area;

    @Override
    protected void initView() {
        setToolbarTitle("门头活动列表");
        setContentView(R.layout.activity_list_search);
        // Injection has to follow setContentView, because the views are looked up in the
        // activity's content.
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addDefaultItemDecoration(30);
        attendance = getAttendance();
        lon = getIntent().getDoubleExtra("lon", 0.0);
        lat = getIntent().getDoubleExtra("lat", 0.0);
        address = getIntent().getStringExtra("address");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        // The first load sends an empty actCode, so results depend on the location and region
        // fields alone.
        actApplyByAddress(address, "");
        // The lambda reads the address field at click time, not at setup, so an address set later
        // by onLocationRefresh is used by later searches.
        RxUtil.clickQuick(mLlSearch).subscribe(mO -> actApplyByAddress(address, getText(mEditSearch)));
        mAdapter = new ActivityAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLocationRefresh() {
        // The address and coordinates are taken from attendance only on the first refresh, guarded
        // by the inherited isFirstPosition flag. A null attendance changes nothing, and later
        // refreshes leave the values as they are.
        mAttendance = getAttendance();
        if (mAttendance != null) {
            if (isFirstPosition) {
                isFirstPosition = false;
                address = mAttendance.getAddress();
                lon = mAttendance.getLongitude();
                lat = mAttendance.getLatitude();
            }
        }
    }

    /**
     * The address parameter shadows the field. lon, lat, province, city and area are read from the
     * activity when the request is built.
     */
    private void actApplyByAddress(String address, String actCode) {
        showProgressView(getString(R.string.add_loading));
        // Posts to tsActApplyController:findActApplyByAddress with fixed actType 2 and status 2.
        // checkUser is the user's name, or an empty string when there is no user info entity. The
        // reply is parsed into a list of ActivityBean.
        Request.<GsonResponseBean<List<ActivityBean>>>builder().method("tsActApplyController:findActApplyByAddress")
                .addBody("gpsAddress", address)
                .addBody("actCode", actCode)
                .addBody("longitude", lon)
                .addBody("latitude", lat)
                .addBody("province", province)
                .addBody("city", city)
                .addBody("area", area)
                .addBody("checkUser", user.getUserInfoEntity() == null ? "" : user.getUserInfoEntity().getUserName())
                .addBody("actType", 2)
                .addBody("status", 2)
                .actionType(ActionType.Default).priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActivityBean>>>() {
                }.getType()).requestPI(getActivity()).subscribe(b -> {
            // Only an effective response replaces the rows. Otherwise the server message is shown
            // and the current list stays.
            if (b.isEffective()) {
                mAdapter.replaceData(b.businessObject);
            } else {
                showToast(b.getMsg());
            }
        }, throwable -> {
            // The progress view is dismissed here because the completion callback does not run
            // after an error. On success, the completion callback below dismisses it.
            dissmissProgressView();
            showToast(throwable);
        }, () -> dissmissProgressView());
    }

    /**
     * Row holder whose TextView fields are bound by ButterKnife from the row view given to the
     * constructor.
     */
    static
    class ActivityViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;
        @InjectView(R.id.tv_type1)
        TextView mTvType1;
        @InjectView(R.id.tv_type2)
        TextView mTvType2;
        @InjectView(R.id.textView17)
        TextView textView17;
        @InjectView(R.id.tv_terminal_name)
        TextView mTvTerminalName;

        ActivityViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Adapter over ActivityBean rows that inflates item_wait_store_activity for each one. convert
     * fills a row and attaches its click handler.
     */
    class ActivityAdapter extends BaseQuickAdapter<ActivityBean, ActivityViewHolder> {

        public ActivityAdapter() {
            super(R.layout.item_wait_store_activity);
        }

        @Override
        protected void convert(ActivityViewHolder helper, ActivityBean item) {
            setText(helper.mTvTitle, item.actCode);
            setText(helper.mTvTerminalName, item.terminalName);
            setText(helper.mTvAddress, item.gpsAddress);
            // The distance text is the deviation with an "m" suffix, for example a deviation of
            // 120 shows as 120m.
            setText(helper.mTvDistance, item.deviation + "m");
            setText(helper.mTvType1, item.bigCostTypeName);
            setText(helper.mTvType2, item.costTypeName);
            // textView17 and mTvType1 are hidden on every row, so the bigCostTypeName set above is
            // never visible.
            helper.textView17.setVisibility(View.GONE);
            helper.mTvType1.setVisibility(View.GONE);
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                Intent intent = new Intent();
                // ActivityBean is Parcelable (TrainCheckActivity reads one with
                // getParcelableExtra), so the tapped row goes into the result Intent under "data".
                intent.putExtra("data", item);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }
}
