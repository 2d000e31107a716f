/*
 * Shows a searchable, paged list of activity check records for one terminal, and opens the session
 * list for a tapped record. initView reads the record passed in the intent, wires up the list and
 * search controls, then loads page 1. initData posts the search text, terminal code, position id
 * and page to the server, then either replaces or extends mInfos depending on mPage.
 * ActionListAdapter renders each record into the five-line row that ActionListViewHolder prepares,
 * and shows any status other than checked in red.
 */
package com.biz.sq.activity.marketinspection;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.ActionCheckInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ActionListActivity extends BaseTitleActivity {

    /**
     * Intent extra key read in initView for the ActionCheckInfo whose terminalCode filters the
     * query.
     */
    public static final String KEY = "ActionListActivity";

    @InjectView(R.id.edit_search)
    EditText editSearch;
    @InjectView(R.id.btn_search)
    AppCompatImageView btnSearch;
    @InjectView(R.id.list)
    SuperRecyclerView list;
    /**
     * Rows shown so far; page 1 replaces this list with the response list, and later pages append
     * to it.
     */
    List<ActionCheckInfo> mInfos = Lists.newArrayList();
    private ActionListAdapter mAdapter;
    private ActionCheckInfo mInfo;
    /**
     * Page to request next, starting at 1. The load-more listener increments it, refresh and
     * search reset it to 1, and the response handler reads it to choose between replacing and
     * appending.
     */
    int mPage = 1;
    @Override
    protected void initView() {
        mInfo = getIntent().getParcelableExtra(KEY);
        // Without an extra an empty record is created, so initData can read mInfo.terminalCode
        // without a null check.
        if (mInfo == null){
            mInfo = new ActionCheckInfo();
        }
        setToolbarTitle(R.string.action_list);
        setContentView(R.layout.activity_action_list_layout);
        // Must come after setContentView, since the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);
        list.addItemDecorationShowLastDivider();
        mAdapter = new ActionListAdapter();
        list.setAdapter(mAdapter);
        list.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        btnSearch.setOnClickListener(v -> {
            mPage = 1;
            initData(mPage);
        });
        list.setAdapter(mAdapter);
        // Loads the next page when the list asks for more; the 20 passed here equals the page size
        // sent as rows in initData.
        list.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(mPage);
        }, 20);
        list.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        mPage = 1;
        initData(mPage);
    }
    /**
     * Queries one page of 20 records filtered by the search box text, the terminal code and the
     * user's position id. The search text is read when the request is built, so a later page uses
     * whatever the box holds at that moment.
     */
    private void initData(int page){
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<ActionCheckInfo>>>builder()
                .method("tsActCollectionMarketController:findTsActMarketList")
                .addBody("actName",editSearch.getText().toString())
                .addBody("terminalCode", mInfo.terminalCode)
                .addBody("positionId",getUserInfoEntity().getPosId())
                .addBody("page",page)
                .addBody("rows",20)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActionCheckInfo>>>(){}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // A null payload leaves the current rows untouched.
                        if (b.businessObject != null) {
                            // Page 2 onward appends to the rows already shown. Page 1, reached
                            // from refresh or search, replaces them so earlier results do not
                            // remain.
                            if (mPage > 1) {
                                mInfos.addAll(b.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                mInfos = b.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }
                    } else {
                        // A response that is not effective shows its server message and changes no
                        // rows.
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }
    class ActionListAdapter extends BaseRecyclerViewAdapter<ActionCheckInfo>{
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line5_without_checkbox,parent,false);
            return new ActionListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            ActionListViewHolder vh = (ActionListViewHolder) holder;
            ActionCheckInfo info = getItem(position);
            vh.text_line_1_right.setText(info.actName);
            vh.text_line_2_right.setText(info.costAccountName);
            vh.text_line_3_right.setText(info.beginDate + "至" + info.endDate);
            vh.text_line_4_right.setText(info.customerName);
            vh.text_line_5_right.setText(info.getCheckStatus());
            // Any status other than the checked text turns red; otherwise the color saved by the
            // holder is restored, because a recycled holder may still carry red from an earlier
            // row.
            if (!info.getCheckStatus().equals(getString(R.string.text_have_check)))
                vh.text_line_5_right.setTextColor(getColor(R.color.color_red));
            else
                vh.text_line_5_right.setTextColor(vh.text_line_5_color);
            // Opens the session list for this record, passing it under
            // ActionSessionListActivity.KEY, where its id and actCode select the sessions.
            vh.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(ActionListActivity.this, ActionSessionListActivity.class);
                intent.putExtra(ActionSessionListActivity.KEY,info);
                ActionListActivity.this.startActivity(intent);
            });
        }
    }
    class ActionListViewHolder extends BaseViewHolder{
        TextView text_line_1_left;
        TextView text_line_2_left;
        TextView text_line_3_left;
        TextView text_line_4_left;
        TextView text_line_5_left;
        TextView text_line_1_right;
        TextView text_line_2_right;
        TextView text_line_3_right;
        TextView text_line_4_right;
        TextView text_line_5_right;
        /**
         * Original text colors of the status view, captured in the constructor before any bind can
         * change them.
         */
        ColorStateList text_line_5_color;

        public ActionListViewHolder(View itemView) {
            super(itemView);
            text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
            text_line_2_left= (TextView) findViewById(R.id.text_line_2_left);
            text_line_3_left= (TextView) findViewById(R.id.text_line_3_left);
            text_line_4_left= (TextView) findViewById(R.id.text_line_4_left);
            text_line_5_left= (TextView) findViewById(R.id.text_line_5_left);
            text_line_1_right= (TextView) findViewById(R.id.text_line_1_right);
            text_line_2_right= (TextView) findViewById(R.id.text_line_2_right);
            text_line_3_right= (TextView) findViewById(R.id.text_line_3_right);
            text_line_4_right= (TextView) findViewById(R.id.text_line_4_right);
            text_line_5_right= (TextView) findViewById(R.id.text_line_5_right);
            text_line_5_color = text_line_5_right.getTextColors();
            // The left-hand labels never vary between rows, so they are set once when the holder
            // is created rather than on every bind.
            text_line_1_left.setText(ActionListActivity.this.getString(R.string.text_action_name));
            text_line_2_left.setText(ActionListActivity.this.getString(R.string.text_action_type));
            text_line_3_left.setText(ActionListActivity.this.getString(R.string.text_action_time));
            text_line_4_left.setText(ActionListActivity.this.getString(R.string.text_belong_to_who));
            text_line_5_left.setText(ActionListActivity.this.getString(R.string.text_if_check));

        }
    }
}
