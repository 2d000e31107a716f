/*
 * Lists dealers by customer name. Tapping a row posts that dealer in a NewCustomerEvent on the
 * default EventBus and then closes the activity. initView only sets the layout.
 */
package com.biz.crm.ui.salereport;

import android.view.ViewGroup;

import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.DealerInfo;
import com.biz.sq.event.NewCustomerEvent;

import de.greenrobot.event.EventBus;

public class ReportShowUserActivity extends BaseTitleActivity {
    @InjectView(R.id.list) SuperRecyclerView mRecyclerView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
    }

    private class CustomerListAdapter extends BaseRecyclerViewAdapter<DealerInfo> {

        public CustomerListAdapter() {
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.text_layout, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            final DealerInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, info.getCustomerName());
            // The dealer is stored as the row's tag so the click handler reads the item bound to
            // that row back from the view.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                DealerInfo customer = (DealerInfo)v.getTag();
                EventBus.getDefault().post(new NewCustomerEvent(customer));
                // The event is posted before finish, so a subscriber receives the chosen customer
                // as this screen closes.
                finish();
            });
        }
    }
}
