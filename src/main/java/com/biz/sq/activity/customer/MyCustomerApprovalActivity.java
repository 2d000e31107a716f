/*
 * Lists the pending customer approval tasks for the user's position and sends an approve or reject
 * decision for the checked one. initData fetches the list, optionally filtered by terminal name,
 * and resets the two id sets. The adapter puts a header row above the items, and each row's
 * checkbox leaves at most one item checked. Approve and reject call initTask to gather the checked
 * item's task and process-instance ids, then pass them comma-joined to submitData with type "1" or
 * "2". Success posts a CustomerApprovalEvent and reloads the list. mInfos, taskMap,
 * processInstanceIdsMap and commont are shared across these callbacks.
 */
package com.biz.sq.activity.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.customer.MyStoreDetailsActivity;
import com.biz.crm.widget.CustomerInputDialog;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.CustomerListInfo;
import com.biz.sq.event.CustomerApprovalEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的客户-客户审批页面
 */

public class MyCustomerApprovalActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;
    @InjectView(R.id.btnOk)
    Button mBtnOk;
    @InjectView(R.id.btnReject)
    Button mBtnReject;
    private CustomerApprovalAdapter mAdapter;
    /**
     * Starts as an empty list, so initTask has nothing to gather before the first response
     * arrives.
     */
    private List<CustomerListInfo> mInfos = Lists.newArrayList();
    /**
     * Holds task ids. A set collapses the duplicates that repeated initTask calls would otherwise
     * add.
     */
    Set<String> taskMap = new HashSet<>();
    Set<String> processInstanceIdsMap = new HashSet<>();
    /**
     * Reject reason entered in the dialog and sent as comment by submitData. An approval sends
     * whatever this last held, or null if no reason has been entered.
     */
    String commont;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.store_approval));
        setContentView(R.layout.activity_list_with_ok_yes_btn);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new CustomerApprovalAdapter();
        mRecyclerView.setAdapter(mAdapter);
        addViewClick(mBtnSearch, v -> {
            // An empty search box sends null as terminalName rather than an empty string.
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString());
            } else {
                initData(null);
            }
        });
        addViewClick(mBtnOk, v -> {
            // The sets are filled from the current check flags before the emptiness test. For
            // example, one checked row with task "t1" and process "p1" gives taskMap {"t1"}.
            initTask();
            if (taskMap == null || taskMap.size() == 0) {
                showToast("请选择数据！");
            } else {

                // Approval type "1". Each set is joined with commas, so {"a","b"} becomes "a,b" or
                // "b,a", depending on HashSet iteration order.
                submitData("1", StringUtils.join(taskMap.toArray(), ","), StringUtils.join(processInstanceIdsMap.toArray(), ","));
                mAdapter.notifyDataSetChanged();
            }
        });
        addViewClick(mBtnReject, v -> {
            showInputDialog();
        });//驳回
        initData(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, which also resets both selection
        // sets.
        initData(null);
    }

    private void showInputDialog() {
        DialogUtil.createCustomerInputDialog(this, new CustomerInputDialog.OnInputClickListener() {
            @Override
            public void onYesClick(View v, String inputTxt) {
                // The reason is stored before submitData, because submitData reads it from this
                // field.
                commont = inputTxt;
                initTask();
                if (null == taskMap || taskMap.size() == 0) {
                    showToast("请选择数据！");
                } else {
                    // Rejection uses approval type "2" with the same comma-joined ids as approval.
                    submitData("2", StringUtils.join(taskMap.toArray(), ","), StringUtils.join(processInstanceIdsMap.toArray(), ","));
                }

            }

            @Override
            public void onNoClick(View v) {

            }
        }, "请填写驳回原因", "否", "是").show();
    }

    /**
     * Adds the ids of checked rows to the existing sets without clearing them first. initData and
     * a tap on a row's checkbox start the sets over.
     */
    private void initTask() {
        for (CustomerListInfo info : mInfos) {
            if (info.isCheck()) {
                String task = info.getTaskId();
                String processInstanceId = info.getProcessInstanceId();
                // Items whose ids equal "" are skipped. A null id is not equal to "", so it is
                // still added.
                if (!TextUtils.equals(task, "") && !TextUtils.equals(processInstanceId, "")) {
                    taskMap.add(task);
                    processInstanceIdsMap.add(processInstanceId);
                }
            }
        }

    }

    /**
     * status is "1" or "2", and taskId and processInstanceId are comma-joined lists. The progress
     * view is hidden only by the error and completion callbacks.
     */
    private void submitData(String status, String taskId, String processInstanceId) {

        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tmTerminalForSfaController:executeApprovalTerm")
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("approvalType", status)
                .addBody("taskId", taskId)
                .addBody("processInstanceId", processInstanceId)
                .addBody("comment", commont)
                .actionType(ActionType.attendance_management)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                            if (b.isEffective()) {
                                ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                                // Subscribers are told an approval changed before this list
                                // reloads.
                                EventBus.getDefault().post(new CustomerApprovalEvent());
                                // Reloading also clears both selection sets, so the submitted ids
                                // are not sent again.
                                initData(null);
                            } else {
                                showToast(b.getMsg());
                            }
                        }, t -> {
                            dissmissProgressView();
                            showToast(t);
                        },
                        () -> {
                            dissmissProgressView();
                        });
    }

    private void initData(String search) {
        // Fresh sets replace the old ones here, so ids gathered before a reload are dropped.
        mAdapter.notifyDataSetChanged();
        taskMap = new HashSet<>();
        processInstanceIdsMap = new HashSet<>();
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tmTerminalForSfaController:findMyApprovalTerm")
                .actionType(ActionType.myCustomers)
                .addBody("terminalName", search)
                .addBody("posCode", getUserInfoEntity().getPosCode())
                .toJsonType(new TypeToken<GsonResponseBean<List<CustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // The new list replaces mInfos, so later initTask calls read the rows
                            // now shown. A null businessObject keeps the previous list.
                            mInfos = (List<CustomerListInfo>) b.businessObject;
                            mAdapter.setList(mInfos);
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, t -> {
                    dissmissProgressView();
                    showToast(t);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Position 0 is a header row, so the item count is one larger than the list and positions are
     * shifted by one.
     */
    private class CustomerApprovalAdapter extends BaseRecyclerViewAdapter<CustomerListInfo> {

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // Example: 3 items give 4 adapter rows, the header plus 3.
            return super.getItemCount() + 1;
        }

        @Override
        public int getListPosition(int position) {
            // One less than the base class's mapping, to account for the header at position 0.
            return super.getListPosition(position) - 1;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new BaseViewHolder(inflater(R.layout.item_header_4, parent));
            } else {
                return new BaseViewHolder(inflater(R.layout.item_4_checkbox, parent));
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // The header row is inflated with fixed content and gets no data binding.
            if (getItemViewType(position) != 1) {
                CustomerListInfo info = getItem(getListPosition(position));
                // The row number shown is the adapter position, so the first item shows "1".
                holder.setTextView(R.id.text1, position + "");
                holder.setTextView(R.id.text2, Utils.getText(info.getTerminalName()));//客户名称
                holder.setTextView(R.id.text3, Utils.getText(info.getExtChar7()));
                holder.itemView.setTag(info);
                holder.itemView.setOnClickListener(v -> {
                    CustomerListInfo info1 = (CustomerListInfo) v.getTag();
                    // Opens the detail screen with the row's item and a marker saying it came from
                    // the approval list.
                    Intent intent = new Intent(MyCustomerApprovalActivity.this, MyStoreDetailsActivity.class);
                    intent.putExtra(MyStoreDetailsActivity.WHICH_ACTIVITY_NAME, MyStoreDetailsActivity.CUSTOMER_APPROVAL_ACTIVITY);
                    intent.putExtra("StoreDetails", info1);
                    startActivity(intent);
                });
                CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
                checkBox.setChecked(info.isCheck());
                // Tapping clears the check flag on every item in mList and then sets this one's
                // flag from its checkbox, so at most one row is selected.
                checkBox.setOnClickListener(v -> {
                    boolean checked = ((CheckBox) v).isChecked();
                    for (CustomerListInfo info2 : mList) {
                        info2.setCheck(false);
                    }
                    info.setCheck(checked);
                    // The sets are emptied here, and the remove calls below leave them empty. The
                    // selection reaches the server only when initTask rereads the check flags.
                    taskMap.clear();
                    processInstanceIdsMap.clear();
                    if (info.isCheck()) {
                        String task = info.getTaskId();
                        String processInstanceId = info.getProcessInstanceId();

                        taskMap.remove(task);
                        processInstanceIdsMap.remove(processInstanceId);
                    }
                    // Rebinds every row, so the other checkboxes now show their cleared flags.
                    notifyDataSetChanged();
                });
            }
        }

    }


}
