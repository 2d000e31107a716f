/*
 * Shows the details of one customer as a list of label and value rows followed by a grid of
 * photos, treating customer type 1 as a dealer and any other type as a store. initView reads the
 * customer passed in the intent, picks the matching label array and fetch, and hands the labels to
 * the inner adapter. The fetch then replaces mDealerInfo or mStoreInfo and refreshes the adapter,
 * which reads those fields each time it binds a row. The toolbar's right button opens an editing
 * screen for the store data when its approval status allows it.
 */
package com.biz.sq.activity.workexecute;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.PhotoAdapter;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.activity.customer.NewCustomerActivity;
import com.biz.sq.bean.DealerInfo;
import com.biz.sq.bean.StoreInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;

public class CustomerInfoActivity extends BaseTitleActivity {
    /**
     * Intent extra key under which the caller passes the WorkCustomerListInfo that initView reads.
     */
    public static final String KEY = "customer_info";
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    private CustomerInfoAdapter mAdapter;
    WorkCustomerListInfo mInfo;
    /**
     * Both start as empty objects so rows can be bound before the fetch returns; a successful
     * fetch replaces the whole object rather than filling it in.
     */
    StoreInfo mStoreInfo = new StoreInfo();//门店
    DealerInfo mDealerInfo = new DealerInfo();//经销商
    /**
     * Labels for the text rows, one per position, taken from the dealer or the store string array.
     */
    private String[] mItemskey;
    /**
     * 1 selects the dealer rows and the dealer fetch, and every other value selects the store
     * ones; the value is also sent as customerType in the request.
     */
    int type = 0;

    @Override
    protected void initView() {
        // With no extra, an empty WorkCustomerListInfo is used, so the later getters are still
        // called on a non-null object.
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) mInfo = new WorkCustomerListInfo();
        // The value is turned into a string and parsed; if the getter returns null the string is
        // "null" and parseInt throws NumberFormatException.
        type = Integer.parseInt(mInfo.getCustomerType() + "");
        setToolbarTitle(mInfo.getCustomerName() + "");

        // setContentView must come before inject, because inject looks up R.id.list in the layout
        // to fill mRecyclerView, and mRecyclerView is used on the following lines.
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        setToolBarRightText(getString(R.string.text_edit));
        mRecyclerView.addDefaultItemDecoration(1);
        mAdapter = new CustomerInfoAdapter();

