/*
 * Lists stores near the user, searchable by name and fetched from the server twenty at a time.
 * Nothing loads until a location fix arrives: onLocationRefresh stores the fix and requests the
 * first page. Later loads come from pull-to-refresh, the search button or scrolling to the end.
 * Each request sends the keyword, the page and the user's position and coordinates. Page 1
 * replaces mInfos and later pages are appended to it. Tapping a store opens FillAndCheckActivity
 * with its record, and a navigation icon opens route planning from the current position to the
 * store.
 */
package com.biz.sq.activity.sellandsave;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.FloatUtils;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.MarketCheck.RoutePlanActivity;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.SellsAndSavesInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SellsAndSavesActivity extends NewPhotoActivity {

    @InjectView(R.id.edit_search)
    EditText editSearch;
    @InjectView(R.id.btn_search)
    AppCompatImageView btnSearch;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    private SellsAndSavesAdapter mAdapter;
    /**
     * Backing list shared with the adapter. A page-1 response replaces it with the response list,
     * and later pages append to that list.
     */
    List<SellsAndSavesInfo> mInfos = new ArrayList<>();
    /**
     * Latest location fix; set in onLocationRefresh and read by initData for the request
     * coordinates and by the navigation icon for the route start.
     */
    private Attendance mAttendance;

    /**
     * One-based page of the latest request: refresh and search reset it to 1, and load-more
     * increments it.
     */
    private int mPage = 1;

    @Override
    protected void initView() {

        setToolbarTitle(getString(R.string.store_list));
        setContentView(R.layout.activity_list_search);
        ButterKnife.inject(this);

        editSearch.setHint(getString(R.string.text_input_customer_key_word));
        // A progress view is shown while waiting for the first location fix, which drives the
        // first load.
        showProgressView("正在定位");

        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new SellsAndSavesAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Refresh restarts at page 1 and passes null as the keyword, so it reloads the unfiltered
        // list even when the search box holds text.
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(null, mPage);
        });

        // Load-more keeps the current keyword, so it continues the same search. For example, after
        // page 1 returns 20 rows, this requests page 2 and appends up to 20 more, giving 40.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(TextUtils.isEmpty(editSearch.getText()) ? null : editSearch.getText().toString(), mPage);
        }, 20);

        // A search always starts over at page 1; an empty box sends null, meaning no name filter.
        addViewClick(btnSearch, v -> {
            mPage = 1;
            if (!TextUtils.isEmpty(editSearch.getText())) {
                initData(editSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });

    }

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        if (mAttendance != null) {
            // isFirstPosition is inherited. Only the first fix that yields a non-null attendance
            // triggers a load; later fixes just replace mAttendance.
            if (isFirstPosition) {
                isFirstPosition = false;
                mPage = 1;
                initData(null, mPage);
            }
        }

    }

    /**
     * Sends one page request. On a response it updates mInfos and the adapter; on an error it
     * dismisses the progress view and shows a toast; on completion it dismisses the progress view.
     * mAttendance must already be set, because its coordinates are read while the request is
     * built.
     */
    private void initData(String serach, int page) {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<SellsAndSavesInfo>>>builder().method("tsPssController:findPssTerminalList").actionType(ActionType.myCustomers)
                .addBody("terminalName", serach)//需要查询的关键字
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("positionId", getUserInfoEntity().getPosId())
                .addBody("realLongitude", mAttendance.getLongitude())
                .addBody("realLatitude", mAttendance.getLatitude())
                .toJsonType(new TypeToken<GsonResponseBean<List<SellsAndSavesInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // If the response is not effective, the server message is shown. If it is
                    // effective but businessObject is null, the list is left unchanged.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Pages after the first are appended. Page 1 replaces mInfos with the
                            // response list itself, so later appends go into that list.
                            if (page > 1) {
                                mInfos.addAll(b.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                mInfos = b.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }

                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    private class SellsAndSavesAdapter extends BaseRecyclerViewAdapter<SellsAndSavesInfo> {

        /**
         * Labels are read once, when the adapter is created; binding uses entries 0 and 1, so the
         * array needs at least two.
         */
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.array_customer));

        public SellsAndSavesAdapter() {
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line3, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            SellsAndSavesInfo info = getItem(position);

            holder.setTextView(R.id.text_line_1_left, titles.get(0));
            holder.setTextView(R.id.text_line_2_left, titles.get(1));
            holder.setViewVisible(R.id.text_line_3_left, View.GONE);


            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.terminalName));
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.address));
            // The distance column is formatted from the record's deviation field.
            holder.setTextView(R.id.text_line_2_right2, FloatUtils.getDistance(info.deviation));
            holder.setViewVisible(R.id.text_line_3_right, View.GONE);
            holder.setViewVisible(R.id.checkbox, View.GONE);

            // The navigation icon is fetched directly because the holder has no field for it; the
            // record stored on it is read back on click.
            ImageView mNavigation = (ImageView) holder.itemView.findViewById(R.id.text_line_3_right2);
            mNavigation.setTag(info);
            mNavigation.setOnClickListener(v -> {
                SellsAndSavesInfo tag = (SellsAndSavesInfo) v.getTag();

                Intent intent = new Intent(getActivity(), RoutePlanActivity.class);// 自驾路线导航界面
                // A store without both coordinates only gets a toast. With coordinates but no
                // location fix yet, the click does nothing.
                if (TextUtils.isEmpty(tag.getRealLatitude()) || TextUtils.isEmpty(tag.getRealLongitude())) {
                    getActivity().showToast("未维护经纬度");
                } else {
                    if (mAttendance != null) {
                        // The route start is the current fix and the end is the store's stored
                        // coordinates, all passed as strings.
                        intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                        intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                        intent.putExtra("endla", tag.getRealLatitude());
                        intent.putExtra("endlo", tag.getRealLongitude());
                        getActivity().startActivity(intent);
                    }
                }
            });

            // Tapping a row forwards that row's record to FillAndCheckActivity under its KEY.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener((v) -> {
                SellsAndSavesInfo tag = (SellsAndSavesInfo) v.getTag();

                Intent intent = new Intent(SellsAndSavesActivity.this, FillAndCheckActivity.class);
                intent.putExtra(FillAndCheckActivity.KEY, tag);
                startActivity(intent);
            });
        }

    }

}
