/*
 * Shows a paged list of today's customer visits for the user's position and lets the user open,
 * start or route to each visit. initView sets up the recycler view and loads page 1. initData
 * posts the query and either replaces or extends mInfos, which the adapter then shows. Each row
 * reads a local visit record to pick its status text and its click target. The route button needs
 * a location, which onLocationRefresh stores in mAttendance. Resuming, pull-to-refresh and the two
 * visit events all reload from page 1, while loading more asks for the next page.
 */
package com.biz.sq.activity.workexecute;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.db.VisitDaoHelper;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.MarketCheck.RoutePlanActivity;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.VisitBean;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.biz.sq.event.CustomerVisitEvent;
import com.biz.sq.event.WorkAddVisitEvent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 客户列表
 * 客户拜访
 */
public class VisitRecordActivity extends BaseLocationActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    /**
     * Page number sent with the next request; it starts at 1, and every full reload sets it back
     * to 1.
     */
    private int mPage = 1;/*初始页*/
    private VisitRecordAdapter mAdapter;
    /**
     * Rows currently shown. After a page-1 load this is the response list itself, so later pages
     * are appended into that same object.
     */
    List<WorkCustomerListInfo> mInfos = new ArrayList<>();
    /**
     * Last location set by onLocationRefresh. It is null until the first update, and while it is
     * null the route button does nothing.
     */
    private Attendance mAttendance;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.visit_plan_and_result));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        mAdapter = new VisitRecordAdapter();
        mRecyclerView.addItemDecorationShowLastDivider();
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh starts over from page 1, so the reply replaces the list.
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        // Loading more raises mPage before the call, so pages 2, 3 and on are requested in turn
        // and their rows are appended.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(mPage);
        }, 20);

        initData(mPage);
    }

    /**
     * Asks the server for one page of up to 20 visit rows for this position on today's date and
     * hands the result to the adapter. A page-1 reply replaces mInfos, while a later page is
     * appended: after pages 1 and 2 of 20 rows each, the list holds 40. A reply with a null body
     * changes nothing, and a non-effective reply only shows its message.
     */
    private void initData(final int page) {
        // Today's date as yyyy-MM-dd, so the query covers only the current day's visits.
        final String createDateStr = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        showProgressView(getString(R.string.loading_data));
        Request.builder().actionType(ActionType.myCustomers)
                .method("tsVisitDetailController:findvisitInfoRecordFromPhone")
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("visitDate", createDateStr)
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("phoneSend", 1)
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        if (response.businessObject != null) {
                            // This checks the page argument, not the field mPage, so a reset of
                            // mPage while a request is pending does not change which branch runs.
                            if (page > 1) {
                                mInfos.addAll((Collection<WorkCustomerListInfo>) response.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                mInfos = (List<WorkCustomerListInfo>) response.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    // The progress view is closed here on error and below on completion, because
                    // the success callback never closes it.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }


    private class VisitRecordAdapter extends BaseRecyclerViewAdapter<WorkCustomerListInfo> {
        /**
         * Row labels come from a string array. Binding reads its first four entries, so the array
         * must hold at least four.
         */
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.array_customer_visit));

        public VisitRecordAdapter() {
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line5, parent));
        }

        @Override
        public void onBindViewHolder(final BaseViewHolder holder, int position) {
            WorkCustomerListInfo info = getItem(position);

            holder.setTextView(R.id.text_line_1_left, titles.get(0));
            holder.setTextView(R.id.text_line_2_left, titles.get(1));
            holder.setTextView(R.id.text_line_3_left, titles.get(2));
            holder.setTextView(R.id.text_line_4_left, titles.get(3));
            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getCustomerName()));
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getRealaddress()));
            // Joining with an empty string turns the type into text whatever its type, so only a
            // value that prints as 1 gets the first label. A null prints as null and falls to the
            // second label.
            if (("" + info.getCustomerType()).equals("1")) {
                holder.setTextView(R.id.text_line_3_right, "经销商");
            } else {
                holder.setTextView(R.id.text_line_3_right, "门店");
            }
            // The route button carries its row's info in its tag, so the click handler reads the
            // row currently bound to the holder.
            ImageView textline3right2 = (ImageView) holder.itemView.findViewById(R.id.text_line_3_right2);
            textline3right2.setTag(info);
            textline3right2.setOnClickListener(v -> {
                WorkCustomerListInfo info1 = (WorkCustomerListInfo) v.getTag();
                Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
                // Without both of the customer's coordinates no route can be drawn, so the user is
                // only told that they are missing.
                if (TextUtils.isEmpty(info1.getRealLatitude())
                        || TextUtils.isEmpty(info1.getRealLongitude())) {
                    showToast("未维护经纬度");
                } else {
                    // The start point is the last known location and the end point is the
                    // customer's. If no location has arrived yet, the tap is ignored.
                    if (mAttendance != null) {
                        intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                        intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                        intent.putExtra("endla", info1.getRealLatitude());
                        intent.putExtra("endlo", info1.getRealLongitude());
                        startActivity(intent);
                    }
                }
            });


            String visitDate = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
            // Local visit key made of position id, customer code and today's date joined with no
            // separator: P1 and C9 with the date string give P1C9 followed by the date. The click
            // handler rebuilds the key the same way, so both refer to one record.
            final String checkId = Global.getUser().getUserInfoEntity().getPosId() + info.getCustomerCode() + visitDate;

            final int status = info.getVisitStatus();
            final VisitDaoHelper daoUtils = new VisitDaoHelper(getContext());
            final VisitBean bean = new VisitBean();
            // A matching local record, checked with 2 and 1, overrides the server status and marks
            // the row visited. Otherwise server status 0 reads not visited, 1 reads visiting, and
            // any other value reads visited.
            if (daoUtils.checkVisit(checkId, 2, 1)) {
                holder.setTextColor(R.id.text_line_4_right, R.color.red_light);
                holder.setTextView(R.id.text_line_4_right, getString(R.string.text_visited));
            } else {
                holder.setTextView(R.id.text_line_4_right,
                        status == 0 ? getString(R.string.text_not_visit)
                                : status == 1 ? getString(R.string.text_visiting)
                                : getString(R.string.text_visited)
                );
                holder.setTextColor(R.id.text_line_4_right, R.color.red_light);
            }

            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                final WorkCustomerListInfo info1 = (WorkCustomerListInfo) v.getTag();
                //已拜访 已结束
                if (info1.getVisitStatus() == 2 && daoUtils.checkVisit(checkId, 2, 1)) {
                    Intent intent = new Intent(VisitRecordActivity.this, WorkVisitedDetailsActivity.class);
                    intent.putExtra("work_customer", info1);
                    startActivity(intent);
                } else {
                        /*拜访中*/
                    if (info1.getVisitStatus() == 1) {
                        String visitDate1 = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
                        final String id = Global.getUser().getUserInfoEntity().getPosId() + info1.getCustomerCode() + visitDate1;
                        bean.setId(id);
                        bean.setStatus(1);
                        bean.setType(0);
                        daoUtils.insert(bean);
                    }
                    Intent intent = new Intent(VisitRecordActivity.this, VisitActivity2.class);
                    intent.putExtra("key", info1);
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the add action handled in onOptionsItemSelected.
        menu.add(0, 1, 0, "add").setIcon(R.drawable.vector_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Joins the listed customer codes into one string. Each code gets a leading quote,
                // and every code but the last also gets a closing quote and a comma. So codes A
                // and B give 'A','B, and an empty list gives an empty string.
                String custIds = "";
                if (mInfos == null) {
                    mInfos = Lists.newArrayList();
                }
                for (int i = 0; i < mInfos.size(); i++) {
                    if (i < mInfos.size() - 1) {
                        custIds = custIds + "'" + (mInfos.get(i).getCustomerCode()) + "',";
                    } else {
                        custIds = custIds + "'" + (mInfos.get(i).getCustomerCode());
                    }
                }
                Intent intent = new Intent(getActivity(), AddVisitActivity.class);
                intent.putExtra("add_visits", custIds);

                // Request code 105 marks the result from the add screen.
                startActivityForResult(intent, 105);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, so rows changed on the visit screens
        // show fresh.
        mPage = 1;
        initData(mPage);
    }

    /**
     * A non-null WorkAddVisitEvent reloads the list from page 1; a null one is ignored.
     */
    public void onEventMainThread(WorkAddVisitEvent event) {
        if (event != null) {
            mPage = 1;
            initData(mPage);
        }
    }

    /**
     * Unlike the handler above, this one reloads from page 1 without checking the event for null.
     */
    public void onEventMainThread(CustomerVisitEvent event) {
        mPage = 1;
        initData(mPage);
    }

    @Override
    protected void onLocationRefresh() {
        // Keeps the newest location so the route button has a start point.
        mAttendance = getAttendance();
    }
}
