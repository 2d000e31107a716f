/*
 * Customer management menu. It builds a grid of entries filtered by isAddMainField permissions,
 * and each tap opens the add-customer form, the customer list or the add-terminal form. It also
 * fetches the number of terminals awaiting approval for the user's position and hands it to the
 * adapter under the store-approval label. The count is fetched again whenever a
 * CustomerApprovalEvent arrives.
 */
package com.biz.sq.activity.customer;

import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.ui.customer.AddCustomerActivity;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.event.CustomerApprovalEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 客户管理页面
 */
public class CustomerManagementActivity extends BaseTitleActivity {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    ImageItemAdapter mAdapter;
    private List<Item> dataList;


    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.customer_management));
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);

        // The adapter and entry list are built only while mAdapter is still null. The entries are
        // added in a fixed order, each only when isAddMainField allows its key.
        if (mAdapter == null) {
            dataList = Lists.newArrayList();
            if(isAddMainField("addStore"))
                dataList.add(new Item(getString(R.string.new_customer), 0,0));
            if(isAddMainField("customerInfo"))
                dataList.add(new Item(getString(R.string.customer_info), 0,2));
            if(isAddMainField("addTerminal"))
                dataList.add(new Item(getString(R.string.new_terminal), 0,3));

            mAdapter = new ImageItemAdapter(getActivity(), dataList);
        }


        mRecyclerView.addDefaultItemDecoration(2);
        mRecyclerView.setAdapter(mAdapter);
        // The clicked item is cast back to Item and routed by its tag in onItemClick.
        mAdapter.setItemClickListener((view, position, item) -> onItemClick((Item) item));
        getStoreApprovalCount();
    }

    /**
     * Queries findMyApprovalTermNum with the user's position code and stores the returned count on
     * the adapter. Errors and non-effective responses only show a toast, and no progress view is
     * shown.
     */
    private void getStoreApprovalCount() {
        String posCode = getUserInfoEntity().getPosCode();
        Request.<GsonResponseBean<Integer>>builder()
                .method("tmTerminalForSfaController:findMyApprovalTermNum")
                .actionType(ActionType.attendance_management)
                .addBody("posCode", posCode)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Integer>>(){}.getType())
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        // businessObject is an Integer that is unboxed here for the comparison.
                        // Both branches store the count, with zero passed as the literal 0.
                        if (response.businessObject == 0) {
                            mAdapter.setCountMap(getString(R.string.store_approval), 0);
                        } else {
                            mAdapter.setCountMap(getString(R.string.store_approval), response.businessObject);
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> showToast(throwable), () -> {
                });
    }

   /**
    * Tags 0 and 3 both open AddCustomerActivity after clearing its static info field. Tag 3 also
    * passes FLAG=DEALER. Tag 2 opens MyCustomerListActivity, and other tags do nothing.
    */
   private void onItemClick(Item info) {
        switch (info.getTag()) {
            case 0:
                AddCustomerActivity.info = null;
                startActivity(AddCustomerActivity.class);
                break;
            case 2:
                Intent intent = new Intent(this,MyCustomerListActivity.class);
                startActivity(intent);
                break;

            case 3:
                AddCustomerActivity.info = null;
                startActivity(AddCustomerActivity.class, "FLAG", "DEALER");

                break;
            default:
                break;
        }
    }

    /**
     * Handler for CustomerApprovalEvent that re-queries the pending approval count so the
     * adapter's value stays current.
     */
    public void onEventMainThread(CustomerApprovalEvent event) {
        getStoreApprovalCount();
    }
}
