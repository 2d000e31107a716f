/*
 * Binds ActionCheckInfo entries that describe terminals into rows showing the terminal name, code
 * and address. Each row also shows a red total activity count and a red count of activities not
 * fully checked. A map button opens RoutePlanActivity from the attendance location to the
 * terminal's real coordinates. Tapping a row opens ActionListActivity with the entry.
 */
package com.biz.sq.activity.marketinspection;

import android.content.Context;
import android.content.Intent;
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

public class StoreActionAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo> {

    /**
     * This is null when the context-only constructor is used, and the map button then launches
     * nothing.
     */
    private Attendance mAttendance;

    public StoreActionAdapter(Context context,Attendance attendance) {
        super(context);
        mAttendance = attendance;
    }

    public StoreActionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line3_without_checkbox, parent, false);
        return new StoreActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ActionCheckInfo info = getItem(position);
        StoreActionViewHolder viewHolder = (StoreActionViewHolder) holder;
        viewHolder.text_line_1_right.setText(getItem(position).terminalName);
        viewHolder.text_line_2_right.setText(getItem(position).terminalCode);
        viewHolder.text_line_3_right.setText(getItem(position).address);
        // Each count label is a fixed prefix followed by the value, so an actCount of 5 appears as
        // the prefix followed by 5.
        viewHolder.text_line_2_left2.setText("总活动数"+getItem(position).actCount );
        viewHolder.text_line_2_right2.setText("未完全检查"+getItem(position).getIsNotChecked());

        // The tag stores the bound entry on the button, so the shared listener reads the entry for
        // this row when it is clicked.
        ImageView textline3right2 = (ImageView) holder.itemView.findViewById(R.id.text_line_3_right2);
        textline3right2.setTag(info);
        textline3right2.setOnClickListener(v -> {
            ActionCheckInfo info1 = (ActionCheckInfo) v.getTag();
            Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
            // If the latitude or the longitude is empty, a toast is shown and nothing else
            // happens.
            if (TextUtils.isEmpty(info1.getRealLatitude())||TextUtils.isEmpty(info1.getRealLongitude())){
                getActivity().showToast("未维护经纬度");
            }else {
                if (mAttendance != null) {
                    // The attendance position is converted with String.valueOf so that all four
                    // route extras are strings.
                    intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                    intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                    intent.putExtra("endla", info1.getRealLatitude());
                    intent.putExtra("endlo", info1.getRealLongitude());
                    getActivity().startActivity(intent);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActionListActivity.class);
            // The entry is cast to Parcelable and stored under ActionListActivity's simple class
            // name.
            intent.putExtra(ActionListActivity.class.getSimpleName(), (Parcelable) getItem(position));
            getActivity().startActivity(intent);
        });
    }

    class StoreActionViewHolder extends BaseViewHolder {

        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
        TextView text_line_2_left2 = (TextView) findViewById(R.id.text_line_2_left2);
        TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);
        TextView text_line_2_right2 = (TextView) findViewById(R.id.text_line_2_right2);
        LinearLayout activity_account = (LinearLayout) findViewById(R.id.activity_account);


        public StoreActionViewHolder(View itemView) {
            super(itemView);
            // activity_account is hidden unless this holder shows it. The two count labels are
            // colored red here once, since the color is the same for every row.
            activity_account.setVisibility(View.VISIBLE);
            text_line_2_right2.setTextColor(StoreActionAdapter.this.getColor(R.color.color_red));
            text_line_2_left2.setTextColor(StoreActionAdapter.this.getColor(R.color.color_red));

            // The left labels are fixed per holder, so only the right-hand texts change on bind.
            text_line_1_left.setText(StoreActionAdapter.this.getString(R.string.text_store_name_));
            text_line_2_left.setText(StoreActionAdapter.this.getString(R.string.text_store_number_));
            text_line_3_left.setText(StoreActionAdapter.this.getString(R.string.text_store_address_));
        }
    }
}
