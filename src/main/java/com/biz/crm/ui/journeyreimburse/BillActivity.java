/*
 * Shows the bills recorded against one journey. The journey arrives in the launching intent. A
 * summary card and a column-label row are added as list headers, and one request loads the
 * journey's totals and bill rows into them. initView must run first, because initData writes into
 * the card, the label row and the adapter that initView creates. The screen reloads whenever a
 * BillEvent is received. The toolbar button and each row both open BillDetailActivity with the
 * journey under the same key.
 */
package com.biz.crm.ui.journeyreimburse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.BillInfo;
import com.biz.crm.bean.JourneyInfo;
import com.biz.crm.event.BillEvent;
import com.biz.crm.ui.journeyreimburse.viewholder.BillViewHolder;
import com.biz.crm.widget.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BillActivity extends BaseTitleActivity {
    BillDetailAdapter mAdapter;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Summary card shown as the first list header; it is created only when a journey was passed
     * in, and initData fills its totals.
     */
    BillViewHolder billViewHolder;
    /**
     * Second list header: a row built from the bill-row layout that shows column labels instead of
     * bill values, hidden when the journey has no bills.
     */
    private BillDetailViewHolder mHeaderViewHolder;
    /**
     * Journey read from the intent; its id keys every load and it is handed on to the detail
     * screen.
     */
    JourneyInfo journeyInfo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bill);
        ButterKnife.inject(this);
        setToolbarTitle("账单");
        journeyInfo = getIntent().getParcelableExtra("activity_key");
        // Without a journey there is nothing to load, so the screen closes after the toast; every
        // step that depends on the journey sits in the else branch.
        if (journeyInfo == null) {
            showToast("数据异常");
            finish();
        } else {

            billViewHolder = BillViewHolder.creatBillViewHolder(getBaseContext());
            setText(billViewHolder.mTvJourney, journeyInfo.travelDestination + " " + journeyInfo.applyDate);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(), 1)));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter = new BillDetailAdapter());
            // Headers appear in the order added, so the summary card sits above the column-label
            // row.
            mAdapter.addHeaderView(billViewHolder.itemView);
            // Inflated with no parent and wrapped in the same holder type the adapter uses, so the
            // label row lines up with the bill rows below it.
            View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_bill_detail_layout, null, false);
            mHeaderViewHolder = new BillDetailViewHolder(v);
            mHeaderViewHolder.mTvDate.setText("费用日期");
            mHeaderViewHolder.mTvTrafficType.setText("费用细类");
            mHeaderViewHolder.mTvMoney.setText("金额");
            mHeaderViewHolder.mTvInvoiceNum.setText("票据张数");
            mAdapter.addHeaderView(mHeaderViewHolder.itemView);
            setToolbarRightImage(R.drawable.vector_add);
            initData(journeyInfo.id);
        }


    }

    private void initData(String otherId) {
        showProgressView(getString(R.string.loading_data));
        // Requests page 1 with 100000 rows, so only one page is ever fetched; the single response
        // carries both the totals and the bill list in deAccountVos.
        Request.<GsonResponseBean<JourneyInfo>>builder().method("tsChargeAnAccountController:findAppChargeAnAccountList")
                .actionType(ActionType.myCustomers)
                .addBody("otherId", otherId)
                .addBody("page", 1)
                .addBody("rows", 100000)
                .toJsonType(new TypeToken<GsonResponseBean<JourneyInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {

                        JourneyInfo info = b.businessObject;
                        if (billViewHolder != null) {
                            setText(billViewHolder.mTvTotalCount, "票据总张数：" + getTotalIvcNum(info));
                            setText(billViewHolder.mTvTotlaAmount, "总金额：" + info.totalAmount);
                            setText(billViewHolder.mTvLongTraffic, "长途交通：" + info.totalLongDistanceFee);
                            setText(billViewHolder.mTvTraffic, "市内交通：" + info.totalshortDistanceFee);
                            setText(billViewHolder.mTvRepast, "住宿：" + info.hotelFee);
                            setText(billViewHolder.mTvOther, "其他：" + info.otherFee);
                        }

                        // The label row is shown only when there are bills, so a journey with no
                        // bills shows just the summary card.
                        if (Lists.isNotEmpty(info.deAccountVos)) {
                            mHeaderViewHolder.itemView.setVisibility(View.VISIBLE);
                        } else {
                            mHeaderViewHolder.itemView.setVisibility(View.GONE);
                        }
                        // replaceData swaps the whole list, so a reload after a BillEvent does not
                        // duplicate rows.
                        mAdapter.replaceData(info.deAccountVos);

                    } else {
                        // A rejected response leaves the existing rows and totals unchanged.
                        showToast(b.getMsg());
                    }

                }, throwable -> {
                    // The progress view is dismissed here as well because in Rx an error ends the
                    // stream without the completion callback.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Reloads the same journey when a non-null BillEvent arrives; the journey check skips the
     * reload on a screen that was opened without one.
     */
    public void onEventMainThread(BillEvent b){
        if(b!=null&&journeyInfo!=null){
            initData(journeyInfo.id);
        }
    }

    @Override
    public void onRightButtonClicked(View v) {
        // Opens BillDetailActivity with only the journey, unlike a row click, which also passes
        // the bill under activity_key2.
        Bundle bundle = new Bundle();
        bundle.putParcelable("activity_key", journeyInfo);
        startActivity(BillDetailActivity.class, bundle);
    }

    /**
     * Binds each BillInfo into a row inflated from item_bill_detail_layout, the same layout the
     * label header uses.
     */
    class BillDetailAdapter extends BaseQuickAdapter<BillInfo, BillDetailViewHolder> {


        BillDetailAdapter() {

            super(R.layout.item_bill_detail_layout);
        }

        @Override
        protected void convert(BillDetailViewHolder helper, BillInfo item) {
            setText(helper.mTvDate, item.startDate);
            setText(helper.mTvTrafficType, item.conTypeStr);
            setText(helper.mTvMoney, item.amount);
            setText(helper.mTvInvoiceNum, String.valueOf(item.ivcNum));
            // A row click opens BillDetailActivity with both the journey and this row's bill.
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("activity_key", journeyInfo);
                bundle.putParcelable("activity_key2", item);
                startActivity(BillDetailActivity.class, bundle);
            });
        }
    }

    /**
     * Holds the four column TextViews; the constructor injects them from the given view, so that
     * view must contain all four ids.
     */
    static class BillDetailViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.tv_traffic_type)
        TextView mTvTrafficType;
        @InjectView(R.id.tv_money)
        TextView mTvMoney;
        @InjectView(R.id.tv_invoice_num)
        TextView mTvInvoiceNum;

        BillDetailViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Sums ivcNum over the journey's bills and skips bills whose count is null; a null journey or
     * an empty list gives "0". Example: counts 2, null and 3 give "5".
     */
    private String getTotalIvcNum(JourneyInfo journeyInfo) {
        // 发票总张数=所有账单里面的票据张数之和
        if (journeyInfo == null) {
            return "0";
        }
        List<BillInfo> billInfoList = journeyInfo.deAccountVos;
        if (Lists.isEmpty(billInfoList)) {
            return "0";
        }
        int count = 0;
        for (BillInfo b : billInfoList) {
            if (b.ivcNum != null) {
                count += b.ivcNum;
            }
        }
        return count + "";
    }
}
