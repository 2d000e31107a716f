/*
 * Screen where the user picks a customer and types an order number, then loads matching sale
 * orders from the server into a list with a header row. initView builds the list and wires two
 * clicks through RxUtil.clickQuick: the customer field opens a customer picker for a result, and
 * the button sends the query. onActivityResult keeps the chosen customer, whose account id goes
 * into the next query. A successful response fills the adapter, and tapping a row opens the order
 * detail screen for that order.
 */
package com.biz.crm.ui.workexecute;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.CrmsHeadVo;
import com.biz.crm.bean.OrderBean;
import com.biz.crm.bean.OrderResBean;
import com.biz.crm.ui.customer.CustomerSelectListActivity;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

public class OrderSearchActivity extends BaseTitleActivity {
    /**
     * Sent with the picker launch and checked in onActivityResult to recognise that screen's
     * reply.
     */
    private static final int REQUEST_CODE = 1006;
    OrderAdapter mAdapter;


    @InjectView(R.id.tv_customer)
    TextView mTvCustomer;
    @InjectView(R.id.tv_order_num)
    EditText mTvOrderNum;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.super_list)
    RelativeLayout mSuperList;
    /**
     * Page number sent with each query; 1 makes the response replace the list, and anything above
     * 1 appends to it.
     */
    private int currentPage = 1;
    /**
     * Null until a customer is picked, and then an empty string is sent as the account id.
     */
    private CrmsHeadVo mCrmsHeadVo;
    @InjectView(R.id.btnLogin)
    Button mBtnLogin;

    @Override
    protected void initView() {
        setToolbarTitle(R.string.order_search);
        // The layout must be set before ButterKnife.inject, because inject looks up the required
        // views in the content view.
        setContentView(R.layout.activity_order_search);
        ButterKnife.inject(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addDefaultItemDecoration(1);
        mAdapter = new OrderAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The header is added as an extra row above the order rows, and it is not replaced when
        // new data arrives.
        mAdapter.addHeaderView(Utils.inflater(mRecyclerView, R.layout.item_order_header));

        RxUtil.clickQuick(mTvCustomer).subscribe(mO -> startActivityForResult(new Intent(getActivity(), CustomerSelectListActivity.class), REQUEST_CODE));
        // Sends the typed order number with the chosen customer's accntId; for example, with no
        // customer picked the request carries acctId "".
        RxUtil.clickQuick(mBtnLogin).subscribe(mO -> getSyncSaleOrders(getText(mTvOrderNum), mCrmsHeadVo == null ? "" : mCrmsHeadVo.accntId));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed reply from the customer picker is used, so a cancelled pick keeps the
        // previous customer and text.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mCrmsHeadVo = data.getParcelableExtra("DATA");
            if (mCrmsHeadVo != null)
                setText(mTvCustomer, mCrmsHeadVo.accntName);
        }
    }

    /**
     * Shows a progress view, then posts the order number, account id, current page and a page size
     * of 20 to the getSyncSaleOrders method. The response is parsed as a paged OrderResBean of
     * OrderBean.
     */
    private void getSyncSaleOrders(String orderNum, String accntId) {
        showProgressView(getString(R.string.add_loading));
        Request.<GsonResponseBean<OrderResBean<OrderBean>>>builder()
                .method("tsCrmsOrderController:getSyncSaleOrders")
                .addBody("orderNo", orderNum)
                .addBody("acctId", accntId)
                .addBody("page", currentPage)
                .addBody("rows", 20)
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<OrderResBean<OrderBean>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // A response that is not effective leaves the list unchanged and shows the
                    // server's message.
                    if (b.isEffective()) {
                        // Page 1 replaces the list and later pages append rows. A null
                        // businessObject leaves the list untouched in either case.
                        if (currentPage > 1) {
                            if (b.businessObject != null) {
                                mAdapter.addData(b.businessObject.rows);
                            }
                        } else {
                            if (b.businessObject != null) {
                                mAdapter.replaceData(b.businessObject.rows);
                            }
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // The progress view is hidden here as well, because the completion callback
                    // does not run after an error.
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }


    /**
     * Binds one OrderBean per row, using the item_order_layout row layout.
     */
    class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

        OrderAdapter() {
            super(R.layout.item_order_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderBean item) {
            // Shows the account name, order number and order status from the bound order.
            setText((TextView) helper.getView(R.id.tv_name), item.acctName);
            setText((TextView) helper.getView(R.id.tv_order_num), item.orderNo);
            setText((TextView) helper.getView(R.id.tv_order_status), item.orderStatus);
            // The row click sends this row's own order to the detail screen.
            RxUtil.clickQuick(helper.itemView)
                    .subscribe(mO -> {
                        //跳转到订单详情页面
                        Bundle bundle = new Bundle();
                        // The detail screen receives the order as a Parcelable under the
                        // "activity_key" key.
                        bundle.putParcelable("activity_key", item);
                        startActivity(OrderHeaderDetailActivity.class, bundle);
                    });
        }
    }

}
