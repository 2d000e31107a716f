/*
 * Binds ActionCheckInfo entries into rows showing an action name, a date range, a customer name
 * and a check status. The status is shown in red unless it matches the have-checked string. A map
 * button opens RoutePlanActivity, going from the attendance location to the entry's real
 * coordinates. Tapping a row opens NonActionListActivity with the entry.
 */
package com.biz.sq.activity.marketinspection;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.activity.MarketCheck.RoutePlanActivity;
import com.biz.sq.bean.ActionCheckInfo;
import com.biz.sq.bean.Attendance;

public class NonStoreActionAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo> {

    /**
     * This stays null when the one-argument constructor is used. In that case the map button
     * starts nothing, even for entries that have coordinates.
     */
    private Attendance mAttendance;

    public NonStoreActionAdapter(Context context,Attendance attendance) {
        super(context);
        mAttendance = attendance;
    }

    public NonStoreActionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line3_without_checkbox, parent, false);
        return new NonStoreActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ActionCheckInfo info = getItem(position);
        NonStoreActionViewHolder viewHolder = (NonStoreActionViewHolder) holder;
        // Line two joins beginDate and endDate with a fixed separator character.
        viewHolder.text_line_1_right.setText(getItem(position).actName);
        viewHolder.text_line_2_right.setText(getItem(position).beginDate+"至"+getItem(position).endDate);

        viewHolder.text_line_3_right.setText(getItem(position).customerName);
        viewHolder.text_line_4_right.setText(info.getCheckStatus());
        // The status text is compared with the text_have_check string. Any other status turns red.
        // A match restores the colors saved in the holder, because a recycled holder could
        // otherwise keep the red color from an earlier row.
        if (!info.getCheckStatus().equals(getString(R.string.text_have_check))){
            viewHolder.text_line_4_right.setTextColor(getColor(R.color.color_red));
        } else {
            viewHolder.text_line_4_right.setTextColor(viewHolder.text_line_4_right_colors);
        }

        // The map button is looked up on each bind instead of being held in the holder. Its tag
        // carries the entry, so the listener reads the entry that was bound last.
        ImageView textline3right2 = (ImageView) holder.itemView.findViewById(R.id.text_line_3_right2);
        textline3right2.setTag(info);
        textline3right2.setOnClickListener(v -> {
            ActionCheckInfo info1 = (ActionCheckInfo) v.getTag();
            Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
            // If either coordinate string is empty, the user sees a toast and no navigation
            // happens.
            if (TextUtils.isEmpty(info1.getRealLatitude())||TextUtils.isEmpty(info1.getRealLongitude())){
                getActivity().showToast("未维护经纬度");
            }else {
                if (mAttendance != null) {
                    // The start point comes from the attendance values converted with
                    // String.valueOf. The end point uses the entry's coordinate strings as they
                    // are.
                    intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                    intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                    intent.putExtra("endla", info1.getRealLatitude());
                    intent.putExtra("endlo", info1.getRealLongitude());
                    getActivity().startActivity(intent);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), NonActionListActivity.class);
            // The entry is cast to Parcelable for the extra. Because the lambda calls
            // getItem(position) with the position captured at bind time, it fetches the item only
            // when the row is clicked.
            intent.putExtra(NonActionListActivity.class.getSimpleName(), (Parcelable) getItem(position));
            getActivity().startActivity(intent);

        });
    }

    class NonStoreActionViewHolder extends BaseViewHolder {

        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
        TextView text_line_4_left = (TextView) findViewById(R.id.text_line_4_left);
        TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);
        TextView text_line_4_right = (TextView) findViewById(R.id.text_line_4_right);
        LinearLayout isCheckLl = (LinearLayout) findViewById(R.id.is_check_ll);
        /**
         * These colors are captured when the holder is built, before any bind sets red. This
         * depends on text_line_4_right being initialised above it, since field initializers run in
         * declaration order.
         */
        ColorStateList text_line_4_right_colors = text_line_4_right.getTextColors();


        /**
         * is_check_ll is made visible, and the four row labels are set once per holder because
         * they do not change between rows.
         */
        public NonStoreActionViewHolder(View itemView) {
            super(itemView);
            isCheckLl.setVisibility(View.VISIBLE);
            text_line_1_left.setText(NonStoreActionAdapter.this.getString(R.string.text_action_name));
            text_line_2_left.setText(NonStoreActionAdapter.this.getString(R.string.text_action_time));
            text_line_3_left.setText(NonStoreActionAdapter.this.getString(R.string.text_customer_name_));
            text_line_4_left.setText(NonStoreActionAdapter.this.getString(R.string.text_if_check));
        }
    }
}
