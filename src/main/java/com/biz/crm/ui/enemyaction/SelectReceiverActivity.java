/*
 * Lets the user tick receivers from a list fetched in one request for the user's position, and
 * returns the ticked ReceiverInfo items under "activity_key". Receivers passed in under the same
 * key are put into mStringMap by user name, and the response handler marks fetched rows with those
 * names as selected. ReceiverAdapter toggles a row's selected flag on each tap, and the toolbar's
 * right button collects every selected row into the result. Paging and refresh are turned off, and
 * the view bound to R.id.layout is hidden.
 */
package com.biz.crm.ui.enemyaction;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Maps;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.ReceiverInfo;
import com.biz.crm.widget.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectReceiverActivity extends BaseTitleActivity {

    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    ReceiverAdapter mAdapter;
    /**
     * Incoming selections keyed by user name, used only to pre-check fetched rows.
     */
    Map<String, ReceiverInfo> mStringMap = Maps.newHashMap();
    /**
     * Result list, rebuilt from the adapter data on each confirm.
     */
    ArrayList<ReceiverInfo> selectedData = Lists.newArrayList();
    /**
     * Selection passed in by the caller; null when the intent carries none.
     */
    ArrayList<ReceiverInfo> selectedData1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        selectedData1 = getIntent().getParcelableArrayListExtra("activity_key");
        ButterKnife.inject(this);
        mLayout.setVisibility(View.GONE);
        setToolbarTitle("选择接收人");
        mAdapter = new ReceiverAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Row spacing comes from converting 2 with px2dip.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(), 2.0F)));
        mRecyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        setToolBarRightText("确定");
        findReceiverUserInfo();
        // Fills mStringMap from the incoming selection; the response handler of the request
        // started above reads this map to pre-check rows.
        if (selectedData1 != null) {
            for (ReceiverInfo receiverInfo : selectedData1) {
                mStringMap.put(receiverInfo.getUserName(), receiverInfo);
            }
        }
    }

    private void findReceiverUserInfo() {
        // Asks for page 1 with a million rows so the whole list arrives in one response, matching
        // the disabled refresh and load-more.
        int page = 1;
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsFoemanSituationController:findRecevieUserInfo").actionType(ActionType.myCustomers)
                .addBody("title", "")
                .addBody("page", page)
                .addBody("rows", 1000_000)
                .addBody("posId", getUserInfoEntity().getPosId())
                .toJsonType(new TypeToken<GsonResponseBean<List<ReceiverInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        List<ReceiverInfo> businessObject = (List) b.businessObject;
                        if (businessObject != null) {
                            // Skipped when nothing was passed in; otherwise every fetched row
                            // whose user name appears in the map starts ticked.
                            if (mStringMap.size() > 0) {
                                for (ReceiverInfo info : businessObject) {
                                    if (mStringMap.containsKey(info.getUserName())) {
                                        info.setSelected(true);
                                    }
                                }
                            }
                            // Replaces the adapter's whole data set with the fetched list.
                            mAdapter.setNewData(businessObject);
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        // Cleared first so repeated confirms do not collect rows twice.
        selectedData.clear();
        List<ReceiverInfo> data = mAdapter.getData();
        for (ReceiverInfo datum : data) {
            if (datum.isSelected()) {
                selectedData.add(datum);
            }
        }
        // An empty choice only shows a toast; an empty list is still returned with RESULT_OK.
        if (selectedData.size() == 0) {
            showToast("选择数据为空");
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("activity_key", selectedData);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Binds each receiver's full name and checkbox, and flips its selected flag on a tap.
     */
    private class ReceiverAdapter extends BaseQuickAdapter<ReceiverInfo, BaseViewHolder> {

        ReceiverAdapter() {
            super(R.layout.item_select_receiver);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReceiverInfo item) {
            SelectReceiverActivity.this.setText((TextView) helper.getView(R.id.text), item.getFullName());
            ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.isSelected());
            // The tap looks up the item at the holder's current layout position rather than the
            // item bound here, so a recycled holder acts on the row it now shows;
            // notifyDataSetChanged then rebinds every row so the checkboxes match the flags.
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                getItem(helper.getLayoutPosition()).setSelected(!getItem(helper.getLayoutPosition()).isSelected());
                notifyDataSetChanged();
            });
        }
    }


}
