/*
 * Shows a list of actions that already have check records, one row per ActionCheckInfo, inside a
 * tab of ShopActionSessionListActivity. The list arrives through the constructor. onViewCreated
 * hands it to HaveCheckAdapter, which inflates a HaveCheckViewHolder per row and binds the
 * action's number, name, cost account and date range. Tapping a row opens ActionDetailActivity,
 * and tapping the history-photo label opens CheckActionHistoryPhotoActivity. Both pass the row's
 * object under the same extra key and then finish the host activity.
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
import com.biz.sq.activity.marketinspection.ActionDetailActivity;
import com.biz.sq.activity.marketinspection.CheckActionHistoryPhotoActivity;
import com.biz.sq.bean.ActionCheckInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint is silenced because the second constructor takes arguments; when the system re-creates the
 * fragment it calls the no-argument one, so the list passed in is not carried over.
 */
@SuppressLint("ValidFragment")
public class ShopActionSessionHaveCheckFragment extends Fragment {

    private SuperRecyclerView mRecyclerView;
    private HaveCheckAdapter mAdapter;
    private List<ActionCheckInfo> mList;

    // Used by the fragment manager when it recreates this fragment; the list starts empty.
    public ShopActionSessionHaveCheckFragment() {
        this.mList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference itself rather than a copy of its contents; onViewCreated
     * shows whatever that list holds at that moment.
     */
    public ShopActionSessionHaveCheckFragment(List<ActionCheckInfo> haveCheck) {
        this.mList = haveCheck;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The row list layout is inflated without attaching it, because the fragment system adds
        // the returned view to the container itself.
        return LayoutInflater.from(container.getContext())
                .inflate(R.layout.activity_list, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mRecyclerView = (SuperRecyclerView) v.findViewById(R.id.list);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new HaveCheckAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(mList);
    }

    class HaveCheckViewHolder extends BaseViewHolder {

        /**
         * Java runs these initializers right after super(itemView) returns and before the
         * constructor body, so each lookup is made against the row view already given to the base
         * holder.
         */
        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
        TextView tvPosition = (TextView) findViewById(R.id.tv_position);
        TextView checkHistoryPhoto = (TextView) findViewById(R.id.check_history_photo);
        TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);

        public HaveCheckViewHolder(View itemView) {
            super(itemView);

            // The left-hand labels are the same for every row, so they are set once when the
            // holder is created rather than on each bind.
            text_line_1_left.setText(getString(R.string.text_action_name));
            text_line_2_left.setText(getString(R.string.text_action_type));
            text_line_3_left.setText(getString(R.string.text_action_time));

            checkHistoryPhoto.setText("历史照片");

        }
    }

    class HaveCheckAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo> {

        public HaveCheckAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_line4_with_position, parent, false);
            return new HaveCheckViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            HaveCheckViewHolder viewHolder = (HaveCheckViewHolder) holder;
            ActionCheckInfo info = getItem(position);
            // Right-hand cells and the position cell are rebound on every call, because a recycled
            // holder still shows the previous row's values.
            viewHolder.tvPosition.setText(info.seasonNum);
            viewHolder.text_line_1_right.setText(info.actName);
            viewHolder.text_line_2_right.setText(info.costAccountName);
            // Start and end dates are joined by a fixed separator character; string concatenation
            // turns a null field into the text null.
            viewHolder.text_line_3_right.setText(info.beginDate + "至" + info.endDate);

            // The activity only puts entries whose collCount is above zero into this list, so a
            // count of 2, for example, passes here and the label is shown and wired. When the test
            // fails, the label keeps whatever visibility it already had.
            if (Integer.valueOf(info.collCount) > 0) {
                viewHolder.checkHistoryPhoto.setVisibility(View.VISIBLE);
                viewHolder.checkHistoryPhoto.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), CheckActionHistoryPhotoActivity.class);
                    intent.putExtra("ActionDetailActivity", info);
                    startActivity(intent);
                    // Finishing the host after starting the photo screen means Back from that
                    // screen does not return to this list.
                    getActivity().finish();
                });
            }

            // The whole row opens the detail screen; taps on the clickable photo label go to that
            // label's own listener instead.
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ActionDetailActivity.class);
                intent.putExtra("ActionDetailActivity", info);
                startActivity(intent);
                getActivity().finish();
            });
        }
    }
}
