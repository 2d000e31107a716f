/*
 * Lists the sessions that have no collected records yet and opens the detail screen for a tapped
 * one. The host activity passes its noCheck list through the constructor, onViewCreated hands it
 * to a NoHaveCheckAdapter, and each bind fills the three labelled lines and the position field of
 * NoHaveCheckViewHolder. Unlike the checked tab, rows here offer no history-photo link.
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

/**
 * Suppressed because of the list-taking constructor; a fragment recreated by Android goes through
 * the no-argument constructor and starts with an empty list.
 */
@SuppressLint("ValidFragment")
public class ActionSessionNoCheckFragment extends Fragment {

    private SuperRecyclerView mRecyclerView;
    private NoHaveCheckAdapter mAdapter;
    /**
     * The caller's list itself, not a copy; its contents at view creation are what the adapter
     * shows.
     */
    private List<ActionCheckInfo> mList;

    public ActionSessionNoCheckFragment() {
        mList = new ArrayList<>();
    }

    public ActionSessionNoCheckFragment(List<ActionCheckInfo> noCheck) {
        mList = noCheck;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.activity_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (SuperRecyclerView) view.findViewById(R.id.list);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new NoHaveCheckAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // The list reaches the adapter only here, when the view is created.
        mAdapter.setList(mList);
    }

    class NoHaveCheckAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo> {

        public NoHaveCheckAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line4_with_position, parent, false);
            return new NoHaveCheckViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            NoHaveCheckViewHolder vh = (NoHaveCheckViewHolder) holder;
            ActionCheckInfo info = getItem(position);
            // seasonNum is shown in the position field of the row.
            vh.tvPosition.setText(info.seasonNum);
            vh.text_line_1_right.setText(info.actName);
            vh.text_line_2_right.setText(info.costAccountName);
            // The period reads as the begin date, the character 至, then the end date.
            vh.text_line_3_right.setText(info.beginDate + "至" + info.endDate);
            vh.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ActionDetailActivity.class);
                // The record goes under the literal key "ActionDetailActivity". Finishing the host
                // means that going back from the detail screen skips this session list.
                intent.putExtra("ActionDetailActivity", info);
                ActionSessionNoCheckFragment.this.startActivity(intent);
                getActivity().finish();
            });
        }
    }

    class NoHaveCheckViewHolder extends BaseViewHolder {
        TextView text_line_1_left;
        TextView text_line_2_left;
        TextView text_line_3_left;
        TextView tvPosition;
        TextView text_line_1_right;
        TextView text_line_2_right;
        TextView text_line_3_right;

        public NoHaveCheckViewHolder(View itemView) {
            super(itemView);
            text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
            text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
            text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
            tvPosition = (TextView) findViewById(R.id.tv_position);
            text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
            text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
            text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);

            // The three left labels never change, so they are set once when the holder is built
            // instead of on each bind.
            text_line_1_left.setText(ActionSessionNoCheckFragment.this.getString(R.string.text_action_name));
            text_line_2_left.setText(ActionSessionNoCheckFragment.this.getString(R.string.text_action_type));
            text_line_3_left.setText(ActionSessionNoCheckFragment.this.getString(R.string.text_action_time));
        }
    }
}
