/*
 * Lists door-front audit tasks for the signed-in user in pages of 20, filtered by the audit status
 * read from the "activity_key" extra. initView sets the title, the adapter, and the refresh and
 * load-more listeners. Resuming, pulling to refresh, a successful batch approval and an OK result
 * from the detail screen all reset mPage to 1 and reload. The response handler and the load-more
 * listener share mPage: only the handler moves it forward, and load-more only sends a request once
 * it is past 1.
 */
package com.biz.sq.activity.doorcheck;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.SelectAddressInfo;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DoorListActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mBtnSearch;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    private AddressListAdapter mAdapter;

    /**
     * Audit status filter: 3 selects the audited list, and any other value the pending list. It is
     * sent as managerBpmStatus and also decides whether rows show the check date.
     */
    int status;
    /**
     * This is the 1-based page for the next request. It moves forward after a full page of 20
     * rows, or after a later page that returned any rows.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        // A missing extra yields 0, which falls into the pending branch.
        status=getIntent().getIntExtra("activity_key",0);
        if(status==3){
            setToolbarTitle("已审核列表");
        }else{
            setToolbarTitle("待审核列表");
            setToolBarRightText("批量审批");
        }
        setContentView(R.layout.activity_select_address);

        ButterKnife.inject(this);

        mEditSearch.setHint(getString(R.string.hint_key));

        mAdapter = new AddressListAdapter();
        mRecyclerView.addDefaultItemDecoration(30);
        mRecyclerView.setAdapter(mAdapter);
        mLayout.setVisibility(View.GONE);

        mRecyclerView.setRefreshListener(() -> {
            // Starting again from page 1 makes initData replace the rows instead of appending to
            // them.
            mPage = 1;
            initData(null, mPage);
        });
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            // While mPage is still 1, meaning the first page came back with fewer than 20 rows,
            // scrolling to the end sends nothing.
            if (mPage > 1) {
                initData(null, mPage);
            }
        }, 20);
    }

    /**
     * Loads page 1 on every resume, including the first one, so the list shows what changed
     * elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPage = 1;
        initData(null, mPage);
    }

    /**
     * Requests one page of tasks and subscribes with success, error and completion callbacks. The
     * success path does not close the progress view; the error or completion callback does that.
     */
    private void initData(String searchKey, int page) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsActAddressAndExecuteController:findQyManagerTaskList")
                .actionType(ActionType.Default)
                .addBody("advCode",user.getUserName())
                .addBody("page", page)
                .addBody("actType","2")
                .addBody("rows", 20)
                .addBody("managerBpmStatus",status)
                .toJsonType(new TypeToken<GsonResponseBean<List<SelectAddressInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        mRecyclerView.stopLoadMore();
                        // A null business object leaves both the rows and mPage unchanged.
                        if (response.businessObject != null) {
                            if (page > 1) {
                                mAdapter.addData((List<SelectAddressInfo>) response.businessObject);
                            } else {
                                mAdapter.replaceData((List<SelectAddressInfo>) response.businessObject);
                            }
                            // a full page means there may be more to load; a later page with rows
                            // is not requested again
                            int size = ((List<SelectAddressInfo>) response.businessObject).size();
                            // For example: page 1 with 20 rows sets mPage to 2. Page 1 with 12
                            // rows leaves it at 1. Page 2 with 5 rows sets it to 3. Page 2 with 0
                            // rows keeps it at 2, so the next load-more asks for page 2 again.
                            if (size >= 20 || (page > 1 && size > 0)) {
                                mPage = page + 1;
                            }
                        }
                    } else {
                        // On a rejected response only the message is shown; stopping load-more is
                        // left to the completion callback.
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    mRecyclerView.stopLoadMore();
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    mRecyclerView.stopLoadMore();
                    dissmissProgressView();
                });
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        // Only the confirm button triggers batch approval; cancel simply closes the dialog.
        DialogUtil.createDialogView(getActivity(),"您确定要进行批量审批吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleAll();
            }
        }, R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, R.string.btn_cancel);
    }

    /**
     * Sends the batch-audit call with no body fields. On success it shows a toast and reloads from
     * page 1 so approved entries leave the pending list.
     */
    private void handleAll(){
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsActAddressAndExecuteController:ymanBatchAudit")
                .actionType(ActionType.Default)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        ToastUtil.showToast(getActivity(),"批量审批成功");
                        mPage = 1;
                        initData(null,1);
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, ()->dissmissProgressView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code reloads on RESULT_OK; this screen only launches request code 2.
        if(Activity.RESULT_OK == resultCode) {
            mPage = 1;
            initData(null, 1);
        }
    }

    /**
     * Binds each SelectAddressInfo to a row, formats rows by the activity's status, and opens the
     * detail screen for the tapped row.
     */
    private class AddressListAdapter extends BaseQuickAdapter<SelectAddressInfo, AddressViewHolder> {
        public AddressListAdapter() {
            super(R.layout.item_door_confirmation_layout);
        }

        @Override
        protected void convert(AddressViewHolder helper, final SelectAddressInfo item) {
            setText(helper.mTvDealer, item.customerName);
            setText(helper.mTvDate, item.applyDate);
            setText(helper.mTvCompany, item.advName);
            setText(helper.mTvDoorAddress, item.gpsAddress);
            setText(helper.mTvStatus, item.managerBpmStatusStr);
            setText(helper.mTvCheckDate, item.managerPassTimeStr);
            // In the audited list only, the check-date label and value are made visible. The
            // status is shown grey when managerBpmStatus is "3" and in the primary color
            // otherwise. Since status never changes for one activity, recycled rows stay
            // consistent.
            if(3==status){
                helper.setVisible(R.id.tv_check_date_,true);
                helper.setVisible(R.id.tv_check_date,true);
                if("3".equals(item.managerBpmStatus)){
                    helper.setTextColor(R.id.tv_status,getResources().getColor(R.color.color_666666));
                }else{
                    helper.setTextColor(R.id.tv_status,getResources().getColor(R.color.colorPrimary));
                }
            }
            // A click subscription is added on every bind of this row view.
            RxUtil.clickQuick(helper.itemView).subscribe(click -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("activity_key", item);
                bundle.putString("FLAG","UPLOAD_WORKING_PLAN");
                bundle.putInt("STATUS",status);
                bundle.putString("IS_SHOW","just_show");
                // Request code 2, together with a RESULT_OK reply, brings the list back to page 1
                // through onActivityResult.
                startActivityForResult(DoorCheckDetailActivity.class,bundle, 2);
            });
        }
    }

    /**
     * Injects its six text views in the constructor, so convert can read the fields directly.
     */
    static class AddressViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_dealer)
        TextView mTvDealer;
        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.tv_company)
        TextView mTvCompany;
        @InjectView(R.id.tv_door_address)
        TextView mTvDoorAddress;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;
        @InjectView(R.id.tv_check_date)
        TextView mTvCheckDate;


        AddressViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
