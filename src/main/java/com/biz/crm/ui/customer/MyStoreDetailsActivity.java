/*
 * Shows one terminal or customer store as labelled rows plus a trailing photo grid, and lets an
 * approver accept or reject it. initView reads a CustomerListInfo from the intent and builds the
 * adapter from a string array of labels. It then loads a StoreInfo from either the customer-info
 * endpoint or the terminal-detail endpoint, depending on the KEY_TYPE flag. Each successful load
 * replaces the shared mInfo field and refreshes every row, because the adapter reads mInfo at bind
 * time. Approve and reject both go through submitData, and reject first collects a reason into
 * commont; the right toolbar button uses mInfo's extChar7 to choose between a toast and the edit
 * screen.
 */
package com.biz.crm.ui.customer;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.PhotoAdapter;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerInputDialog;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.activity.customer.NewCustomerActivity;
import com.biz.sq.bean.CustomerListInfo;
import com.biz.sq.bean.StoreInfo;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;

/**
 * 终端详情的页面
 */
public class MyStoreDetailsActivity extends BaseTitleActivity {
    // 详情页传递Activity的key
    public static final String KEY = "StoreDetails";
    // 判断从什么页面进入的类型
    public static final String KEY_TYPE = "custinfo";

    // 在StoreDetailActivity的时候传递下判断页面的key，为了方便区别。方便
    public static final String WHICH_ACTIVITY_NAME = "which_activity_name";
    // 我的客户列表页面
    public static final int CUSTOMER_LIST_ACTIVITY = 10090;
    // 终端审批页面
    public static final int CUSTOMER_APPROVAL_ACTIVITY = 10091;

    /**
     * Bar holding the approve and reject buttons; it is made visible only when the caller is the
     * approval screen.
     */
    private LinearLayout bottom;
    private Button mBtnOk;
    private Button mBtnReject;

    /**
     * Filled by the generated injector, so it stays null until ButterKnife.inject runs in
     * initView.
     */
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    private CustomerStoreDetailsAdapter mAdapter;
    /**
     * Starts as an empty StoreInfo so rows bound before a response arrives read blank values
     * instead of a null object; each successful load swaps in the returned object.
     */
    private StoreInfo mInfo = new StoreInfo();
    /**
     * Rejection reason typed in the dialog; submitData sends whatever value it currently holds,
     * for approvals as well as rejections.
     */
    String commont;
    /**
     * Item passed in by the caller; its ids drive both the detail request and the approval submit.
     */
    private CustomerListInfo mCustomerListInfo;
    /**
     * Caller screen code read from WHICH_ACTIVITY_NAME, or -1 when absent; only
     * CUSTOMER_APPROVAL_ACTIVITY changes the layout.
     */
    private int type;

    @Override
    protected void initView() {
        // Falls back to a blank item when no extra was passed, so the getters below can still be
        // called; the title starts as the customer name and is replaced by the terminal name once
        // details load.
        mCustomerListInfo = getIntent().getParcelableExtra(KEY);
        if (mCustomerListInfo == null) {
            mCustomerListInfo = new CustomerListInfo();
        }
        setToolbarTitle(Utils.getText(mCustomerListInfo.getCustomerName()));

        type = getIntent().getIntExtra(WHICH_ACTIVITY_NAME, -1);
        // The layout must be set before inject, because the injector looks up R.id.list in it and
        // fails if the view is missing.
        setContentView(R.layout.activity_store_details_layout);
        ButterKnife.inject(this);

        bottom = (LinearLayout) findViewById(R.id.bottom);
        mBtnReject = (Button) findViewById(R.id.btnReject);
        mBtnOk = (Button) findViewById(R.id.btnOk);

        // 审批页面才显示审批按钮
        if (type == CUSTOMER_APPROVAL_ACTIVITY) {
            bottom.setVisibility(View.VISIBLE);
        }

        // Approve submits at once with status 1 and the caller's task and process ids.
        addViewClick(mBtnOk, v -> {
            // 同意提交
            submitData("1", mCustomerListInfo.getTaskId(), mCustomerListInfo.getProcessInstanceId());
        });

        // Reject does not submit directly; the submit happens only after the reason dialog is
        // confirmed.
        addViewClick(mBtnReject, v -> {
            // 驳回
            showInputDialog();
        });

        mRecyclerView.addDefaultItemDecoration(1);
        mAdapter = new CustomerStoreDetailsAdapter();
        // Each label becomes one text row, and the adapter appends one more row for photos, so N
        // labels give N+1 items.
        mAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.array_store_details)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.getRecyclerView().smoothScrollToPosition(0);

