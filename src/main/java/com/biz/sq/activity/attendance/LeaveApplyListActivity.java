/*
 * Lists the current user's leave applications fetched from findLeaveList, and loads them again on
 * start, on the list's refresh callback, after a delete and whenever a LeavelApplyListEvent
 * arrives. Each row shows five labelled fields and opens LeaveDetailsActivity on tap. A row can be
 * deleted from its button or by long press unless its status equals the text_Approval string. The
 * confirmation dialog calls deleteLeave, and a successful delete reloads the list. The toolbar add
 * item opens AddLeaveActivity.
 */
package com.biz.sq.activity.attendance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.LeaveListInfo;
import com.biz.sq.event.LeavelApplyListEvent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 请假申请列表
 */
public class LeaveApplyListActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    private LeaveApplyListAdapter mAdapter;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.leave_app));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new LeaveApplyListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The refresh callback and the first load share initData, so both show the same progress
        // view and error handling.
        mRecyclerView.setRefreshListener(() -> initData());
        initData();
    }

    /**
     * Sends only the item's id. On success the whole list is fetched again through initData
     * instead of the row being removed locally. The progress view shown here is dismissed on
     * completion or error, and initData shows its own.
     */
    private void deleteLeave(LeaveListInfo info) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsTravelLeaveController:deleteLeave")
                .actionType(ActionType.attendance_management)
                .addBody("id", info.getId())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Integer>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(value -> {
                    if (value.isEffective()) {
                        initData();
                    } else {
                        showToast(value.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    /**
     * A successful response with a null businessObject keeps the rows already shown. A failed
     * response shows its message and does not clear the list.
     */
    private void initData() {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<LeaveListInfo>>>builder()
                .method("tsTravelLeaveController:findLeaveList")
                .actionType(ActionType.attendance_management)
                .addBody("userName", user.getUserName())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<LeaveListInfo>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(value -> {
                    if (value.isEffective()) {
                        if (value.businessObject != null) {
                            List<LeaveListInfo> infos = value.businessObject;
                            mAdapter.setList(infos);
                        }
                    } else {
                        showToast(value.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    public void onEventMainThread(LeavelApplyListEvent event) {
        // Any non-null event triggers a reload, whatever it carries.
        if (event != null) {
            initData();
        }
    }

    /**
     * Repeats the adapter's rule so a long press cannot offer to delete an item whose trimmed
     * status equals text_Approval. trim is called on the status, so it must not be null.
     */
    private void showDeleteDialog(LeaveListInfo info) {

        if (!info.getApprovalStatus().trim().equals(getString(R.string.text_Approval))) {
        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
            @Override
            public void onYesClick(View view) {
                // Only the confirm callback acts; the other button just closes the dialog.
                deleteLeave(info);
            }

            @Override
            public void onNoClick(View view) {

            }
        }, "提示", "是否删除请假申请?", "否", "是").show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the value onOptionsItemSelected matches to open AddLeaveActivity.
        menu.add(Menu.NONE, 1, Menu.NONE, "add")
                .setIcon(R.drawable.vector_add)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                startActivity(AddLeaveActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private class LeaveApplyListAdapter extends BaseRecyclerViewAdapter<LeaveListInfo> {
        /**
         * Row labels come from array_leave_apply. onBindViewHolder reads indexes 0 to 4, so the
         * array needs at least five entries.
         */
        List<String> titles = new ArrayList<>();

        public LeaveApplyListAdapter() {
            titles = Arrays.asList(getResources()
                    .getStringArray(R.array.array_leave_apply));
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line5_with_btn, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            LeaveListInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, titles.get(0));
            holder.setTextView(R.id.text_line_2_left, titles.get(1));
            holder.setTextView(R.id.text_line_3_left, titles.get(2));
            holder.setTextView(R.id.text_line_4_left, titles.get(3));
            holder.setTextView(R.id.text_line_5_left, titles.get(4));

            // Each value goes through Utils.getText, the same as every field in this row.
            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getApplyDate()));
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getLeaveDate()));
            holder.setTextView(R.id.text_line_3_right, Utils.getText(info.getLeaveType()));
            holder.setTextView(R.id.text_line_4_right, Utils.getText(info.getApproverName()));
            holder.setTextView(R.id.text_line_5_right, Utils.getText(info.getApprovalStatus()));

            TextView deleteBtn = (TextView) holder.itemView.findViewById(R.id.btn);
            // INVISIBLE hides the delete button but keeps its space in the layout. Rows with the
            // text_Approval status get no new listener on the button.
            if (TextUtils.equals(getString(R.string.text_Approval),info.getApprovalStatus().trim())) {
                deleteBtn.setVisibility(View.INVISIBLE);
            } else {
                deleteBtn.setVisibility(View.VISIBLE);
                // The item travels in the view tag, and holders are tagged again on every bind, so
                // a reused holder's listeners read the item currently shown.
                deleteBtn.setTag(info);
                deleteBtn.setOnClickListener(v -> {
                    LeaveListInfo info1 = (LeaveListInfo) v.getTag();
                    showDeleteDialog(info1);
                });
            }
            // The row tag feeds both the tap, which passes the item to LeaveDetailsActivity under
            // leaveDetail, and the long press below.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                LeaveListInfo info1 = (LeaveListInfo) v.getTag();
                Intent intent = new Intent(LeaveApplyListActivity.this,LeaveDetailsActivity.class);
                intent.putExtra("leaveDetail",info1);
                startActivity(intent);
            });
            // Long press also offers delete. Returning true reports the long click as
            // consumed.
            holder.itemView.setOnLongClickListener(v -> {
                LeaveListInfo info1 = (LeaveListInfo) v.getTag();
                showDeleteDialog(info1);
                return true;
            });
        }
    }

}
