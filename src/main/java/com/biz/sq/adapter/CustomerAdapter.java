/*
 * Shows each customer as a three-line row: fixed labels on the left, and name, address with
 * distance, and dealer-or-store type on the right. Tapping the row's image opens a route plan from
 * the attendance position to the customer's recorded coordinates. Tapping anywhere else on the row
 * opens a visit screen for that customer. Each view carries its bound item as a tag, so the click
 * handlers read the item from the latest bind.
 */
package com.biz.sq.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.biz.core.utils.FloatUtils;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.activity.MarketCheck.RoutePlanActivity;
import com.biz.sq.activity.workexecute.VisitActivity2;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.WorkCustomerListInfo;

import java.util.Arrays;
import java.util.List;

public class CustomerAdapter extends BaseRecyclerViewAdapter<WorkCustomerListInfo> {
    
    Context mContext;
    List<String> titles;
    /**
     * Gives the start coordinates for every route request; when null, an image tap that passes the
     * coordinate check does nothing.
     */
    private Attendance mAttendance;
    
    public CustomerAdapter(Context context,Attendance attendance) {
        super(context);
        // Binding reads indexes 0 to 2 of this resource array, so the array needs at least three
        // entries.
        titles = Arrays.asList(context.getResources().getStringArray(R.array.array_customer));
        mAttendance = attendance;
    }
    
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater(R.layout.item_line3, parent));
    }
    
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        WorkCustomerListInfo info = getItem(position);
        holder.setTextView(R.id.text_line_1_left, titles.get(0));
        holder.setTextView(R.id.text_line_2_left, titles.get(1));
        holder.setTextView(R.id.text_line_3_left, titles.get(2));
        holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getCustomerName()));
        holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getRealaddress()));
        holder.setTextView(R.id.text_line_2_right2, FloatUtils.getDistance(info.getDeviation()));
        
        // Only the exact string "1" selects the dealer label; any other value, including null,
        // shows the store label.
        if (TextUtils.equals(info.getCustomerType(), "1")) {
            holder.setTextView(R.id.text_line_3_right, getString(R.string.dealer));
        } else {
            holder.setTextView(R.id.text_line_3_right, getString(R.string.store));
        }
        
        ImageView img = (ImageView) holder.itemView.findViewById(R.id.text_line_3_right2);
        // The tag is rewritten on every bind, so a recycled image view always refers to the
        // customer shown now, not the one it first held.
        img.setTag(info);
        img.setOnClickListener((v) -> {
            WorkCustomerListInfo info1 = (WorkCustomerListInfo) v.getTag();
            Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
            // A customer with an empty or null latitude or longitude gets a toast instead of a
            // route screen.
            if (TextUtils.isEmpty(info1.getRealLatitude()) || TextUtils.isEmpty(info1.getRealLongitude()))
                getActivity().showToast("未维护经纬度");
            else if (mAttendance != null) {
                intent.putExtra("la", String.valueOf(mAttendance.getLatitude()));
                intent.putExtra("lo", String.valueOf(mAttendance.getLongitude()));
                intent.putExtra("endla", info1.getRealLatitude());
                intent.putExtra("endlo", info1.getRealLongitude());
                getActivity().startActivity(intent);
            }
        });
        
        holder.itemView.setTag(info);
        holder.itemView.setOnClickListener((v) -> {
            WorkCustomerListInfo info1 = (WorkCustomerListInfo) v.getTag();
            // The visit type is set on the bound item object itself before that object is passed
            // to the visit screen under the "key" extra.
            info1.setVisitType(1);
            Intent intent = new Intent(getActivity(), VisitActivity2.class);
            intent.putExtra("key", info1);
            getActivity().startActivity(intent);
        });
    }
}
