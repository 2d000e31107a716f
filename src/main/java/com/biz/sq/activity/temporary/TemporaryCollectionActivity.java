/*
 * Shows one customer's collection catalog as an expandable two-level list and opens a detail
 * screen for the chosen entry. initView reads the customer, inflates the layout, binds the list
 * and attaches the adapter, then chooses the dealer or store request by customer type. Either
 * response is turned into group rows that hold sub rows. Tapping a group toggles it, and tapping a
 * sub row starts TemporaryCollectionDetailActivity with that row and the customer.
 */
package com.biz.sq.activity.temporary;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.DirectoryInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TemporaryCollectionActivity extends BaseTitleActivity {
    /**
     * The Intent extra key under which callers pass the WorkCustomerListInfo that initView reads.
     */
    public static final String KEY = "TemporaryCollectionActivity";
    @InjectView(R.id.list) SuperRecyclerView         list;
    private  TemporaryCollectionAdapter mAdapter;
    private WorkCustomerListInfo mInfo;

    /**
     * Holds the top-level rows built from the response. Each request appends to this list rather
     * than clearing it, and the same list object is then handed to the adapter.
     */
    ArrayList<MultiItemEntity> res = new ArrayList<>();

    @Override
    protected void initView() {
        setToolbarTitle("采集目录");
        mInfo = getIntent().getParcelableExtra(KEY);
        // A missing extra falls back to a new, empty customer, so the calls below run on an object
        // instead of null.
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        setContentView(R.layout.activity_list);
        // This must follow setContentView, because the injector finds the list view in the
        // inflated layout and list is used right after.
        ButterKnife.inject(this);
        list.addItemDecorationShowLastDivider();
        mAdapter = new TemporaryCollectionAdapter();
        list.setAdapter(mAdapter);
        //经销商采集目录
        if (TextUtils.equals("1", mInfo.getCustomerType())) {
            initDealerData();
        } else {
            //门店采集目录
            initStoreData();
        }
    }

    /**
     * Requests first-level catalogs by position id alone and builds the tree in the success
     * callback. The store variant differs only in also sending the customer code.
     */
    private void initDealerData() {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<DirectoryInfo>>>builder()
                .method("tsDirectoryConfigControllerApi:getFirstCatalog")
                .addBody("positionId", getUserInfoEntity().getPosId()) //岗位编号
                .toJsonType(new TypeToken<GsonResponseBean<List<DirectoryInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Each DirectoryInfo becomes one group titled by primaryDirectoryName,
                            // with one sub row per entry of second carrying its directoryName and
                            // directoryCode. For example, two directories with 3 and 0 entries
                            // give two groups holding 3 and 0 sub rows.
                            List<DirectoryInfo> list = b.businessObject;
                            for (int i = 0; i < list.size(); i++) {
                                LevelGroupItem lv0 = new LevelGroupItem();
                                lv0.title = list.get(i).primaryDirectoryName;
                                for (int j = 0; j < list.get(i).second.size(); j++) {
                                    LevelSubItem lv1 = new LevelSubItem();
                                    lv1.name = list.get(i).second.get(j).directoryName;
                                    lv1.code = list.get(i).second.get(j).directoryCode;
                                    lv0.addSubItem(lv1);
                                }
                                res.add(lv0);
                            }

                            // An empty result list still reaches here and simply shows nothing;
                            // only a null body closes the screen below.
                            mAdapter.setNewData(res);
                        } else {
                            //返回值为空
                            ToastUtil.showToast(getActivity(),
                                    "该门店暂时无临时项需采集");
                            finish();
                        }

                    } else showToast(b.getMsg());
                }, throwable -> {
                    // The error callback and the completion callback both hide the progress view
                    // shown at the start.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Follows the same flow as initDealerData, but the request also carries the customer code
     * under the key terinalCode.
     */
    private void initStoreData() {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<DirectoryInfo>>>builder()
                .method("tsDirectoryConfigControllerApi:getFirstCatalog")
                .addBody("terinalCode", mInfo.getCustomerCode()) //门店编号
                .addBody("positionId", getUserInfoEntity().getPosId()) //岗位编号
                .toJsonType(new TypeToken<GsonResponseBean<List<DirectoryInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            List<DirectoryInfo> list = b.businessObject;
                            // Builds the same group and sub-row tree as initDealerData, so any
                            // change to that mapping has to be made in both places.
                            for (int i = 0; i < list.size(); i++) {
                                LevelGroupItem lv0 = new LevelGroupItem();
                                lv0.title = list.get(i).primaryDirectoryName;
                                for (int j = 0; j < list.get(i).second.size(); j++) {
                                    LevelSubItem lv1 = new LevelSubItem();
                                    lv1.name = list.get(i).second.get(j).directoryName;
                                    lv1.code = list.get(i).second.get(j).directoryCode;
                                    lv0.addSubItem(lv1);
                                }
                                res.add(lv0);
                            }

                            mAdapter.setNewData(res);
                        } else {
                            //返回值为null
                            ToastUtil.showToast(getActivity(),
                                    "该门店暂时无临时项需采集");
                            finish();
                        }

                    } else showToast(b.getMsg());
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }






    /**
     * Renders the catalog with two row layouts, view type 0 for groups and 1 for sub rows.
     * LevelSubItem reports 1, so its rows use the lv1 layout.
     */
    class TemporaryCollectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public static final int TYPE_LEVEL_0 = 0;
        public static final int TYPE_LEVEL_1 = 1;

        public TemporaryCollectionAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
            addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        }

        public TemporaryCollectionAdapter() {
            super(Lists.newArrayList());
            addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
            addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        }

        /**
         * Picks the binding by view type and casts the item to match, so a type 0 row must hold a
         * LevelGroupItem and a type 1 row a LevelSubItem.
         */
        @Override protected void convert(BaseViewHolder holder, MultiItemEntity item) {
            switch (holder.getItemViewType()) {
                case TYPE_LEVEL_0:
                    final LevelGroupItem lv0 = (LevelGroupItem) item;
                    holder.setText(R.id.title, lv0.title)
                            .setImageResource(R.id.iv,
                                    lv0.isExpanded() ? R.drawable.selector_under
                                            : R.drawable.selector_right);
                    holder.itemView.setOnClickListener(v -> {
                        // The position is read when the click happens, not at bind time, because
                        // expanding or collapsing groups above this one shifts row positions.
                        int pos = holder.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    });
                    break;
                case TYPE_LEVEL_1:
                    final LevelSubItem lv1 = (LevelSubItem) item;
                    holder.setText(R.id.text, lv1.name);
                    holder.itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(TemporaryCollectionActivity.this,
                                TemporaryCollectionDetailActivity.class);
                        // Passes the sub row, which is a Parcelable, and the current customer
                        // under two separate extra keys.
                        intent.putExtra("TemporaryCollectionDetailActivity_data", lv1);
                        intent.putExtra("TemporaryCollectionDetailActivity", mInfo);
                        startActivity(intent);
                    });
                    break;
            }
        }
    }

}
