/*
 * Shows the current user's travel approval records as a refreshable list. initView sets the
 * layout, binds the recycler view through ButterKnife, attaches the adapter and its click handler,
 * then starts the first load. initData posts the user name and position id to the audit list
 * method and replaces the adapter's rows with the returned list. Pull-to-refresh and a
 * TravelApprovalListEvent both rerun initData. Tapping a row opens TravelDetailsActivity with that
 * row's record under "activity_key", which that screen reads as an approval record.
 */
package com.biz.crm.ui.travelmanager;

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
import com.biz.sq.bean.TravelApprovalListInfo;
import com.biz.sq.event.TravelApprovalListEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TravelApprovalListActivity extends BaseTitleActivity {
    private BusinessApprovalAdapter mAdapter;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.text_business_approval));
        setContentView(R.layout.activity_list);
        // Injection has to follow setContentView, because R.id.list only exists once the layout is
        // inflated; otherwise mRecyclerView stays null and the next line fails.
        ButterKnife.inject(this);
        // mAdapter is assigned inline here, so it exists before setItemOnClick and before
        // initData's callback calls setList.
        mRecyclerView.setAdapter(mAdapter = new BusinessApprovalAdapter());
        mAdapter.setItemOnClick((view, position, info) -> {
            TravelApprovalListInfo approvalInfo = (TravelApprovalListInfo) info;
            Intent intent = new Intent(this, TravelDetailsActivity.class);
            // No "key" extra is set, so TravelDetailsActivity falls through to its approval branch
            // and reads this parcelable from "activity_key".
            intent.putExtra("activity_key", approvalInfo);
            startActivity(intent);
        });
        // A refresh sends the whole request again; the result replaces the list through setList
        // rather than appending to it.
        mRecyclerView.setRefreshListener(this::initData);
        initData();
    }

    private void initData() {

        // The progress view is closed only in the error or completion callback below, so every
        // path out of the request ends with it dismissed.
        showProgressView(R.string.loading_data);

        Request.builder()
                .method("tsTravelApplyAuditController:findTsTravelApplyAuditList")
                .actionType(ActionType.attendance_management)
                .addBody("userName", user.getUserName())
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("phoneSend", 1)
                .toJsonType(new TypeToken<GsonResponseBean<List<TravelApprovalListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // A response that is not effective leaves the current rows untouched and only
                    // shows the server message.
                    if (b.isEffective()) {
                        // A null business object also keeps the previous rows, so an empty reply
                        // does not clear the list.
                        if (b.businessObject != null) {
                            mAdapter.setList((List<TravelApprovalListInfo>) b.businessObject);
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // The error path has to dismiss the progress view itself, because an Rx stream
                    // that errors does not call its completion action.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());

    }

    /**
     * Handles the event that TravelDetailsActivity posts after it saves an audit, so the list
     * reloads and shows the changed record.
     */
    public void onEventMainThread(TravelApprovalListEvent b) {
        if (b != null) {
            initData();
        }
    }

    /**
     * Binds each TravelApprovalListInfo to a four-line item, with a fixed label on the left of
     * each line and the record's value on the right.
     */
    private class BusinessApprovalAdapter extends BaseRecyclerViewAdapter<TravelApprovalListInfo> {


        /**
         * Stays null until setItemOnClick is called; row taps are ignored while it is null.
         */
        private OnItemClickRecyclerViewListener itemOnClick;

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line4, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {

            TravelApprovalListInfo info = getItem(position);

            // Labels are written again on every bind because holders are recycled between rows.
            holder.setTextView(R.id.text_line_1_left, getString(R.string.text_application_person));
            holder.setTextView(R.id.text_line_2_left, getString(R.string.text_application_date));
            holder.setTextView(R.id.text_line_3_left, getString(R.string.text_start_end));
            holder.setTextView(R.id.text_line_4_left, getString(R.string.text_destination));
            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getApplyName()));
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getApplyDate()));

            holder.setTextView(R.id.text_line_3_right, Utils.getText(info.getStartDate()));
            holder.setTextView(R.id.text_line_4_right, Utils.getText(info.getTravelDestination()));
            // The record is stored as the view's tag, so the click handler reads back whatever
            // record this holder was last bound to.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                if (itemOnClick != null) {
                    TravelApprovalListInfo clickedInfo = (TravelApprovalListInfo) v.getTag();
                    itemOnClick.itemOnClick(holder.itemView, position, clickedInfo);
                }
            });
        }

        public void setItemOnClick(OnItemClickRecyclerViewListener itemOnClick) {
            this.itemOnClick = itemOnClick;
        }
    }

}
