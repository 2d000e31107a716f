/*
 * Displays the sessions that already have collected records, and leads from a tapped row to its
 * detail or its history photos. The hosting activity hands in the list through the constructor,
 * onViewCreated gives it to a HaveCheckAdapter, and each bind fills a row held by
 * HaveCheckViewHolder. Both navigation paths start the new screen and then finish the host
 * activity.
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
 * The list-taking constructor is why this lint check is suppressed; when Android recreates the
 * fragment it uses the no-argument constructor, which leaves mList empty.
 */
@SuppressLint("ValidFragment")
public class ActionSessionHaveCheckFragment extends Fragment{

    private SuperRecyclerView mRecyclerView;
    private HaveCheckAdapter mAdapter;
    /**
     * The same list object the caller passed, not a copy, so the adapter shows whatever that list
     * holds when the view is created.
     */
    private List<ActionCheckInfo> mList;

    public ActionSessionHaveCheckFragment() {
        mList = new ArrayList<>();
    }

    public ActionSessionHaveCheckFragment(List<ActionCheckInfo> haveCheck) {
        mList = haveCheck;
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
        mAdapter = new HaveCheckAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // The list reaches the adapter only here, when the view is created, so the caller must
        // fill it before the fragment is shown.
        mAdapter.setList(mList);
    }
    class HaveCheckAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo>{

        public HaveCheckAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line4_with_position,parent,false);
            return new HaveCheckViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            HaveCheckViewHolder vh = (HaveCheckViewHolder) holder;
            ActionCheckInfo info = getItem(position);
            // seasonNum is shown in the position field of the row.
            vh.tvPosition.setText(info.seasonNum);
            vh.text_line_1_right.setText(info.actName);
            vh.text_line_2_right.setText(info.costAccountName);
            // The period is shown as the begin date and the end date joined by the character 至.
            vh.text_line_3_right.setText(info.beginDate + "至" + info.endDate);
            // collCount arrives as a string and is parsed here. A positive count shows the
            // history-photo link; for example "3" shows it and "0" does not.
            if (Integer.valueOf(info.collCount) > 0){
                vh.checkHistoryPhoto.setVisibility(View.VISIBLE);
                vh.checkHistoryPhoto.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), CheckActionHistoryPhotoActivity.class);
                    // The record travels under the literal key "ActionDetailActivity" for both
                    // destinations. The host activity is finished, so going back does not return
                    // to this session list.
                    intent.putExtra("ActionDetailActivity",info);
                    ActionSessionHaveCheckFragment.this.startActivity(intent);
                    getActivity().finish();
                });
            }
            vh.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ActionDetailActivity.class);
                intent.putExtra("ActionDetailActivity",info);
                ActionSessionHaveCheckFragment.this.startActivity(intent);
                getActivity().finish();
            });
        }
    }
    class HaveCheckViewHolder extends BaseViewHolder{
        TextView text_line_1_left;
        TextView text_line_2_left;
        TextView text_line_3_left;
        TextView tvPosition;
        /**
         * Link to the history photos, made visible only for rows whose collCount is positive.
         */
        TextView checkHistoryPhoto;
        TextView text_line_1_right;
        TextView text_line_2_right;
        TextView text_line_3_right;

        public HaveCheckViewHolder(View itemView) {
            super(itemView);
            text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
            text_line_2_left= (TextView) findViewById(R.id.text_line_2_left);
            text_line_3_left= (TextView) findViewById(R.id.text_line_3_left);
            tvPosition = (TextView) findViewById(R.id.tv_position);
            checkHistoryPhoto = (TextView) findViewById(R.id.check_history_photo);
            text_line_1_right= (TextView) findViewById(R.id.text_line_1_right);
            text_line_2_right= (TextView) findViewById(R.id.text_line_2_right);
            text_line_3_right= (TextView) findViewById(R.id.text_line_3_right);

            // The labels for the three lines are fixed, so they are set once per holder; the photo
            // link gets its fixed caption the same way.
            text_line_1_left.setText(ActionSessionHaveCheckFragment.this.getString(R.string.text_action_name));
            text_line_2_left.setText(ActionSessionHaveCheckFragment.this.getString(R.string.text_action_type));
            text_line_3_left.setText(ActionSessionHaveCheckFragment.this.getString(R.string.text_action_time));

            checkHistoryPhoto.setText("历史照片");
        }
    }
}
