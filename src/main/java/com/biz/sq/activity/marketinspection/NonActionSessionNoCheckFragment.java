/*
 * Lists ActionCheckInfo entries in a recycler view, one row per entry, with a season number, an
 * action name, a cost account name and a date range. The entries come in through the constructor
 * and reach the adapter in onViewCreated. Tapping a row opens ActionDetailActivity and passes the
 * entry, plus the same "_from" int extra that the have-check fragment sends. Unlike that fragment,
 * these rows have no photo button and never finish the host activity.
 */
package com.biz.sq.activity.marketinspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.ActionCheckInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class NonActionSessionNoCheckFragment extends Fragment {
    /**
     * The no-argument constructor starts this list empty. The list constructor stores the caller's
     * reference without copying it, and that object is what setList receives.
     */
    private List<ActionCheckInfo> mList;
    public NonActionSessionNoCheckFragment() {
        mList = new ArrayList<>();
    }

    public NonActionSessionNoCheckFragment(List<ActionCheckInfo> noCheck) {
        mList = noCheck;
    }

    private SuperRecyclerView mRecyclerView;
    private NonActionNoCheckListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the shared list layout and leaves attaching it to the fragment framework, since
        // attachToRoot is false.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.activity_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (SuperRecyclerView) view.findViewById(R.id.list);
        // The divider and the adapter are set up before setList, so the entries go to an adapter
        // that is already attached to the recycler view.
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new NonActionNoCheckListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(mList);
    }

    class NonActionNoCheckListAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo> {
        public NonActionNoCheckListAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line4_with_position, parent, false);
            return new NonActionNoCheckListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            NonActionNoCheckListViewHolder viewHolder = (NonActionNoCheckListViewHolder) holder;
            final ActionCheckInfo info = getItem(position);
            // Each bind overwrites all four right-hand texts, so a recycled holder shows nothing
            // from its earlier row.
            viewHolder.tvPosition.setText(info.seasonNum);
            viewHolder.text_line_1_right.setText(info.actName);
            viewHolder.text_line_2_right.setText(info.costAccountName);
            // The start and end dates are joined into a single line with a fixed separator
            // character.
            viewHolder.text_line_3_right.setText(info.beginDate+"至"+info.endDate);
            // The lambda captures info at bind time, so a tap opens the entry that is currently
            // bound to this holder.
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ActionDetailActivity.class);
                // The int extra goes under the simple class name plus "_from", and the entry goes
                // under the plain simple class name, which are the keys ActionDetailActivity is
                // given here.
                intent.putExtra(ActionDetailActivity.class.getSimpleName()+"_from",239486);
                intent.putExtra(ActionDetailActivity.class.getSimpleName(), info);
                NonActionSessionNoCheckFragment.this.startActivity(intent);
            });
        }
    }

    /**
     * The field initializers call findViewById after super(itemView) has run, because Java runs
     * instance initializers after the superclass constructor. The three left labels are the same
     * for every row, so they are set once in the constructor.
     */
    class NonActionNoCheckListViewHolder extends BaseViewHolder {
        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
        TextView tvPosition = (TextView) findViewById(R.id.tv_position);
        TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);

        public NonActionNoCheckListViewHolder(View itemView) {
            super(itemView);
            text_line_1_left.setText(NonActionSessionNoCheckFragment.this.getString(R.string.text_action_name));
            text_line_2_left.setText(NonActionSessionNoCheckFragment.this.getString(R.string.text_action_type));
            text_line_3_left.setText(NonActionSessionNoCheckFragment.this.getString(R.string.text_action_time));

        }
    }
}
