/*
 * Shows a sales detail that is handed over in the intent: a header with customer name and totals
 * above one row per product. initView reads the toolbar title and a parcelable CrmsHeadVo under
 * the key data, and makes no network request. With no data extra the list stays blank, and with an
 * empty or null row list the empty view is shown.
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
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.CrmsDaySalesVo;
import com.biz.crm.bean.CrmsHeadVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SaleDetailActivity extends BaseTitleActivity {

    @InjectView(R.id.list) RecyclerView mList;
    SaleInfoAdapter mAdapter;
    /**
     * This is read once from the data extra and is null when that extra is absent.
     */
    CrmsHeadVo mCrmsHeadVo;
    SaleDetailViewHolder detailViewHolder;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sale_detail);
        ButterKnife.inject(this);
        setToolbarTitle(getIntent().getStringExtra("title"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new SaleInfoAdapter();
        // The header is inflated here but added to the adapter only when there are rows.
        detailViewHolder = SaleDetailViewHolder.newSaleDetailViewHolder(mList);
        mList.setAdapter(mAdapter);
        mCrmsHeadVo = (CrmsHeadVo) getIntent().getParcelableExtra("data");
        if (mCrmsHeadVo != null) {
            if (mCrmsHeadVo.list != null && mCrmsHeadVo.list.size() > 0) {
                // The header is added before the rows are set, and only on this non-empty path.
                mAdapter.addHeaderView(detailViewHolder.itemView);
                mAdapter.replaceData(mCrmsHeadVo.list);
                // For example, an accntName of Shop1 gives the text 当前客户:Shop1.
                setText(detailViewHolder.mCustomName, "当前客户:" + mCrmsHeadVo.accntName);
                setText(detailViewHolder.mTotalNum, "总  销  量:" + mCrmsHeadVo.totalNum);
                setText(detailViewHolder.mTotalsLimit, "总销售额:" + mCrmsHeadVo.totalAmount);
            } else {
                mAdapter.setEmptyView(Utils.inflater(mList, R.layout.view_empty_layout));
            }
        }
    }

    /**
     * The second type argument makes convert receive this file's ViewHolder, whose three fields
     * are bound in its constructor.
     */
    class SaleInfoAdapter extends BaseQuickAdapter<CrmsDaySalesVo, ViewHolder> {

        public SaleInfoAdapter() {
            super(R.layout.item_sale_info_layout);
        }

        @Override
        protected void convert(ViewHolder helper, CrmsDaySalesVo item) {
            setText(helper.mProdModel, item.prodModel);
            setText(helper.mNum, item.num);
            setText(helper.mTotals, item.totals);
        }
    }

    /**
     * ButterKnife.inject in the constructor fills the three fields, so they are set before convert
     * uses them.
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
