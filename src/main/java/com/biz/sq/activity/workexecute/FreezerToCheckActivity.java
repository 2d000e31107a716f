/*
 * Lists the refrigerators tied to one customer, passed in the launching Intent, fetching them in
 * pages of 20 from a remote method and letting the user delete one or open its details. initView
 * wires the views and listeners, then loads page 1. initData requests the current mPage and either
 * replaces the adapter list (page 1) or appends to it (later pages). Pull-to-refresh and a
 * successful delete reset mPage to 1 and reload, while scrolling near the end increments it.
 * Deletion passes through a confirmation dialog and then delete, which triggers the reload on
 * success.
 */
package com.biz.sq.activity.workexecute;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.FreezerInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FreezerToCheckActivity extends BaseTitleActivity {

    private SuperRecyclerView list;
    private FreezerToCheckAdapter adapter;
    private Button btnOk;

    /**
     * Extra key under which callers pass the WorkCustomerListInfo, named after this class in the
     * same way as the keys used for the screens it starts.
     */
    public static final String KEY = "FreezerToCheckActivity";
    private WorkCustomerListInfo mInfo;

    /**
     * One-based page index sent with each list request; the refresh, load-more and post-delete
     * paths all share it, and it decides whether a response replaces or extends the list.
     */
    int mPage = 1;

    @Override
    protected void initView() {
        mInfo = getIntent().getParcelableExtra(KEY);
        // Falls back to an empty info object so later getCustomerCode calls and the extras passed
        // on never dereference null.
        if (mInfo == null) mInfo = new WorkCustomerListInfo();

        setToolbarTitle(getString(R.string.freezer_to_check_list));
        setContentView(R.layout.activity_freezer_to_check_layout);
        list = (SuperRecyclerView) findViewById(R.id.list);
        list.addItemDecorationShowLastDivider();
        adapter = new FreezerToCheckAdapter();
        btnOk = (Button) findViewById(R.id.btn_ok);
        // Hands the current customer on to the screen that lists related freezers.
        addViewClick(btnOk, view -> {
            Intent intent = new Intent(FreezerToCheckActivity.this, AboutFreezerListActivity.class);
            intent.putExtra("AboutFreezerListActivity", mInfo);
            startActivity(intent);
        });

        // Each load-more event advances the page before fetching; the 20 here matches the rows
        // count requested per page in initData.
        list.setupMoreListener(
                (overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
                    mPage += 1;
                    initData();
                }
                , 20
        );
        list.setAdapter(adapter);
        list.setRefreshListener(() -> {
            mPage = 1;
            initData();
        });

        // Always starts from page 1 when the screen first loads.
        mPage = 1;
        initData();
    }

    private void initData() {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<FreezerInfo>>>builder()
                .method("ttFridgeApiController:findFridgeMainList")
                .addBody("terminalCode", mInfo.getCustomerCode())
                .addBody("page", mPage)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<FreezerInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(
                        responseBean -> {
                            // On success the progress view stays up until the completion callback
                            // dismisses it; a null businessObject leaves the shown list unchanged.
                            if (responseBean.isEffective()) {
                                if (null != responseBean.businessObject) {
                                    // Example: with 20 rows shown and page 2 returning 20,
                                    // appendPage yields 40; page 1 replaces everything, so a
                                    // refresh drops rows no longer returned.
                                    if (mPage > 1) adapter.appendPage(responseBean.businessObject);
                                    else adapter.setList(responseBean.businessObject);
                                }
                            } else showToast(responseBean.getMsg());
                        }, throwable -> {
                            // The error path dismisses the progress view itself, since nothing
                            // else in this branch does.
                            dissmissProgressView();
                            showToast(throwable);
                        }, () -> {
                            dissmissProgressView();
                        });
    }

    /**
     * Deletes one freezer record by id on the server; only the response's success flag and message
     * are used.
     */
    private void delete(String id) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("ttFridgeApiController:deleteFridgeMain")
                .actionType(ActionType.myCustomers)
                .addBody("id", id)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(
                        responseBean -> {
                            if (responseBean.isEffective()) {
                                // The reload starts again from page 1 and uses the same progress
                                // view, which is then dismissed by that request's own callbacks.
                                mPage = 1;
                                initData();
                            } else showToast(responseBean.getMsg());
                        }, throwable -> {
                            dissmissProgressView();
                            showToast(throwable);
                        }, () -> {
                            dissmissProgressView();
                        });
    }


    /**
     * Only the yes branch acts; choosing no closes the dialog and leaves the list untouched.
     */
    private void makeSureDelete(String id) {
        DialogUtil.createCustomerDialog(
                getActivity(),
                new CustomerDialog.OnClickListener() {
                    @Override
                    public void onYesClick(View btnView) {
                        delete(id);
                        // Rebinds the rows with the current data right away; the removed row
                        // disappears only once delete's reload replaces the list.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNoClick(View btnView) {

                    }
                },
                R.string.app_name,
                R.string.cancel_associated,
                R.string.dialog_cancel,
                R.string.dialog_yes
        ).show();
    }

    /**
     * Row view for the three-line item layout, with fixed labels on the left, values on the right
     * and a delete icon beside the second value.
     */
    class FreezerToCheckViewHolder extends BaseViewHolder {
        public FreezerToCheckViewHolder(View itemView) {
            super(itemView);
            // The shared layout's checkbox has no role in this list.
            checkBox.setVisibility(View.GONE);
            // Delete icon on the right; intrinsic bounds so the drawable is actually drawn
            text_line_2_right2.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getDrawable(R.drawable.selector_delete)
                    , null);

            text_line_1_left.setText(FreezerToCheckActivity.this.getString(R.string.text_freezer_code));
            text_line_2_left.setText(FreezerToCheckActivity.this.getString(R.string.text_freezer_name));
            text_line_3_left.setText(FreezerToCheckActivity.this.getString(R.string.text_freezer_type));
        }

        /**
         * These field initializers run right after the super constructor and before the
         * constructor body, so the views are already looked up when the body sets labels on them.
         */
        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);

        TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);
        TextView text_line_2_right2 = (TextView) findViewById(R.id.text_line_2_right2);
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);

    }

    class FreezerToCheckAdapter extends BaseRecyclerViewAdapter<FreezerInfo> {
        /**
         * Rebuilds the full list by copying the current items and adding the new page, then
         * replaces the contents through setList.
         */
        private void appendPage(List<FreezerInfo> more) {
            List<FreezerInfo> all = new ArrayList<>();
            for (int i = 0; i < getItemCount(); i++) all.add(getItem(i));
            all.addAll(more);
            setList(all);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line3, parent, false);
            // Every holder is created as FreezerToCheckViewHolder, which is what makes the cast in
            // onBindViewHolder hold.
            return new FreezerToCheckViewHolder(v);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            FreezerToCheckViewHolder viewHolder = (FreezerToCheckViewHolder) holder;

            viewHolder.text_line_1_right.setText(getItem(position).fridgeCode);
            viewHolder.text_line_2_right.setText(getItem(position).fridgeSupplier);
            viewHolder.text_line_3_right.setText(getItem(position).fridgeType);
            // Listeners are reattached on each bind so that a recycled row acts on the item now at
            // this position.
            viewHolder.text_line_2_right2.setOnClickListener(view -> {
                makeSureDelete(getItem(position).id);
            });

            viewHolder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(FreezerToCheckActivity.this, FreezerDetailActivity.class);
                intent.putExtra("FreezerDetailActivity", mInfo);
                // The detail screen receives both the customer and the tapped freezer; this cast
                // requires FreezerInfo items to be Parcelable at runtime.
                intent.putExtra("FreezerDetailActivity_data", (Parcelable) getItem(position));
                startActivity(intent);
            });

        }
    }
}