        // Labels are given to the adapter before it is attached, so the first layout already has
        // one row per label plus the photo row.
        if (type == 1) {
            mItemskey = getResources().getStringArray(R.array.array_dealer_details);
            mAdapter.setList(Arrays.asList(mItemskey));
        } else {
            mItemskey = getResources().getStringArray(R.array.array_store_details);
            mAdapter.setList(Arrays.asList(mItemskey));
        }
        mRecyclerView.setAdapter(mAdapter);
        // The fetch starts only after the adapter is attached, so the notifyDataSetChanged in its
        // callback refreshes the visible list.
        if (type == 1) {
            initDealerData();
        } else {
            initStoreData();
        }
    }

    @Override
    public void onRightButtonClicked(View v) {
        //审批状态为 1 或 2 时才能编辑
        if (mStoreInfo.getExtChar7() != null) {
            // Integer.valueOf throws NumberFormatException if the status text is not a number;
            // statuses other than 0, 1 and 2 fall through with no action.
            switch (Integer.valueOf(mStoreInfo.getExtChar7())) {
                case 0:
                    ToastUtil.showToast(getActivity(), "正在审批中");
                    break;
                case 1:
                    // Passes the current mStoreInfo and a fixed StoreDetailsFrom value; finish
                    // removes this screen, so going back from the editor does not return here.
                    Intent intent = new Intent(getActivity(), NewCustomerActivity.class);
                    intent.putExtra("StoreDetails", mStoreInfo).putExtra("StoreDetailsFrom", 1234321);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    Intent intent2 = new Intent(getActivity(), NewCustomerActivity.class);
                    intent2.putExtra("StoreDetails", mStoreInfo).putExtra("StoreDetailsFrom", 1234321);
                    startActivity(intent2);
                    finish();
                    break;
            }

        } else {
            ToastUtil.showToast(getActivity(), "正在审批中");
        }
    }

    /**
     * Holds the label strings and shows one extra last row that contains the photo grid.
     */
    private class CustomerInfoAdapter extends BaseRecyclerViewAdapter<String> {

        @Override
        public int getItemCount() {
            // One more than the label count; for example, with 12 labels the list has 13 rows,
            // positions 0 to 11 for text and 12 for photos.
            return super.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Uses the overridden count, so only the final position gets type 3; with 12 labels,
            // position 12 is type 3 and positions 0 to 11 keep the base type.
            return position == getItemCount() - 1 ? 3 : super.getItemViewType(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 3 inflates the layout holding a nested list; every other type inflates a
            // one-line text row.
            return viewType == 3 ? new BaseViewHolder(inflater(R.layout.item_recyclerview, parent)) : new BaseViewHolder(inflater(R.layout.text_layout, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            if (getItemViewType(position) == 3) {
                // A new three-column GridLayoutManager and a new PhotoAdapter are made on every
                // bind; the image list is set only when it is non-null and non-empty, otherwise
                // the adapter keeps whatever list it starts with.
                RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.list);
                GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(manager);

                PhotoAdapter photoAdapter = new PhotoAdapter();
                if (type == 1) {
                    if (mDealerInfo.getImgPath() != null && mDealerInfo.getImgPath().size() > 0) {
                        photoAdapter.setList(mDealerInfo.getImgPath());
                    }
                } else {
                    if (mStoreInfo.getImgPath() != null && mStoreInfo.getImgPath().size() > 0) {
                        photoAdapter.setList(mStoreInfo.getImgPath());
                    }
                }
                recyclerView.setAdapter(photoAdapter);
            } else {
                // The left text is the label at this position and the right text comes from the
                // field matched to the same position, so the case order must follow the order of
                // the string array.
                holder.setTextView(R.id.text_line_1_left, getItem(position));
                if (type == 1) {//经销商
                    // Dealer rows cover positions 0 to 11; a position with no case sets no
                    // right-hand text.
                    switch (position) {
                        case 0:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getCustomerName()));
                            break;
                        case 1:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getChannelTypeName()));
                            break;
                        case 2:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getCooperativeName()));
                            break;
                        case 3:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getErpCode()));
                            break;
                        case 4:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getLinkman()));
                            break;
                        case 5:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getLinkmanPhone()));
                            break;
                        case 6:
                            // Province, city and area are joined with no separator between them.
                            String address = Utils.getText(mDealerInfo.getProvince())
                                    + Utils.getText(mDealerInfo.getCity())
                                    + Utils.getText(mDealerInfo.getArea());
                            holder.setTextView(R.id.text_line_1_right, address);
                            break;
                        case 7:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getExtChar13()));
                            break;
                        case 8:
                            // This local type shadows the field inside this case; 0 shows the no
                            // string and any other number shows the yes string.
                            int type = mDealerInfo.getExtNumber1();
                            holder.setTextView(R.id.text_line_1_right, type == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                            break;
                        case 9:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getCustomerType()));
                            break;
                        case 10:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getExtChar10()));
                            break;
                        case 11:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mDealerInfo.getExtChar12()));
                            break;
                    }
                } else {
                    // Store rows cover positions 0 to 18, using the same position-to-field rule as
                    // the dealer rows.
                    switch (position) {
                        case 0:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getTerminalName()));
                            break;
                        case 1:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getTerminalType()));
                            break;
                        case 2:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getTerminalCode()));
                            break;
                        case 3:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getExtChar9()));
                            break;
                        case 4:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getExtChar15()));
                            break;
                        case 5:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getLinkman()));
                            break;
                        case 6:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getLinkmanPhone()));
                            break;
                        case 7:
                            String location = Utils.getText(mStoreInfo.getProvince())
                                    + Utils.getText(mStoreInfo.getCity())
                                    + Utils.getText(mStoreInfo.getArea());
                            holder.setTextView(R.id.text_line_1_right, location);
                            break;
                        case 8:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getAddress()));
                            break;
                        case 9:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getExtChar11()));
                            break;
                        case 10:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getExtChar1()));
                            break;
                        case 11:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getExtChar2()));
                            break;
                        case 12:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getExtChar3()));
                            break;
                        case 13:
                            // ExtNumber1 to ExtNumber4 follow the same rule: 0 gives the no string
                            // and any other value gives the yes string.
                            int type = mStoreInfo.getExtNumber1();
                            holder.setTextView(R.id.text_line_1_right, type == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                            break;
                        case 14:
                            int type2 = mStoreInfo.getExtNumber2();
                            holder.setTextView(R.id.text_line_1_right, type2 == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                            break;
                        case 15:
                            int type3 = mStoreInfo.getExtNumber3();
                            holder.setTextView(R.id.text_line_1_right, type3 == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                            break;
                        case 16:
                            int type4 = mStoreInfo.getExtNumber4();
                            holder.setTextView(R.id.text_line_1_right, type4 == 0 ? getString(R.string.text_no) : getString(R.string.text_yes));
                            break;
                        case 17:
                            holder.setTextView(R.id.text_line_1_right, Utils.getText(mStoreInfo.getApprovalContent()));
                            break;
                        case 18:
                            // Position 18 always shows empty right-hand text.
                            holder.setTextView(R.id.text_line_1_right, "");
                            break;
                    }
                }
            }
        }
    }

    //门店详情
    private void initStoreData() {
        // The progress view is shown before the request and hidden only in the error and
        // completion callbacks, not in the result callback.
        showProgressView(getString(R.string.loading_data));
        // Asks for this customer's details by real id and type; the response is parsed into a
        // GsonResponseBean holding a StoreInfo.
        Request.builder().actionType(ActionType.myCustomers)
                .method("tsVisitDetailController:findCustInfoFromPhone")
                .addBody("customerRealId", mInfo.getCustomerRealId() + "")
                .addBody("customerType", type)
                .addBody("phoneSend", 1)
                .toJsonType(new TypeToken<GsonResponseBean<StoreInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // An effective response with a null businessObject leaves mStoreInfo
                    // unchanged; a response that is not effective shows its message and also
                    // leaves the data unchanged.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            mStoreInfo = (StoreInfo) b.businessObject;
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // On failure the progress view is hidden and the error is shown, and
                    // mStoreInfo keeps its earlier value.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    //经销商详情
    private void initDealerData() {
        // Same request as the store fetch, but parsed as DealerInfo; only one of the two fetches
        // runs per screen, so the other info object stays empty.
        showProgressView(getString(R.string.loading_data));
        Request.builder().actionType(ActionType.myCustomers)
                .method("tsVisitDetailController:findCustInfoFromPhone")
                .addBody("customerRealId", mInfo.getCustomerRealId() + "")
                .addBody("customerType", type)
                .addBody("phoneSend", 1)
                .toJsonType(new TypeToken<GsonResponseBean<DealerInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Replacing the object and then calling notifyDataSetChanged makes
                            // every row read from the new DealerInfo on rebind, including the
                            // photo row.
                            mDealerInfo = (DealerInfo) b.businessObject;
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }


}
