/*
 * Shows the deliveries of one order line item, handed over under "KEY_DATA_INFO" by
 * OrderHeaderDetailActivity, with no network request, refresh or paging. Each row shows its
 * delivery's number, goods, factory, quantity and dates, plus the line's order number.
 */
package com.biz.crm.ui.workexecute;

import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.bean.OrderHeaderBean;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.mobileapproval.CommonAdapter;

public class OrderRowDetailActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.super_list)
    RelativeLayout mSuperList;

    CommonAdapter<OrderHeaderBean.RowsBean.DeliveryListBean> mAdapter;
    private String orderNo;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_vertical_recyclerview);
        ButterKnife.inject(this);
        setToolbarTitle("订单交货详情");
        mRecyclerView.addDefaultItemDecoration(30);
        // The binder reads the orderNo field when a row is bound, not when this adapter is built.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<>(R.layout.item_order_row_layout,(helper,item)->{
            helper.setText(R.id.tv_delivery_order_no,item.getGoodsNo());
            helper.setText(R.id.tv_logistics,item.getGoodGS());
            helper.setText(R.id.tv_factory,item.getFactoryDis());
            helper.setText(R.id.tv_num,item.getGoodsQty());
            helper.setText(R.id.tv_date,item.getGoodTime());
            helper.setText(R.id.tv_outbound_date,item.getOutboundTime());
            helper.setText(R.id.tv_delivery_order_noall,orderNo);
        }));
        OrderHeaderBean.RowsBean orderBean =(OrderHeaderBean.RowsBean) getIntent().getSerializableExtra("KEY_DATA_INFO");
        // Set before setNewData, so the first rows to be bound already see the order number; a
        // null extra leaves it null.
        orderNo = orderBean != null ? orderBean.getOrderNo() : null;
        // A null item or an empty delivery list leaves the list empty, with no message.
        if (orderBean!=null&& Lists.isNotEmpty(orderBean.getDeliveryList())){
            mAdapter.setNewData(orderBean.getDeliveryList());
        }
    }
}
