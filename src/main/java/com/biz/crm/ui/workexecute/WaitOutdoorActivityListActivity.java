package com.biz.crm.ui.workexecute;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.Attendance;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WaitOutdoorActivityListActivity extends BaseLocationActivity {

    @InjectView(R.id.btn_search)
    AppCompatImageView mBtnSearch;

    @InjectView(R.id.edit_search)
    EditText         mEditSearch;

    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;

    @InjectView(R.id.layout)
    LinearLayout mLayout;

    @InjectView(R.id.list)
    SuperRecyclerView mList;

    @InjectView(R.id.super_list)
    RelativeLayout mSuperList;

    private Attendance      mAttendance;

    private ActivityAdapter mAdapter;

    @Override
    protected void initView() {
        setToolbarTitle("待检查户外活动列表");

        setContentView(R.layout.activity_list_search);
        // Must follow setContentView. The injector looks up every field's view as a required view
        // in the inflated layout, so injection fails on any missing id.
        ButterKnife.inject(this);

        mEditSearch.setHint(getString(R.string.hint_key));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mList.setLayoutManager(layoutManager);
        mList.addDefaultItemDecoration(30);

        // Four empty strings give four rows. convert never reads the item, so every row does the
        // same thing: a click opens OrderHeaderDetailActivity.
        mList.setAdapter(mAdapter = new ActivityAdapter(Lists.newArrayList("", "", "", "")));
    }

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        // 重新定位有可能当前位置会变化, 故实时更新当前位置
        if (mAttendance != null && isFirstPosition) {
            // The flag is cleared only once a non-null attendance has arrived. A null result
            // leaves it set for the next refresh.
            isFirstPosition = false;
        }
    }

    class ActivityAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public ActivityAdapter(@Nullable List<String> data) {
            super(R.layout.item_wait_outdoor_activity,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RxUtil.clickQuick(helper.itemView)
                  .subscribe(mO -> startActivity(OrderHeaderDetailActivity.class));
        }
    }
}
