/*
 * Shows the details of one visited customer, passed in the intent under KEY. The toolbar shows the
 * customer name. Four text views show the entry address, exit address, time distance and problem
 * description, and a horizontal list is given a photo adapter. Everything is filled once in
 * initView from the intent object, with no request made.
 */
package com.biz.sq.activity.workexecute;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.PhotoAdapter;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.sq.bean.WorkCustomerListInfo;

public class WorkVisitedDetailsActivity extends BaseTitleActivity {
    public static final String KEY = "work_customer";

    WorkCustomerListInfo mInfo;
    @InjectView(R.id.text_line_1_right)
    TextView mTextline1right;
    @InjectView(R.id.text_line_2_right)
    TextView mTextline2right;
    @InjectView(R.id.text_line_3_right)
    TextView mTextline3right;
    @InjectView(R.id.text_line_4_right)
    TextView mTextline4right;
    @InjectView(R.id.list)
    RecyclerView mRecyclerView;

    PhotoAdapter mAdapter;

    @Override
    protected void initView() {
        mInfo = (WorkCustomerListInfo) getIntent().getParcelableExtra(KEY);
        // A missing extra is replaced by an empty object, so the getters below run without null
        // checks. With a null name, "" + null makes the title the literal text "null".
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        setToolbarTitle("" + mInfo.getCustomerName());

        setContentView(R.layout.activity_work_customer_activtiy);
        ButterKnife.inject(this);

        // The adapter is created empty, and this class never passes any items to it.
        mAdapter = new PhotoAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // Runs after ButterKnife.inject, because setText writes into the injected text views.
        setText(mInfo);

    }

    private void setText(WorkCustomerListInfo b) {
        mTextline1right.setText(Utils.getText(b.getIntoStoreAddress()));
        mTextline2right.setText(Utils.getText(b.getOutStoreAddress()));
        mTextline3right.setText(Utils.getText(b.getTimeDistance()));
        mTextline4right.setText(Utils.getText(b.getProblemDescription()));
    }


}
