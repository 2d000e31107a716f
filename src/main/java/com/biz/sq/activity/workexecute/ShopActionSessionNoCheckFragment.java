/*
 * Shows the actions that have no check records yet for the current customer, one row per
 * ActionCheckInfo, as the first tab of ShopActionSessionListActivity. The list and the customer
 * info arrive through the constructor. onViewCreated hands the list to NoHaveCheckAdapter, and
 * each bound row shows the action's number, name, cost account and date range. Tapping a row opens
 * ShopActionCheckDetailActivity with both the customer and the action, then finishes the host
 * activity.
 */
package com.biz.sq.activity.workexecute;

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
import com.biz.sq.bean.WorkCustomerListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint is silenced for the argument constructor; when the system re-creates the fragment it calls
 * the no-argument one, which leaves mList empty and mWorkCustomerListInfo null.
 */
@SuppressLint("ValidFragment")
public class ShopActionSessionNoCheckFragment extends Fragment {

    private SuperRecyclerView mRecyclerView;
    private NoHaveCheckAdapter mAdapter;
    private List<ActionCheckInfo> mList;
    private WorkCustomerListInfo mWorkCustomerListInfo;

    public ShopActionSessionNoCheckFragment() {
        this.mList = new ArrayList<>();
    }

    /**
     * Both references are kept as given; the activity fills the list before calling this.
     */
    public ShopActionSessionNoCheckFragment(List<ActionCheckInfo> noCheck,
            WorkCustomerListInfo mWorkCustomerListInfo) {
        this.mList = noCheck;
        this.mWorkCustomerListInfo = mWorkCustomerListInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment system adds the returned view to the
        // container itself.
        return LayoutInflater.from(container.getContext())
                .inflate(R.layout.activity_list, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mRecyclerView = (SuperRecyclerView) v.findViewById(R.id.list);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new NoHaveCheckAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(mList);
    }

    class NoHaveCheckViewHolder extends BaseViewHolder {
        /**
         * Initializers run after super(itemView), so each lookup is made on the row view. The row
         * layout is the same one the checked-list fragment uses, but this holder never looks up
         * its history-photo label.
         */
        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
        TextView tvPosition = (TextView) findViewById(R.id.tv_position);
        TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);

        public NoHaveCheckViewHolder(View itemView) {
            super(itemView);

            // The left-hand labels never change between rows, so they are set once per holder.
            text_line_1_left.setText(getString(R.string.text_action_name));
            text_line_2_left.setText(getString(R.string.text_action_type));
            text_line_3_left.setText(getString(R.string.text_action_time));
        }
    }

    class NoHaveCheckAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo> {
        public NoHaveCheckAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_line4_with_position, parent, false);
            return new NoHaveCheckViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            NoHaveCheckViewHolder viewHolder = (NoHaveCheckViewHolder) holder;
            ActionCheckInfo info = getItem(position);
            // Every cell is rebound here, since a recycled holder still shows the previous row's
            // values.
            viewHolder.tvPosition.setText(info.seasonNum);
            viewHolder.text_line_1_right.setText(info.actName);
            viewHolder.text_line_2_right.setText(info.costAccountName);
            // Start and end dates are joined by a fixed separator character; a null field shows as
            // the text null.
            viewHolder.text_line_3_right.setText(info.beginDate + "至" + info.endDate);

            // The customer info goes under its own key next to the action, so the detail screen
            // gets both. Finishing the host means Back from there does not return to this list.
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ShopActionCheckDetailActivity.class);
                intent.putExtra("ShopActionCheckDetailActivity_data", mWorkCustomerListInfo);
                intent.putExtra("ShopActionCheckDetailActivity", info);
                startActivity(intent);
                getActivity().finish();
            });
        }
    }
}
