/*
 * Shows a refreshable list of leave applications for the user's position, filtered by the approval
 * status passed in the intent, and opens the detail screen for a tapped entry. initView binds the
 * views, picks the title from status, wires the item click and pull-to-refresh, then calls
 * initData. initData sends the list request and fills the adapter. The status field is shared by
 * all three steps: it sets the title, decides the request filter, and is written onto each clicked
 * item before that item is passed to LeaveApprovalDetailsActivity. onEventMainThread reloads the
 * list whenever a LeavelApprovalEvent is delivered.
 */
package com.biz.sq.activity.attendance;

import android.content.Intent;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.OnItemClickRecyclerViewListener;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.LeaveApprovalListInfo;
import com.biz.sq.event.LeavelApprovalEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LeaveApprovalListActivity extends BaseTitleActivity {

    /**
     * Intent extra name for the status; LeaveApprovalManagerActivity passes 0 for approved or 1
     * for pending under this key.
     */
    public static final String KEY = "status";
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    LeaveApprovalAdapter mAdapter;
    private int status;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        // -1 when the extra is absent; 0 and 1 get their own titles, and any other value gets the
        // plain title.
        status = getIntent().getIntExtra(KEY, -1);

        if (status == 0) {
            setToolbarTitle("请假审批-已审批");
        } else if (status == 1) {
            setToolbarTitle("请假审批-待审批");
        } else {
            setToolbarTitle("请假审批");
        }

        mRecyclerView.setAdapter(mAdapter = new LeaveApprovalAdapter());
        mAdapter.setItemOnClick((view, position, info) -> {
            LeaveApprovalListInfo info1 = (LeaveApprovalListInfo) info;
            // Stamps the screen's status onto the clicked item itself, so the detail screen
            // receives it inside the same object under the extra "key".
            info1.setStatus(status);

            Intent intent = new Intent(this, LeaveApprovalDetailsActivity.class);
            intent.putExtra("key", info1);
            startActivity(intent);
        });

        // Pull-to-refresh reruns the same request, which replaces the list on success.
        mRecyclerView.setRefreshListener(() -> initData());
        initData();
    }

    private void initData() {
        showProgressView(R.string.loading_data);
        final Request<GsonResponseBean<List<LeaveApprovalListInfo>>> body = Request
                .<GsonResponseBean<List<LeaveApprovalListInfo>>>
                        builder()
                .method("tsTravelLeaveController:findLeaveApprovalList")
                .actionType(ActionType.attendance_management)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("phoneSend", 1);

        // The code is inverted for the server: screen status 0 (approved) sends approvalStatus
        // "1", and any other value except -1, such as 1 (pending), sends "0". With -1 the field is
        // left out.
        if (status != -1) {
            body.addBody("approvalStatus", status == 0 ? "1" : "0");
        }

        // The anonymous TypeToken keeps the full generic type so Gson can parse the nested list of
        // LeaveApprovalListInfo.
        body.toJsonType(new TypeToken<GsonResponseBean<List<LeaveApprovalListInfo>>>() {
        }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    // Rows are replaced only for an effective response with a non-null
                    // businessObject; otherwise the current rows stay and, for a non-effective
                    // response, the server message is shown.
                    if (response.isEffective()) {
                        if (response.businessObject != null) mAdapter.setList(response.businessObject);
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    // The progress view is hidden on error or on completion, not when the response
                    // itself arrives.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    public void onEventMainThread(LeavelApprovalEvent event) {
        initData();
    }

    /**
     * Fills a four-line layout per application with label and value pairs and forwards taps to the
     * listener set through setItemOnClick.
     */
    static class LeaveApprovalAdapter extends BaseRecyclerViewAdapter<LeaveApprovalListInfo> {

        private OnItemClickRecyclerViewListener itemOnClick;

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line4, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {

            LeaveApprovalListInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, getString(R.string.text_application_person));
            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getRealName()));

            holder.setTextView(R.id.text_line_2_left, getString(R.string.text_application_date));
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getApplyDate()));

            holder.setTextView(R.id.text_line_3_left, getString(R.string.text_start_end));
            holder.setTextView(R.id.text_line_3_right, Utils.getText(info.getLeaveDate()));

            holder.setTextView(R.id.text_line_4_left, getString(R.string.text_leavel_type));
            holder.setTextView(R.id.text_line_4_right, Utils.getText(info.getLeaveType()));

            // The bound item is also kept as the row's tag.
            holder.itemView.setTag(info);

            holder.itemView.setOnClickListener(v -> {
                // Taps do nothing until setItemOnClick has been called with a listener.
                if (null != itemOnClick) {
                    LeaveApprovalListInfo tag = (LeaveApprovalListInfo) v.getTag();
                    itemOnClick.itemOnClick(holder.itemView, position, info);
                }
            });
        }

        /**
         * Called by the activity once, right after the adapter is created.
         */
        void setItemOnClick(OnItemClickRecyclerViewListener itemOnClick) {
            this.itemOnClick = itemOnClick;
        }
    }
}
