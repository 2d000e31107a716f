/*
 * Fetches a sales summary and shows it as a header of totals above per-product rows. initView
 * reads showmess, start and end from the intent, sets up the list and adapter, then requests page
 * 1. The response callback passes the returned CrmsHeadVo to initData, which fills the header and
 * rows or shows an empty view. The progress view opened before the request is dismissed when the
 * request completes or fails.
 */
package com.biz.crm.ui.salereport;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.CrmsDaySalesVo;
import com.biz.crm.bean.CrmsHeadVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

public class SaleDataGatherPeopleActivity extends BaseTitleActivity {

    @InjectView(R.id.list) RecyclerView mList;
    SaleInfoAdapter mAdapter;
    /**
     * This header view is created once in initView and added again on each non-empty load.
     */
    SaleDetailViewHolder detailViewHolder;
    /**
     * These query values come from intent extras and are sent as the request body fields.
     */
    private String showmess;
    private String start;
    private String end;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sale_detail);
        ButterKnife.inject(this);
        setToolbarTitle("数据汇总");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new SaleInfoAdapter();
        // The header is inflated against mList but not attached here; initData adds it only when
        // the response has rows.
        detailViewHolder = SaleDetailViewHolder.newSaleDetailViewHolder(mList);
        showmess = getIntent().getStringExtra("showmess");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        mList.setAdapter(mAdapter);
        // The first request always asks for page 1.
        findCrmsSaleReportList(showmess, start + "", end + "", 1);
    }

    /**
     * Runs for each successful response with a non-null body. With a non-empty list it adds the
     * shared header, loads the rows and writes the totals. With an empty or null list it only sets
     * the empty view and leaves the adapter's data as it was.
     */
    private void initData(CrmsHeadVo mCrmsHeadVo, boolean isAdd) {
        if (mCrmsHeadVo.list != null && mCrmsHeadVo.list.size() > 0) {
            // Without this removal, a second load would stack another copy of the same header
            // view.
            if (mAdapter.getHeaderLayoutCount() > 0) {
                mAdapter.removeAllHeaderView();
            }
            mAdapter.addHeaderView(detailViewHolder.itemView);
            if (isAdd) {
                mAdapter.replaceData(mCrmsHeadVo.list);
            } else {
                mAdapter.addData(mCrmsHeadVo.list);
            }
            // Hides the customer-name line, so only the two totals appear on this screen.
            detailViewHolder.mCustomName.setVisibility(View.GONE);
            // For example, a totalNum of 120 gives the header text 总  销  量:120.
            setText(detailViewHolder.mTotalNum, "总  销  量:" + mCrmsHeadVo.totalNum);
            setText(detailViewHolder.mTotalsLimit, "总销售额:" + mCrmsHeadVo.totalAmount);
        } else {
            mAdapter.setEmptyView(Utils.inflater(mList, R.layout.view_empty_layout));
        }
    }

    /**
     * The customerName argument is sent as the showmess body field. rows is fixed at 10000, so one
     * page can hold up to 10000 records.
     */
    private void findCrmsSaleReportList(String customerName, String start, String end, int page) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsCrmsSalesReportsController:queryAllAccntDaySalesList")
                .actionType(ActionType.Default)
                .addBody("showmess", customerName)
                .addBody("start", start)
                .addBody("end", end)
                .addBody("page", page)
                .addBody("rows", 10000)
                .toJsonType(new TypeToken<GsonResponseBean<CrmsHeadVo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    // An ineffective response only shows its message. An effective one with a null
                    // businessObject changes nothing on screen.
                    if (response.isEffective()) {
                        if (response.businessObject != null) {
                            initData((CrmsHeadVo) response.businessObject, page > 1);
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    // The error path dismisses the progress view itself, because the completion
                    // callback does not run after an error.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Binds each CrmsDaySalesVo to the three text views of item_sale_info_layout, using
     * SaleDetailActivity's ViewHolder as the holder type.
     */
    class SaleInfoAdapter extends BaseQuickAdapter<CrmsDaySalesVo, SaleDetailActivity.ViewHolder> {

        public SaleInfoAdapter() {
            super(R.layout.item_sale_info_layout);
        }

        @Override
        protected void convert(SaleDetailActivity.ViewHolder helper, CrmsDaySalesVo item) {
            setText(helper.mProdModel, item.prodModel);
            setText(helper.mNum, item.num);
            setText(helper.mTotals, item.totals);
        }
    }

    /**
     * Looks up its three TextViews with ButterKnife when it is constructed.
     */
    static class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.prodModel) TextView mProdModel;
        @InjectView(R.id.num) TextView mNum;
        @InjectView(R.id.totals) TextView mTotals;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
