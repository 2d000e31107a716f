/*
 * Shows the details of one visited customer passed in through the launching Intent. initView reads
 * the parcelable record stored under KEY and titles the toolbar with the customer name. It then
 * inflates the layout, binds the views and sets up a horizontal photo list. Last, setText fills
 * the first four text rows from the record.
 */
package com.biz.sq.activity.workcalender;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.PhotoAdapter;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.sq.bean.DateCustomerListInfo;

/**
 * 已拜访客户详情
 */
public class DateVisitedDetailsActivity extends BaseTitleActivity {
    /**
     * Extra name under which a caller puts a parcelable DateCustomerListInfo;
     * WorkCustomerListActivity uses it when it opens this screen.
     */
    public static final String KEY = "work_customer";

    @InjectView(R.id.text_line_1_right)
    TextView mTextline1right;
    @InjectView(R.id.text_line_2_right)
    TextView mTextline2right;
    @InjectView(R.id.text_line_3_right)
    TextView mTextline3right;
    @InjectView(R.id.text_line_4_right)
    TextView mTextline4right;
    @InjectView(R.id.text_line_5_right)
    TextView mTextline5right;
    @InjectView(R.id.text_line_6_right)
    TextView mTextline6right;
    @InjectView(R.id.text_line_7_right)
    TextView mTextline7right;
    @InjectView(R.id.text_line_8_right)
    TextView mTextline8right;
    @InjectView(R.id.text_line_9_right)
    TextView mTextline9right;
    @InjectView(R.id.text_line_10_right)
    TextView mTextline10right;
    @InjectView(R.id.text_line_11_right)
    TextView mTextline11right;
    @InjectView(R.id.text_line_12_right)
    TextView mTextline12right;
    @InjectView(R.id.text_line_13_right)
    TextView mTextline13right;
    @InjectView(R.id.text_line_14_right)
    TextView mTextline14right;

    @InjectView(R.id.list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    /**
     * Record shown on this screen; it is non-null once initView has run.
     */
    DateCustomerListInfo mInfo;
    PhotoAdapter mAdapter;

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        mInfo = getIntent().getParcelableExtra(KEY);
        // Falls back to an empty record when the extra is absent, so the getter calls below never
        // run on a null record.
        if (mInfo == null) mInfo = new DateCustomerListInfo();
        setToolbarTitle(Utils.getText(mInfo.getCustomerName()));
        setContentView(R.layout.activity_work_customer_activtiy);
        // Binding must follow setContentView, since every view the injector requires has to exist
        // in the inflated layout.
        ButterKnife.inject(this);
        mAdapter = new PhotoAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Photos scroll sideways in a single row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        setText(mInfo);
    }

    /**
     * Writes only the four right-hand rows 1 to 4 from info. Each value passes through
     * Utils.getText before it reaches its TextView.
     */
    private void setText(DateCustomerListInfo info) {
        //进店地址
        mTextline1right.setText(Utils.getText(info.getIntoStoreAddress()));
        //出店地址
        mTextline2right.setText(Utils.getText(info.getOutStoreAddress()));
        //拜访耗时
        mTextline3right.setText(Utils.getText(info.getTimeDistance()));
        //问题描述
        mTextline4right.setText(Utils.getText(info.getProblemDescription()));
    }

}
