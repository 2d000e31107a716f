/*
 * Fills a recycler view with ActionCheckInfo entries. Each row shows a season number, an action
 * name, a cost account name and a date range. The list comes in through the constructor and
 * reaches the adapter in onViewCreated, once the view exists. Tapping a row opens
 * ActionDetailActivity with that entry. When an entry's collCount parses above zero, its row also
 * shows a history-photo button, which opens CheckActionHistoryPhotoActivity and then finishes the
 * host activity.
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
public class NonActionSessionHaveCheckFragment extends Fragment {
    /**
     * The no-argument constructor starts this list empty. The other constructor keeps the caller's
     * list reference as it is, so the fragment hands that same list object to the adapter.
     */
    private List<ActionCheckInfo> mList;
    public NonActionSessionHaveCheckFragment() {
        mList = new ArrayList<>();
    }

    public NonActionSessionHaveCheckFragment(List<ActionCheckInfo> haveCheck) {
        mList = haveCheck;
    }

    private SuperRecyclerView mRecyclerView;
    private NonActionListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the container's context and passes attachToRoot as false, so the fragment framework
        // adds the view to its parent itself.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.activity_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set on the recycler view before setList runs, so the list goes to an
        // adapter that is already bound to the view.
        mRecyclerView = (SuperRecyclerView) view.findViewById(R.id.list);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new NonActionListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(mList);
    }

    class NonActionListAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo> {
        public NonActionListAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line4_with_position, parent, false);
            return new NonActionListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            NonActionListViewHolder viewHolder = (NonActionListViewHolder) holder;
            final ActionCheckInfo info = getItem(position);
            // Every text in the row is set again on each bind, because a recycled holder still
            // carries the previous row's values.
            viewHolder.tvPosition.setText(info.seasonNum);
            viewHolder.text_line_1_right.setText(info.actName);
            viewHolder.text_line_2_right.setText(info.costAccountName);
            // beginDate and endDate are joined into one line with a fixed separator character
            // between them.
            viewHolder.text_line_3_right.setText(info.beginDate+"至"+info.endDate);
            // collCount is a string parsed as a decimal integer: "2" makes the button visible,
            // while "0" leaves its visibility as the layout or an earlier bind left it.
            if (Integer.valueOf(info.collCount)>0){
                viewHolder.checkHistoryPhoto.setVisibility(View.VISIBLE);
                viewHolder.checkHistoryPhoto.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), CheckActionHistoryPhotoActivity.class);
                    intent.putExtra(ActionDetailActivity.class.getSimpleName(), info);
                    NonActionSessionHaveCheckFragment.this.startActivity(intent);
                    // The host activity finishes after the photo screen starts, so going back from
                    // that screen does not return to this list.
                    getActivity().finish();
                });
            }
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ActionDetailActivity.class);
                // The detail screen gets two extras: an int under the simple class name plus
                // "_from", and the entry itself under the plain simple class name.
                intent.putExtra(ActionDetailActivity.class.getSimpleName()+"_from",239486);
                intent.putExtra(ActionDetailActivity.class.getSimpleName(), info);
                NonActionSessionHaveCheckFragment.this.startActivity(intent);
            });
        }
    }

    /**
     * The view lookups in the field initializers run after super(itemView) returns, because Java
     * runs instance initializers after the superclass constructor, so the item view is already in
     * place. The left-hand labels and the button text never vary by row, so they are set once per
     * holder here instead of on every bind.
     */
    class NonActionListViewHolder extends BaseViewHolder {
        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
        TextView tvPosition = (TextView) findViewById(R.id.tv_position);
        TextView checkHistoryPhoto = (TextView) findViewById(R.id.check_history_photo);
        TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);

        public NonActionListViewHolder(View itemView) {
            super(itemView);
            text_line_1_left.setText(NonActionSessionHaveCheckFragment.this.getString(R.string.text_action_name));
            text_line_2_left.setText(NonActionSessionHaveCheckFragment.this.getString(R.string.text_action_type));
            text_line_3_left.setText(NonActionSessionHaveCheckFragment.this.getString(R.string.text_action_time));
            checkHistoryPhoto.setText("历史照片");
        }
    }
}
