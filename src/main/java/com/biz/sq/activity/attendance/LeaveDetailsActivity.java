/*
 * Shows one leave application as rows of label and value. initView reads a LeaveListInfo from the
 * intent, falling back to an empty one, and loads the row labels from a string-array resource into
 * the adapter. The adapter then picks each row's value by matching its label, ignoring case,
 * against six known string resources, so the array's order sets the row order and its texts decide
 * which values appear.
 */
package com.biz.sq.activity.attendance;

import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.LeaveListInfo;

/**
 * @des 请假 详情
 */

public class LeaveDetailsActivity extends BaseTitleActivity {

    /**
     * Intent extra name under which callers pass the LeaveListInfo to show.
     */
    public static final String LEAVE_DETAILS = "leaveDetail";

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    LeaveDetailsAdapter mAdapter;

    LeaveListInfo mLeaveListInfo;

    @Override
    protected void initView() {
        mLeaveListInfo = getIntent().getParcelableExtra(LEAVE_DETAILS);
        // A missing extra yields an empty object, so the getters in the adapter are never called
        // on null.
        if (mLeaveListInfo == null) {
            mLeaveListInfo = new LeaveListInfo();
        }

        setToolbarTitle(getString(R.string.leave_details));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        mRecyclerView.addItemDecorationShowLastDivider();
        mRecyclerView.setAdapter(mAdapter = new LeaveDetailsAdapter());

        // The labels come from resources, not from the data; for example, an array entry equal to
        // the text_leave_reason string shows getReason on its right.
        mAdapter.setList(getResources().getStringArray(R.array.array_leavel_details));
    }

    private class LeaveDetailsAdapter extends BaseRecyclerViewAdapter<String> {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.text_layout, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // The label is always the array entry itself; only the right-hand value depends on the
            // matching below.
            holder.setTextView(R.id.text_line_1_left, getItem(position));

            // A label matching none of the six strings leaves the right-hand text unset by this
            // method.
            if (getString(R.string.text_application_date).equalsIgnoreCase(getItem(position))) {
                holder.setTextView(R.id.text_line_1_right, Utils.getText(mLeaveListInfo.getApplyDate()));
            } else if (getString(R.string.text_start_end).equalsIgnoreCase(getItem(position))) {
                holder.setTextView(R.id.text_line_1_right, Utils.getText(mLeaveListInfo.getLeaveDate()));
            } else if (getString(R.string.text_leavel_type).equalsIgnoreCase(getItem(position))) {
                holder.setTextView(R.id.text_line_1_right, Utils.getText(mLeaveListInfo.getLeaveType()));
            } else if (getString(R.string.text_leave_reason).equalsIgnoreCase(getItem(position))) {
                holder.setTextView(R.id.text_line_1_right, Utils.getText(mLeaveListInfo.getReason()));
            } else if (getString(R.string.text_approval_status).equalsIgnoreCase(getItem(position))) {
                holder.setTextView(R.id.text_line_1_right, Utils.getText(mLeaveListInfo.getApprovalStatus()));
            } else if (getString(R.string.text_reason_rejection).equalsIgnoreCase(getItem(position))) {
                holder.setTextView(R.id.text_line_1_right, Utils.getText(mLeaveListInfo.getApprovalOpinion()));
            }
        }
    }
}