        // 如果是true，是从客户信息进入，调用初始化客户信息的接口，否则就是终端的详情，要调用终端的接口
        if (getIntent().getBooleanExtra(KEY_TYPE, false)) {
            initCustInfoData();
        } else {
            initTerminalData();
        }
    }

    /**
     * 显示填写驳回的原因dialog
     */
    private void showInputDialog() {
        // onYesClick stores the typed text before submitting with status 2, so the reason reaches
        // the request body; onNoClick does nothing.
        DialogUtil.createCustomerInputDialog(this, new CustomerInputDialog.OnInputClickListener() {

            @Override
            public void onYesClick(View v, String inputTxt) {
                commont = inputTxt;

                // 驳回的提交
                submitData("2", mCustomerListInfo.getTaskId(), mCustomerListInfo.getProcessInstanceId());
            }

            @Override
            public void onNoClick(View v) {

            }

        }, "请填写驳回原因", "否", "是").show();
    }

    /**
     * 提交审批结果
     *
     * @param status             审批类型，1为同意，2为驳回
     * @param taskIds            任务id
     * @param processInstanceIds 流程实例id
     */
    private void submitData(String status, String taskIds, String processInstanceIds) {
        // The progress view shown here is hidden by the error callback or by the completion
        // callback.
        showProgressView(getString(R.string.add_loading));
        // The response is typed as Object because only isEffective and the message are used; the
        // reviewer's posId comes from the logged-in user's info.
        Request.builder().method("tmTerminalForSfaController:executeApprovalTerm")
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("approvalType", status)
                .addBody("taskId", taskIds)
                .addBody("processInstanceId", processInstanceIds)
                .addBody("comment", commont)
                .actionType(ActionType.attendance_management)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // On success the screen closes after the toast; on a refused request the
                    // message is shown and the screen stays open.
                    if (b.isEffective()) {
                        ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());


    }

    /**
     * 右侧按钮点击：根据extChar7的值提示正在审批中，或进入编辑页面
     *
     * @param v 被点击的按钮
     */
    @Override
    public void onRightButtonClicked(View v) {
        // A null extChar7 gets the same in-approval toast as 0. Otherwise the value is parsed with
        // Integer.valueOf, so it must hold an integer string; 1 and 2 both open the edit screen
        // with the current mInfo and close this one, and any other number does nothing.
        if (mInfo.getExtChar7() != null) {
            switch (Integer.valueOf(mInfo.getExtChar7())) {
                case 0:
                    ToastUtil.showToast(getActivity(), "正在审批中");
                    break;
                case 1:
                    Intent intent = new Intent(getActivity(), NewCustomerActivity.class);
                    intent.putExtra(MyStoreDetailsActivity.KEY, mInfo).putExtra("StoreDetailsFrom", 1234321);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    Intent store = new Intent(getActivity(), NewCustomerActivity.class);
                    store.putExtra(MyStoreDetailsActivity.KEY, mInfo).putExtra("StoreDetailsFrom", 1234321);
                    startActivity(store);
                    finish();
                    break;
            }
        } else {
            ToastUtil.showToast(getActivity(), "正在审批中");
        }
    }

    /**
     * Shows one label/value row per string plus a final photo-grid row; values come from the outer
     * mInfo at bind time, so notifyDataSetChanged after a load refreshes every row.
     */
    private class CustomerStoreDetailsAdapter extends BaseRecyclerViewAdapter<String> {

        @Override
        public int getItemCount() {
            // One extra item beyond the labels, reserved for the photo grid.
            return super.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position gets view type 3; e.g. with 19 labels the count is 20, so position
            // 19 is the grid and positions 0 to 18 keep the base type.
            return position == getItemCount() - 1 ? 3 : super.getItemViewType(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 3 inflates the layout holding a nested list, and every other type inflates the
            // two-text row.
            return viewType == 3 ? new BaseViewHolder(inflater(R.layout.item_recyclerview, parent)) : new BaseViewHolder(inflater(R.layout.text_layout, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {

            if (getItemViewType(position) == 3) {
                // The nested list gets a fresh 3-column grid and a new PhotoAdapter on every bind,
                // so it follows the current mInfo.
                RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.list);
                GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(manager);
                PhotoAdapter photoAdapter = new PhotoAdapter();
                // Images are set only when the path list exists and is non-empty; otherwise the
                // adapter is attached with no list set.
                if (mInfo.getImgPath() != null) {
                    if (mInfo.getImgPath().size() > 0) {
                        photoAdapter.setList(mInfo.getImgPath());
                    }
                }
                recyclerView.setAdapter(photoAdapter);
            } else {
                // The left text is the label at this position, and the right text is chosen by
                // position, so the order of the string array must match these cases.
                holder.setTextView(R.id.text_line_1_left, getItem(position));
                switch (position) {
                    case 0:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getTerminalName()));
                break;
                    case 1:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getTerminalType()));
                break;
                    case 2:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getTerminalCode()));
                    break;
                    case 3:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getExtChar9()));
                break;
                    case 4:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getExtChar15()));
                break;
                    case 5:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getLinkman()));
                break;
                    case 6:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getLinkmanPhone()));
                break;
                    case 7:
                        // Province, city and area are joined with no separator, e.g. values A, B
                        // and C show as ABC.
                        String location = Utils.getText(mInfo.getProvince()) + Utils.getText(mInfo.getCity()) + Utils.getText(mInfo.getArea());
                        holder.setTextView(R.id.text_line_1_right, location);
                break;
                    case 8:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getAddress()));
                break;
                    case 9:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getExtChar11()));
                break;
                    case 10:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getExtChar1()));
                break;
                    case 11:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getExtChar2()));
                break;
                    case 12:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getExtChar3()));
                break;
                    case 13:
                        // Each of the four flag rows shows the no string for 0 and the yes string
                        // for any other value, e.g. 2 shows yes.
                        int mInfo1 = MyStoreDetailsActivity.this.mInfo.getExtNumber1();
                        holder.setTextView(R.id.text_line_1_right, mInfo1 == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                break;
                    case 14:
                        int mInfo2 = MyStoreDetailsActivity.this.mInfo.getExtNumber2();
                        holder.setTextView(R.id.text_line_1_right, mInfo2 == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                break;
                    case 15:
                        int mInfo3 = MyStoreDetailsActivity.this.mInfo.getExtNumber3();
                        holder.setTextView(R.id.text_line_1_right, mInfo3 == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                break;
                    case 16:
                        int mInfo4 = MyStoreDetailsActivity.this.mInfo.getExtNumber4();
                        holder.setTextView(R.id.text_line_1_right, mInfo4 == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                break;
                    case 17:
                        holder.setTextView(R.id.text_line_1_right, Utils.getText(mInfo.getApprovalContent()));
                break;
                    case 18:
                        // This row shows only its label, with an empty value.
                        holder.setTextView(R.id.text_line_1_right, "");
                break;
                }

            }
        }
    }

    /**
     * 调用客户的接口请求数据
     */
    private void initCustInfoData() {

        // Requests customer info by customerRealId, with phoneSend 1 and customerType "2"; the
        // payload is parsed as a StoreInfo.
        showProgressView(getString(R.string.loading_data));
        Request.builder().actionType(ActionType.myCustomers).method("tsVisitDetailController:findCustInfoFromPhone")
                .addBody("customerRealId", mCustomerListInfo.getCustomerRealId())
                .addBody("phoneSend", 1)
                .addBody("customerType", "2")
                .toJsonType(new TypeToken<GsonResponseBean<StoreInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Only a non-null payload replaces mInfo; an effective response without one
                    // leaves the current rows and title as they were.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            mInfo = (StoreInfo) b.businessObject;

                            mAdapter.notifyDataSetChanged();
                            setToolbarTitle(Utils.getText(mInfo.getTerminalName()));
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // The progress view is hidden on this error path as well as in the completion
                    // callback, so either ending clears it.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    /**
     * 调用终端的接口请求数据
     */
    private void initTerminalData() {
        showProgressView(getString(R.string.loading_data));
        // Requests terminal details, sending the caller's customerRealId under the key id and
        // passing its extChar10 through unchanged.
        Request.builder().actionType(ActionType.myCustomers).method("tmTerminalForSfaController:findTerminalDetail")
                .addBody("id", mCustomerListInfo.getCustomerRealId())
                .addBody("phoneSend", 1)// 手机端调接口传1
                .addBody("imgType", "10")
                .addBody("extChar10", mCustomerListInfo.getExtChar10())
                .toJsonType(new TypeToken<GsonResponseBean<StoreInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            mInfo = (StoreInfo) b.businessObject;

                            mAdapter.notifyDataSetChanged();
                            setToolbarTitle(Utils.getText(mInfo.getTerminalName()));
                        }
                        // Scrolls back to the top after every effective response, even when no
                        // payload came back.
                        mRecyclerView.getRecyclerView().smoothScrollToPosition(0);
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // As in the other requests, both the error path and the completion path hide
                    // the progress view.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

}
