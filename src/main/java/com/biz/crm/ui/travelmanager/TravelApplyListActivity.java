/*
 * Shows the signed-in user's travel applications in a pull-to-refresh list and lets the user end,
 * delete or open each one. initView builds the adapter and calls initData, which fetches one page
 * from the server and hands the whole result to the adapter. Every write request (end, delete,
 * revoke) reloads page 1 when the server accepts it, and so do a pull refresh and a
 * TravelApplyListEvent. Row actions carry their bound TravelApplyListInfo as the view tag and read
 * it back on click. The options menu's add item opens AddTravelActivity.
 */
package com.biz.crm.ui.travelmanager;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.TravelApplyListInfo;
import com.biz.sq.event.TravelApplyListEvent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TravelApplyListActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView   mRecyclerView;

    /**
     * Created once in initView and kept; initData passes new data to it through setList rather
     * than building a new adapter.
     */
    private TravelApplyListAdapter mAdapter;
    /**
     * Page sent by the pull-refresh reload; it is set to 1 before each refresh, while the other
     * reloads pass 1 directly.
     */
    private int mPage = 1;

    /**
     * Last list received from the server; each successful initData with a non-null body replaces
     * it.
     */
    List<TravelApplyListInfo> mInfos = new ArrayList<>();

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.text_business_app));
        setContentView(R.layout.activity_list);
        // Injection must come after setContentView, because the views are looked up in the content
        // just set; mRecyclerView is null until then.
        ButterKnife.inject(this);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new TravelApplyListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // A pull always restarts from page 1, so the refetched first page takes the place of
        // whatever was shown.
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });

        initData(mPage);
    }

    private void revokeTsTravelApply(String id){
        showProgressView(getString(R.string.loading_data));

            Request.builder()
                    .method("tsTravelApplyController:revokeTsTravelApply")
                    .actionType(ActionType.attendance_management)
                    .addBody("id",id)
                    .priorityType(PriorityType.immediate)
                    .toJsonType(new TypeToken<GsonResponseBean>() {
                    }.getType())
                    .requestPI(getActivity())
                    .subscribe(response -> {
                        if (response.isEffective()){
                            initData(1);
                        }else {
                            showToast(response.getMsg());
                        }
                    }, throwable -> {
                        dissmissProgressView();
                        showToast(throwable);
                    }, this::dissmissProgressView);
    }

    /**
     * Sends the item's id as text; an effective response reloads page 1, otherwise the server's
     * message is shown and the list stays as it is.
     */
    private void deleteTravelApply( TravelApplyListInfo info){
        showProgressView(getString(R.string.loading_data));

            Request.builder()
                    .method("tsTravelApplyController:deleteTsTravelApply")
                    .actionType(ActionType.attendance_management)
                    .addBody("id", "" + info.getId())
                    .priorityType(PriorityType.immediate)
                    .toJsonType(new TypeToken<GsonResponseBean>() {
                    }.getType())
                    .requestPI(getActivity())
                    .subscribe(response -> {
                        if (response.isEffective()){
                            initData(1);
                        }else {
                            showToast(response.getMsg());
                        }
                    }, throwable -> {
                        // An error ends the stream without the completion callback, so this path
                        // has to dismiss the progress view itself.
                        dissmissProgressView();
                        showToast(throwable);
                    }, this::dissmissProgressView);
    }

    /**
     * Sends the end date chosen in the row's date picker, already formatted as yyyy-MM-dd,
     * together with the application id, and reloads page 1 on success.
     */
    private void goOutEnd(String id,String endDate){
        showProgressView(getString(R.string.loading_data));

        Request.builder()
                .method("tsGoOutController:goOutEnd")
                .actionType(ActionType.attendance_management)
                .addBody("id",id)
                .addBody("endDate",endDate)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()){
                        initData(1);
                    }else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);

    }

    /**
     * Requests 20 rows of the given page for the current user, with the common parameters added. A
     * non-null body replaces mInfos and the adapter's list. A null body leaves the shown list
     * unchanged, and a non-effective response only shows the server's message.
     */
    private void initData(int page){
        showProgressView(getString(R.string.loading_data));


            Request.builder()
                    .method("tsTravelApplyController:findTsTravelApplyList")
                    .actionType(ActionType.attendance_management)
                    .addBody("userName",user.getUserName())
                    .addBody("page", page)
                    .addBody("rows",20)
                    .addCommonParameter()
                    .toJsonType(new TypeToken<GsonResponseBean<List<TravelApplyListInfo>>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(getActivity())
                    .subscribe(response -> {
                        if (response.isEffective()){
                            if (response.businessObject != null){
                                // The cast is unchecked; it relies on the TypeToken above telling
                                // Gson to build a List of TravelApplyListInfo.
                                mInfos = (List<TravelApplyListInfo>) response.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }else {
                            showToast(response.getMsg());
                        }
                    }, throwable -> {
                        dissmissProgressView();
                        showToast(throwable);
                    }, this::dissmissProgressView);

    }

    /**
     * Reloads page 1 on the main thread each time a TravelApplyListEvent arrives here; a null
     * event does nothing.
     */
    public void onEventMainThread(TravelApplyListEvent event){
        if (event != null){
            initData(1);
        }
    }

    private String getStatus(String bpmStatus){
        String status;
        switch (bpmStatus){
            case "1":
                status = "待提交";
                break;
            case "2":
                status = "处理中";
                break;
            case "3":
                status = "审批通过";
                break;
            case "4":
                status = "驳回";
                break;
            case "5":
                status = "流程追回";
                break;
            case "6":
                status = "关闭";
                break;
            case "7":
                status = "结束";
                break;
            default:
                status = "已撤回";
                break;
        }

        return status;
    }


    /**
     * Adds one item with id 1, always shown as an action icon; onOptionsItemSelected matches that
     * same id, so the two must change together.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "add").setIcon(R.drawable.vector_add).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only id 1 opens AddTravelActivity; every id, including 1, is still passed on to the base
        // handler afterwards.
        switch (item.getItemId()) {
            case 1:
                startActivity(AddTravelActivity.class);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the views of one item_travel_apply row; the constructor binds them through the
     * matching view injector, so every field is set before the adapter binds data.
     */
    static class TravelApplyViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_apply_time)
        TextView mTvApplyTime;
        @InjectView(R.id.tv_start_time)
        TextView mTvStartTime;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;
        @InjectView(R.id.ll_recall)
        LinearLayout mLlRecall;
        @InjectView(R.id.imageView)
        ImageView imageView;
        @InjectView(R.id.textView10)
        TextView  mTextView;
        @InjectView(R.id.ll_re)
        LinearLayout layoutRe;
        @InjectView(R.id.ll_del)
        LinearLayout layoutDel;
        @InjectView(R.id.textView5)
        TextView statusTagTV;

        TravelApplyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Adapter over TravelApplyListInfo rows, filled by setList from initData; onBindViewHolder
     * reads each row back with getItem(position).
     */
    private class TravelApplyListAdapter extends BaseRecyclerViewAdapter<TravelApplyListInfo> {

        TravelApplyListAdapter() {

        }

        @Override
        public TravelApplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TravelApplyViewHolder(inflater(R.layout.item_travel_apply, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
            // The cast holds because onCreateViewHolder creates only TravelApplyViewHolder
            // instances.
            TravelApplyViewHolder holder = (TravelApplyViewHolder) baseHolder;
            final TravelApplyListInfo info = getItem(position);
            // mTvApplyTime receives the start date and mTvStartTime the end date; go by the
            // getters here, not by the field names.
            TravelApplyListActivity.this.setText(holder.mTvApplyTime, info.getStartDate());
            TravelApplyListActivity.this.setText(holder.mTvStartTime, info.getEndDate());
            TravelApplyListActivity.this.setText(holder.mTvAddress, info.getTravelDestination());
            TravelApplyListActivity.this.setText(holder.statusTagTV, "出行状态");
            TravelApplyListActivity.this.setText(holder.mTvStatus,info.getTravelStatusStr());
            holder.mLlRecall.setVisibility(View.VISIBLE);
            // Status 7 hides the end action, and the delete check below also excludes it; any
            // other status shows it. Both branches set visibility because a recycled holder keeps
            // the previous row's state.
            if (info.getBpmStatus() != 7){
                holder.layoutRe.setVisibility(View.VISIBLE);
                // The item is stored as the view's tag, so the click handler reads the data of the
                // row it is bound to rather than a position captured earlier.
                holder.layoutRe.setTag(info);
                holder.imageView.setImageResource(R.drawable.vector_recall);
                holder.mTextView.setText("结束");
                holder.mTextView.setTextColor(getResources().getColor(R.color.color_ff474e));
                // Pick the end date, then submit it for the tagged item
                holder.layoutRe.setOnClickListener(v -> {
                    TimeDialogUtil.showDialog(getActivity(),"选择时间",TimeUtil.getYMD(),TimeUtil.getCurrentYear(),(year, month, day) -> {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR,year);
                            // The month is taken as 1-based and Calendar's as 0-based, so a picked
                            // month of 3 becomes index 2, March. The time of day stays at the
                            // current time but isn't formatted, so only the date reaches goOutEnd.
                            calendar.set(Calendar.MONTH,month-1);
                            calendar.set(Calendar.DAY_OF_MONTH,day);
                            String startDateString = TimeUtil.format(calendar.getTime().getTime(),"yyyy-MM-dd");
                            TravelApplyListInfo tagInfo = (TravelApplyListInfo) v.getTag();
                            // A missing tag means there is no item to end, so no request is sent.
                            if (tagInfo != null){
                                goOutEnd(tagInfo.getId(),startDateString);
                            }
                    });
                });
            }else {
                holder.layoutRe.setVisibility(View.GONE);
            }
            // Delete shows only when getItHasChare is exactly the string "0" and the status isn't
            // 7; "0".equals also treats a null value as not "0" and hides the action.
            if ("0".equals(info.getItHasChare()) && info.getBpmStatus() !=7){
                holder.layoutDel.setVisibility(View.VISIBLE);
                holder.layoutDel.setTag(info);
                holder.layoutDel.setOnClickListener(v -> {
                    TravelApplyListInfo tagInfo = (TravelApplyListInfo) v.getTag();
                    showDeleteDialog(tagInfo);
                });
            }else {
                holder.layoutDel.setVisibility(View.GONE);
            }

            // Tapping anywhere else on the row opens TravelDetailsActivity with the item under the
            // extra name key.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                TravelApplyListInfo tagInfo = (TravelApplyListInfo) v.getTag();
                Intent intent = new Intent(TravelApplyListActivity.this, TravelDetailsActivity.class);
                intent.putExtra("key", tagInfo);
                startActivity(intent);
            });
        }

        /**
         * Asks for confirmation and deletes on yes, but only when the item's approval status, as
         * trimmed text, differs from the text_Approval string; a matching item gets neither a
         * dialog nor a request. A null status becomes the text "null" here, which counts as
         * differing.
         */
        private void showDeleteDialog(TravelApplyListInfo info){
            if (!("" + info.getApprovalStatus()).trim().equals(getString(R.string.text_Approval))) {
                DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                    @Override
                    public void onYesClick(View view) {
                        deleteTravelApply(info);
                    }

                    @Override
                    public void onNoClick(View view) {

                    }
                }, getString(R.string.text_notice), getString(R.string.text_delete_travel_apply), getString(R.string.text_no), getString(R.string.text_yes)).show();
            }
        }

        private void showRevokeDialog(TravelApplyListInfo info){
            if (!("" + info.getApprovalStatus()).trim().equals(getString(R.string.text_Approval))) {
                DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                    @Override
                    public void onYesClick(View view) {
                        revokeTsTravelApply(info.getId());
                    }

                    @Override
                    public void onNoClick(View view) {

                    }
                }, getString(R.string.text_notice), getString(R.string.text_revoke_travel_apply), getString(R.string.text_no), getString(R.string.text_yes)).show();
            }
        }

    }
}
