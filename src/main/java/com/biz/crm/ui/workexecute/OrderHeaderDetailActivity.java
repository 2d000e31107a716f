/*
 * Shows the line items of one order, paged 20 at a time, and opens a delivery detail screen when
 * an item is tapped. The order arrives as a parcelable under "activity_key"; without it the screen
 * shows a toast and finishes before any listener or request is set up. The order's id, order
 * number and account id go with every page request. currentPage decides both which page is
 * requested and whether the response replaces or extends the adapter's data.
 */
package com.biz.crm.ui.workexecute;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.OrderBean;
import com.biz.crm.bean.OrderHeaderBean;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

public class OrderHeaderDetailActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.super_list)
    RelativeLayout mSuperList;

    OrderAdapter mAdapter;
    /**
     * One-based page. Refresh resets it to 1, load-more raises it, and no path lowers it.
     */
    private int currentPage = 1;
    OrderBean mOrderBean;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_vertical_recyclerview);
        ButterKnife.inject(this);
        setToolbarTitle("订单明细列表");
        mRecyclerView.addDefaultItemDecoration(30);
        mRecyclerView.setAdapter(mAdapter = new OrderAdapter());
        mOrderBean = getIntent().getParcelableExtra("activity_key");
        // finish() does not end this method, so the listeners and the first load stay in the else
        // branch, where mOrderBean is known to be non-null.
        if (mOrderBean==null){
            showToast("数据异常");
            finish();
        }else {
            mRecyclerView.setRefreshListener(()->{
                currentPage = 1;
                getSyncSaleOrders(mOrderBean.id,mOrderBean.orderNo,mOrderBean.acctId);
            });
            mRecyclerView.setupMoreListener((int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) -> {
                // More is requested only if every page so far came back full. After a first page
                // of 20 rows, 20 == 1*20 and page 2 is requested; after 13 rows, 13 != 20 and the
                // spinner is hidden. If a page fails, currentPage has already advanced, so the
                // sizes no longer match and load-more stays off until a refresh.
                if (mAdapter.getData().size() == currentPage * 20) {
                    currentPage++;
                    getSyncSaleOrders(mOrderBean.id,mOrderBean.orderNo,mOrderBean.acctId);
                } else {
                    mRecyclerView.hideMoreProgress();
                }
            }, 20);

            getSyncSaleOrders(mOrderBean.id,mOrderBean.orderNo,mOrderBean.acctId);
        }
    }

    private void getSyncSaleOrders(String id,String orderNo,String acctId) {
        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tsCrmsOrderController:findSyncOrderItems")
                .addBody("orderNo", orderNo)
                .addBody("acctId", acctId)
                .addBody("id", id)
                .addBody("page", currentPage)
                .addBody("rows", 20)
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<OrderHeaderBean>>() {}.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // A response marked effective but without rows still shows the server
                        // message and leaves the list unchanged.
                        if (b.businessObject != null &&((OrderHeaderBean) b.businessObject).getRows() != null) {
                            if (currentPage > 1) {
                                mAdapter.addData(((OrderHeaderBean) b.businessObject).getRows());
                            }else {
                                mAdapter.setNewData(((OrderHeaderBean) b.businessObject).getRows());
                            }
                        }else {
                            showToast(b.getMsg());
                        }
                    }else {
                        showToast(b.getMsg());
                    }

                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    static class OrderViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_delivery_order_no)
        TextView mTvDeliveryOrderNo;
        /**
         * Bound to tv_logistics, and filled with the product name.
         */
        @InjectView(R.id.tv_logistics)
        TextView mTvProdName;
        @InjectView(R.id.tv_factory)
        TextView mTvFactory;
        /**
         * Bound to tv_date, but filled with the status text.
         */
        @InjectView(R.id.tv_date)
        TextView mTvStatusTrans;
        @InjectView(R.id.tv_outbound_date)
        TextView mTvOutboundDate;
        @InjectView(R.id.tv_delivered_num)
        TextView mTvDeliveredNum;
        @InjectView(R.id.tv_order_header_order_content)
        TextView mTvOrderHeaderOrderContent;

        OrderViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class OrderAdapter extends BaseQuickAdapter<OrderHeaderBean.RowsBean,OrderViewHolder> {
        OrderAdapter() {
            super(R.layout.item_order_header_layout);
        }

        @Override
        protected void convert(OrderViewHolder helper, OrderHeaderBean.RowsBean item) {
            // The first column shows the product code, and the last one shows the order number.
            helper.mTvDeliveryOrderNo.setText(item.getProdCode());
            helper.mTvProdName.setText(item.getProdName());
            helper.mTvFactory.setText(item.getVprodLineName());
            helper.mTvStatusTrans.setText(item.getStatusTrans());
            helper.mTvOutboundDate.setText(item.getHasTransported());
            helper.mTvDeliveredNum.setText(item.getTransNumStr());
            helper.mTvOrderHeaderOrderContent.setText(item.getOrderNo());
            RxUtil.clickQuick(helper.itemView).subscribe(mO->{
                Bundle param = new Bundle();
                // Passed as a Serializable under "KEY_DATA_INFO", the key that
                // OrderRowDetailActivity reads back; the item's delivery list travels with it.
                param.putSerializable("KEY_DATA_INFO",item);
                startActivity(OrderRowDetailActivity.class,param);
            });

        }
    }
}
