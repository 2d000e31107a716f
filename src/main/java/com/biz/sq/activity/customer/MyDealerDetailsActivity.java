/*
 * Shows a dealer's details as a fixed list of label rows, with each value filled from a DealerInfo
 * loaded from the server. initView reads the customer passed under KEY, sets the layout, binds
 * views and gives the adapter labels from a string array, then calls initData. initData requests
 * the dealer record by the customer's real id. On success it swaps in the result and refreshes the
 * adapter, whose rows read the shared mInfo field. The toolbar's right button passes the current
 * mInfo on to the store list screen.
 */
package com.biz.sq.activity.customer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.CustomerListInfo;
import com.biz.sq.bean.DealerInfo;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;

/**
 * 经销商详情的界面
 */
public class MyDealerDetailsActivity extends BaseTitleActivity {

    /**
     * Intent extra key under which callers pass the CustomerListInfo whose dealer is shown.
     */
    public static final String KEY = "dealer_details";
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    private CustomerDealerDetailsAdapter mAdapter;
    int type = 0;
    CustomerListInfo mCustomerListInfo;
    /**
     * Starts as an empty DealerInfo so the adapter can bind rows before the request returns;
     * initData replaces it with the server result.
     */
    DealerInfo mInfo = new DealerInfo();

    @Override
    protected void initView() {
        // With no extra, an empty CustomerListInfo is used so the later getters have an object to
        // read.
        mCustomerListInfo = getIntent().getParcelableExtra(KEY);
        if (mCustomerListInfo == null) {
            mCustomerListInfo = new CustomerListInfo();
        }
        type = Integer.parseInt(mCustomerListInfo.getCustomerType());
        setToolbarTitle(Utils.getText(mCustomerListInfo.getCustomerName()));
        // The layout must be set before ButterKnife.inject, because injection looks up the list
        // view in it and fails if it is absent.
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        mRecyclerView.addDefaultItemDecoration(1);

        mAdapter = new CustomerDealerDetailsAdapter();
        // The label array sets the row count; each row position is matched to a DealerInfo field
        // in onBindViewHolder.
        mAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.array_dealer_details)));

        mRecyclerView.setAdapter(mAdapter);

        initData();

    }

    @Override
    public void onRightButtonClicked(View v) {
        // mInfo is handed to MyStoreListActivity, which sends its customer code with every store
        // query, so an empty object is passed rather than null.
        if (mInfo == null) {
            mInfo = new DealerInfo();
        }
        Intent mIntent=new Intent(this, MyStoreListActivity.class);
        mIntent.putExtra(MyStoreListActivity.KEY, mInfo);
        startActivity(mIntent);
    }

    /**
     * 初始化获取数据
     */
    private void initData() {
        // The progress view is closed by the completion or error callback, not by the success
        // handler.
        showProgressView(getString(R.string.loading_data));
        Request.builder().actionType(ActionType.myCustomers).method("tsVisitDetailController:findCustInfoFromPhone")//
                .addBody("customerRealId", mCustomerListInfo.getCustomerRealId())//
                .addBody("phoneSend", 1)//
                .addBody("customerType", "1")
                .toJsonType(new TypeToken<GsonResponseBean<DealerInfo>>() {}.getType())//
                .priorityType(PriorityType.immediate)//
                .requestPI(getActivity()).subscribe(response -> {
            // A non-null result replaces mInfo and all rows rebind; an effective response with no
            // object keeps the previous values.
            if (response.isEffective()) {
                if (response.businessObject != null) {
                    mInfo = (DealerInfo) response.businessObject;
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                showToast(response.getMsg());
            }
        }, throwable -> {
            dissmissProgressView();
            showToast(throwable);
        }, () -> dissmissProgressView());
    }


    private class CustomerDealerDetailsAdapter extends BaseRecyclerViewAdapter<String> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.text_layout, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // The left text is the label at this position; the switch picks the matching field for
            // the right text, and positions past 11 show only the label.
            holder.setTextView(R.id.text_line_1_left, getItem(position));
            switch (position) {
                case 0:
                    holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getCustomerName()));
                    break;
                case 1:
                    holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getChannelTypeName()));
                    break;
                case 2:
                    holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getCooperativeName()));
                    break;
                case 3:
                    holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getErpCode()));
                    break;
                case 4:
                    holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getLinkman()));
                    break;
                case 5:
                    holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getLinkmanPhone()));
                    break;
                case 6:
                    // Province, city and area are joined with no separator, e.g. values A, B and C
                    // show as ABC.
                    String location =Utils.getText(mInfo.getProvince())+Utils.getText(mInfo.getCity())+
                            Utils.getText(mInfo.getArea());
                    holder.setTextView(R.id.text_line_1_right, location);
                    break;
                case 7:
                    holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getExtChar13()));
                    break;
                case 8:
                    int type = mInfo.getExtNumber1();
                    // Zero shows the "no" string and any other number the "yes" string, e.g. 2
                    // shows yes.
                    holder.setTextView(R.id.text_line_1_right, type == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                    break;
                case 9:
                    holder.setTextView(R.id.text_line_1_right,  Utils.getText(mInfo.getCustomerType()));
                    break;
                case 10:
                    holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getExtChar10()));
                    break;
                case 11:
                    holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getExtChar12()));
                    break;
            }
        }
    }

}
