/*
 * Lists the current user's address tasks, fetched from the server one page at a time, with a
 * search box, pull-to-refresh and load-more. initView reads the FLAG, bpmStatus and bpmKey extras,
 * which choose the title, the search hint, the right toolbar action and which controls show. It
 * then binds the views and loads page 1. initData sends the query, replaces or appends the
 * adapter's data, and keeps mPage as the next page to ask for. delSelectAddessApply deletes one
 * row and reloads page 1. The adapter styles each row by its status and opens a detail screen or a
 * delete dialog when tapped.
 */
package com.biz.crm.ui.outdoor.selectaddress;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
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
import com.biz.core.utils.Lists;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.SelectAddressInfo;
import com.biz.crm.ui.outdoor.selectaddressapply.SelectAddressApplyActivity;
import com.biz.crm.ui.store.SelectAddressApplyForStoreActivity;
import com.biz.crm.ui.store.showaddress.ShowAddressForStoreActivity;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.event.SelectAddressEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectAddressActivity extends BaseTitleActivity {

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
     * Next page to request. A value of 1 means a fresh load, and a value above 1 means the last
     * reply was a full page, so load-more may fetch another.
     */
    private int mPage = 1;
    /**
     * FLAG extra: "STORE" selects store mode, and any other value, null included, selects the
     * outdoor mode.
     */
    String flag;
    String status;
    /**
     * Sent with every query and, in store mode, picks the title, hint, toolbar action and which
     * row controls show.
     */
    String bpmKey;
    List<SelectAddressInfo> mList = Lists.newArrayList();

    @Override
    protected void initView() {
        // The extras are read first because the title and hint branches below depend on them.
        flag = getIntent().getStringExtra("FLAG");
        status = getIntent().getStringExtra("bpmStatus");
        bpmKey = getIntent().getStringExtra("bpmKey");
        String hintStr;
        // Store mode has three variants, BPM005, BPM006 and any other key including null. The
        // outdoor mode has one.
        if (TextUtils.equals(flag, "STORE")) {
            if (TextUtils.equals(bpmKey, "BPM005")) {
                setToolbarTitle("门头选址");
                hintStr = getString(R.string.hint_key);
            } else if (TextUtils.equals(bpmKey, "BPM006")) {
                setToolbarTitle("门头施工上传");
                hintStr = "请输入关键词(活动单号)查询";
            } else {
                setToolbarTitle("门头列表");
                hintStr = "请输入关键词(活动单号)查询";
                setToolBarRightText("黄色？");
            }
        } else {
            setToolbarTitle("户外广告制作");
            hintStr = getString(R.string.hint_key);
        }
        // The layout must be set before ButterKnife.inject, which finds the fields' views in it.
        // setHint and the adapter setup below need those fields set.
        setContentView(R.layout.activity_select_address);
        ButterKnife.inject(this);
        mEditSearch.setHint(hintStr);
        mAdapter = new AddressListAdapter();
        mRecyclerView.addDefaultItemDecoration(30);
        mRecyclerView.setAdapter(mAdapter);
        // mLayout shows only in store mode with a bpmKey other than BPM005, a null key included.
        if (TextUtils.equals(flag, "STORE") &&
                !TextUtils.equals(bpmKey, "BPM005")) {
            mLayout.setVisibility(View.VISIBLE);
        } else {
            mLayout.setVisibility(View.GONE);
        }
        initData(null, mPage);
        // A search restarts from page 1. initData reads the box text itself.
        addViewClick(mBtnSearch, b -> {
            mPage = 1;
            initData(null, mPage);
        });
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(null, mPage);
        });
        // Load-more fetches only after a full page left mPage above 1. Once a short page resets it
        // to 1, scrolling to the end requests nothing more. The 20 passed here equals the rows
        // sent per request.
        mRecyclerView.setupMoreListener(((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            if (mPage > 1) {
                initData(null, mPage);
            }
        }), 20);
        // Only store mode with BPM005 shows this image. onRightButtonClicked then opens the store
        // application screen.
        if (TextUtils.equals(flag, "STORE") && TextUtils.equals(bpmKey, "BPM005")) {
            setToolbarRightImage(R.drawable.vector_add);
        }

    }

    /**
     * Any non-null event reloads the list from page 1.
     */
    public void onEventMainThread(SelectAddressEvent event) {
        if (event != null) {
            mPage = 1;
            initData(null, mPage);
        }
    }

    /**
     * Three cases: store with BPM005 opens the store application screen, store with another key
     * shows an information dialog, and outdoor mode opens the outdoor application screen.
     */
    @Override
    public void onRightButtonClicked(View view) {
        if (TextUtils.equals(flag, "STORE")) {
            if (TextUtils.equals(bpmKey, "BPM005")) {
                startActivity(SelectAddressApplyForStoreActivity.class);
            } else {
                clickShowDoorsListMessage();
            }
        } else {
            startActivity(SelectAddressApplyActivity.class);
        }
    }

    private void clickShowDoorsListMessage() {
        DialogUtil.createDialogView(getActivity(), getString(R.string.dialog_msg_door_list_msg));
    }

    /**
     * Deletes one application by id, then reloads from page 1. The progress view is hidden
     * on error or on completion, not on success alone.
     */
    private void delSelectAddessApply(String id) {
        showProgressView(getString(R.string.loading_data));
        Request.builder().addBody("id", id)
                .actionType(ActionType.Default)
                .method("tsActAddressAndExecuteController:delSelectAddessApply")
                .toJsonType(new TypeToken<GsonResponseBean<List<SelectAddressInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    // A successful delete reloads from page 1 so the removed row disappears. A
                    // failure leaves the list as it is and shows the server's message.
                    if (response.isEffective()) {
                        mPage = 1;
                        initData("", mPage);
                    } else {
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
     * Fetches one page of tasks and applies it to the list. The search key comes from mEditSearch,
     * and an empty box sends an empty actCode. page is captured so that the reply handler can tell
     * whether it still matches mPage.
     */
    private void initData(String search, int page) {
        String searchKey = mEditSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        }
        showProgressView(getString(R.string.loading_data));
        // advCode is the logged-in user's name. actType is "2" in store mode and "1" otherwise.
        // rows 20 is the page size that the full-page test below compares against.
        Request.<GsonResponseBean<List<SelectAddressInfo>>>builder().addBody("advCode", user.getUserName())
                .addBody("page", page)
                .addBody("bpmKey",bpmKey)
                .addBody("bpmStatus", status)
                .addBody("actCode", searchKey)
                .addBody("actType",TextUtils.equals(flag, "STORE")?"2":"1")
                .addBody("rows", 20)
                .actionType(ActionType.Default)
                .method("tsActAddressAndExecuteController:findMyTaskList")
                .toJsonType(new TypeToken<GsonResponseBean<List<SelectAddressInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    // A reply whose page no longer equals mPage is dropped. For example, a page-2
                    // reply that arrives after a refresh has reset mPage to 1 is ignored. The
                    // completion handler still hides the progress view.
                    if (page != mPage) {
                        return;
                    }
                    if (response.isEffective()) {
                        mRecyclerView.stopLoadMore();
                        // A null business object leaves both the list and mPage unchanged.
                        if (response.businessObject != null) {
                            // mPage above 1 means this reply continues the list, so it is
                            // appended. On page 1 it replaces the list.
                            if (mPage > 1) {
                                mAdapter.addData(response.businessObject);
                            } else {
                                mAdapter.replaceData(response.businessObject);
                            }
                            // a full page means more data may follow
                            if (response.businessObject.size() >= 20) {
                                // Example: pages of 20, 20 and 7 items move mPage 1→2→3, and it
                                // returns to 1 after the short page, which locks load-more.
                                mPage++;
                            } else {
                                mPage = 1;
                            }
                        }
                    } else {
                        showToast(response.getMsg());
                    }

                }, throwable -> {
                    // In Rx an error ends the stream without completion, so load-more and the
                    // progress view must also be stopped here.
                    mRecyclerView.stopLoadMore();
                    dissmissProgressView();
                    showToast(throwable);

                }, () -> {
                    mRecyclerView.stopLoadMore();
                    dissmissProgressView();
                });
    }

    /**
     * Maps a status code to its label. Codes 1 to 5, 10 and 11 have labels; any other code, 12 for
     * example, gives an empty string.
     */
    private String getBpmStatus(int bpmStatus) {
        String bpmStatusStr;
        switch (bpmStatus) {
            case 1:
                bpmStatusStr = "待提交";
                break;
            case 2:
                bpmStatusStr = "处理中";
                break;
            case 3:
                bpmStatusStr = "通过";
                break;
            case 4:
                bpmStatusStr = "驳回";
                break;
            case 5:
                bpmStatusStr = "流程追回";
                break;
            case 10:
                bpmStatusStr = "待上传设计稿";
                break;
            case 11:
                bpmStatusStr = "待上传施工图";
                break;
            default:
                bpmStatusStr = "";
                break;
        }

        return bpmStatusStr;
    }

    /**
     * The holder type parameter lets convert read the injected fields of AddressViewHolder.
     */
    private class AddressListAdapter extends BaseQuickAdapter<SelectAddressInfo, AddressViewHolder> {
        public AddressListAdapter() {
            super(R.layout.item_outdoor_select_address);
        }

        @Override
        protected void convert(AddressViewHolder helper, SelectAddressInfo item) {
            // Only the store list with a key other than BPM005 and BPM006 colours rows: isUploaded
            // 1 gives the white ripple and any other value the yellow one.
            if (TextUtils.equals(flag, "STORE")
                    && !TextUtils.equals(bpmKey, "BPM005")
                    && !TextUtils.equals(bpmKey, "BPM006")) {
                helper.container.setBackgroundResource(item.isUploaded == 1 ? R.drawable.ripple_white_bg : R.drawable.ripple_yellow_bg);
            }
            setText(helper.mTvAddress, item.gpsAddress);
            setText(helper.mTvOrderNum, item.actCode);
            setText(helper.mTvDate, item.applyDate);
            setText(helper.mTvStatus, item.bpmStatusStr);
            // Statuses 4, 10, 11 and 12 use the first colour, and every other status uses the
            // second.
            if (item.bpmStatus == 4 || item.bpmStatus == 10 || item.bpmStatus == 12 || item.bpmStatus == 11) {
                helper.mTvStatus.setTextColor(getResources().getColor(R.color.color_ff474e));
            } else {
                helper.mTvStatus.setTextColor(getResources().getColor(R.color.color_009FE8));
            }
            helper.taskNameTV.setText(item.activityName);
            // A row tap passes the item under activity_key with FLAG set to UPLOAD_WORKING_PLAN.
            // In store mode an empty bpmKey also adds IS_SHOW set to just_show.
            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("activity_key", item);
                bundle.putString("FLAG", "UPLOAD_WORKING_PLAN");
                LogUtil.print("select item = " + item);
                if (TextUtils.equals(flag, "STORE")) {
                    if (TextUtils.isEmpty(bpmKey)) {
                        bundle.putString("IS_SHOW", "just_show");
                    }
                    startActivity(ShowAddressForStoreActivity.class, bundle);
                } else {
                    startActivity(SelectAddressApplyActivity.class, bundle);
                }
            });
            // The delete action shows for statuses 4 and 5. The check below must come after this
            // one so that it can hide the action again in store mode when bpmKey is empty or
            // BPM006.
            if (item.bpmStatus == 4 || item.bpmStatus == 5) {
                helper.mLlRecall.setVisibility(View.VISIBLE);
            } else {
                helper.mLlRecall.setVisibility(View.GONE);
            }
            if (TextUtils.equals(flag, "STORE") && (TextUtils.isEmpty(bpmKey) || TextUtils.equals(bpmKey, "BPM006"))) {
                helper.mLlRecall.setVisibility(View.GONE);
            }
            // Confirming the dialog deletes this row's item, and the list reloads on success.
            // Cancelling does nothing.
            RxUtil.clickQuick(helper.mLlRecall)
                    .subscribe(mO -> {
                        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                            @Override
                            public void onYesClick(View view) {
                                // The id is that of the item bound to this row when the delete
                                // action was tapped.
                                delSelectAddessApply(item.id);
                            }

                            @Override
                            public void onNoClick(View view) {

                            }
                        }, "提示", "确定删除该条选址申请？", "取消", "确定").show();
                    });
        }
    }

    /**
     * The class is static so a holder does not keep a reference to the activity. Its fields are
     * set by its injector.
     */
    static class AddressViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_order_num)
        TextView mTvOrderNum;
        @InjectView(R.id.tv_status)
        TextView mTvStatus;
        @InjectView(R.id.tv_task_name)
        TextView taskNameTV;
        @InjectView(R.id.ll_recall)
        LinearLayout mLlRecall;
        @InjectView(R.id.textView5)
        TextView statusTag;

        @InjectView(R.id.container)
        ConstraintLayout container;

        /**
         * The fields are injected from the row view when the holder is built, so convert can use
         * them for every row.
         */
        AddressViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
