/*
 * Shows the store-activity checks for one customer as a paged, searchable list and opens a session
 * list for the tapped row. The customer arrives as a parcelable extra under KEY; a blank customer
 * is used when it is missing. Opening the screen, pull-to-refresh and the search button reset
 * mPage to 1 and fetch the first page; scrolling near the end increments mPage and fetches the
 * next page. Each fetch sends the search box text, the customer code and the user's position id,
 * 20 rows at a time.
 */
package com.biz.sq.activity.workexecute;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.biz.sq.bean.ActionCheckInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ShopActionCheckActivity extends BaseTitleActivity {
    public static final String KEY = "ShopActionCheckActivity";

    private EditText editSearch;
    private AppCompatImageView btnSearch;
    private SuperRecyclerView list;
    private ActionCheckAdapter adapter;
    private WorkCustomerListInfo mInfo;
    /**
     * Current 1-based page. The response handler reads it to choose between replacing and
     * appending rows, so it must be set before initData runs.
     */
    int mPage = 1;

    @Override
    protected void initView() {
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null)
            mInfo = new WorkCustomerListInfo();
        setToolbarTitle(getString(R.string.action_list));
        setContentView(R.layout.activity_list_search);

        editSearch = (EditText) findViewById(R.id.edit_search);
        btnSearch = (AppCompatImageView) findViewById(R.id.btn_search);
        list = (SuperRecyclerView) findViewById(R.id.list);
        // Rows are bound by ActionCheckAdapter, which draws from this activity's mInfo as well as
        // from each ActionCheckInfo.
        list.addItemDecorationShowLastDivider();
        adapter = new ActionCheckAdapter();

        btnSearch.setOnClickListener(v -> {
            mPage = 1;
            initData(editSearch.getText().toString());
        });

        // The 20 passed here matches the page size sent as "rows". For example, after page 1 is
        // shown, scrolling near the end sets mPage to 2 and the rows returned for it are appended
        // after the first 20.
        list.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(null);
        },20);
        list.setAdapter(adapter);
        list.setRefreshListener(()-> {
            mPage = 1;
            initData(null);
        });

        mPage =1;
        initData(null);
    }

    /**
     * The search text sent is always read from editSearch, whatever is passed in key, so a refresh
     * or next-page load keeps the filter typed in the box.
     */
    private void initData(String key){
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<ActionCheckInfo>>>builder().method("tsActCollectionController:findTsActCollectionList")
                .addBody("actName", editSearch.getText().toString())
                .addBody("terminalCode", mInfo.getCustomerCode())
                .addBody("positionId", getUserInfoEntity().getPosId())
                .addBody("page", mPage)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActionCheckInfo>>>() {}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // A successful response with a non-null list replaces the adapter's rows, or
                    // follows them for a later page. A failed one shows its message and leaves the
                    // rows unchanged.
                    if (b.isEffective()){
                        if (b.businessObject != null){
                            if (mPage > 1) {
                                adapter.addList(b.businessObject);
                            } else {
                                adapter.setList(b.businessObject);
                            }
                        }
                    }else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // The progress view is dismissed here on error and in the completion callback
                    // on success, so it is closed on both paths.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

     /**
      * Binds each ActionCheckInfo into a five-line row whose right-hand texts are filled here; the
      * left-hand labels are fixed by ActionCheckViewHolder.
      */
     class ActionCheckAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo>{
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line5_without_checkbox,parent,false);
            return new ActionCheckViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            ActionCheckViewHolder viewHolder= (ActionCheckViewHolder)holder;
             ActionCheckInfo info=
                    getItem(position);
             viewHolder.text_line_1_right.setText(info.actName);
             viewHolder.text_line_2_right.setText(info.costAccountName);
             // The begin and end dates are joined with "至" into one text, such as the begin date,
             // then 至, then the end date.
             viewHolder.text_line_3_right.setText(info.beginDate+"至"+info.endDate);
             viewHolder.text_line_4_right.setText(info.getCheckStatus());
             // Any status other than the R.string.text_have_check text, including an empty one,
             // turns the status text red.
             if (!info.getCheckStatus().equals(getString(R.string.text_have_check))){
                 viewHolder.text_line_4_right.setTextColor(getColor(R.color.color_red));
             }
             // The "belongs to" line shows the customer this screen was opened for, so every row
             // shows the same name.
             viewHolder.text_line_5_right.setText(mInfo.getCustomerName());
             viewHolder.itemView.setOnClickListener(v -> {
                 // The next screen gets both the customer and the tapped activity, under the keys
                 // "ActionSessionListActivity_Data" and "ActionSessionListActivity".
                 Intent intent = new Intent(ShopActionCheckActivity.this,ShopActionSessionListActivity.class);
                 intent.putExtra("ActionSessionListActivity_Data",mInfo);
                 intent.putExtra("ActionSessionListActivity",info);
                 startActivity(intent);
             });
        }
    }

     /**
      * Holds the five label/value text pairs of a row. Java runs these field lookups after
      * super(itemView) returns and before the rest of the constructor body.
      */
     class ActionCheckViewHolder extends BaseViewHolder{
        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
         TextView text_line_4_left = (TextView) findViewById(R.id.text_line_4_left);
         TextView text_line_5_left = (TextView) findViewById(R.id.text_line_5_left);


         TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);
        TextView text_line_4_right = (TextView) findViewById(R.id.text_line_4_right);
        TextView text_line_5_right = (TextView) findViewById(R.id.text_line_5_right);
        public ActionCheckViewHolder(View itemView) {
            super(itemView);

            // The left labels are the same for every row, so they are set once per holder instead
            // of in onBindViewHolder.
            text_line_1_left.setText(getString(R.string.text_action_name));
            text_line_2_left.setText(getString(R.string.text_action_type));
            text_line_3_left.setText(getString(R.string.text_action_time));
             text_line_4_left.setText(getString(R.string.text_if_check));
             text_line_5_left.setText(getString(R.string.text_belong_to_who));
        }
    }

}
