/*
 * Displays a read-only list of balance entries handed over in the intent, with the title and row
 * format chosen by an integer type. Nothing is fetched here: the list passed under DATA is shown
 * as it is, and a missing list shows the empty layout instead.
 */
package com.biz.crm.ui.balance;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.crm.R;
import com.biz.crm.bean.BalaceInfo;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class BalaceListActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    BalaceAdapter mAdapter;
    private ArrayList<BalaceInfo> mBalaceInfos;
    /**
     * Detail type from the TYPE extra. It is read once in initView and also checked by the adapter
     * for every row.
     */
    private int type;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addDefaultItemDecoration(30);

        mAdapter = new BalaceAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mBalaceInfos = getIntent().getParcelableArrayListExtra("DATA");
        // Types 1 to 5 each pick a title; any other value, including the default 0, sets no title
        // here.
        type = getIntent().getIntExtra("TYPE",0);
        if(type == 1){
            setToolbarTitle("现金余额明细");
        }else if(type == 2){
            setToolbarTitle("广宣积分明细详情");
        }else if(type == 3){
            setToolbarTitle("售后积分明细详情");
        }else if(type ==4){
            setToolbarTitle("售后换新明细详情");
        }else if(type == 5){
            setToolbarTitle("售后期初明细详情");
        }
        // A non-null list, even an empty one, replaces the adapter data; only a missing extra
        // installs the empty view.
        if(mBalaceInfos!=null){
            mAdapter.replaceData(mBalaceInfos);
            if(mBalaceInfos.size()==0){

            }
        }else{
            mAdapter.setEmptyView(R.layout.view_empty_layout);
        }
    }

    public class BalaceAdapter extends BaseQuickAdapter<BalaceInfo, BalaceViewHolder> {

        public BalaceAdapter() {
            super(R.layout.item_balace_layout);
        }

        @Override
        protected void convert(BalaceViewHolder helper, BalaceInfo item) {
            setText(helper.mTvDate, item.saleDate);
            setText(helper.mTvCode, item.saleNum);
            setText(helper.mTvMoney1, "¥" + item.cashBalance);
            // Types 4 and 5 overwrite the cash amount with the large-battery amount, relabel the
            // first line and show the second amount's row. Because type is fixed for the screen,
            // every row takes the same branch.
            if(type == 4 || type == 5){
                setText(helper.mTitle1,"换新大电池额度");
                setText(helper.mTvMoney1, "¥" + item.bigBattery);
                setText(helper.mTvMoney2, "¥" + item.litterBattery);
                helper.mLlMoney2.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Holds the row's views, which ButterKnife binds against the row view when the holder is
     * created.
     */
    static class BalaceViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.tv_code)
        TextView mTvCode;
        @InjectView(R.id.title1)
        TextView mTitle1;
        @InjectView(R.id.tv_money1)
        TextView mTvMoney1;
        @InjectView(R.id.tv_money2)
        TextView mTvMoney2;
        @InjectView(R.id.ll_money2)
        LinearLayout mLlMoney2;

        BalaceViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
