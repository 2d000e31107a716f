/*
 * Lists the freezers of one customer terminal, 20 rows per page, with an optional search by
 * freezer code. The customer comes from the intent under KEY, and its customer code is sent with
 * every request. Search, load-more and pull-to-refresh all call initData using the shared mPage
 * and mFridgeCode. Page 1 replaces the shown list and later pages append to it. Tapping a row
 * opens FreezerDetailActivity with the customer and the tapped freezer.
 */
package com.biz.sq.activity.workexecute;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.FreezerInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AboutFreezerListActivity extends BaseTitleActivity {
    public static final String KEY = "AboutFreezerListActivity";
    /**
     * Never null after initView, since a missing extra is replaced with an empty object.
     */
    private WorkCustomerListInfo mInfo;

    private EditText editSearch;
    private AppCompatImageView btnSearch;
    private SuperRecyclerView list;

    private FreezerListAdapter adapter;

    /**
     * Rows shown so far across loaded pages. mPage is the last requested page, and mFridgeCode is
     * the active code filter, where null means no filter.
     */
    List<FreezerInfo> mInfos = new ArrayList<>();
    int mPage = 1;
    String mFridgeCode;

    @Override
    protected void initView() {
        mInfo = getIntent().getParcelableExtra(KEY);
        // The empty fallback keeps the getCustomerCode call in each request from failing on a null
        // customer.
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        setToolbarTitle(getString(R.string.text_with_freezer_to_check_list));
        setContentView(R.layout.activity_freezer_list_layout);
        editSearch = (EditText) findViewById(R.id.edit_search);
        btnSearch = (AppCompatImageView) findViewById(R.id.btn_search);
        list = (SuperRecyclerView) findViewById(R.id.list);

        editSearch.setHint("冰柜编码");
        // Search restarts at page 1 with the typed code. Load-more keeps that filter; refresh
        // drops it.
        btnSearch.setOnClickListener(v -> {
            mPage = 1;
            mFridgeCode = editSearch.getText().toString();
            initData(mFridgeCode, mPage);
        });
        list.addItemDecorationShowLastDivider();
        adapter = new FreezerListAdapter();
        // Load-more bumps the page before requesting and keeps the current filter. Example: after
        // searching a code and scrolling twice, page 3 is requested with that same code.
        list.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(mFridgeCode, mPage);
        }, 20);
        list.setAdapter(adapter);
        list.setRefreshListener(() -> {
            mPage = 1;
            mFridgeCode = null;
            initData(null, mPage);
        });

        // The first load is page 1 with no code filter.
        mPage = 1;
        initData(null, mPage);
    }

    private void initData(String fridgeCode, int page) {
        showProgressView(getString(R.string.loading_data));
        // The rows value of 20 is the page size, so page n covers rows 20(n-1)+1 to 20n. A null
        // fridgeCode is sent when no filter is active.
        Request.<GsonResponseBean<List<FreezerInfo>>>builder().method("ttFridgeApiController:findFridgeMainByFridgeCodeList")
                .addBody("fridgeCode", fridgeCode)
                .addBody("terminalCode", mInfo.getCustomerCode())
                .addBody("page", page)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<FreezerInfo>>>() {}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        // A null result leaves the current list unchanged.
                        if (response.businessObject != null) {
                            // The choice uses the field mPage, which equals the page argument
                            // because every caller passes mPage. Example: on page 3, up to 20 new
                            // rows join the 40 already shown.
                            if (mPage > 1) {
                                mInfos.addAll(response.businessObject);
                                adapter.setList(mInfos);
                            } else {
                                // Page 1 takes over the response's list itself, so later pages
                                // append into that same list object.
                                mInfos = response.businessObject;
                                adapter.setList(mInfos);
                            }
                        }
                    } else {
                        // Progress is hidden in the completion callback, so only the message is
                        // needed here.
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Field initializers run after super(itemView), so every lookup searches the row view passed
     * in. The left-hand labels are fixed once per holder.
     */
    class FreezerListViewHolder extends BaseViewHolder {
        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
        TextView text_line_4_left = (TextView) findViewById(R.id.text_line_4_left);
        TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);
        TextView text_line_4_right = (TextView) findViewById(R.id.text_line_4_right);
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);

        public FreezerListViewHolder(View itemView) {
            super(itemView);
            checkBox.setVisibility(View.VISIBLE);
            text_line_1_left.setText(getString(R.string.text_freezer_code));
            text_line_2_left.setText(getString(R.string.text_freezer_name));
            text_line_3_left.setText(getString(R.string.text_freezer_type));
            text_line_4_left.setText(getString(R.string.text_put_time));
        }
    }

    class FreezerListAdapter extends BaseRecyclerViewAdapter<FreezerInfo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line4_check, parent, false);
            return new FreezerListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            FreezerListViewHolder viewHolder = (FreezerListViewHolder) holder;
            viewHolder.text_line_1_right.setText(getItem(position).fridgeCode);
            viewHolder.text_line_2_right.setText(getItem(position).fridgeSupplier);
            viewHolder.text_line_3_right.setText(getItem(position).fridgeType);
            viewHolder.text_line_4_right.setText(getItem(position).deliveryDate);

            // Every bound row hides the checkbox, including holders that made it visible at
            // creation.
            viewHolder.checkBox.setVisibility(View.GONE);

            // The listener captures this bind's position and reads the item again when it is
            // tapped.
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(AboutFreezerListActivity.this, FreezerDetailActivity.class);
                intent.putExtra("FreezerDetailActivity", mInfo);
                // The cast relies on FreezerInfo being Parcelable; otherwise it fails at runtime
                // on tap.
                intent.putExtra("FreezerDetailActivity_data", (Parcelable) getItem(position));
                // A fixed int under the "_from" key, sent with every tap from this list.
                intent.putExtra("FreezerDetailActivity_from", 239485);
                startActivity(intent);
            });
        }
    }
}
